/*
 * Shows a row of five reputation choices and turns a tap on one of them into a filter event.
 * Binding attaches one shared click listener to the five text views, restyles them for the current
 * theme and hands the holder to its presenter. The listener reads the tapped view's text, and for
 * the digits 1 to 5 it posts an IntlReputationFilter and then registers a tracking event.
 * highlightStars marks one of the five choices as selected, using the same ordered ids.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.intl_reputation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import app.core.ButterKnifeViewHolder;
import app.core.IntlReputationFilter;
import core.IntlReputationFilterItem;
import app.core.IntlReputationFilterPresenter;
import app.core.ItemClickListener;
import app.core.AppServices;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterIntlReputationItemViewHolder extends ButterKnifeViewHolder<IntlReputationFilterItem> {
    @Bind(R.id.text_1) TextView text1;
    @Bind(R.id.text_2) TextView text2;
    @Bind(R.id.text_3) TextView text3;
    @Bind(R.id.text_4) TextView text4;
    @Bind(R.id.text_5) TextView text5;
    @Bind(R.id.filter_item_expanded) ViewGroup layoutMain;

    private IntlReputationFilterPresenter bindHelper;
    /**
     * Ids in star order: index i is the choice worth i + 1. highlightStars and applyItemStyles
     * both walk this array, so its order must match the layout.
     */
    private int[] textIds = new int[] { R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5 };

    public FilterIntlReputationItemViewHolder(View itemView) {
        super(itemView);
        this.bindHelper = new IntlReputationFilterPresenter();
        this.bindHelper.bind(this);
    }

    @Override
    public void bind(IntlReputationFilterItem model, int position, ItemClickListener listener) {
        super.bind(model, position, listener);
        text1.setOnClickListener(textClickListener);
        text2.setOnClickListener(textClickListener);
        text3.setOnClickListener(textClickListener);
        text4.setOnClickListener(textClickListener);
        text5.setOnClickListener(textClickListener);
        applyItemStyles();
        this.bindHelper.bind(this);
    }

    /**
     * Goes by the displayed text, not by the view id. A view reading "4" yields 4, and any text
     * outside "1" to "5" is ignored, which also keeps parseInt from throwing.
     */
    private View.OnClickListener textClickListener = view -> {
        String reputationStr = ((TextView)view).getText().toString();
        if (reputationStr.equals("1") || reputationStr.equals("2") ||
                reputationStr.equals("3") || reputationStr.equals("4") || reputationStr.equals("5")) {
            onReputationSelected(Integer.parseInt(reputationStr));
        }
    };

    protected void onReputationSelected(int reputation) {
        PremiumUtils.post(new IntlReputationFilter(reputation));
        AppServices.register(new TrackUserActionEvent("Filter", "Intl. reputation selected"));
    }

    private void applyItemStyles() {
        for (int textId : textIds) {
            ThemeUtils2.setDrawableByTheme(layoutMain, textId, R.drawable.ic_star_light_png, R.drawable.ic_star_dark_png);
            ThemeUtils2.setTextColorByTheme(layoutMain, textId, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.setBackgroundByTheme(layoutMain, textId, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        }
    }

    /**
     * Marks only the choice at index howMany - 1 and resets the other four to the theme defaults.
     * For howMany 3, text_3 gets the selected star and the popup_ok color. A value of 0 or above 5
     * matches no index, so all five are left unmarked.
     */
    public void highlightStars(int howMany) {
        for (int i = 0; i < textIds.length ; i++) {
            if (i + 1 == howMany) {
                ThemeUtils2.setDrawableByTheme(layoutMain, textIds[i], R.drawable.ic_star_selected_png, R.drawable.ic_star_selected_png);
                ThemeUtils2.setTextColorByTheme(layoutMain, textIds[i], R.color.popup_ok, R.color.popup_ok);
            } else {
                ThemeUtils2.setDrawableByTheme(layoutMain, textIds[i], R.drawable.ic_star_light_png, R.drawable.ic_star_dark_png);
                ThemeUtils2.setTextColorByTheme(layoutMain, textIds[i], R.color.text_primary_light, R.color.text_primary_dark);
            }
        }
    }
}
