/*
 * A dialog fragment for the four subscription tiers, filled from SubscriptionManager and navigated
 * through a PremiumNavigator. onCreateView binds the views and loads background images and texts.
 * It then attaches the navigator, which tier clicks, the video and full-info buttons, and the back
 * key all go through. updatePrices and updateMoreLabels are part of PremiumView, so they can be
 * called again after the first load to refresh the texts. The navigator is detached in
 * onDestroyView.
 */
package com.renvevan.mvp.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.base.fragments.BaseDialogFragment;
import com.renvevan.base.fragments.BaseFragmentListener;
import com.renvevan.controller.SubscriptionManager;
import app.core.PriceFormatter;

public class PremiumFragmentNew extends BaseDialogFragment implements PremiumView, BaseFragmentListener {

    @Bind(R.id.image_bronze_bg)
    ImageView imageBronzeBg;
    @Bind(R.id.image_silver_bg)
    ImageView imageSilverBg;
    @Bind(R.id.image_gold_bg)
    ImageView imageGoldBg;
    @Bind(R.id.image_platinum_bg)
    ImageView imagePlatinumBg;
    @Bind(R.id.text_bronze_price)
    TextView textBronzePrice;
    @Bind(R.id.text_silver_price)
    TextView textSilverPrice;
    @Bind(R.id.text_gold_price)
    TextView textGoldPrice;
    @Bind(R.id.text_platinum_price)
    TextView textPlatinumPrice;
    @Bind(R.id.text_bronze_more)
    TextView textBronzeMore;
    @Bind(R.id.text_silver_more)
    TextView textSilverMore;
    @Bind(R.id.text_gold_more)
    TextView textGoldMore;
    @Bind(R.id.text_platinum_more)
    TextView textPlatinumMore;
    @Bind(R.id.layout_premium)
    ViewGroup layoutPremium;
    @Bind(R.id.img_bg)
    ImageView imageBg;

    /**
     * One navigator lives as long as the fragment object, but it is attached only between
     * onCreateView and onDestroyView.
     */
    private PremiumNavigator navigator = new PremiumNavigator();

    @Override
    public boolean isFullScreen() {
        // Returning false tells BaseDialogFragment not to treat this dialog as full screen.
        return false;
    }

    /**
     * Needs the views already bound, since every line writes to a bound field. The two update
     * calls at the end fill the labels on first display.
     */
    private void loadBackgrounds() {
        imageBg.setImageBitmap(FbApplication.getInstance().getBackgroundBitmap("subscription_bg"));
        imageBronzeBg.setImageBitmap(FbApplication.getInstance().getBitmap("subscription_bronze"));
        imageSilverBg.setImageBitmap(FbApplication.getInstance().getBitmap("subscription_silver"));
        imageGoldBg.setImageBitmap(FbApplication.getInstance().getBitmap("subscription_gold"));
        imagePlatinumBg.setImageBitmap(FbApplication.getInstance().getBitmap("subscription_platinum"));
        updatePrices();
        updateMoreLabels();
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.premium_popup_title_main);
    }

    @Override
    public PremiumNavigator getNavigator() {
        return navigator;
    }

    @Override
    public void updatePrices() {
        textBronzePrice.setText(SubscriptionManager.getInstance().getBronzePrice());
        textSilverPrice.setText(SubscriptionManager.getInstance().getSilverPrice());
        textGoldPrice.setText(SubscriptionManager.getInstance().getGoldPrice());
        textPlatinumPrice.setText(SubscriptionManager.getInstance().getPlatinumPrice());
    }

    @Override
    public void updateMoreLabels() {
        // Premium status only shows or hides layoutPremium; the per-tier labels below are decided
        // separately.
        if (SubscriptionManager.getInstance().isPremium()) {
            layoutPremium.setVisibility(View.VISIBLE);
        } else {
            layoutPremium.setVisibility(View.GONE);
        }

        // A purchased tier shows the shared "purchased" string. Otherwise the tier's more-text is
        // formatted as a price, and a null more-text leaves the label as it was. The silver, gold
        // and platinum blocks repeat this exactly.
        if (SubscriptionManager.getInstance().isBronzePurchased()) {
            textBronzeMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_purchased));
        } else {
            String priceBronze = SubscriptionManager.getInstance().getBronzeMoreText();
            if (priceBronze != null) {
                textBronzeMore.setText(PriceFormatter.getPriceText(priceBronze));
            }
        }

        if (SubscriptionManager.getInstance().isSilverPurchased()) {
            textSilverMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_purchased));
        } else {
            String priceSilver = SubscriptionManager.getInstance().getSilverMoreText();
            if (priceSilver != null) {
                textSilverMore.setText(PriceFormatter.getPriceText(priceSilver));
            }
        }

        if (SubscriptionManager.getInstance().isGoldPurchased()) {
            textGoldMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_purchased));
        } else {
            String priceGold = SubscriptionManager.getInstance().getGoldMoreText();
            if (priceGold != null) {
                textGoldMore.setText(PriceFormatter.getPriceText(priceGold));
            }
        }

        if (SubscriptionManager.getInstance().isPlatinumPurchased()) {
            textPlatinumMore.setText(FbApplication.getInstance().getStringResource(R.string.premium_purchased));
        } else {
            String pricePlatinum = SubscriptionManager.getInstance().getPlatinumMoreText();
            if (pricePlatinum != null) {
                textPlatinumMore.setText(PriceFormatter.getPriceText(pricePlatinum));
            }
        }

        SubscriptionManager.getInstance().isPremium();
    }

    @Override
    public boolean onBackPressed() {
        // The back key is handled by the navigator; its boolean is passed straight back to the
        // caller.
        return navigator.handleBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false, so the returned view is not added to container here.
        View view = inflater.inflate(R.layout.fragment_premium_new, container, false);

        ButterKnife.bind(this, view);

        loadBackgrounds();

        // Attaching after bind and loadBackgrounds means the navigator first sees the fragment
        // with its views filled.
        navigator.attach(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the attach in onCreateView, so a recreated view attaches afresh.
        navigator.detach();
    }


    @OnClick(R.id.layout_more_bronze)
    public void onLayoutMoreBronze() {
        // Each tier handler passes its own fixed number together with that tier's current price.
        // The four handlers differ only in these two arguments, and the price is read at click
        // time, not cached.
        navigator.showMore(62, SubscriptionManager.getInstance().getBronzePrice());
    }

    @OnClick(R.id.layout_more_silver)
    public void onLayoutMoreSilver() {
        navigator.showMore(41, SubscriptionManager.getInstance().getSilverPrice());
    }

    @OnClick(R.id.layout_more_gold)
    public void onLayoutMoreGold() {
        navigator.showMore(197, SubscriptionManager.getInstance().getGoldPrice());
    }

    @OnClick(R.id.layout_more_platinum)
    public void onLayoutMorePlatinum() {
        navigator.showMore(205, SubscriptionManager.getInstance().getPlatinumPrice());
    }

    /**
     * Like onVideo below, this forwards a click to the navigator with no arguments.
     */
    @OnClick(R.id.button_full_info)
    public void onFullInfo() {
        navigator.showFullInfo();
    }

    @OnClick(R.id.button_video)
    public void onVideo() {
        navigator.showVideo();
    }
}
