/*
 * Screen that hosts the recent and saved scanner pack tabs in a ViewPager, with a sort control.
 * onCreateView binds the views, builds the pager adapter once with the current sort type, links
 * the TabLayout to the pager, and preselects the saved tab when the argument type is 964. The
 * presenter is attached there and detached in onDestroyView. Sort choices come back through the
 * SortDialogEvent listener, are stored in sortType and pushed to both tab fragments. onDestroy
 * releases the adapter's fragments and the tab listener.
 */
package com.renvevan.mvp.scanner.packs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.scanner.dialogs.SortScannerPacksDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.PreferencesManager;
import app.core.ScannerPacksPresenter;
import app.core.ScannerPacksView;
import app.core.ScreenEvent;
import app.core.SortDialogEvent;
import app.core.ViewUtils3;

public class ScannerPacksTabsFragment extends BaseFragment implements ScannerPacksView {

    private View rootView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.divider)
    View divider;

    private ScannerPacksPagerAdapter pagerAdapter;
    /**
     * Starts at 405. It goes to the adapter on its first creation and into the sort dialog as the
     * current choice.
     */
    private int sortType = 405;
    private ScannerPacksPresenter presenter = new ScannerPacksPresenter();

    private boolean needsRefresh = true;

    /**
     * Because setupPager registers this before preselecting the saved tab, that preselection also
     * runs onTabSelected. The newly shown fragment's selection is therefore cleared on open.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (pagerAdapter != null) {
                pagerAdapter.refreshFragment(tab.getPosition());
            }
            // onTabChanged is only signalled when the bottom-ad preference is forced and the
            // GlobalActivity instance exists.
            if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().onTabChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a ScreenEvent built from getTitle2, which returns null here.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_scanner_recent_tabs, container, false);
        ButterKnife.bind(this, rootView);
        setupPager();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear runs in onDestroy, not onDestroyView, so the adapter and its fragments survive a
        // view recreation and setupPager reuses them.
        clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick(R.id.text_title)
    void onTitle() {
        // The title acts as a second back control.
        onBack();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Navigation goes through the GlobalActivity instance; nothing happens when it is absent.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_sort_by)
    void onSortBy() {
        // The listener writes sortType, so the next sort dialog opens with the last choice. It
        // needs pagerAdapter to exist, which setupPager ensures once the view is created.
        AppServices.register(new SortDialogEvent(sortType, new SortScannerPacksDialog.OnSortSelectedListener() {
            @Override
            public void onSortSelected(int newSortType) {
                sortType = newSortType;
                pagerAdapter.applySortToAll(newSortType);
            }
        }));
    }

    public static ScannerPacksTabsFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Stores type under the same key getTabType reads back; the two strings must match.
        args.putInt("ScannerRecentTabsFragment.type.key", type);

        ScannerPacksTabsFragment fragment = new ScannerPacksTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getTabType() {
        Bundle args = getArguments();
        // Without arguments the default is 702, the recent type. If arguments exist but lack the
        // key, Bundle.getInt yields 0, which preselects no tab.
        if (args == null) {
            return 702;
        } else {
            return args.getInt("ScannerRecentTabsFragment.type.key");
        }
    }

    @Override
    public void unselectAll() {
        if (pagerAdapter != null) {
            // Clears the selection of whichever tab is currently selected, using the same path as
            // a tab switch.
            pagerAdapter.refreshFragment(tabs.getSelectedTabPosition());
        }
    }

    private void setupPager() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(FbApplication.getInstance().getStringResource(R.string.scanner_recent_packs));
        tabTitles.add(FbApplication.getInstance().getStringResource(R.string.scanner_saved_packs));

        // Created only once per fragment instance, so a recreated view gets the same adapter and
        // the same sort value.
        if (pagerAdapter == null) {
            pagerAdapter = new ScannerPacksPagerAdapter(getChildFragmentManager(), tabTitles, sortType, new TabSelectCallback() {
                @Override
                public void onSelectTab() {
                    // Lets a child fragment switch the pager back to the recent tab. It reads tabs
                    // when called, so it uses the TabLayout of the current view.
                    TabLayout.Tab tab = tabs.getTabAt(ScannerPacksPagerAdapter.RECENT_INDEX);
                    if (tab != null) {
                        tab.select();
                    }
                }
            });
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching, so their
        // state and selections persist.
        pager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabListener);
        ViewUtils3.setTabsFont(tabs, R.font.poppins_semibold_family);
        if (getTabType() == 964) {
            TabLayout.Tab tab = tabs.getTabAt(ScannerPacksPagerAdapter.SAVED_INDEX);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void clear() {
        if (pagerAdapter != null) {
            // Drops the adapter's references to the tab fragments.
            pagerAdapter.clearFragments();
        }
        // tabs may already be null here if the views have been unbound.
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }

    /**
     * Implemented in setupPager and passed through the adapter to both ScannerPacksFragment
     * instances.
     */
    public interface TabSelectCallback {
        void onSelectTab();
    }
}
