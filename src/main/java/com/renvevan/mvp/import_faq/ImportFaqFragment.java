package com.renvevan.mvp.import_faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import lombok.Generated;

import app.core.ImportFaqPresenter;
import app.core.ScreenEvent;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ViewUtils3;

public class ImportFaqFragment extends BaseFragment {

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.image_bg)
    ImageView imageBg;

    private ImportFaqPresenter pageModel = new ImportFaqPresenter();

    private void applyBackground() {
        ViewUtils3.setBackgroundImage(imageBg, R.color.bg_solid_dark_common);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public ImportFaqPresenter getPresenter() {
        return pageModel;
    }

    @Override
    public String getTitle2() {
        return "FAQ";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringByRes(R.string.import_faq_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_import_faq, container, false);
        ButterKnife.bind(this, view);
        applyBackground();
        textScreenTitle.setText(getPageName());
        setupAppBar(appBarLayout, pageModel);
        return view;
    }

    @OnClick(R.id.text_link_4)
    public void onLink4() {
        ViewUtils3.openUrl(FbApplication.getAppContext(), "https://www.app.example/updater");
    }

    @OnClick(R.id.text_link_10)
    public void onLink10() {
        ViewUtils3.openUrl(FbApplication.getAppContext(), "https://chrome.google.com/webstore/detail/extension/YOUR_EXTENSION_ID");
    }
}
