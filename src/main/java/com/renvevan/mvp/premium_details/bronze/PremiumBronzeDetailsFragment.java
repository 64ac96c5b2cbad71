/*
 * Shows the bronze subscription offer screen. After the layout is inflated and bound, it fills in
 * the title, background bitmap, formatted price and trial section from the application and
 * BillingManager singletons. It then attaches itself to a PremiumBronzePresenter and starts it.
 * The subscribe label either shows the purchased text with no click handler or passes taps to the
 * presenter's subscribe, and the presenter can ask for that refresh again through
 * updateSubscribeButton. When the view is destroyed, the presenter is destroyed and the global
 * activity re-evaluates its bottom bar.
 */
package com.renvevan.mvp.premium_details.bronze;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Getter;

import app.core.BaseFragment;
import x.BillingManager;
import common.PremiumBronzePresenter;
import common.PremiumBronzeView;

public class PremiumBronzeDetailsFragment extends BaseFragment implements PremiumBronzeView {

    @Bind(R.id.image_bg)
    AppCompatImageView imageBg;
    @Bind(R.id.text_subscribe_now)
    TextView textSubscribeNow;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_trial)
    TextView textTrial;
    @Bind(R.id.layout_free_trial)
    ViewGroup layoutFreeTrial;

    @Getter
    private PremiumBronzePresenter presenter = new PremiumBronzePresenter();

    private void populateViews() {
        textTitle.setText(getTitle());
        imageBg.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_success"));
        // The price string resource is a format pattern, and BillingManager's price is substituted
        // into it with String.format.
        textPrice.setText(String.format(FbApplication.getInstance().getStringResource(R.string.premium_subscription_price), BillingManager.getInstance().getPrice()));
        // The trial text and its layout are toggled together, so both show only while
        // BillingManager reports a trial is available.
        if (BillingManager.getInstance().isTrialAvailable()) {
            textTrial.setVisibility(View.VISIBLE);
            layoutFreeTrial.setVisibility(View.VISIBLE);
        } else {
            textTrial.setVisibility(View.GONE);
            layoutFreeTrial.setVisibility(View.GONE);
        }
        updateSubscribeButton();
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.remove_ads);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        // The page name reported for tracking is the same localized string as the title.
        return getTitle();
    }

    public boolean showsBackButton() {
        return true;
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Navigation is skipped when no global activity instance is set.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onBackPressed();
        }
    }

    @Override
    public void updateSubscribeButton() {
        // When purchased, the listener is cleared so taps do nothing. In the other branch the
        // label text is not changed here and only the click action is set.
        if (BillingManager.getInstance().isPurchased()) {
            textSubscribeNow.setText(FbApplication.getInstance().getStringResource(R.string.premium_purchased));
            textSubscribeNow.setOnClickListener(null);
        } else {
            textSubscribeNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().subscribe();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_premium_bronze_details, container, false);
        // Views must be bound before populateViews, which dereferences every bound field. The
        // presenter is attached and started only after the screen is filled.
        ButterKnife.bind(this, view);
        populateViews();
        getPresenter().setView(this);
        getPresenter().start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the presenter here pairs with the start call in onCreateView, so each created
        // view has one start and one destroy.
        getPresenter().destroy();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().showBottomBarOrNot();
        }
    }
}
