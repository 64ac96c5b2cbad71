/*
 * Lets the user pick a platform, with the screen arranged according to whether FbApplication
 * reports ads as configured. When it does, the generation icons are shown and the one matching
 * getPlatformForCurrentYear is drawn at full opacity; otherwise the layoutXbox button row is shown
 * instead. The button handlers pass a platform code ("PS", "PC" or "XB") to the presenter and save
 * the same code with PreferencesManager. The generation icons set the data controller's squad code
 * and then redraw the icons. The layout is set up in onCreateView before the presenter is
 * attached.
 */
package com.renvevan.mvp.choose_platform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseFragment;
import core.ChoosePlatformPresenter;
import core.ChoosePlatformView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class ChoosePlatformFragment extends BaseFragment implements ChoosePlatformView {

    @Bind(R.id.image_top_xbox)
    ImageView imageTopXbox;
    @Bind(R.id.image_bottom_stadia)
    ImageView imageBottomStadia;
    @Bind(R.id.xbox_one_btn_layout)
    ViewGroup layoutXbox;
    @Bind(R.id.layout_generations)
    ViewGroup layoutGenerations;
    @Bind(R.id.layout_top_panel)
    LinearLayout layoutTopPanel;
    @Bind(R.id.layout_bottom_panel)
    LinearLayout layoutBottomPanel;
    @Bind(R.id.image_generations_ps)
    ImageView imageGenerationsPs;
    @Bind(R.id.image_generations_xbox)
    ImageView imageGenerationsXbox;
    @Bind(R.id.image_generations_pc)
    ImageView imageGenerationsPc;

    private ChoosePlatformPresenter presenter = new ChoosePlatformPresenter();


    private void updateGenerationIcons(){
        // The code is matched without regard to case, so "xb" gives imageGenerationsXbox full
        // opacity and dims the other two to 0.3. A code that matches none of the three leaves all
        // the alphas as they were.
        String generation = FbApplication.getDataController().getPlatformForCurrentYear();

        //ps
        if (generation.equalsIgnoreCase("PS")){
            imageGenerationsPs.setAlpha(1f);
            imageGenerationsXbox.setAlpha(0.3f);
            imageGenerationsPc.setAlpha(0.3f);
        }
        //xbox
        if (generation.equalsIgnoreCase("XB")){
            imageGenerationsPs.setAlpha(0.3f);
            imageGenerationsXbox.setAlpha(1f);
            imageGenerationsPc.setAlpha(0.3f);
        }
        //pc
        if (generation.equalsIgnoreCase("PC")){
            imageGenerationsPs.setAlpha(0.3f);
            imageGenerationsXbox.setAlpha(0.3f);
            imageGenerationsPc.setAlpha(1f);
        }
    }

    private void updatePlatformLayout() {
        //ea connected
        if (FbApplication.getInstance().isAdsConfigured()) {
            imageTopXbox.setVisibility(View.VISIBLE);
            imageBottomStadia.setVisibility(View.GONE);
            layoutXbox.setVisibility(View.GONE);
            layoutGenerations.setVisibility(View.VISIBLE);

            ViewUtils3.setLayoutWeight(layoutTopPanel, 0.6f);
            ViewUtils3.setLayoutWeight(layoutBottomPanel, 0.4f);
            
            // The icons are only updated in this branch because the generation row is hidden in
            // the other one.
            updateGenerationIcons();
        } else {
            imageTopXbox.setVisibility(View.GONE);
            imageBottomStadia.setVisibility(View.VISIBLE);
            layoutXbox.setVisibility(View.VISIBLE);
            layoutGenerations.setVisibility(View.GONE);

            ViewUtils3.setLayoutWeight(layoutTopPanel, 0.5f);
            ViewUtils3.setLayoutWeight(layoutBottomPanel, 0.5f);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public ChoosePlatformPresenter getTracker() {
        return presenter;
    }

    /**
     * A fixed title, which is also wrapped in the ScreenEvent registered in onCreate.
     */
    @Override
    public String getTitle2() {
        return "Change platform";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.choose_platform);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment creation, not once per view creation, with the getTitle2()
        // text.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_choose_platform, container, false);
        ButterKnife.bind(this, view);

        // Run before attachView, so the views already match the current setting when the presenter
        // is attached.
        updatePlatformLayout();

        presenter.attachView(this);

        return view;
    }

    @OnClick(R.id.image_generations_ps)
    void onGenerationPs() {
        // The icons are redrawn from the data controller's platform value after the squad code has
        // been set.
        FbApplication.getDataController().setSquadCode("PS");
        updateGenerationIcons();
    }

    @OnClick(R.id.image_generations_xbox)
    void onGenerationXbox() {
        FbApplication.getDataController().setSquadCode("XB");
        updateGenerationIcons();
    }

    @OnClick(R.id.image_generations_pc)
    void onGenerationPc() {
        FbApplication.getDataController().setSquadCode("PC");
        updateGenerationIcons();
    }

    @OnClick(R.id.ps4_btn_layout)
    public void onPS4Clicked() {
        // The presenter is told first and the preference is saved after, both with the same code;
        // the other two button handlers follow the same order.
        presenter.selectPlatform("PS");
        PreferencesManager.setFifa23Platform("PS");
    }

    @OnClick(R.id.pc_btn_layout)
    public void onPCClicked() {
        presenter.selectPlatform("PC");
        PreferencesManager.setFifa23Platform("PC");
    }

    @OnClick(R.id.xbox_one_btn_layout)
    public void onXboxOneClicked() {
        presenter.selectPlatform("XB");
        PreferencesManager.setFifa23Platform("XB");
    }
}
