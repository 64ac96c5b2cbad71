/*
 * Holds typed references to the views of the aatkit_debug_shake_placement_info layout, so callers
 * reach them without looking up IDs themselves. inflate builds the layout and hands its root to
 * bind, which finds each of the 42 required children by ID. Only when every one is found does it
 * pass them, with the root cast to LinearLayout, to the private constructor. If any child is
 * missing, bind throws a NullPointerException naming the first missing resource, so no half-filled
 * binding is ever built.
 */
package com.taltator.addapptr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.addapptr.R;

/**
 * Every view field is final and set once in the constructor, so these references stay the same for
 * the life of the binding, even if the view tree changes later.
 */
public final class AatkitDebugShakePlacementInfoBinding implements ViewBinding {
  /**
   * The inflated layout root itself; getRoot and getRoot_2 both return this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ImageViews share their Center, Left and Right suffixes with the header TextViews and
   * the logo ConstraintLayouts below; the binding links them by name only and sets no content on
   * any of them.
   */
  @NonNull
  public final ImageView appLogoCenter;

  @NonNull
  public final ImageView appLogoLeft;

  @NonNull
  public final ImageView appLogoRight;

  /**
   * The only Button in the layout; nothing here attaches a click listener, so any behavior has to
   * be set by the caller through this field.
   */
  @NonNull
  public final Button buttonCreativesHistory;

  @NonNull
  public final TextView headerCenter;

  @NonNull
  public final TextView headerLeft;

  @NonNull
  public final TextView headerRight;

  /**
   * Typed as ConstraintLayout, so callers can use its layout API directly without casting.
   */
  @NonNull
  public final ConstraintLayout logoCenter;

  @NonNull
  public final ConstraintLayout logoLeft;

  @NonNull
  public final ConstraintLayout logoRight;

  /**
   * Most placement rows use four views that share one prefix: a TextView, a Barrier, a divider
   * typed as plain View and a second TextView with the Text suffix. The name row has no Barrier,
   * and placementBarrier stands alone with no row prefix.
   */
  @NonNull
  public final TextView placementAdquality;

  /**
   * A Barrier is a ConstraintLayout helper that is positioned from the views it references; the
   * binding only exposes it and does not configure it.
   */
  @NonNull
  public final Barrier placementAdqualityBarrier;

  @NonNull
  public final View placementAdqualityDivider;

  @NonNull
  public final TextView placementAdqualityText;

  @NonNull
  public final TextView placementBannerSize;

  @NonNull
  public final Barrier placementBannerSizeBarrier;

  @NonNull
  public final View placementBannerSizeDivider;

  @NonNull
  public final TextView placementBannerSizeText;

  /**
   * The one Barrier whose name carries no row prefix.
   */
  @NonNull
  public final Barrier placementBarrier;

  @NonNull
  public final TextView placementInterval;

  @NonNull
  public final Barrier placementIntervalBarrier;

  @NonNull
  public final View placementIntervalDivider;

  @NonNull
  public final TextView placementIntervalText;

  @NonNull
  public final TextView placementIsLoadingNewAd;

  @NonNull
  public final Barrier placementIsLoadingNewAdBarrier;

  @NonNull
  public final View placementIsLoadingNewAdDivider;

  @NonNull
  public final TextView placementIsLoadingNewAdText;

  @NonNull
  public final TextView placementLastShownAd;

  @NonNull
  public final Barrier placementLastShownAdBarrier;

  @NonNull
  public final View placementLastShownAdDivider;

  @NonNull
  public final TextView placementLastShownAdText;

  @NonNull
  public final TextView placementLoadedAds;

  @NonNull
  public final Barrier placementLoadedAdsBarrier;

  @NonNull
  public final View placementLoadedAdsDivider;

  @NonNull
  public final TextView placementLoadedAdsText;

  /**
   * The name row has only three views: there is no placementNameBarrier.
   */
  @NonNull
  public final TextView placementName;

  @NonNull
  public final View placementNameDivider;

  @NonNull
  public final TextView placementNameText;

  @NonNull
  public final TextView placementType;

  @NonNull
  public final Barrier placementTypeBarrier;

  @NonNull
  public final View placementTypeDivider;

  @NonNull
  public final TextView placementTypeText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AatkitDebugShakePlacementInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogoCenter, @NonNull ImageView appLogoLeft,
      @NonNull ImageView appLogoRight, @NonNull Button buttonCreativesHistory,
      @NonNull TextView headerCenter, @NonNull TextView headerLeft, @NonNull TextView headerRight,
      @NonNull ConstraintLayout logoCenter, @NonNull ConstraintLayout logoLeft,
      @NonNull ConstraintLayout logoRight, @NonNull TextView placementAdquality,
      @NonNull Barrier placementAdqualityBarrier, @NonNull View placementAdqualityDivider,
      @NonNull TextView placementAdqualityText, @NonNull TextView placementBannerSize,
      @NonNull Barrier placementBannerSizeBarrier, @NonNull View placementBannerSizeDivider,
      @NonNull TextView placementBannerSizeText, @NonNull Barrier placementBarrier,
      @NonNull TextView placementInterval, @NonNull Barrier placementIntervalBarrier,
      @NonNull View placementIntervalDivider, @NonNull TextView placementIntervalText,
      @NonNull TextView placementIsLoadingNewAd, @NonNull Barrier placementIsLoadingNewAdBarrier,
      @NonNull View placementIsLoadingNewAdDivider, @NonNull TextView placementIsLoadingNewAdText,
      @NonNull TextView placementLastShownAd, @NonNull Barrier placementLastShownAdBarrier,
      @NonNull View placementLastShownAdDivider, @NonNull TextView placementLastShownAdText,
      @NonNull TextView placementLoadedAds, @NonNull Barrier placementLoadedAdsBarrier,
      @NonNull View placementLoadedAdsDivider, @NonNull TextView placementLoadedAdsText,
      @NonNull TextView placementName, @NonNull View placementNameDivider,
      @NonNull TextView placementNameText, @NonNull TextView placementType,
      @NonNull Barrier placementTypeBarrier, @NonNull View placementTypeDivider,
      @NonNull TextView placementTypeText) {
    // Only stores references; no lookups, listeners or view changes happen during construction.
    this.rootView = rootView;
    this.appLogoCenter = appLogoCenter;
    this.appLogoLeft = appLogoLeft;
    this.appLogoRight = appLogoRight;
    this.buttonCreativesHistory = buttonCreativesHistory;
    this.headerCenter = headerCenter;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.logoCenter = logoCenter;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.placementAdquality = placementAdquality;
    this.placementAdqualityBarrier = placementAdqualityBarrier;
    this.placementAdqualityDivider = placementAdqualityDivider;
    this.placementAdqualityText = placementAdqualityText;
    this.placementBannerSize = placementBannerSize;
    this.placementBannerSizeBarrier = placementBannerSizeBarrier;
    this.placementBannerSizeDivider = placementBannerSizeDivider;
    this.placementBannerSizeText = placementBannerSizeText;
    this.placementBarrier = placementBarrier;
    this.placementInterval = placementInterval;
    this.placementIntervalBarrier = placementIntervalBarrier;
    this.placementIntervalDivider = placementIntervalDivider;
    this.placementIntervalText = placementIntervalText;
    this.placementIsLoadingNewAd = placementIsLoadingNewAd;
    this.placementIsLoadingNewAdBarrier = placementIsLoadingNewAdBarrier;
    this.placementIsLoadingNewAdDivider = placementIsLoadingNewAdDivider;
    this.placementIsLoadingNewAdText = placementIsLoadingNewAdText;
    this.placementLastShownAd = placementLastShownAd;
    this.placementLastShownAdBarrier = placementLastShownAdBarrier;
    this.placementLastShownAdDivider = placementLastShownAdDivider;
    this.placementLastShownAdText = placementLastShownAdText;
    this.placementLoadedAds = placementLoadedAds;
    this.placementLoadedAdsBarrier = placementLoadedAdsBarrier;
    this.placementLoadedAdsDivider = placementLoadedAdsDivider;
    this.placementLoadedAdsText = placementLoadedAdsText;
    this.placementName = placementName;
    this.placementNameDivider = placementNameDivider;
    this.placementNameText = placementNameText;
    this.placementType = placementType;
    this.placementTypeBarrier = placementTypeBarrier;
    this.placementTypeDivider = placementTypeDivider;
    this.placementTypeText = placementTypeText;
  }

  /**
   * The ViewBinding interface requires a View result, so this widens getRoot_2's LinearLayout;
   * both return the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_* attributes from XML are not
   * applied against any parent.
   */
  @NonNull
  public static AatkitDebugShakePlacementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AatkitDebugShakePlacementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params. bind then still gets the layout's own root, rather than the parent that an
    // inflate call with attach true would return.
    View root = inflater.inflate(R.layout.aatkit_debug_shake_placement_info, parent, false);
    // When attachToParent is true, parent must be non-null, because it is passed to addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Another root type fails with
   * ClassCastException, but only after all 42 children have been found.
   */
  @NonNull
  public static AatkitDebugShakePlacementInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept in id for the error message.
    int id;
    // The labeled block lets a single break skip both the remaining lookups and the return, and
    // land on the error path after the block.
    missingId: {
      id = R.id.app_logo_center;
      // findChildViewById looks below rootView for this ID and yields null when nothing matches.
      // Its generic result is cast to the local variable's type, so a view of a different class
      // under the same ID fails with ClassCastException rather than null.
      ImageView appLogoCenter = ViewBindings.findChildViewById(rootView, id);
      if (appLogoCenter == null) {
        break missingId;
      }

      id = R.id.app_logo_left;
      ImageView appLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLeft == null) {
        break missingId;
      }

      id = R.id.app_logo_right;
      ImageView appLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (appLogoRight == null) {
        break missingId;
      }

      id = R.id.button_creatives_history;
      Button buttonCreativesHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreativesHistory == null) {
        break missingId;
      }

      id = R.id.header_center;
      TextView headerCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerCenter == null) {
        break missingId;
      }

      id = R.id.header_left;
      TextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_right;
      TextView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, so the first missing view,
      // not any later one, is the one reported.
      id = R.id.logo_center;
      ConstraintLayout logoCenter = ViewBindings.findChildViewById(rootView, id);
      if (logoCenter == null) {
        break missingId;
      }

      id = R.id.logo_left;
      ConstraintLayout logoLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoLeft == null) {
        break missingId;
      }

      id = R.id.logo_right;
      ConstraintLayout logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) {
        break missingId;
      }

      id = R.id.placement_adquality;
      TextView placementAdquality = ViewBindings.findChildViewById(rootView, id);
      if (placementAdquality == null) {
        break missingId;
      }

      id = R.id.placement_adquality_barrier;
      Barrier placementAdqualityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementAdqualityBarrier == null) {
        break missingId;
      }

      id = R.id.placement_adquality_divider;
      View placementAdqualityDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementAdqualityDivider == null) {
        break missingId;
      }

      id = R.id.placement_adquality_text;
      TextView placementAdqualityText = ViewBindings.findChildViewById(rootView, id);
      if (placementAdqualityText == null) {
        break missingId;
      }

      id = R.id.placement_banner_size;
      TextView placementBannerSize = ViewBindings.findChildViewById(rootView, id);
      if (placementBannerSize == null) {
        break missingId;
      }

      id = R.id.placement_banner_size_barrier;
      Barrier placementBannerSizeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementBannerSizeBarrier == null) {
        break missingId;
      }

      id = R.id.placement_banner_size_divider;
      View placementBannerSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementBannerSizeDivider == null) {
        break missingId;
      }

      id = R.id.placement_banner_size_text;
      TextView placementBannerSizeText = ViewBindings.findChildViewById(rootView, id);
      if (placementBannerSizeText == null) {
        break missingId;
      }

      // If this Barrier is missing, 18 lookups have already succeeded, and id holds
      // R.id.placement_barrier when control reaches the error path.
      id = R.id.placement_barrier;
      Barrier placementBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementBarrier == null) {
        break missingId;
      }

      id = R.id.placement_interval;
      TextView placementInterval = ViewBindings.findChildViewById(rootView, id);
      if (placementInterval == null) {
        break missingId;
      }

      id = R.id.placement_interval_barrier;
      Barrier placementIntervalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementIntervalBarrier == null) {
        break missingId;
      }

      id = R.id.placement_interval_divider;
      View placementIntervalDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementIntervalDivider == null) {
        break missingId;
      }

      id = R.id.placement_interval_text;
      TextView placementIntervalText = ViewBindings.findChildViewById(rootView, id);
      if (placementIntervalText == null) {
        break missingId;
      }

      id = R.id.placement_is_loading_new_ad;
      TextView placementIsLoadingNewAd = ViewBindings.findChildViewById(rootView, id);
      if (placementIsLoadingNewAd == null) {
        break missingId;
      }

      id = R.id.placement_is_loading_new_ad_barrier;
      Barrier placementIsLoadingNewAdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementIsLoadingNewAdBarrier == null) {
        break missingId;
      }

      id = R.id.placement_is_loading_new_ad_divider;
      View placementIsLoadingNewAdDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementIsLoadingNewAdDivider == null) {
        break missingId;
      }

      id = R.id.placement_is_loading_new_ad_text;
      TextView placementIsLoadingNewAdText = ViewBindings.findChildViewById(rootView, id);
      if (placementIsLoadingNewAdText == null) {
        break missingId;
      }

      id = R.id.placement_last_shown_ad;
      TextView placementLastShownAd = ViewBindings.findChildViewById(rootView, id);
      if (placementLastShownAd == null) {
        break missingId;
      }

      id = R.id.placement_last_shown_ad_barrier;
      Barrier placementLastShownAdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementLastShownAdBarrier == null) {
        break missingId;
      }

      id = R.id.placement_last_shown_ad_divider;
      View placementLastShownAdDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementLastShownAdDivider == null) {
        break missingId;
      }

      id = R.id.placement_last_shown_ad_text;
      TextView placementLastShownAdText = ViewBindings.findChildViewById(rootView, id);
      if (placementLastShownAdText == null) {
        break missingId;
      }

      id = R.id.placement_loaded_ads;
      TextView placementLoadedAds = ViewBindings.findChildViewById(rootView, id);
      if (placementLoadedAds == null) {
        break missingId;
      }

      id = R.id.placement_loaded_ads_barrier;
      Barrier placementLoadedAdsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementLoadedAdsBarrier == null) {
        break missingId;
      }

      id = R.id.placement_loaded_ads_divider;
      View placementLoadedAdsDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementLoadedAdsDivider == null) {
        break missingId;
      }

      id = R.id.placement_loaded_ads_text;
      TextView placementLoadedAdsText = ViewBindings.findChildViewById(rootView, id);
      if (placementLoadedAdsText == null) {
        break missingId;
      }

      // No Barrier is looked up for the name row, matching the three name fields.
      id = R.id.placement_name;
      TextView placementName = ViewBindings.findChildViewById(rootView, id);
      if (placementName == null) {
        break missingId;
      }

      id = R.id.placement_name_divider;
      View placementNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementNameDivider == null) {
        break missingId;
      }

      id = R.id.placement_name_text;
      TextView placementNameText = ViewBindings.findChildViewById(rootView, id);
      if (placementNameText == null) {
        break missingId;
      }

      id = R.id.placement_type;
      TextView placementType = ViewBindings.findChildViewById(rootView, id);
      if (placementType == null) {
        break missingId;
      }

      id = R.id.placement_type_barrier;
      Barrier placementTypeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placementTypeBarrier == null) {
        break missingId;
      }

      id = R.id.placement_type_divider;
      View placementTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (placementTypeDivider == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all 42 required children were found.
      id = R.id.placement_type_text;
      TextView placementTypeText = ViewBindings.findChildViewById(rootView, id);
      if (placementTypeText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child lookup has succeeded.
      return new AatkitDebugShakePlacementInfoBinding((LinearLayout) rootView, appLogoCenter,
          appLogoLeft, appLogoRight, buttonCreativesHistory, headerCenter, headerLeft, headerRight,
          logoCenter, logoLeft, logoRight, placementAdquality, placementAdqualityBarrier,
          placementAdqualityDivider, placementAdqualityText, placementBannerSize,
          placementBannerSizeBarrier, placementBannerSizeDivider, placementBannerSizeText,
          placementBarrier, placementInterval, placementIntervalBarrier, placementIntervalDivider,
          placementIntervalText, placementIsLoadingNewAd, placementIsLoadingNewAdBarrier,
          placementIsLoadingNewAdDivider, placementIsLoadingNewAdText, placementLastShownAd,
          placementLastShownAdBarrier, placementLastShownAdDivider, placementLastShownAdText,
          placementLoadedAds, placementLoadedAdsBarrier, placementLoadedAdsDivider,
          placementLoadedAdsText, placementName, placementNameDivider, placementNameText,
          placementType, placementTypeBarrier, placementTypeDivider, placementTypeText);
    }
    // This is reached only through a break, so id is the first ID that failed. For example, if
    // placement_interval is absent, 19 lookups succeed and id equals R.id.placement_interval.
    // getResourceName turns that ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return: a caller never receives null or a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
