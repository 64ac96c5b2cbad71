package com.renvevan.mvp.sbc.top_squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ChallengeData;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.SbcSetResponse;
import app.SbcSquad;
import app.SbcTopSquadsListener;
import app.SbcTopSquadsPresenter;
import app.SbcTopSquadsView;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class SbcTopSquadsFragment extends BaseFragment implements SbcTopSquadsView {

    static SbcTopSquadsPresenter presenterOf(SbcTopSquadsFragment instance) {
        return instance.presenter;
    }

    @Bind(R.id.layout_sbc_header)
    ViewGroup layoutSbcHeader;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.sbc_header_icon_image_view)
    ImageView headerIconImageView;
    @Bind(R.id.sbc_header_description_text_view_full)
    TextView headerDescriptionTextViewFull;

    @Bind(R.id.sbc_top_squads_pull_to_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.sbc_top_squads_list)
    RecyclerView topSquadsListView;
    @Bind(R.id.text_not_found)
    TextView textNotFound;

    @Bind(R.id.sorting_creation)
    SortingTextView sortingCreation;

    @Bind(R.id.sorting_likes)
    SortingTextView sortingLikes;

    @Bind(R.id.sorting_price)
    SortingTextView sortingPrice;

    protected ItemListAdapter adapter;
    private SbcTopSquadsPresenter presenter = new SbcTopSquadsPresenter();
    private SbcSetResponse itemSet;
    private ChallengeData challenge;

    private void setupHeader() {
        textTitle.setText(FbApplication.getDataController().getString(R.string.sbc_solutions_title));
        layoutSbcHeader.setBackgroundColor(FbApplication.getDataController().getColor(R.color.transparent));
        sortingPrice.sortDescending();
    }

    private void fillChallengeHeader() {
        if (challenge == null) return;
        headerDescriptionTextViewFull.setText(challenge.getDescription());
        ViewUtils3.loadImage(challenge.getImageUrl(), headerIconImageView);
    }

    public static SbcTopSquadsFragment newInstance(Bundle args) {
        SbcTopSquadsFragment fragment = new SbcTopSquadsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void readArguments() {
        if (GlobalActivity.getInstance() != null) {
            Bundle args = getArguments();
            if (args != null) {
                itemSet = args.getParcelable("KEY_ITEM_SET");
                challenge = args.getParcelable("KEY_ITEM_CHALLENGE");
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public SbcTopSquadsPresenter getTracker() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSquadSelected(SbcSquad squad) {
        if (adapter.getListener() instanceof SbcTopSquadsListener) {
            adapter.getListener().onItemClick(squad);
        }
    }

    @Override
    public void showSquads(List<Countable> squads) {
        if (squads == null) squads = new ArrayList<>();
        adapter.setItems(squads);
        textNotFound.setVisibility(squads.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getTitle2() {
        return "Sbc Top Squads";
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() == null) return;

        GlobalActivity.getInstance().navigateUp();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
        adapter = new ItemListAdapter(new SbcTopSquadsListener(presenter, itemSet, challenge));
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_sbc_top_squads, container, false);
        ButterKnife.bind(this, view);

        fillChallengeHeader();
        setupHeader();

        topSquadsListView.setAdapter(adapter);
        topSquadsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenterOf(SbcTopSquadsFragment.this).refresh();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();

        if (GlobalActivity.getInstance() == null) return;
        GlobalActivity.getInstance().setTopBarTitle(FbApplication.getDataController().getString(R.string.drawer_sbc_solutions));
    }

    @OnClick(R.id.text_details)
    void onDetails() {
        presenter.openDetails(itemSet, challenge);
    }

    @OnClick(R.id.sorting_creation)
    void onSortingCreation() {
        sortingCreation.toggleSort();
        sortingLikes.resetSort();
        sortingPrice.resetSort();
        if (sortingCreation.isAscendingOrder()) presenter.sortCreationAscending();
        else presenter.sortCreationDescending();
    }

    @OnClick(R.id.sorting_likes)
    void onSortingLikes() {
        sortingCreation.resetSort();
        sortingLikes.toggleSort();
        sortingPrice.resetSort();
        if (sortingLikes.isAscendingOrder()) presenter.sortLikesAscending();
        else presenter.sortLikesDescending();
    }

    @OnClick(R.id.sorting_price)
    void onSortingPrice() {
        sortingCreation.resetSort();
        sortingLikes.resetSort();
        sortingPrice.toggleSort();
        if (sortingPrice.isAscendingOrder()) presenter.sortPriceAscending();
        else presenter.sortPriceDescending();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attach(challenge, this);
        if (challenge != null && challenge.getTitle() != null) {
            GlobalActivity.getInstance().setTopBarTitle(challenge.getTitle());
        }
    }
}
