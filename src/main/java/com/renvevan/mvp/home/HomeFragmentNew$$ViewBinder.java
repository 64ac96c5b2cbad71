/*
 * Connects the home screen layout to its fragment. bind finds each view by resource id in the
 * source, stores it, cast to the field's type, in the matching field of the target, and gives
 * clickable views listeners that call the fragment's handler methods. unbind sets the same fields
 * back to null. bind must run after the layout is inflated and before any field or handler is
 * used. unbind drops the fragment's references to views that are going away. Each description
 * string names the field or method it serves, so a missing view can be traced to its field or
 * method.
 */
package com.renvevan.mvp.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentNew$$ViewBinder<T extends com.renvevan.mvp.home.HomeFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, and each find is followed by its cast, so
   * every pair depends on the lookup just above it. Any required id missing from the layout makes
   * findRequiredView fail at that point. No field after it gets bound, so the fragment would be
   * left with a mix of set and null views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layoutMain is the root that the fragment's tab highlighting searches by id, so it must be
    // bound before any tab handler runs.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The field name keeps its own spelling, layoutMiddelAdAddaptr. It must match the fragment's
    // declaration exactly, because the binder assigns it directly.
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    // This is the only optional lookup, and it passes a null description because no error is
    // raised when the view is absent. The fragment checks layoutWebMessage for null in
    // onCreateView, showMessage and onDestroyView before using it.
    view = finder.findOptionalView(source, R.id.layout_web_message, null);
    target.layoutWebMessage = finder.castView(view, R.id.layout_web_message, "field 'layoutWebMessage'");
    view = finder.findRequiredView(source, R.id.layout_bc_banner, "field 'layoutBcBanner'");
    target.layoutBcBanner = finder.castView(view, R.id.layout_bc_banner, "field 'layoutBcBanner'");
    view = finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'");
    target.recyclerPlayers = finder.castView(view, R.id.recycler_players, "field 'recyclerPlayers'");
    view = finder.findRequiredView(source, R.id.recycler_seo, "field 'recyclerSeo'");
    target.recyclerSeo = finder.castView(view, R.id.recycler_seo, "field 'recyclerSeo'");
    view = finder.findRequiredView(source, R.id.recycler_news, "field 'recyclerNews'");
    target.recyclerNews = finder.castView(view, R.id.recycler_news, "field 'recyclerNews'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.text_remove_ads_price, "field 'textRemoveAdsPrice'");
    target.textRemoveAdsPrice = finder.castView(view, R.id.text_remove_ads_price, "field 'textRemoveAdsPrice'");
    // The description names both a field and a method because this view is stored and also gets a
    // click handler. It is the watched-players tab that setLoading shows or hides.
    view = finder.findRequiredView(source, R.id.text_watched, "field 'textWatchedPlayers' and method 'onTextWatched'");
    target.textWatchedPlayers = finder.castView(view, R.id.text_watched, "field 'textWatchedPlayers'");
    // Butter Knife's DebouncingOnClickListener ignores taps that come in quick succession, so one
    // tap leads to one handler call. The anonymous class captures target, which is why target is
    // declared final in the signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextWatched();
      }
    });
    // scrollPlayers is the horizontal tab strip the fragment scrolls with scrollToView when a
    // players tab is picked. In the fragment it is declared far below the other fields, but it is
    // bound here in layout order.
    view = finder.findRequiredView(source, R.id.scroll_players, "field 'scrollPlayers'");
    target.scrollPlayers = finder.castView(view, R.id.scroll_players, "field 'scrollPlayers'");
    view = finder.findRequiredView(source, R.id.text_all_seo, "field 'textAllSeo' and method 'onTextAllSeo'");
    target.textAllSeo = finder.castView(view, R.id.text_all_seo, "field 'textAllSeo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextAllSeo();
      }
    });
    // The whole info banner is clickable. The close icon bound near the end of bind is a separate
    // view with its own handler, onInfoBannerClose.
    view = finder.findRequiredView(source, R.id.layout_info_banner, "field 'layoutInfoBanner' and method 'onInfoBanner'");
    target.layoutInfoBanner = finder.castView(view, R.id.layout_info_banner, "field 'layoutInfoBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoBanner();
      }
    });
    // The SEO-row tabs, from evolutions through objectives, and the players-row tabs, from popular
    // through evolution players, all follow the same pattern. Each is stored in a field so the
    // fragment can scroll to it, and each routes its click to the handler of the same name.
    view = finder.findRequiredView(source, R.id.text_evolutions, "field 'textEvolution' and method 'onTextEvolutions'");
    target.textEvolution = finder.castView(view, R.id.text_evolutions, "field 'textEvolution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextEvolutions();
      }
    });
    view = finder.findRequiredView(source, R.id.text_sbc, "field 'textSbc' and method 'onTextSBC'");
    target.textSbc = finder.castView(view, R.id.text_sbc, "field 'textSbc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextSBC();
      }
    });
    view = finder.findRequiredView(source, R.id.text_cheapest, "field 'textCheapest' and method 'onTextCheapest'");
    target.textCheapest = finder.castView(view, R.id.text_cheapest, "field 'textCheapest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextCheapest();
      }
    });
    view = finder.findRequiredView(source, R.id.text_objectives, "field 'textObjectives' and method 'onTextObjectives'");
    target.textObjectives = finder.castView(view, R.id.text_objectives, "field 'textObjectives'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextObjectives();
      }
    });
    view = finder.findRequiredView(source, R.id.text_popular, "field 'textPopular' and method 'onTextPopular'");
    target.textPopular = finder.castView(view, R.id.text_popular, "field 'textPopular'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextPopular();
      }
    });
    view = finder.findRequiredView(source, R.id.text_totw, "field 'textTotw' and method 'onTextTotw'");
    target.textTotw = finder.castView(view, R.id.text_totw, "field 'textTotw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextTotw();
      }
    });
    view = finder.findRequiredView(source, R.id.text_new, "field 'textNew' and method 'onTextNew'");
    target.textNew = finder.castView(view, R.id.text_new, "field 'textNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextNew();
      }
    });
    view = finder.findRequiredView(source, R.id.text_evolution_players, "field 'textEvolutionPlayers' and method 'onTextEvolutionPlayers'");
    target.textEvolutionPlayers = finder.castView(view, R.id.text_evolution_players, "field 'textEvolutionPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextEvolutionPlayers();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_seo, "field 'scrollSeo'");
    target.scrollSeo = finder.castView(view, R.id.scroll_seo, "field 'scrollSeo'");
    view = finder.findRequiredView(source, R.id.image_bg_no_ads, "field 'imageBgNoAds'");
    target.imageBgNoAds = finder.castView(view, R.id.image_bg_no_ads, "field 'imageBgNoAds'");
    view = finder.findRequiredView(source, R.id.text_trial, "field 'textTrial'");
    target.textTrial = finder.castView(view, R.id.text_trial, "field 'textTrial'");
    // viewPremiumSpace and viewBgNoAdsCover are declared as plain View, so the found view is
    // assigned without a castView call.
    view = finder.findRequiredView(source, R.id.view_premium_space, "field 'viewPremiumSpace'");
    target.viewPremiumSpace = view;
    view = finder.findRequiredView(source, R.id.image_annual_subscription_banner, "field 'imageAnnualSubscriptionBanner'");
    target.imageAnnualSubscriptionBanner = finder.castView(view, R.id.image_annual_subscription_banner, "field 'imageAnnualSubscriptionBanner'");
    view = finder.findRequiredView(source, R.id.image_rewarded_video, "field 'imageRewardedVideo'");
    target.imageRewardedVideo = finder.castView(view, R.id.image_rewarded_video, "field 'imageRewardedVideo'");
    view = finder.findRequiredView(source, R.id.layout_subscription_banner_title, "field 'layoutSubscriptionBannerTitle'");
    target.layoutSubscriptionBannerTitle = finder.castView(view, R.id.layout_subscription_banner_title, "field 'layoutSubscriptionBannerTitle'");
    // The remove-ads layout is stored under the field name layoutSubscriptionBanner and calls
    // onLayoutRemoveAds. The name of the field differs from the name of the id.
    view = finder.findRequiredView(source, R.id.layout_remove_ads, "field 'layoutSubscriptionBanner' and method 'onLayoutRemoveAds'");
    target.layoutSubscriptionBanner = finder.castView(view, R.id.layout_remove_ads, "field 'layoutSubscriptionBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutRemoveAds();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_feed_galleries, "field 'recyclerFeedGalleries'");
    target.recyclerFeedGalleries = finder.castView(view, R.id.recycler_feed_galleries, "field 'recyclerFeedGalleries'");
    view = finder.findRequiredView(source, R.id.view_bg_no_ads_cover, "field 'viewBgNoAdsCover'");
    target.viewBgNoAdsCover = view;
    view = finder.findRequiredView(source, R.id.image_early_bird_2, "field 'imageEarlyBird2'");
    target.imageEarlyBird2 = finder.castView(view, R.id.image_early_bird_2, "field 'imageEarlyBird2'");
    view = finder.findRequiredView(source, R.id.text_early_bird_title, "field 'textEarlyBirdTitle'");
    target.textEarlyBirdTitle = finder.castView(view, R.id.text_early_bird_title, "field 'textEarlyBirdTitle'");
    view = finder.findRequiredView(source, R.id.text_early_bird_ends_soon, "field 'textEarlyBirdEndsSoon'");
    target.textEarlyBirdEndsSoon = finder.castView(view, R.id.text_early_bird_ends_soon, "field 'textEarlyBirdEndsSoon'");
    view = finder.findRequiredView(source, R.id.image_early_bird_1, "field 'imageEarlyBird1'");
    target.imageEarlyBird1 = finder.castView(view, R.id.image_early_bird_1, "field 'imageEarlyBird1'");
    view = finder.findRequiredView(source, R.id.text_subscription_benefits, "field 'textSubscriptionBenefits'");
    target.textSubscriptionBenefits = finder.castView(view, R.id.text_subscription_benefits, "field 'textSubscriptionBenefits'");
    // From here to the end of bind, views get a listener only and are stored in no field. That is
    // why their descriptions name just a method and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_all_players, "method 'onTextAllPLayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextAllPLayers();
      }
    });
    view = finder.findRequiredView(source, R.id.image_arrow_all_players, "method 'onImageAllPLayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageAllPLayers();
      }
    });
    view = finder.findRequiredView(source, R.id.image_arrow_all_seo, "method 'onImageAllSeo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageAllSeo();
      }
    });
    view = finder.findRequiredView(source, R.id.text_all_news, "method 'onTextAllNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextAllNews();
      }
    });
    view = finder.findRequiredView(source, R.id.image_arrow_all_news, "method 'onImageAllNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageAllNews();
      }
    });
    view = finder.findRequiredView(source, R.id.text_all_premium, "method 'onTextAllPremium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextAllPremium();
      }
    });
    view = finder.findRequiredView(source, R.id.image_arrow_all_premium, "method 'onImageAllPremium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageAllPremium();
      }
    });
    // The sort arrows call onSortAsc and onSortDesc. Both return early when the requested
    // direction is already active.
    view = finder.findRequiredView(source, R.id.image_asc, "method 'onSortAsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortAsc();
      }
    });
    view = finder.findRequiredView(source, R.id.image_desc, "method 'onSortDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortDesc();
      }
    });
    view = finder.findRequiredView(source, R.id.image_home_info_close, "method 'onInfoBannerClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoBannerClose();
      }
    });
  }

  /**
   * unbind nulls exactly the fields bind assigned. Listeners stay on the views themselves, and the
   * views bound only for clicks are not touched here.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutMiddelAdAddaptr = null;
    target.appBarLayout = null;
    target.layoutClearAllContainer = null;
    target.layoutFilters = null;
    target.layoutWholeFiltersPanel = null;
    // layoutWebMessage is nulled like the rest, so the fragment's null checks also cover use after
    // unbind.
    target.layoutWebMessage = null;
    target.layoutBcBanner = null;
    target.recyclerPlayers = null;
    target.recyclerSeo = null;
    target.recyclerNews = null;
    target.scroll = null;
    target.textRemoveAdsPrice = null;
    target.textWatchedPlayers = null;
    target.scrollPlayers = null;
    target.textAllSeo = null;
    target.layoutInfoBanner = null;
    target.textEvolution = null;
    target.textSbc = null;
    target.textCheapest = null;
    target.textObjectives = null;
    target.textPopular = null;
    target.textTotw = null;
    target.textNew = null;
    target.textEvolutionPlayers = null;
    target.scrollSeo = null;
    target.imageBgNoAds = null;
    target.textTrial = null;
    target.viewPremiumSpace = null;
    target.imageAnnualSubscriptionBanner = null;
    target.imageRewardedVideo = null;
    target.layoutSubscriptionBannerTitle = null;
    target.layoutSubscriptionBanner = null;
    target.recyclerFeedGalleries = null;
    target.viewBgNoAdsCover = null;
    target.imageEarlyBird2 = null;
    target.textEarlyBirdTitle = null;
    target.textEarlyBirdEndsSoon = null;
    target.imageEarlyBird1 = null;
    target.textSubscriptionBenefits = null;
  }
}
