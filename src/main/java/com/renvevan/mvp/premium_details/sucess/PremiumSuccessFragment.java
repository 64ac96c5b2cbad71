/*
 * Shows the screen that follows a premium purchase. onCreateView inflates the layout, binds the
 * background image, loads a named bitmap into it, then attaches the fragment to a
 * PremiumSuccessPresenter and starts it. The start button navigates back through the global
 * activity.
 */
package com.renvevan.mvp.premium_details.sucess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import common.PremiumSuccessPresenter;
import common.PremiumSuccessView;

public class PremiumSuccessFragment extends BaseFragment implements PremiumSuccessView {

    @Bind(R.id.image_bg)
    AppCompatImageView imageBg;

    @Getter
    private PremiumSuccessPresenter presenter = new PremiumSuccessPresenter();


    private void loadBackground() {
        imageBg.setImageBitmap(FbApplication.getInstance().getBitmapByName("premium_success"));
    }

    @Override
    public String getTitle() {
        // The title is empty, and getPageName returns it, so the page name reported for tracking
        // is empty too.
        return "";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    public boolean showsBackButton() {
        return true;
    }

    @OnClick(R.id.text_start)
    void onStartClick() {
        // Navigation is skipped when no global activity instance exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onBackPressed();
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

        View view = inflater.inflate(R.layout.screen_premium_success, container, false);
        // Binding must come before loadBackground, which dereferences imageBg.
        ButterKnife.bind(this, view);
        loadBackground();
        getPresenter().setView(this);
        getPresenter().start();
        return view;
    }
}
