/*
 * Shows one team-of-the-week squad in a tabbed pager. onCreateView binds views and attaches the
 * presenter. With a TOTW id in the arguments it asks the presenter to load it; otherwise
 * loadContent reads a squad already stored in the arguments. setTotwItem, from the view interface
 * the presenter is attached through, stores a squad in the arguments and runs loadContent, which
 * builds the pager adapter, sets the title and wires the tabs. The tab listener sends analytics
 * events, tells the adapter which page is shown and toggles the squad fragment's token;
 * onDestroyView detaches the presenter and drops the adapter.
 */
package com.renvevan.mvp.singletotw.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.TotwSquad;
import app.core.TotwPagerAdapter;
import app.core.TotwPresenter;
import app.core.TotwView;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

/**
 * Shows a single TOTW as tabs. Content comes either from a presenter load by id, or from a TotwSquad
 * already stored in the arguments.
 */
public class SingleTotwTabsFragment extends BaseFragment implements TotwView {

    /**
     * KEY_ITEM_TOTW holds the parcelable squad written by setTotwItem; the other two keys are
     * written by newInstance.
     */
    private static final String KEY_TOTW_ID = "SingleTotwTabsFragment.key.totw.id";
    private static final String KEY_COMMENT_THREAD_ID = "SingleTotwTabsFragment.key.comments.top.comment.thread.id";
    private static final String KEY_ITEM_TOTW = "KEY_ITEM_TOTW";

    @Bind(R.id.tabs)
    TabLayout tabLayout;

    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * Stays null when no squad has been stored; the adapter is then built with null and the title
     * is left as inflated.
     */
    private TotwSquad totwItem = null;
    private TotwPagerAdapter adapter;

    /**
     * Attached in onCreateView and detached in onDestroyView, so presenter results only reach a
     * live view.
     */
    @Getter private TotwPresenter tracker = new TotwPresenter();

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public String getCommentThreadId(){
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_COMMENT_THREAD_ID)) {
            return arguments.getString(KEY_COMMENT_THREAD_ID);
        }
        return null;
    }

    public String getTotwId(){
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_TOTW_ID)) {
            return arguments.getString(KEY_TOTW_ID);
        }
        return null;
    }

    /**
     * Both keys are always put, even with null values; a null totwId makes getTotwId return null,
     * so onCreateView takes the loadContent path.
     */
    public static SingleTotwTabsFragment newInstance(String totwId, String commentThreadId){
        Bundle extras = new Bundle();
        extras.putString(KEY_TOTW_ID, totwId);
        extras.putString(KEY_COMMENT_THREAD_ID, commentThreadId);

        SingleTotwTabsFragment fragment = new SingleTotwTabsFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_totw_tabs, container, false);
        ButterKnife.bind(this, view);
        // Attach before loadTotw so the presenter has a view to deliver the loaded squad to.
        tracker.attachView(this);

        String totwId = getTotwId();
        if(totwId != null){
            tracker.loadTotw(totwId);
        } else {
            loadContent();
        }

        return view;
    }

    /**
     * The adapter is only built when null; onDestroyView nulls it, so each new view gets a fresh
     * one, while a second call during the same view reuses the adapter and the squad it was built
     * with.
     */
    private void loadContent() {
        readTotwItemArgument();
        if (adapter == null) {
            adapter = new TotwPagerAdapter(getChildFragmentManager(), totwItem, getCommentThreadId());
        }
        if(totwItem != null){
            textTitle.setText(ViewUtils3.formatTitle(totwItem.getTitle()));
        }
        setupTabs();
    }

    private void readTotwItemArgument() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_ITEM_TOTW)) {
            // Left unchanged when the key is absent, so an earlier totwItem survives.
            totwItem = arguments.getParcelable(KEY_ITEM_TOTW);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter is detached first so no late result calls setTotwItem into a view that is
        // being torn down.
        tracker.detachView();
        if (adapter != null) {
            adapter.clearFragments();
            adapter = null;
        }
        if (tabLayout != null) {
            // The listener itself is kept: a view recreated from the back stack adds it again.
            tabLayout.removeOnTabSelectedListener(tabListener);
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.drawer_totw);
    }

    @Override
    public String getTitle2() {
        return "TOTW Details";
    }

    @Override
    public void setTotwItem(TotwSquad totwItem) {
        // Arguments are created when absent so readTotwItemArgument can find the squad through the
        // same key path used for a squad passed in at creation.
        Bundle arguments = getArguments();
        if(arguments == null){
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putParcelable(KEY_ITEM_TOTW, totwItem);
        loadContent();
    }

    private void setupTabs() {
        tabsPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        tabsPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(tabsPager);
        // Added once per view and removed in onDestroyView, so a recreated view does not stack
        // duplicate listeners.
        tabLayout.addOnTabSelectedListener(tabListener);
        AppServices.register(new TrackCommonEvent("TOTW_players_list"));
        // A comment-thread id opens the third tab; getTabAt returns null when the adapter has
        // fewer than three pages, which the check guards against.
        if ((getCommentThreadId() != null) && (tabLayout.getTabAt(2) != null)) {
            tabLayout.getTabAt(2).select();
        }
    }

    /**
     * Kept as a field, not recreated per view, so removeOnTabSelectedListener finds the same
     * instance that was added.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (adapter != null) {
                if (tab.getPosition() == TotwPagerAdapter.LIST_PAGE) {
                    AppServices.register(new TrackCommonEvent("TOTW_players_list"));
                } else if (tab.getPosition() == TotwPagerAdapter.SQUAD_PAGE) {
                    AppServices.register(new TrackCommonEvent("TOTW_squad"));
                }
                adapter.notifyPageSelected(tab.getPosition());
                if (adapter.getSquadFragment() != null) {
                    adapter.getSquadFragment().setTokenVisible(tab.getPosition() == TotwPagerAdapter.SQUAD_PAGE);
                }
            }
            // Runs even when the adapter is gone, and only when the preference flag is set.
            if (PreferencesManager.isBottomAdForce()) {
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().onTabChanged();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Nothing to do.
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Nothing to do.
        }
    };

    @OnClick(R.id.image_back)
    void onBack() {
        // No-op when no GlobalActivity instance exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick({R.id.text_prices})
    void onTextPrices() {
        // Both price controls do the same refresh; nothing happens before the adapter exists or
        // after the view is destroyed.
        if (adapter != null) {
            adapter.refreshList();
        }
    }

    @OnClick({R.id.image_prices})
    void onImagePrices() {
        if (adapter != null) {
            adapter.refreshList();
        }
    }
}
