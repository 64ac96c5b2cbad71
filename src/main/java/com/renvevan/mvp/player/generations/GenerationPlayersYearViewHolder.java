/*
 * Renders the header row of one year group in the generations list: the year, its player count
 * and, for flagged rows, an inline ad slot. bind chooses between showAds and hideAds from the item
 * flag and the global ad-free setting, then writes the formatted header text and reapplies the
 * theme colors. showAds picks which of two ad containers to reveal from the configured ad
 * provider. It then asks the current GlobalActivity, if one exists, to load an ad into that
 * container.
 */
package com.renvevan.mvp.player.generations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import x.AdConfig;
import app.core.BaseViewHolder;
import shared.GenerationYearItem;
import app.core.ItemClickListener;
import x.ThemeUtils;

public class GenerationPlayersYearViewHolder extends BaseViewHolder<GenerationYearItem> {

    @Bind(R.id.layout_main)
    ViewGroup mainLayout;
    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Bind(R.id.layout_list_ad)
    ViewGroup layoutListAdAddaptr;
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutListAdAdmob;
    @Bind(R.id.ads_divider)
    View adsDivider;

    public GenerationPlayersYearViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final GenerationYearItem item, int position, ItemClickListener bindContext) {
        // Holders are reused, so every bind sets the ad views explicitly one way or the other. The
        // ad-free setting overrides the item's flag.
        if (item.isShowAd() && !AdConfig.isAdFree()) {
            showAds();
        } else {
            hideAds();
        }
        // Locale.ENGLISH fixes how the format string renders its arguments, whatever the device
        // locale.
        textYear.setText(String.format(Locale.ENGLISH, FbApplication.getAppResources().getString(R.string.player_generations_year_header), item.getYear(), Utils.formatCount(item.getPlayerCount())));
        applyTheme();
    }

    private void applyTheme() {
        ThemeUtils.applyTextColor(mainLayout, R.id.text_year, R.color.text_primary_dark, R.color.text_primary_dark);
        ThemeUtils.applyBackground(mainLayout, R.id.divider, R.drawable.gradient_divider_dark, R.drawable.gradient_divider_dark);
    }

    private void hideAds() {
        layoutAds.setVisibility(View.GONE);
        layoutListAdAddaptr.setVisibility(View.GONE);
        layoutListAdAdmob.setVisibility(View.GONE);
        adsDivider.setVisibility(View.GONE);
    }

    private void showAds() {
        layoutAds.setVisibility(View.VISIBLE);
        // The divider stays hidden on both the shown and hidden paths.
        adsDivider.setVisibility(View.GONE);
        // A provider value other than the two cases leaves layoutAds visible and both ad slots at
        // whatever visibility they had before.
        switch (AdConfig.getAdProvider()) {
            case 485: // AdMob
                layoutListAdAddaptr.setVisibility(View.GONE);
                layoutListAdAdmob.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAdmobListAd(layoutListAdAdmob);
                }
                break;
            case 714: // AddApptr
                layoutListAdAdmob.setVisibility(View.GONE);
                layoutListAdAddaptr.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAddaptrListAd(layoutListAdAddaptr);
                }
                break;
        }
    }
}
