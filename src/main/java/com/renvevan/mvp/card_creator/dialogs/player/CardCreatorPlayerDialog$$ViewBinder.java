/*
 * Connects CardCreatorPlayerDialog to its inflated layout. bind first lets the FilterDialog binder
 * fill the inherited fields. It then looks up each required view by id, casts it into the matching
 * dialog field, and attaches click listeners that call the dialog's handlers. unbind undoes the
 * field part: the parent clears its own fields, then every field this class set goes back to null.
 * bind must run after the layout is in place, because each lookup is required and ButterKnife
 * fails with the given description when an id is absent or the view has the wrong type.
 */
package com.renvevan.mvp.card_creator.dialogs.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * A view binder for {@link CardCreatorPlayerDialog}
 */
public class CardCreatorPlayerDialog$$ViewBinder<T extends CardCreatorPlayerDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Inherited FilterDialog views are bound before the ones declared on the player dialog,
        // and unbind also calls the parent first.
        super.bind(finder, target, source);
        // A plain field binding: the view is fetched and cast to RecyclerView in one expression,
        // with no listener attached.
        target.recyclerView = finder.castView(
                finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        // One local holds each view that needs both a field and a click listener, so it is looked
        // up once and then given its listener. It is reassigned for every such view below.
        View view;
        // The description names both the field and the handler, so a failed lookup reports both
        // uses of this id.
        view = finder.findRequiredView(source, R.id.text_select, "field 'textSelect' and method 'onSelect'");
        target.textSelect = finder.castView(view, R.id.text_select, "field 'textSelect'");
        // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does
        // not queue several onSelect calls. The same wrapper is used for every click below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelect();
            }
        });
        view = finder.findRequiredView(source, R.id.text_upload, "field 'textUpload' and method 'onUpload'");
        target.textUpload = finder.castView(view, R.id.text_upload, "field 'textUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpload();
            }
        });
        target.editName = finder.castView(
                finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
        // The year label and the arrow next to it both get click handlers. onTextYear and
        // onImageYear each toggle the same year drop-down in the dialog.
        view = finder.findRequiredView(source, R.id.text_year, "field 'textSearchYear' and method 'onTextYear'");
        target.textSearchYear = finder.castView(view, R.id.text_year, "field 'textSearchYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextYear();
            }
        });
        target.layoutListDropDownList = finder.castView(
                finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'"), R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
        view = finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
        target.imageYearDropDown = finder.castView(view, R.id.image_year_drop_down, "field 'imageYearDropDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageYear();
            }
        });
        target.scrollYears = finder.castView(
                finder.findRequiredView(source, R.id.scroll_years, "field 'scrollYears'"), R.id.scroll_years, "field 'scrollYears'");
        target.layoutApplyResetButtons = finder.castView(
                finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtonsContainer = finder.castView(
                finder.findRequiredView(source, R.id.layout_apply_reset_buttons_container, "field 'layoutApplyResetButtonsContainer'"), R.id.layout_apply_reset_buttons_container, "field 'layoutApplyResetButtonsContainer'");
        target.layoutSelect = finder.castView(
                finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'"), R.id.layout_select, "field 'layoutSelect'");
        target.layoutUpload = finder.castView(
                finder.findRequiredView(source, R.id.layout_upload, "field 'layoutUpload'"), R.id.layout_upload, "field 'layoutUpload'");
        target.imagePreview = finder.castView(
                finder.findRequiredView(source, R.id.image_preview, "field 'imagePreview'"), R.id.image_preview, "field 'imagePreview'");
        target.editImageUrl = finder.castView(
                finder.findRequiredView(source, R.id.edit_image_url, "field 'editImageUrl'"), R.id.edit_image_url, "field 'editImageUrl'");
        // dividerApplyReset is typed as a plain View, so the found view is stored directly with no
        // cast step.
        target.dividerApplyReset = finder.findRequiredView(
                source, R.id.divider_apply_reset, "field 'dividerApplyReset'");
        // Reset, Apply and Open library are bound only as click targets. Their descriptions
        // mention a method and no field, and the dialog keeps no reference to these views.
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApply();
            }
        });
        view = finder.findRequiredView(source, R.id.text_open_library, "method 'onLibrary'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLibrary();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, then each field bound above is set to null. The
        // click-only views need nothing here because no field points at them.
        super.unbind(target);
        target.recyclerView = null;
        target.textSelect = null;
        target.textUpload = null;
        target.editName = null;
        target.textSearchYear = null;
        target.layoutListDropDownList = null;
        target.imageYearDropDown = null;
        target.scrollYears = null;
        target.layoutApplyResetButtons = null;
        target.layoutApplyResetButtonsContainer = null;
        target.layoutSelect = null;
        target.layoutUpload = null;
        target.imagePreview = null;
        target.editImageUrl = null;
        target.dividerApplyReset = null;
    }
}
