package com.renvevan.mvp.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import lombok.Generated;

import app.core.AppServices;
import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.CompletionListener3;
import app.core.NotificationPresenter;
import app.core.ScreenEvent;
import app.core.ThemeUtils2;

public class AboutFragment extends BaseFragment implements CompletionListener3 {

    @Bind(R.id.about_website)
    TextView websiteTextView;
    @Bind(R.id.about_privacy_policy)
    TextView privacyPolicyTextView;
    @Bind(R.id.text_version)
    TextView textVersion;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.text_onesignal_id)
    TextView textOneSignalId;
    NotificationPresenter presenter = new NotificationPresenter();
    @BindString(R.string.drawer_about)
    String title;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public NotificationPresenter getTracker() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return "About";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getResourceString(R.string.drawer_about);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_about, container, false);
        ButterKnife.bind(this, v);
        websiteTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        textVersion.setText(AppUtils.getAppVersion());
        presenter.setView(this);
        onCompleted();
        textScreenTitle.setText(getPageName());
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
        }
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }


    @Override
    public void onCompleted() {
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_solid_dark_common);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_version, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_description, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_divider, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
    }
}
