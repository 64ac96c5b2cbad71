/*
 * Wires a SearchFragment's view fields and its color and drawable fields from a layout hierarchy,
 * and clears the view fields again. bind first looks up each required view id in the source
 * through the ButterKnife Finder and casts it to its field's type. It then resolves the color ints
 * and drawables from the Resources of the source's Context. unbind nulls only the view fields.
 * SearchFragment.onCreateView calls ButterKnife.bind with its inflated root view, so all these
 * fields are filled before the fragment touches them. The assignments are direct field writes, so
 * those fields in SearchFragment must stay non-private.
 */
package com.renvevan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

/**
 * The type parameter accepts SearchFragment or a subclass, so the assignments below reach the
 * package-visible fields directly. The unchecked suppression covers the generic castView results
 * assigned to concrete field types.
 */
@SuppressWarnings("unchecked") public class SearchFragment$$ViewBinder<T extends com.renvevan.fragments.SearchFragment>
    implements ViewBinder<T> {
  /**
   * Runs in a fixed order: all views first, then colors, then drawables. source is whatever was
   * passed to ButterKnife.bind, here the fragment's root view, and finder decides how ids are
   * looked up in it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted field
    // description in its message. A layout missing any of these ids therefore fails at bind time
    // and leaves every later field unassigned.
    view = finder.findRequiredView(source, R.id.players_search_list, "field 'mPlayersListView'");
    // castView checks the found view against the field's declared type and reports a mismatch
    // using the same description.
    target.mPlayersListView = finder.castView(view, R.id.players_search_list, "field 'mPlayersListView'");
    view = finder.findRequiredView(source, R.id.search_player_param_edittext, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.search_player_param_edittext, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.search_title_text, "field 'mSearchHintTextView'");
    target.mSearchHintTextView = finder.castView(view, R.id.search_title_text, "field 'mSearchHintTextView'");
    view = finder.findRequiredView(source, R.id.player_info_inflate_scrollview, "field 'mPlayerInfoScrollView'");
    target.mPlayerInfoScrollView = finder.castView(view, R.id.player_info_inflate_scrollview, "field 'mPlayerInfoScrollView'");
    // This is cast to the custom PlayerInfoCardView type, so the layout element with this id must
    // be that class or a subclass.
    view = finder.findRequiredView(source, R.id.player_info_card_layout, "field 'mPlayerInfoCardView'");
    target.mPlayerInfoCardView = finder.castView(view, R.id.player_info_card_layout, "field 'mPlayerInfoCardView'");
    view = finder.findRequiredView(source, R.id.pi_lb_price_tv, "field 'mPlayerLowestPriceTextView'");
    target.mPlayerLowestPriceTextView = finder.castView(view, R.id.pi_lb_price_tv, "field 'mPlayerLowestPriceTextView'");
    view = finder.findRequiredView(source, R.id.lb_textview, "field 'mLowestBinTitleTextView'");
    target.mLowestBinTitleTextView = finder.castView(view, R.id.lb_textview, "field 'mLowestBinTitleTextView'");
    view = finder.findRequiredView(source, R.id.pi_platform_update_tv, "field 'mPlatformUpdateTextView'");
    target.mPlatformUpdateTextView = finder.castView(view, R.id.pi_platform_update_tv, "field 'mPlatformUpdateTextView'");
    view = finder.findRequiredView(source, R.id.pi_next_2_bins_tv, "field 'mNextLowestBinTitleTextView'");
    target.mNextLowestBinTitleTextView = finder.castView(view, R.id.pi_next_2_bins_tv, "field 'mNextLowestBinTitleTextView'");
    view = finder.findRequiredView(source, R.id.arrow_1, "field 'mArrow1TextView'");
    target.mArrow1TextView = finder.castView(view, R.id.arrow_1, "field 'mArrow1TextView'");
    view = finder.findRequiredView(source, R.id.arrow_2, "field 'mArrow2TextView'");
    target.mArrow2TextView = finder.castView(view, R.id.arrow_2, "field 'mArrow2TextView'");
    view = finder.findRequiredView(source, R.id.pi_next_bin_price_tv1, "field 'mNextBin1PriceTextView'");
    target.mNextBin1PriceTextView = finder.castView(view, R.id.pi_next_bin_price_tv1, "field 'mNextBin1PriceTextView'");
    view = finder.findRequiredView(source, R.id.pi_next_bin_price_tv2, "field 'mNextBin2PriceTextView'");
    target.mNextBin2PriceTextView = finder.castView(view, R.id.pi_next_bin_price_tv2, "field 'mNextBin2PriceTextView'");
    view = finder.findRequiredView(source, R.id.pi_next_bin_updated_tv1, "field 'mNextBin1UpdateTextView'");
    target.mNextBin1UpdateTextView = finder.castView(view, R.id.pi_next_bin_updated_tv1, "field 'mNextBin1UpdateTextView'");
    view = finder.findRequiredView(source, R.id.pi_next_bin_updated_tv2, "field 'mNextBin2UpdateTextView'");
    target.mNextBin2UpdateTextView = finder.castView(view, R.id.pi_next_bin_updated_tv2, "field 'mNextBin2UpdateTextView'");
    view = finder.findRequiredView(source, R.id.pi_refresh_iv, "field 'mPlayerPriceRefreshImageView'");
    target.mPlayerPriceRefreshImageView = finder.castView(view, R.id.pi_refresh_iv, "field 'mPlayerPriceRefreshImageView'");
    view = finder.findRequiredView(source, R.id.tax_cal_imageview, "field 'mTaxCalImage'");
    target.mTaxCalImage = finder.castView(view, R.id.tax_cal_imageview, "field 'mTaxCalImage'");
    view = finder.findRequiredView(source, R.id.refresh_count_layout, "field 'mPriceRefreshCountTextLayout'");
    target.mPriceRefreshCountTextLayout = finder.castView(view, R.id.refresh_count_layout, "field 'mPriceRefreshCountTextLayout'");
    // This is cast to the library's Flipmeter type, so the layout element at R.id.Flipmeter must
    // be that class or a subclass.
    view = finder.findRequiredView(source, R.id.Flipmeter, "field 'flipMeter'");
    target.flipMeter = finder.castView(view, R.id.Flipmeter, "field 'flipMeter'");
    view = finder.findRequiredView(source, R.id.lowestbin_frame_layout, "field 'mLowestBinBackgroundLayout'");
    target.mLowestBinBackgroundLayout = finder.castView(view, R.id.lowestbin_frame_layout, "field 'mLowestBinBackgroundLayout'");
    // These two fields are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.price_bottom_line, "field 'mPriceBottomView'");
    target.mPriceBottomView = view;
    view = finder.findRequiredView(source, R.id.bin_supporater_view, "field 'mBinSupporaterView'");
    target.mBinSupporaterView = view;
    view = finder.findRequiredView(source, R.id.player_rare_types_layout, "field 'mPlayerRareTypesListLayout'");
    target.mPlayerRareTypesListLayout = finder.castView(view, R.id.player_rare_types_layout, "field 'mPlayerRareTypesListLayout'");
    // The tab strip and the pager are only bound here; SearchFragment.onCreateView connects them
    // to each other and to the adapter afterwards.
    view = finder.findRequiredView(source, R.id.player_tabs, "field 'mPlayerTabs'");
    target.mPlayerTabs = finder.castView(view, R.id.player_tabs, "field 'mPlayerTabs'");
    view = finder.findRequiredView(source, R.id.player_tabs_pager, "field 'mPlayerTabsPager'");
    target.mPlayerTabsPager = finder.castView(view, R.id.player_tabs_pager, "field 'mPlayerTabsPager'");
    view = finder.findRequiredView(source, R.id.no_players_found_textview, "field 'noPlayersFound'");
    target.noPlayersFound = finder.castView(view, R.id.no_players_found_textview, "field 'noPlayersFound'");
    view = finder.findRequiredView(source, R.id.search_player_layout, "field 'searchPlayerLayout'");
    target.searchPlayerLayout = finder.castView(view, R.id.search_player_layout, "field 'searchPlayerLayout'");
    // Colors and drawables come from the Context behind source, so they resolve against that
    // context's current resource configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Each color is resolved once into an int ARGB value. SearchFragment's chip styling and its
    // color lookup read these ints instead of querying Resources again, except for the one type
    // that reads its color from the context.
    target.mColor4 = res.getColor(R.color.color4);
    target.mColor5 = res.getColor(R.color.color5);
    target.mRareTyp3GoldIfTextColor = res.getColor(R.color.raretyp_3_gold_if_text_color);
    target.mRareTyp3GoldIfTextColorTop = res.getColor(R.color.raretyp_3_gold_if_text_color_top);
    target.mRareTyp3GoldIfTextColorName = res.getColor(R.color.raretyp_3_gold_if_text_color_name);
    target.mRareTyp3SilverIfTextColor = res.getColor(R.color.raretyp_3_silver_if_text_color);
    target.mRareTyp3SilverIfTextColorTop = res.getColor(R.color.raretyp_3_silver_if_text_color_top);
    target.mRareTyp3SilverIfTextColorName = res.getColor(R.color.raretyp_3_silver_if_text_color_name);
    target.mRareTyp3BronzIfTextColor = res.getColor(R.color.raretyp_3_bronz_if_text_color);
    target.mRareTyp3BronzIfTextColorTop = res.getColor(R.color.raretyp_3_bronz_if_text_color_top);
    target.mRareTyp3BronzIfTextColorName = res.getColor(R.color.raretyp_3_bronz_if_text_color_name);
    target.mRareTyp4TextColor = res.getColor(R.color.raretyp_4_purple_text_color);
    target.mRareTyp4TextColorTop = res.getColor(R.color.raretyp_4_purple_text_color_top);
    target.mRareTyp4TextColorName = res.getColor(R.color.raretyp_4_purple_text_color_name);
    target.mRareTyp5TextColor = res.getColor(R.color.raretyp_5_toty_text_color);
    target.mRareTyp5TextColorTop = res.getColor(R.color.raretyp_5_toty_text_color_top);
    target.mRareTyp5TextColorName = res.getColor(R.color.raretyp_5_toty_text_color_name);
    target.mRareTyp6TextColor = res.getColor(R.color.raretyp_6_blue_red_text_color);
    target.mRareTyp6TextColorTop = res.getColor(R.color.raretyp_6_blue_red_text_color_top);
    target.mRareTyp6TextColorName = res.getColor(R.color.raretyp_6_blue_red_text_color_name);
    target.mRareTyp8TextColor = res.getColor(R.color.raretyp_8_motm_text_color);
    target.mRareTyp8TextColorTop = res.getColor(R.color.raretyp_8_motm_text_color_top);
    target.mRareTyp8TextColorName = res.getColor(R.color.raretyp_8_motm_text_color_name);
    target.mRareTyp9TextColor = res.getColor(R.color.raretyp_9_pink_text_color);
    target.mRareTyp9TextColorTop = res.getColor(R.color.raretyp_9_pink_text_color_top);
    target.mRareTyp9TextColorName = res.getColor(R.color.raretyp_9_pink_text_color_name);
    target.mRareTyp12TextColor = res.getColor(R.color.raretyp_12_legend_text_color);
    target.mRareTyp12TextColorTop = res.getColor(R.color.raretyp_12_legend_text_color_top);
    target.mRareTyp12TextColorName = res.getColor(R.color.raretyp_12_legend_text_color_name);
    target.mRareTyp1GoldTextColor = res.getColor(R.color.raretyp_1_gold_rare_text_color);
    target.mRareTyp1GoldTextColorTop = res.getColor(R.color.raretyp_1_gold_rare_text_color_top);
    target.mRareTyp1GoldTextColorName = res.getColor(R.color.raretyp_1_gold_rare_text_color_name);
    target.mRareTyp1SilverTextColor = res.getColor(R.color.raretyp_1_silver_rare_text_color);
    target.mRareTyp1SilverTextColorTop = res.getColor(R.color.raretyp_1_silver_rare_text_color_top);
    target.mRareTyp1SilverTextColorName = res.getColor(R.color.raretyp_1_silver_rare_text_color_name);
    target.mRareTyp1BronzTextColor = res.getColor(R.color.raretyp_1_bronz_rare_text_color);
    target.mRareTyp1BronzTextColorTop = res.getColor(R.color.raretyp_1_bronz_rare_text_color_top);
    target.mRareTyp1BronzTextColorName = res.getColor(R.color.raretyp_1_bronz_rare_text_color_name);
    target.mRareTyp0SilverTextColor = res.getColor(R.color.raretyp_0_silver_nonrare_text_color);
    target.mRareTyp0SilverTextColorTop = res.getColor(R.color.raretyp_0_silver_nonrare_text_color_top);
    target.mRareTyp0SilverTextColorName = res.getColor(R.color.raretyp_0_silver_nonrare_text_color_name);
    // Each bind loads these three drawables again into the fragment's fields.
    target.mDarkGreenDrawable = res.getDrawable(R.drawable.dark_green);
    target.mLightGreenDrawable = res.getDrawable(R.drawable.light_green);
    target.mDarkRedDrawable = res.getDrawable(R.drawable.dark_red);
  }

  /**
   * Clears only the view fields, so the fragment no longer holds views of a discarded hierarchy.
   * The color ints and drawables set by bind stay in place until the next bind overwrites them.
   */
  @Override public void unbind(T target) {
    // After this call, any use of these fields before the next bind throws NullPointerException.
    target.mPlayersListView = null;
    target.mSearchEditText = null;
    target.mSearchHintTextView = null;
    target.mPlayerInfoScrollView = null;
    target.mPlayerInfoCardView = null;
    target.mPlayerLowestPriceTextView = null;
    target.mLowestBinTitleTextView = null;
    target.mPlatformUpdateTextView = null;
    target.mNextLowestBinTitleTextView = null;
    target.mArrow1TextView = null;
    target.mArrow2TextView = null;
    target.mNextBin1PriceTextView = null;
    target.mNextBin2PriceTextView = null;
    target.mNextBin1UpdateTextView = null;
    target.mNextBin2UpdateTextView = null;
    target.mPlayerPriceRefreshImageView = null;
    target.mTaxCalImage = null;
    target.mPriceRefreshCountTextLayout = null;
    target.flipMeter = null;
    target.mLowestBinBackgroundLayout = null;
    target.mPriceBottomView = null;
    target.mBinSupporaterView = null;
    target.mPlayerRareTypesListLayout = null;
    target.mPlayerTabs = null;
    target.mPlayerTabsPager = null;
    target.noPlayersFound = null;
    target.searchPlayerLayout = null;
  }
}
