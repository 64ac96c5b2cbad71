/*
 * Shows a three-way gender choice (all, men, women) in a filter list and reports taps on it. Each
 * holder owns a GenderFilterPresenter that is attached when the holder is constructed. bind
 * applies the theme colours and then asks the presenter to update the selected gender. A tap
 * either clears the filter through the presenter or posts a FilterGenderSelectedEvent, and
 * registers a tracking event in both cases; the labels are restyled only through updateSelection.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.gender;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import app.core.FilterGenderItem;
import app.core.FilterGenderSelectedEvent;
import app.core.GenderFilterPresenter;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterGenderItemViewHolder extends ButterKnifeViewHolder<FilterGenderItem> {

    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    private GenderFilterPresenter presenter;
    private int selectedColor;
    private int unselectedColor;

    public FilterGenderItemViewHolder(View itemView) {
        super(itemView);
        presenter = new GenderFilterPresenter();
        presenter.attachView(this);
    }

    @Override
    public void bind(FilterGenderItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        // This runs before the presenter call because styleText uses the colour fields set here,
        // which stay 0 until the first bind.
        updateColors();
        presenter.updateSelectedGender();
    }

    private void updateColors() {
        if (ThemeUtils2.isDarkTheme()) {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_dark;
        } else {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_light;
        }

        ThemeUtils2.applyThemeTextColor(layoutMain, R.id.text_gender_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyThemeTextColor(layoutMain, R.id.text_gender_men, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyThemeTextColor(layoutMain, R.id.text_gender_women, R.color.text_primary_light, R.color.text_primary_dark);
    }

    private void styleText(int viewId, boolean isSelected) {
        // Looks the label up inside layoutMain, resolves the stored colour resource id to a colour
        // value, and sets bold or normal weight to mark the choice.
        TextView text = (TextView) layoutMain.findViewById(viewId);
        if (isSelected) {
            text.setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
            text.setTypeface(null, Typeface.BOLD);
        } else {
            text.setTextColor(FbApplication.getDataController().resolveColor(unselectedColor));
            text.setTypeface(null, Typeface.NORMAL);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.text_gender_all)
    void onFilterAll() {
        publishSelection("all");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.text_gender_men)
    void onFilterMen() {
        publishSelection("men");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.text_gender_women)
    void onFilterWomen() {
        publishSelection("women");
    }

    protected void publishSelection(String gender) {
        // "all" is not posted as a gender: it removes the filter through the presenter. "men" and
        // "women" are posted as a FilterGenderSelectedEvent, and tracking is registered in every
        // case.
        if (gender.equals("all")) {
            presenter.removeGenderFilter();
        } else {
            PremiumUtils.post(new FilterGenderSelectedEvent(gender));
        }
        AppServices.register(new TrackUserActionEvent("Filter", "Gender filter selected"));
    }

    /**
     * Anything other than "men" or "women", including "all" and null, highlights the all label.
     * Example: updateSelection("women") leaves the all and men labels normal in the unselected
     * colour and makes the women label bold in the selected colour.
     */
    public void updateSelection(String gender) {
        if ("men".equals(gender)) {
            styleText(R.id.text_gender_all, false);
            styleText(R.id.text_gender_men, true);
            styleText(R.id.text_gender_women, false);
        } else if ("women".equals(gender)) {
            styleText(R.id.text_gender_all, false);
            styleText(R.id.text_gender_men, false);
            styleText(R.id.text_gender_women, true);
        } else {
            styleText(R.id.text_gender_all, true);
            styleText(R.id.text_gender_men, false);
            styleText(R.id.text_gender_women, false);
        }
    }
}
