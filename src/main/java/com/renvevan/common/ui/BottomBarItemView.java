/*
 * One entry of a bottom menu that can appear in three forms: vertical, horizontal, and a customize
 * form with a checkbox. bind stores a MenuItem2 and fills the icons and titles of all three forms
 * from the app's data controller, and updateLayoutForMode then picks which form is visible. Clicks
 * on the main container pass the stored item to the ItemClickListener, and checkbox changes go to
 * the CheckedChangeListener given to bind. setSelected recolors only the vertical form, while
 * setTheme applies light and dark colors across all three.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.MenuItem2;
import core.ViewUtils;
import x.ThemeUtils;

public class BottomBarItemView extends RelativeLayout {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image) AppCompatImageView imageVertical;
	@Bind(R.id.image_horizontal) ImageView imageHorizontal;
	@Bind(R.id.image_customize) ImageView imageCustomize;
	@Bind(R.id.text) TextView textVertical;
	@Bind(R.id.text_horizontal) TextView textHorizontal;
	@Bind(R.id.text_customize) TextView textCustomize;
	@Bind(R.id.layout_horizontal) ViewGroup layoutHorizontal;
	@Bind(R.id.layout_vertical) ViewGroup layoutVertical;
	@Bind(R.id.layout_customize) ViewGroup layoutCustomize;
	@Bind(R.id.checkbox_customize) CheckBox checkBoxCustomize;
	@Bind(R.id.layout_scanner) ViewGroup layoutScanner;

	/**
	 * Item shown by this view; it is null until bind runs and becomes null again after bind(null).
	 * isSameItem, onClick, setTheme and getLeftMenuItem all read it.
	 */
	private MenuItem2 menuItem;
	private ItemClickListener listener;

	/**
	 * Starts true and changes only through setSelected; because isSelected is overridden, this
	 * flag, not the View's own state, is what callers see.
	 */
	private boolean selected = true;

	public BottomBarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttrs(context, attrs);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.bottom_bar_item_view, this, true);
		ButterKnife.bind(this, this);
		// Runs before any item is bound, so only the title colors are applied here; setTheme
		// returns before the icon tints while menuItem is null.
		setTheme(true);
	}

	private void initAttrs(Context context, AttributeSet attrs) {

	}

	public boolean isSameItem(MenuItem2 item) {
		// Two items match only when both names are non-null and equal; a null item or any null
		// name gives false, even when both names are null.
		return menuItem != null && menuItem.getName() != null && item != null && item.getName() != null && menuItem.getName().equals(item.getName());
	}

	public void bind(MenuItem2 menuItem, CheckedChangeListener checkedChangeListener) {
		this.menuItem = menuItem;
		// A null item is stored, but the previous icons, titles and checkbox listener stay in
		// place.
		if (menuItem == null) {
			return;
		}

		imageVertical.setImageDrawable(FbApplication.getDataController().getDrawableById(menuItem.getIcon()));
		imageHorizontal.setImageDrawable(FbApplication.getDataController().getDrawableById(menuItem.getIcon()));
		imageCustomize.setImageDrawable(FbApplication.getDataController().getDrawableById(menuItem.getIcon()));
		// -1 marks a missing bottom title, and the vertical form then falls back to the regular
		// title; the horizontal and customize forms always use the regular title.
		if (menuItem.getBottomTitle() != -1) {
			textVertical.setText(FbApplication.getDataController().getStringById(menuItem.getBottomTitle()));
		} else {
			textVertical.setText(FbApplication.getDataController().getStringById(menuItem.getTitle()));
		}
		textHorizontal.setText(FbApplication.getDataController().getStringById(menuItem.getTitle()));
		textCustomize.setText(FbApplication.getDataController().getStringById(menuItem.getTitle()));
		// Each bind replaces the checkbox listener, so only the latest checkedChangeListener is
		// called, and a null one ignores changes.
		checkBoxCustomize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (checkedChangeListener != null) {
					checkedChangeListener.onCheckedChange(b);
				}
			}
		});
	}

	public void updateLayoutForMode(MenuItem2 item, int mode) {
		// Any mode other than the three cases leaves all four layouts as they are.
		switch (mode) {
			case 608:
				// vertical item; the scanner layout keeps its visibility
				layoutHorizontal.setVisibility(GONE);
				layoutVertical.setVisibility(VISIBLE);
				layoutCustomize.setVisibility(GONE);
				break;
			case 202:
				// horizontal item
				layoutHorizontal.setVisibility(VISIBLE);
				layoutVertical.setVisibility(GONE);
				layoutCustomize.setVisibility(GONE);
				layoutScanner.setVisibility(GONE);
				break;
			case 527:
				// customize item
				layoutHorizontal.setVisibility(GONE);
				layoutVertical.setVisibility(GONE);
				layoutCustomize.setVisibility(VISIBLE);
				layoutScanner.setVisibility(GONE);
				break;
		}
	}

	public MenuItem2 getLeftMenuItem() {
		return menuItem;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Called through the debounced listener the binder installs on layout_main; with no listener
	 * set, the click is dropped.
	 */
	@OnClick(R.id.layout_main)
	public void onClick() {
		if (listener != null) {
			listener.onItemClick(menuItem);
		}
	}

	public void setActive(boolean active) {
		if (active) {
			layoutMain.setAlpha(1f);
		} else {
			layoutMain.setAlpha(1f);
		}
	}

	public void setChecked(boolean value) {
		// CompoundButton calls its change listener whenever the state actually changes, so a
		// programmatic check also reaches the CheckedChangeListener given to bind.
		checkBoxCustomize.setChecked(value);
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;

		// Only the vertical form reacts: selected gives a green tint and text color plus bold
		// text, while unselected gives white and normal weight.
		if (selected) {
			imageVertical.setAlpha(1f);
			textVertical.setAlpha(1f);
			textVertical.setTextColor(FbApplication.getDataController().getColorById(R.color.green_primary));
			ViewUtils.setTint(imageVertical, FbApplication.getDataController().getColorById(R.color.green_primary));
		} else {
			imageVertical.setAlpha(1f);
			textVertical.setAlpha(1f);
			textVertical.setTextColor(FbApplication.getDataController().getColorById(R.color.white));
			ViewUtils.setTint(imageVertical, FbApplication.getDataController().getColorById(R.color.white));
		}
		ViewUtils.setBold(textVertical, selected);
	}

	public interface ItemClickListener {
		void onItemClick(MenuItem2 item);
	}

	public interface CheckedChangeListener {
		void onCheckedChange(boolean checked);
	}

	/**
	 * animate is passed through to every ThemeUtils call. Titles are recolored on every call, but
	 * the icons get theme tints only when the bound item allows its color to change; otherwise
	 * their color filters are removed.
	 */
	public void setTheme(boolean animate) {
		ThemeUtils.applyTextColor(layoutMain, R.id.text, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
		ThemeUtils.applyTextColor(layoutMain, R.id.text_horizontal, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
		ThemeUtils.applyTextColor(layoutMain, R.id.text_customize, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);

		if (menuItem == null) {
			return;
		}

		if (menuItem.isColorCanBeChanged()) {
			ThemeUtils.applyImageTint(layoutMain, R.id.image, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
			ThemeUtils.applyImageTint(layoutMain, R.id.image_horizontal, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
			ThemeUtils.applyImageTint(layoutMain, R.id.image_customize, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
		} else {
			imageVertical.setColorFilter(null);
			imageHorizontal.setColorFilter(null);
			imageCustomize.setColorFilter(null);
		}

		// image_arrow_horizontal and image_customize_reorder are not bound fields and are found by
		// id under layoutMain; the reorder icon uses the secondary text colors.
		ThemeUtils.applyImageTint(layoutMain, R.id.image_arrow_horizontal, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
		ThemeUtils.applyImageTint(layoutMain, R.id.image_customize_reorder, R.color.text_secondary_light_new, R.color.text_secondary_dark_new, animate);
		ThemeUtils.applyCheckBoxTint(layoutMain, R.id.checkbox_customize, R.color.text_primary_light_new, R.color.text_primary_dark_new, animate);
	}
}
