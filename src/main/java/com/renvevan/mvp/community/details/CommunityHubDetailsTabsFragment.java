/*
 * Shows one community hub as a header (title, background, follow button, edit icon) above a
 * five-page tab strip. Type, id and name arrive as fragment arguments from newInstance and are
 * read back on demand. onCreateView binds the views, fills the header, builds the pager and only
 * then attaches the presenter. Tab changes flow through tabListener into the adapter, which
 * refreshes the chosen page, and into updateTabButtons, which picks the header button to show.
 * Follow taps go to the presenter, whose replies come back through setFollowed, while child pages
 * reach the tab strip and the vote call through tabActions.
 */
package com.renvevan.mvp.community.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CommunityHubView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ShowLoginEvent;
import app.core.ViewUtils3;

public class CommunityHubDetailsTabsFragment extends BaseFragment implements CommunityHubView {

    /**
     * Argument keys written by newInstance and read by getHubType, getHubId and getHubName.
     */
    private static final String KEY_TYPE = "CommunityHubDetailsTabsFragment.type.key";
    private static final String KEY_HUB_ID = "CommunityHubDetailsTabsFragment.hub.id.key";
    private static final String KEY_HUB_NAME = "CommunityHubDetailsTabsFragment.name.key";
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_edit)
    ImageView imageEdit;
    @Bind(R.id.text_follow)
    TextView textFollow;
    @Bind(R.id.progress_follow)
    ProgressBar progressFollow;
    private View rootView5;
    private CommunityHubPagerAdapter adapter;
    /**
     * Handed to the adapter so child pages can switch tabs and vote. Indices 1, 2 and 3 match the
     * players, evolutions and squads positions the adapter fills, so reordering the pages means
     * updating these too. Votes go to the presenter unchanged, together with the caller's
     * callback.
     */
    private CommunityHubPagerAdapter.CommunityHubTabActions tabActions = new CommunityHubPagerAdapter.CommunityHubTabActions() {
        @Override
        public void selectPlayersTab() {
            TabLayout.Tab tab = tabs.getTabAt(1);
            if (tab != null) tab.select();
        }

        @Override
        public void selectEvolutionsTab() {
            TabLayout.Tab tab = tabs.getTabAt(2);
            if (tab != null) tab.select();
        }

        @Override
        public void selectSquadsTab() {
            TabLayout.Tab tab = tabs.getTabAt(3);
            if (tab != null) tab.select();
        }

        @Override
        public void requestVote(String playerId, String voteType, CommunityHubPagerAdapter.VoteCallback callback) {
            presenter.submitVote(playerId, voteType, callback);
        }
    };
    @Getter
    private CommunityHubPresenter presenter = new CommunityHubPresenter();
    /**
     * Runs on each tab change. The adapter refreshes the page now shown, the header buttons follow
     * the new position, and when the bottom ad is forced the activity is told a page changed.
     * Unselect and reselect are ignored, so tapping the current tab refreshes nothing.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab g) {
            if (adapter != null) adapter.notifyTabSelected(g.getPosition());
            updateTabButtons(g.getPosition());

            if (PreferencesManager.isBottomAdForce()) {
                GlobalActivity activity = GlobalActivity.getInstance();
                if (activity != null) activity.onPageChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab g) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab g) {

        }
    };

    private void setupPager(String hubName, String hubId) {
        List<String> titles = new ArrayList<>();
        titles.add(FbApplication.getInstance().getLocalizedString(R.string.community_details_tab_home));
        titles.add(FbApplication.getInstance().getLocalizedString(R.string.community_details_tab_players));
        titles.add(FbApplication.getInstance().getLocalizedString(R.string.community_details_tab_evolutions));
        titles.add(FbApplication.getInstance().getLocalizedString(R.string.community_details_tab_squads));
        titles.add(FbApplication.getInstance().getLocalizedString(R.string.community_details_tab_forum));

        // The adapter is made once per fragment instance and reused when the view is recreated, so
        // its pages keep the name, id and type read the first time.
        if (adapter == null) {
            adapter = new CommunityHubPagerAdapter(getChildFragmentManager(), titles, hubName, hubId, getHubType(), tabActions);
        }

        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(adapter);
        // With five pages, a limit of five keeps every page alive, so no page is torn down when a
        // distant tab is selected.
        pager.setOffscreenPageLimit(5);
        // setupWithViewPager builds the tabs from the adapter's page titles. The listener is
        // therefore added after it, and the titles list above must stay in the adapter's page
        // order.
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabListener);
        ViewUtils3.setFont(tabs, R.font.poppins_semibold_family);
    }


    @OnClick(R.id.image_back)
    void onBack() {
        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity != null) activity.goBack();
    }

    @OnClick(R.id.image_edit)
    void onImageEdit() {
        if (adapter != null) adapter.refreshForums();
    }

    /**
     * setFollowed binds this handler while the hub shows as followed, so a tap here sends isFollow
     * false. onUnfollowClick is bound in the other state and sends true.
     */
    private void onFollowClick(View view) {
        sendFollow(getHubId(), false);
    }

    private void onUnfollowClick(View view) {
        sendFollow(getHubId(), true);
    }

    public CommunityHubDetailsTabsFragment() {
    }

    /**
     * Stores the three values as arguments, so they are still available when the framework
     * recreates the fragment through the empty constructor.
     */
    public static CommunityHubDetailsTabsFragment newInstance(String type, String hubId, String hubName) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_HUB_ID, hubId);
        args.putString(KEY_HUB_NAME, hubName);
        CommunityHubDetailsTabsFragment fragment = new CommunityHubDetailsTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreateView also calls this once with false as the starting state, before any reply
     * arrives. It hides the spinner shown by sendFollow and swaps the label and click handler to
     * match the state.
     */
    @Override
    public void setFollowed(boolean isFollowed) {
        progressFollow.setVisibility(View.GONE);

        if (isFollowed) {
            textFollow.setText(FbApplication.getInstance().getLocalizedString(R.string.community_following));
            textFollow.setOnClickListener(this::onFollowClick);
        } else {
            textFollow.setText(FbApplication.getInstance().getLocalizedString(R.string.community_follow));
            textFollow.setOnClickListener(this::onUnfollowClick);
        }
    }

    private void sendFollow(String hubId, boolean isFollow) {
        // Login is checked here as well as in the presenter, so the spinner is not shown to a
        // logged-out user; that user gets the login prompt event instead.
        if (presenter == null) return;
        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_have_to_login), null, FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_login_title)));

            return;
        }
        progressFollow.setVisibility(View.VISIBLE);
        presenter.followHub(hubId, isFollow);
    }

    /**
     * Each of these getters returns null when arguments were never set or lack the key, for
     * example on a fragment built with the bare constructor.
     */
    public String getHubId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_HUB_ID)) {
            return args.getString(KEY_HUB_ID);
        }
        return null;
    }

    public String getHubName() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_HUB_NAME)) {
            return args.getString(KEY_HUB_NAME);
        }
        return null;
    }

    public String getHubType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_TYPE)) {
            return args.getString(KEY_TYPE);
        }
        return null;
    }

    /**
     * Picks the header art by hub type. "clubs", "leagues" and "nations" each have an image, and
     * any other type falls back to the club image.
     */
    private void loadBackground() {
        if (ViewUtils3.isSame(getHubType(), "clubs")) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("bg_community_hub_club"));
        } else if (ViewUtils3.isSame(getHubType(), "leagues")) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("bg_community_hub_league"));
        } else if (ViewUtils3.isSame(getHubType(), "nations")) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("bg_community_hub_nation"));
        } else {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("bg_community_hub_club"));
        }
    }

    /**
     * Position 0 (home) shows neither button, positions 1 to 3 (players, evolutions, squads) show
     * the follow text, position 4 (forums) shows the edit icon, and any other value hides both.
     */
    private void updateTabButtons(int tabPosition) {
        if (tabPosition == 0) {
            textFollow.setVisibility(View.GONE);
            imageEdit.setVisibility(View.GONE);
        } else if (tabPosition == 1) {
            textFollow.setVisibility(View.VISIBLE);
            imageEdit.setVisibility(View.GONE);
        } else if (tabPosition == 2) {
            textFollow.setVisibility(View.VISIBLE);
            imageEdit.setVisibility(View.GONE);
        } else if (tabPosition == 3) {
            textFollow.setVisibility(View.VISIBLE);
            imageEdit.setVisibility(View.GONE);
        } else if (tabPosition == 4) {
            textFollow.setVisibility(View.GONE);
            imageEdit.setVisibility(View.VISIBLE);
        } else {
            textFollow.setVisibility(View.GONE);
            imageEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the adapter's pages and detaches the tab listener. Removal has to come before
     * nulling, since removeOnTabSelectedListener needs the same instance that was added.
     */
    private void clear() {
        if (adapter != null) adapter.releaseFragments();
        if (tabs != null) tabs.removeOnTabSelectedListener(tabListener);
        tabListener = null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void refreshCurrentTab() {
        // The presenter calls this on a RefreshEvent2. It repeats the selection refresh for the
        // current tab without changing the selection.
        adapter.notifyTabSelected(tabs.getSelectedTabPosition());
    }

    @Override
    public String getTitle2() {
        return "Communities Details";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.community_title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters. Fields stay null until ButterKnife.bind, the header and pager setup
        // use those fields, and the presenter is attached last so any event it delivers finds a
        // built view.
        rootView5 = inflater.inflate(R.layout.screen_community_details_tabs, container, false);
        ButterKnife.bind(this, rootView5);
        loadBackground();
        setFollowed(false);
        textTitle.setText(getHubName());
        setupPager(getHubName(), getHubId());
        presenter.attachView(this);
        return rootView5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        this.tabActions = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter's view so replies that arrive after the views are gone are
        // ignored; onCreateView attaches it again.
        presenter.unregisterScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the screen name from getTitle2 once per fragment creation, not once per view
        // rebuild.
        AppServices.register(new ScreenEvent(getTitle2()));
    }
}
