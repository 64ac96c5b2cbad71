package com.renvevan.mvp.objectives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import lombok.Generated;
import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.RenvevanUrls;
import app.core.ObjectiveUtils;
import app.core.ObjectivesCategory;
import app.core.ObjectivesTabsPagerAdapter;
import app.core.ObjectivesTabsPresenter;
import app.core.ObjectivesTabsView;
import app.core.PayloadEnvelope;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.SbcChallenge;
import app.core.ViewUtils3;

public class ObjectivesTabsFragment extends BaseFragment implements ObjectivesTabsView {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    @Bind(R.id.text_title)
    TextView textScreenTitle;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.image_favourites)
    ImageView imageFavorite;
    @Bind(R.id.text_favourites)
    TextView textFavourites;

    private ObjectivesTabsPagerAdapter adapter;
    private ObjectivesTabsPresenter presenter = new ObjectivesTabsPresenter();
    private List<ObjectivesCategory> groups;

    private static class TabPosition {
        TabPosition(int tab, int position) {
            this.tab = tab;
            this.position = position;
        }

        int tab;

        @Getter
        int position;

        public int getTab() {
            return tab;
        }
    }

    private SbcChallenge findObjective(List<ObjectivesCategory> tabs, String objectiveId) {
        if (tabs == null) return null;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getItems() == null) continue;
            for (int j = 0; j < tabs.get(i).getItems().size(); j++) {
                if (ViewUtils3.areEqual(tabs.get(i).getItems().get(j).getId(), objectiveId)) {
                    return tabs.get(i).getItems().get(j);
                }
            }
        }
        return null;
    }

    private String getGroupId() {
        if (getArguments() != null && getArguments().containsKey("ObjectivesTabsFragment.key.group.id")) {
            return getArguments().getString("ObjectivesTabsFragment.key.group.id");
        }
        return null;
    }

    private TabPosition findObjectivePosition(List<ObjectivesCategory> tabs, String objectiveId) {
        if (tabs == null) return null;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getItems() == null) continue;
            for (int j = 0; j < tabs.get(i).getItems().size(); j++) {
                if (ViewUtils3.areEqual(tabs.get(i).getItems().get(j).getId(), objectiveId)) {
                    return new TabPosition(i, j);
                }
            }
        }
        return null;
    }

    private int getPositionArgument() {
        if (getArguments() != null && getArguments().containsKey("ObjectivesFragment.POSITION.KEY")) {
            return getArguments().getInt("ObjectivesFragment.POSITION.KEY");
        }
        return -1;
    }

    private boolean shouldOpenDetailsScreen() {
        if (getArguments() != null && getArguments().containsKey("ObjectivesTabsFragment.key.open.details.screen")) {
            return getArguments().getBoolean("ObjectivesTabsFragment.key.open.details.screen");
        }
        return false;
    }

    public static ObjectivesTabsFragment newInstance(int tab, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("ObjectivesFragment.TAB.KEY", tab);
        bundle.putInt("ObjectivesFragment.POSITION.KEY", position);
        ObjectivesTabsFragment fragment = new ObjectivesTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ObjectivesTabsFragment newInstanceForCommentThread(String topCommentId) {
        Bundle bundle = new Bundle();
        bundle.putString("ObjectivesTabsFragment.key.top.comment.thread.id", topCommentId);
        ObjectivesTabsFragment fragment = new ObjectivesTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ObjectivesTabsFragment newInstanceForPushComments(String topCommentId, int type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ObjectivesTabsFragment.key.top.comment.thread.id", topCommentId);
        bundle.putInt("ObjectivesTabsFragment.key.push.comments.type", type);
        bundle.putString("ObjectivesTabsFragment.key.push.comments.page.id", id);
        ObjectivesTabsFragment fragment = new ObjectivesTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ObjectivesTabsFragment newInstanceForObjective(String groupId, String objectiveId, boolean isOpenDetails) {
        Bundle bundle = new Bundle();
        bundle.putString("ObjectivesTabsFragment.key.group.id", groupId);
        bundle.putString("ObjectivesTabsFragment.key.objective.id", objectiveId);
        bundle.putBoolean("ObjectivesTabsFragment.key.open.details.screen", isOpenDetails);
        ObjectivesTabsFragment fragment = new ObjectivesTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Selects the tab given in the arguments, or else the tab holding the requested group id
    private void restoreSelection(List<ObjectivesCategory> tabs) {
        int tab = getTabArgument();
        if (tab != -1) {
            selectTab(tab, getPositionArgument());
        } else {
            String userId = getGroupId();
            if (userId != null) {
                TabPosition position = findObjectivePosition(tabs, userId);
                if (position != null) {
                    selectTab(position.getTab(), position.getPosition());
                    if (shouldOpenDetailsScreen()) {
                        SbcChallenge objective = findObjective(tabs, getGroupId());
                        if (objective != null) {
                            presenter.openDetails(objective);
                        }
                    }
                }
            }
        }
    }

    private void selectTab(int tab, int position) {
        if (tab < 0) return;
        tabsPager.setCurrentItem(tab);
        adapter.selectItem(tab, position);
    }

    private int getTabArgument() {
        if (getArguments() != null && getArguments().containsKey("ObjectivesFragment.TAB.KEY")) {
            return getArguments().getInt("ObjectivesFragment.TAB.KEY");
        }
        return -1;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_objectives_tabs, container, false);
        ButterKnife.bind(this, view);
        textScreenTitle.setText(getPageName());

        presenter.attachView(this);
        presenter.loadObjectives();
        updateFavourites();
        String topCommentId = getTopCommentThreadId();
        if (getTopCommentThreadId() != null) {
            Bundle bundle = getArguments();
            ObjectiveUtils.openComments(bundle.getInt("ObjectivesTabsFragment.key.push.comments.type", 11),
                    bundle.getString("ObjectivesTabsFragment.key.push.comments.page.id"),
                    null, topCommentId, RenvevanUrls.getVersion(), "reply push");
            bundle.remove("ObjectivesTabsFragment.key.top.comment.thread.id");
            bundle.remove("ObjectivesTabsFragment.key.push.comments.type");
            bundle.remove("ObjectivesTabsFragment.key.push.comments.page.id");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @OnClick(R.id.layout_favourites)
    void onFavourites() {
        int countFavourites = PreferencesManager.countSeasonObjectivesFavorites();
        if (countFavourites == 0) return;
        FbApplication.getInstance().getDataStore().openFavourites();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.image_comments)
    void onComments() {
        int tab = tabsPager != null ? tabsPager.getCurrentItem() : -1;
        ObjectivesCategory group = adapter != null ? adapter.getCategory(tab) : null;
        String groupName = group != null && group.getHeader() != null ? group.getHeader().getName() : null;
        ObjectiveUtils.openComments(11, ObjectiveUtils.getCommentsPageId(groups, group), null, null, RenvevanUrls.getVersion(), "root tab=" + tab + " (" + groupName + ")");
    }

    @Override
    @Generated
    public ObjectivesTabsPresenter getTracker() {
        return presenter;
    }

    public String getTopCommentThreadId() {
        Bundle bundle = getArguments();
        String commentId = null;
        if (bundle != null && bundle.containsKey("ObjectivesTabsFragment.key.top.comment.thread.id")) {
            commentId = bundle.getString("ObjectivesTabsFragment.key.top.comment.thread.id");
        }
        return commentId;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.objectives_title);
    }

    @Override
    public String getTitle2() {
        return "Objectives";
    }

    @Override
    public void showObjectives(PayloadEnvelope data) {
        if (data == null || data.getData() == null || data.getData().getCategories() == null) {
            textNoData.setVisibility(View.VISIBLE);
            return;
        }
        textNoData.setVisibility(View.GONE);
        List<ObjectivesCategory> groupList = data.getData().getCategories();
        this.groups=groupList;
        divider.setVisibility(View.VISIBLE);
        adapter = new ObjectivesTabsPagerAdapter(getChildFragmentManager(), appBarLayout, groupList);
        tabsPager.setAdapter(adapter);
        tabsPager.setOffscreenPageLimit(3);
        tabs.setupWithViewPager(tabsPager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabChanged();
                if (adapter != null) adapter.onPageSelected(tab.getPosition());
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
        });
        restoreSelection(groupList);
        ViewUtils3.applyTabsFont(tabs, R.font.poppins_semibold_family);
    }

    @Override
    public void updateFavourites() {
        int countFavourites = PreferencesManager.countSeasonObjectivesFavorites();
        if (countFavourites > 0) {
            textFavourites.setText(ViewUtils3.toText(countFavourites));
            textFavourites.setVisibility(View.VISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmap("favourite_icon_filled_secondary"));
        } else if (countFavourites == 0) {
            textFavourites.setVisibility(View.INVISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmap("favourite_icon"));
        }
    }

    @Override
    public void refreshTabs() {
        if (adapter != null) {
            adapter.clearPages();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageSelected() {
        if (adapter != null) {
            adapter.onPageSelected(tabs.getSelectedTabPosition());
        }
    }
}
