/*
 * Shows the notifications screen: a custom app bar with a title and play, settings and link
 * buttons, above four tabs whose pages come from NotificationsPagerAdapter. The adapter is created
 * once in onCreate and survives view recreation. Each onCreateView binds views, sets up the pager
 * and tabs and attaches the presenter; onDestroyView clears the adapter and detaches the presenter
 * again. Button taps are forwarded to the presenter, which can move the pager back through
 * selectPage.
 */
package com.renvevan.mvp.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import app.core.BaseFragment;
import core.CommonUtils;
import shared.Events;
import shared.NotificationsNavigation;
import shared.NotificationsPagerAdapter;
import shared.NotificationsPresenter;
import shared.NotificationsView;
import app.core.PremiumUtils;
import app.core.ScreenViewEvent;

public class NotificationsFragment extends BaseFragment implements NotificationsView {

    @Bind(R.id.notifications_container)
    FrameLayout container;
    @Bind(R.id.tabs_notifications)
    TabLayout tabs;
    @Bind(R.id.pager_notifications)
    ViewPager pager;

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_play)
    ImageView imagePlay;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    private NotificationsPagerAdapter pagerAdapter;
    @Getter
    private NotificationsPresenter presenter = new NotificationsPresenter();

    @Override
    public String getScreenName() {
        return "Notifications";
    }

    @Override
    public String getScreenTitle() {
        return FbApplication.getInstance().getStringResource(R.string.notifications_title);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return getScreenTitle();
    }

    public boolean hasCustomAppBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Events.post(new ScreenViewEvent(getScreenName()));
        // The child fragment manager makes the page fragments children of this fragment, so they
        // follow its lifecycle.
        pagerAdapter = new NotificationsPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.screen_notifications, container, false);
        // Every bound field is null until this call, so nothing above it may touch the views.
        ButterKnife.bind(this, view);
        setupAppBar(appBarLayout, presenter);
        textScreenTitle.setText(getScreenTitle());
        updatePlayVisibility();
        CommonUtils.applyBackgroundImage(imageBg, R.color.r_main_bg_dark);
        pager.setAdapter(pagerAdapter);
        // Keeping PAGE_COUNT pages off screen means no page is destroyed while the user moves
        // between tabs.
        pager.setOffscreenPageLimit(NotificationsPagerAdapter.PAGE_COUNT);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Creates one tab per adapter page. setupTabs indexes four titles by tab position, so the
        // adapter must not report more than four pages, and the notification_tabs array needs at
        // least as many entries as there are tabs.
        tabs.setupWithViewPager(pager);
        setupTabs();
        // Attached only after the views and tabs exist, since the presenter calls back into them
        // through selectPage.
        presenter.attach(this);
        showEmptyState(textScreenTitle, viewToolbarSpace);
        return view;
    }

    private void setupTabs() {
        String[] titles = new String[]{
                FbApplication.getInstance().getStringResource(R.string.notifications_players_title),
                FbApplication.getInstance().getStringResource(R.string.notifications_market_title),
                FbApplication.getInstance().getStringResource(R.string.notifications_sbc_title),
                FbApplication.getInstance().getStringResource(R.string.notifications_squads_title)
        };
        String[] icons = FbApplication.getInstance().getStringArrayResource(R.array.notification_tabs);

        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tab = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.notifications_tab, null);
            ((TextView) tab.findViewById(R.id.text_title)).setText(titles[i]);
            ((ImageView) tab.findViewById(R.id.image_icon)).setImageBitmap(FbApplication.getInstance().loadBitmap(icons[i]));
            // The first tab is styled by hand because the selection listener is only added below
            // and the pager starts on page 0.
            if (i == 0) {
                applySelectedTabStyle(tab);
            } else {
                applyUnselectedTabStyle(tab);
            }
            tabs.getTabAt(i).setCustomView(tab);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabChanged();
                applySelectedTabStyle(tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyUnselectedTabStyle(tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens the last tab when requested
        if (NotificationsNavigation.hasPendingRequest() && NotificationsNavigation.isSquadsRequested()) {
            // Moving the pager also selects the matching tab, so the listener above restyles the
            // tabs and notifies the presenter; the last tab is the squads one in the title order.
            pager.setCurrentItem(tabs.getTabCount() - 1);
        }
    }

    /**
     * The selected tab shows its title in the active color and hides the cover over its icon;
     * applyUnselectedTabStyle does the reverse.
     */
    private void applySelectedTabStyle(View tab) {
        ((TextView) tab.findViewById(R.id.text_title)).setTextColor(FbApplication.getInstance().getColorResource(R.color.notifications_text));
        tab.findViewById(R.id.view_icon_cover).setVisibility(View.GONE);
    }

    private void applyUnselectedTabStyle(View tab) {
        ((TextView) tab.findViewById(R.id.text_title)).setTextColor(FbApplication.getInstance().getColorResource(R.color.notifications_text_inactive));
        tab.findViewById(R.id.view_icon_cover).setVisibility(View.VISIBLE);
    }

    private void updatePlayVisibility() {
        int platform = PremiumUtils.getPremiumLevel();
        // The three listed premium levels remove the play button from the layout; every other
        // level shows it.
        if (platform == 41 || platform == 197 || platform == 205) {
            imagePlay.setVisibility(View.GONE);
        } else {
            imagePlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter object itself is kept and set on the new pager in the next onCreateView.
        pagerAdapter.clear();
        presenter.detach();
    }

    @OnClick(R.id.image_link)
    public void onLink() {
        presenter.onLinkClick();
    }

    @OnClick(R.id.image_play)
    public void onPlay() {
        presenter.onPlayClick();
    }

    @OnClick(R.id.image_settings)
    public void onSettings() {
        presenter.onSettingsClick();
    }

    @Override
    public void selectPage(int position) {
        // Skips the change when the pager is already on that page; otherwise it jumps without the
        // smooth-scroll animation.
        if (pager.getCurrentItem() != position) {
            pager.setCurrentItem(position, false);
        }
    }
}
