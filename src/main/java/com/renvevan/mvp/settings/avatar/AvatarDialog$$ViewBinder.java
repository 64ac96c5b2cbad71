/*
 * Connects an AvatarDialog to its layout. bind finds each required view by id in the source, casts
 * it to the target field's type and stores it. It also attaches click listeners that call the
 * dialog's onMain, onClearSearch, onTextYear and onCancel handlers. The string passed with each
 * lookup names the field or method that needs the view and appears in the error when that view is
 * absent. unbind clears the stored fields but leaves the click listeners on the views.
 */
package com.renvevan.mvp.settings.avatar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class AvatarDialog$$ViewBinder<T extends AvatarDialog> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		// DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
		// double tap on the background runs onMain once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onMain();
			}
		});
		view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
		target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
		view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
		target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
		view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearSearch'");
		target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClearSearch();
			}
		});
		view = finder.findRequiredView(source, R.id.divider_clear, "field 'dividerClear'");
		// The clear divider and the bottom spacer are plain View fields in the dialog, so they are
		// stored without a cast.
		target.dividerClear = view;
		view = finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
		target.viewBottomSpace = view;
		view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
		target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
		view = finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
		target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onTextYear();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
		target.layoutYearsDropdown = finder.castView(view, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
		view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
		target.layoutListDropDownList = finder.castView(view, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
		view = finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown'");
		target.imageYearDropDown = finder.castView(view, R.id.image_year_drop_down, "field 'imageYearDropDown'");
		// The close view is looked up only to receive its click listener. No field holds it, which
		// is why unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onCancel();
			}
		});
	}

	/**
	 * After this call the target's view fields are null, so any later access to them through the
	 * target throws NullPointerException.
	 */
	@Override public void unbind(T target) {
		target.layoutMain = null;
		target.recyclerView = null;
		target.textTitle = null;
		target.layoutSearch = null;
		target.editSearch = null;
		target.imageSearchClear = null;
		target.dividerClear = null;
		target.viewBottomSpace = null;
		target.layoutPopup = null;
		target.textYear = null;
		target.layoutYearsDropdown = null;
		target.layoutListDropDownList = null;
		target.imageYearDropDown = null;
	}
}
