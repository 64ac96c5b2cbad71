/*
 * Lets the user pick a platform on a settings screen. Tapping the PS, PC or Xbox row waits 200 ms,
 * then passes the code "PS", "PC" or "XB" to the PlatformPresenter. When its view is built, the
 * fragment binds views, attaches itself to the presenter and switches the rows between
 * shared-market and normal mode. It then applies light or dark colours. A screen-view event is
 * posted from onCreate.
 */
package com.renvevan.mvp.settings.platform;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.EventBus;
import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.ScreenViewEvent;
import app.core.BaseFragment;
import com.renvevan.util.ThemeHelper;

public class SettingsPlatformFragment extends BaseFragment implements PlatformView {
    @Bind(R.id.image_ps) ImageView imagePs;
    @Bind(R.id.text_ps) TextView textPs;
    @Bind(R.id.text_pc) TextView textPc;
    @Bind(R.id.layout_xbox) ViewGroup layoutXbox;
    @Bind(R.id.layout_shared_market_icons) ViewGroup layoutShareMarketIcons;
    @Bind(R.id.layout_main) ViewGroup layoutMain;

    /**
     * One presenter per fragment instance; onCreateView attaches this fragment to it each time the
     * view is built.
     */
    private PlatformPresenter presenter = new PlatformPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the fixed English name from getScreenName, not the localized page name.
        EventBus.post(new ScreenViewEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_settings_platform, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Needs the bound fields, so it must follow ButterKnife.bind. isSharedMarket is read only
        // here, so a mode change shows on the next view creation.
        updatePlatformViews();
        applyTheme();
        return view;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.drawer_change_platform);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public boolean isDrawerVisible() {
        return true;
    }

    @Override
    public PlatformPresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.layout_ps)
    public void onPs() {
        // new Handler() uses the calling thread's looper, the UI thread for a click, so selectPs
        // runs there after 200 ms. The handler is not stored, so nothing here removes the pending
        // call.
        new Handler().postDelayed(this::selectPs, 200);
    }

    @OnClick(R.id.layout_pc)
    public void onPc() {
        new Handler().postDelayed(this::selectPc, 200);
    }

    @OnClick(R.id.layout_xbox)
    public void onXbox() {
        new Handler().postDelayed(this::selectXbox, 200);
    }

    private void selectPc() {
        // The presenter gets these exact codes: "PC", "PS" and "XB".
        presenter.selectPlatform("PC");
    }

    private void selectPs() {
        presenter.selectPlatform("PS");
    }

    private void selectXbox() {
        presenter.selectPlatform("XB");
    }

    private void updatePlatformViews() {
        // In shared-market mode, the Xbox row and the PS icon are hidden, the combined icons are
        // shown, and the PS row is relabelled as shared market while tapping it still selects
        // "PS". The else branch sets the same five views, so either branch fully defines their
        // state.
        if (FbApplication.getInstance().isSharedMarket()) {
            layoutXbox.setVisibility(View.GONE);
            layoutShareMarketIcons.setVisibility(View.VISIBLE);
            imagePs.setVisibility(View.GONE);
            textPs.setText(FbApplication.getInstance().getLocalizedString(R.string.shared_market));
            textPc.setText(FbApplication.getInstance().getLocalizedString(R.string.platform_pc_23));
        } else {
            layoutXbox.setVisibility(View.VISIBLE);
            layoutShareMarketIcons.setVisibility(View.GONE);
            imagePs.setVisibility(View.VISIBLE);
            textPs.setText(FbApplication.getInstance().getLocalizedString(R.string.platform_ps4));
            textPc.setText(FbApplication.getInstance().getLocalizedString(R.string.platform_pc));
        }
    }

    @Override
    public String getScreenName() {
        return "Change platform";
    }

    public void applyTheme() {
        ThemeHelper.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        // text_xbox and the dividers are not bound fields; they are passed by id together with
        // layoutMain.
        ThemeHelper.applyTextColor(layoutMain, R.id.text_ps, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_xbox, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_pc, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyChildBackground(layoutMain, R.id.divider_1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeHelper.applyChildBackground(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeHelper.applyChildBackground(layoutMain, R.id.divider_3, R.color.popup_lines_light, R.color.popup_lines_dark);
    }
}
