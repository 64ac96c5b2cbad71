/*
 * Shows the swap screen: a tabbed pager of child pages, a completion progress bar, a help text
 * that a question icon toggles, and a notifications switch. Only the version ids accepted by
 * isSwapAllowed load swap data. onCreate builds the pager adapter once per fragment. Each
 * onCreateView inflates the layout, binds the views, attaches the presenter, sets up the views,
 * may start loading and finally sets up the app bar. The presenter reports back through
 * showProgress and expandAppBar, and onDestroyView detaches it again.
 */
package com.renvevan.mvp.swap;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.SwapPagerAdapter;
import core.SwapPresenter;
import core.SwapView;
import app.core.ScreenContract;
import app.core.BaseFragment;
import app.core.ViewUtils3;
import app.core.PremiumUtils;

public class SwapFragment extends BaseFragment implements SwapView, ScreenContract {

    /**
     * Created with the fragment, so it outlives view recreation; it is attached to each new view
     * and detached when that view is destroyed.
     */
    @Getter
    private SwapPresenter presenter = new SwapPresenter();

    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Bind(R.id.tabs)
    TabLayout tabLayout;

    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;

    @Bind(R.id.layout_completed)
    ViewGroup layoutCompleted;

    @Bind(R.id.text_completed)
    TextView textCompleted;

    @Bind(R.id.progress_completed)
    ProgressBar progressCompleted;

    @Bind(R.id.switch_notifications)
    Switch switchNotifications;

    @Bind(R.id.layout_notifications)
    ViewGroup layoutNotifications;

    @Bind(R.id.text_description)
    TextView textDescription;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Built in onCreate with the child fragment manager and handed again to every pager that
     * setupViews creates.
     */
    private SwapPagerAdapter tabsAdapter;

    /**
     * Registered only on the notifications path of setupViews. When swap is allowed, layout
     * animation is turned on before the presenter acts, so the layout changes that follow animate.
     * Otherwise the switch is forced back off and the presenter is told to revert.
     */
    CompoundButton.OnCheckedChangeListener notificationsListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isSwapAllowed()) {
                setLayoutAnimated(true);
                getPresenter().setNotificationsEnabled(isChecked);
            } else {
                // The listener is removed before setChecked(false) so the forced change does not
                // call this method again, and it is restored afterwards.
                switchNotifications.setOnCheckedChangeListener(null);
                switchNotifications.setChecked(false);
                switchNotifications.setOnCheckedChangeListener(notificationsListener);
                getPresenter().revertNotificationSwitch();
            }
        }
    };

    /**
     * A fresh LayoutTransition animates later child changes in layoutMain; null makes changes
     * apply at once.
     */
    private void setLayoutAnimated(boolean isAnimated) {
        if (isAnimated) {
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutMain.setLayoutTransition(layoutTransition);
        } else {
            layoutMain.setLayoutTransition(null);
        }
    }

    // Only these version ids load the swap data; the others get the notifications switch instead
    private boolean isSwapAllowed() {
        int versionId = PremiumUtils.getVersionId();
        return versionId == 41 || versionId == 197 || versionId == 205;
    }

    @Override
    public String getPageName() {
        return FbApplication.getAppData().getString(R.string.swap_title);
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBackPress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabsAdapter = new SwapPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_swap, container, false);
        // Binding must run before attachView, setupViews and setupAppBar, since all of them use
        // the bound fields.
        ButterKnife.bind(this, view);

        // The presenter is attached before loadSwapData so it has this view to report to.
        presenter.attachView(this);
        setupViews();

        if (isSwapAllowed()) {
            presenter.loadSwapData();
        }

        setupAppBar(appBarLayout, presenter);

        return view;
    }

    private void setupViews() {
        ViewUtils3.setBackgroundColorRes(imageBg, R.color.bg_solid_dark_common);

        tabsPager.setAdapter(tabsAdapter);
        // Keeps two pages on each side of the current tab alive instead of recreating them on
        // every swipe.
        tabsPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(tabsPager);

        // The progress bar stays hidden until the first showProgress call.
        progressCompleted.setVisibility(View.GONE);

        if (isSwapAllowed()) {
            layoutNotifications.setVisibility(View.GONE);
        } else {
            layoutNotifications.setVisibility(View.VISIBLE);
            switchNotifications.setOnCheckedChangeListener(notificationsListener);
            // On this path layoutMain starts without animation; the switch listener turns
            // animation on at the first toggle.
            setLayoutAnimated(false);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter no longer refers to the views that were just destroyed.
        presenter.detachView();
    }

    @Override
    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    /**
     * completed becomes the bar's progress and all its maximum; for completed 3 and all 10 the bar
     * is 3/10 full. Both numbers fill the string format, completed first.
     */
    @Override
    public void showProgress(int completed, int all) {
        progressCompleted.setVisibility(View.VISIBLE);
        textCompleted.setText(String.format(FbApplication.getAppData().getString(R.string.swap_completed), completed, all));
        progressCompleted.setMax(all);
        progressCompleted.setProgress(completed);
    }

    @OnClick(R.id.image_question)
    public void onImageQuestion() {
        // Each click flips the help text between shown and hidden.
        if (textDescription.getVisibility() == View.GONE) {
            textDescription.setVisibility(View.VISIBLE);
        } else {
            textDescription.setVisibility(View.GONE);
        }
    }
}
