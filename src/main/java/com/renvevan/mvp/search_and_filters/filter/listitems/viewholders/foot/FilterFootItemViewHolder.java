/*
 * Shows the left/right foot choice in a filter list and reports taps on it. Each holder owns a
 * FilterFootPresenter that is attached to the holder when it is constructed. bind first sets the
 * theme colours and then asks the presenter to refresh the selection. A tap never restyles the row
 * directly: it posts a FootPositionFilter and a tracking event, and the highlighting changes only
 * through updateSelection.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.foot;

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
import app.core.FilterFootItem;
import app.core.FilterFootPresenter;
import app.core.FootPositionFilter;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterFootItemViewHolder extends ButterKnifeViewHolder<FilterFootItem> {

    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    private FilterFootPresenter presenter;
    private int selectedColor;
    private int unselectedColor;

    public FilterFootItemViewHolder(View itemView) {
        super(itemView);

        presenter = new FilterFootPresenter();
        presenter.attachView(this);
    }

    @Override
    public void bind(FilterFootItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        // updateColors must run before the refresh, because styleText reads the colour fields set
        // here and they stay 0 until the first bind.
        updateColors();
        presenter.refreshSelection();
    }

    private void updateColors() {
        // The selected colour is the same in both themes; only the unselected colour follows the
        // theme.
        if (ThemeUtils2.isDarkTheme()) {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_dark;
        } else {
            selectedColor = R.color.popup_ok;
            unselectedColor = R.color.text_primary_light;
        }

        ThemeUtils2.applyThemeTextColor(layoutMain, R.id.text_left_foot, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyThemeTextColor(layoutMain, R.id.text_right_foot, R.color.text_primary_light, R.color.text_primary_dark);
    }

    private void styleText(int viewId, boolean isSelected) {
        TextView text = (TextView) layoutMain.findViewById(viewId);
        if (isSelected) {
            text.setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
            text.setTypeface(null, Typeface.BOLD);
        } else {
            text.setTextColor(FbApplication.getDataController().resolveColor(unselectedColor));
            text.setTypeface(null, Typeface.NORMAL);
        }
    }

    @OnClick(R.id.filterItemFootLeft)
    void leftFootClicked() {
        publishSelection("Left");
    }

    @OnClick(R.id.filterItemFootRight)
    void rightFootClicked() {
        publishSelection("Right");
    }

    /**
     * The strings posted here, "Left" and "Right", are the same ones updateSelection compares
     * against, so the two places must change together.
     */
    protected void publishSelection(String preferredFoot) {
        PremiumUtils.post(new FootPositionFilter(preferredFoot));
        AppServices.register(new TrackUserActionEvent("Filter", "Foot selected"));
    }

    /**
     * Example: updateSelection("Right") makes the right label bold in the selected colour and the
     * left label normal in the unselected colour. Null or any other value leaves both labels
     * unselected, because equals is called on the literal.
     */
    public void updateSelection(String foot) {
        if ("Left".equals(foot)) {
            styleText(R.id.text_left_foot, true);
            styleText(R.id.text_right_foot, false);
        } else if ("Right".equals(foot)) {
            styleText(R.id.text_left_foot, false);
            styleText(R.id.text_right_foot, true);
        } else {
            styleText(R.id.text_left_foot, false);
            styleText(R.id.text_right_foot, false);
        }
    }
}
