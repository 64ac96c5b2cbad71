/*
 * Shows one news article as tabbed pages in a pager, using an article id and an optional
 * comment-thread id that newInstance stores in the fragment's arguments. onCreateView inflates the
 * layout, binds the views, attaches the tracking presenter and applies the theme. onViewCreated
 * then builds the pager adapter and wires the tabs, so the views are bound before setupTabs runs.
 * A screen event is registered on create and another on destroy.
 */
package com.renvevan.mvp.news.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CompletionListener;
import app.core.LocaleUtils;
import app.core.NewsDetailsPagerAdapter;
import app.core.ScreenEvent;
import app.core.ScreenPresenter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class NewsDetailsFragment extends BaseFragment implements CompletionListener {

    /**
     * The same keys are written by newInstance and read back by the two getters.
     */
    private static final String KEY_ARTICLE_ID = "NewsDetailsFragment.key.article.id";
    private static final String KEY_TOP_COMMENT_THREAD_ID = "NewsDetailsFragment.key.top.comment.thread.id";
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    /**
     * Shared by onCreateView, the tab listener and both teardown methods.
     */
    @Getter
    private ScreenPresenter tracker = new ScreenPresenter();
    /**
     * Stays null until setupTabs runs, and is reset to null in onDestroy.
     */
    private NewsDetailsPagerAdapter pagerAdapter;

    private void setupTabs(String id, String topCommentThreadId) {
        // The child fragment manager keeps the tab pages nested under this fragment.
        pagerAdapter = new NewsDetailsPagerAdapter(getChildFragmentManager(), id, topCommentThreadId);
        tabsPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between them
        // does not rebuild them.
        tabsPager.setOffscreenPageLimit(3);
        tabs.setupWithViewPager(tabsPager);
        // When both locale checks report right-to-left, the tab strip is forced to left-to-right
        // layout.
        if (LocaleUtils.isRtl() && LocaleUtils.isRightToLeft()) {
            tabs.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Every tab selection is reported to the tracker.
        ViewUtils3.setupTabSelection(tabs, ViewUtils3.getTabTitles(pagerAdapter), new ViewUtils3.TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tracker.onTabChanged();
            }
        });
        // Open the comments tab when a comment thread was requested
        if (topCommentThreadId != null && tabs.getTabAt(1) != null) {
            // getTabAt returns null when there are fewer than two tabs, so the check keeps
            // select() from being called on null.
            tabs.getTabAt(1).select();
        }
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so data must travel
     * in the arguments.
     */
    public NewsDetailsFragment() {
    }

    /**
     * For example, newInstance("a1", null) stores the key with a null value, so
     * getTopCommentThreadId returns null and no tab is preselected.
     */
    public static NewsDetailsFragment newInstance(String id, String topCommentThreadId) {
        Bundle b = new Bundle();
        b.putString(KEY_ARTICLE_ID, id);
        b.putString(KEY_TOP_COMMENT_THREAD_ID, topCommentThreadId);
        NewsDetailsFragment f = new NewsDetailsFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Returns null when there are no arguments or the key is absent.
     */
    public String getArticleId() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_ARTICLE_ID)) {
            return arguments.getString(KEY_ARTICLE_ID);
        }
        return null;
    }

    public String getTopCommentThreadId() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_TOP_COMMENT_THREAD_ID)) {
            return arguments.getString(KEY_TOP_COMMENT_THREAD_ID);
        }
        return null;
    }

    /**
     * Uses both tabs and layoutMain, so it must run after ButterKnife.bind.
     */
    @Override
    public void onFinished() {
        ThemeUtils2.applyTabsTheme(tabs);
        ThemeUtils2.applyBackgroundTheme(layoutMain, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeUtils2.applyBackgroundThemeWithId(layoutMain, R.id.tabs, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
    }

    @Override
    public String getScreenName() {
        return "News Details";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getResourceString(R.string.news_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Announces this screen by name. onDestroy later announces "News".
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false, so the fragment system adds the returned view itself.
        View view = inflater.inflate(R.layout.screen_news_details, container, false);
        // Binding comes first because attachView and onFinished use the bound fields.
        ButterKnife.bind(this, view);
        tracker.attachView(this);
        onFinished();
        showMessage2(getPageName());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView also calls unregisterScreen, so a full teardown calls it twice.
        tracker.unregisterScreen();
        if (pagerAdapter != null) {
            // Clears the page fragments held by the adapter before the reference is dropped.
            pagerAdapter.clearFragments();
        }
        pagerAdapter = null;
        AppServices.register(new ScreenEvent("News"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.unregisterScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either id may be null here when the fragment was built without arguments.
        setupTabs(getArticleId(), getTopCommentThreadId());
    }
}
