/*
 * Binds the premium screen's four tier images, price labels and "more" labels, plus the premium
 * layout and background image, into PremiumFragmentNew. It also routes clicks on the four tier
 * layouts and on the video and full-info buttons to their handler methods. unbind nulls every
 * bound field; the click-only views hold no field, so they are not touched there.
 */
package com.renvevan.mvp.premium;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class PremiumFragmentNew$$ViewBinder<T extends com.renvevan.mvp.premium.PremiumFragmentNew> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if the id is absent from the source.
    // castView then assigns the view to the field of the type that field declares.
    view = finder.findRequiredView(source, 2131362217, "field 'imageBronzeBg'");
    target.imageBronzeBg = finder.castView(view, 2131362217, "field 'imageBronzeBg'");
    view = finder.findRequiredView(source, 2131362300, "field 'imageSilverBg'");
    target.imageSilverBg = finder.castView(view, 2131362300, "field 'imageSilverBg'");
    view = finder.findRequiredView(source, 2131362242, "field 'imageGoldBg'");
    target.imageGoldBg = finder.castView(view, 2131362242, "field 'imageGoldBg'");
    view = finder.findRequiredView(source, 2131362274, "field 'imagePlatinumBg'");
    target.imagePlatinumBg = finder.castView(view, 2131362274, "field 'imagePlatinumBg'");
    view = finder.findRequiredView(source, 2131363102, "field 'textBronzePrice'");
    target.textBronzePrice = finder.castView(view, 2131363102, "field 'textBronzePrice'");
    view = finder.findRequiredView(source, 2131363274, "field 'textSilverPrice'");
    target.textSilverPrice = finder.castView(view, 2131363274, "field 'textSilverPrice'");
    view = finder.findRequiredView(source, 2131363161, "field 'textGoldPrice'");
    target.textGoldPrice = finder.castView(view, 2131363161, "field 'textGoldPrice'");
    view = finder.findRequiredView(source, 2131363223, "field 'textPlatinumPrice'");
    target.textPlatinumPrice = finder.castView(view, 2131363223, "field 'textPlatinumPrice'");
    view = finder.findRequiredView(source, 2131363101, "field 'textBronzeMore'");
    target.textBronzeMore = finder.castView(view, 2131363101, "field 'textBronzeMore'");
    view = finder.findRequiredView(source, 2131363273, "field 'textSilverMore'");
    target.textSilverMore = finder.castView(view, 2131363273, "field 'textSilverMore'");
    view = finder.findRequiredView(source, 2131363160, "field 'textGoldMore'");
    target.textGoldMore = finder.castView(view, 2131363160, "field 'textGoldMore'");
    view = finder.findRequiredView(source, 2131363222, "field 'textPlatinumMore'");
    target.textPlatinumMore = finder.castView(view, 2131363222, "field 'textPlatinumMore'");
    // layoutPremium is bound as a plain view group; its visibility is later toggled by
    // updateMoreLabels.
    view = finder.findRequiredView(source, 2131362466, "field 'layoutPremium'");
    target.layoutPremium = finder.castView(view, 2131362466, "field 'layoutPremium'");
    view = finder.findRequiredView(source, 2131362199, "field 'imageBg'");
    target.imageBg = finder.castView(view, 2131362199, "field 'imageBg'");
    // The four tier layouts get only click handlers and no fields. Each DebouncingOnClickListener
    // drops a second click that arrives before the first is handled, so one tap opens one screen.
    view = finder.findRequiredView(source, 2131362448, "method 'onLayoutMoreBronze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutMoreBronze();
      }
    });
    view = finder.findRequiredView(source, 2131362451, "method 'onLayoutMoreSilver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutMoreSilver();
      }
    });
    view = finder.findRequiredView(source, 2131362449, "method 'onLayoutMoreGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutMoreGold();
      }
    });
    view = finder.findRequiredView(source, 2131362450, "method 'onLayoutMorePlatinum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutMorePlatinum();
      }
    });
    // The video and full-info buttons follow the same pattern as the tier layouts, each calling
    // one no-argument handler on the target.
    view = finder.findRequiredView(source, 2131362507, "method 'onVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideo();
      }
    });
    view = finder.findRequiredView(source, 2131362413, "method 'onFullInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageBronzeBg = null;
    target.imageSilverBg = null;
    target.imageGoldBg = null;
    target.imagePlatinumBg = null;
    target.textBronzePrice = null;
    target.textSilverPrice = null;
    target.textGoldPrice = null;
    target.textPlatinumPrice = null;
    target.textBronzeMore = null;
    target.textSilverMore = null;
    target.textGoldMore = null;
    target.textPlatinumMore = null;
    target.layoutPremium = null;
    target.imageBg = null;
  }
}
