/*
 * One board of a user rankings screen, showing the entries for the BoardType kept in the
 * fragment's arguments. Its data comes from the parent UserRankingsFragment's presenter.
 * bindEntries turns each entry of that board into a row item, marks the current user's row, and
 * picks the message shown. Pull-to-refresh asks the same presenter to reload the board.
 * bindEntries and applyTheme are public and do nothing while the view is gone, so callers may
 * invoke them at any point in the lifecycle.
 */
package com.renvevan.mvp.user_rankings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.BoardData;
import app.core.BoardType;
import app.core.ItemListAdapter;
import app.core.UserRankingsPresenter;
import app.core.RankingEntry;
import app.core.ThemeUtils2;
import app.core.UserRankingItem;

public class UserRankingsBoardFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the board type's enum name, which getBoardType reads
     * back.
     */
    private static final String ARG_BOARD_TYPE = "user_rankings_board_type";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_no_data)
    TextView textNoData;

    private ItemListAdapter adapter;

    public static UserRankingsBoardFragment newInstance(BoardType type) {
        Bundle args = new Bundle();
        // Stored as the constant's name and parsed back with valueOf, which throws for a name that
        // matches no constant.
        args.putString(ARG_BOARD_TYPE, type.name());
        UserRankingsBoardFragment fragment = new UserRankingsBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseScreen getTracker() {
        // Tracking is off for this board, so there is no tracker or page name.
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_user_rankings_board, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        adapter = new ItemListAdapter();
        recycler.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // The theme is applied before bindEntries, so that the no-data text already has its color
        // when a message is shown.
        applyTheme();
        bindEntries();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the fields makes the layoutMain and adapter guards in bindEntries and applyTheme
        // turn later calls into no-ops until the view is created again.
        layoutMain = null;
        swipeRefreshLayout = null;
        recycler = null;
        textNoData = null;
        adapter = null;
    }

    @Nullable
    private UserRankingsPresenter getParentController() {
        // A presenter exists only when this fragment is nested in a UserRankingsFragment;
        // otherwise binding and refresh do nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof UserRankingsFragment) {
            return ((UserRankingsFragment) parent).getPresenter();
        }
        return null;
    }

    public BoardType getBoardType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_BOARD_TYPE)) {
            return BoardType.valueOf(args.getString(ARG_BOARD_TYPE));
        }
        // Falls back to the XP board when no type was stored.
        return BoardType.XP;
    }

    public void bindEntries() {
        if (layoutMain == null) {
            return;
        }
        UserRankingsPresenter parent = getParentController();
        if (parent == null) {
            return;
        }
        BoardType boardType = getBoardType();
        BoardData boardData = parent.getPlayer(boardType);
        Integer myUserId = parent.getUserClubId();
        List items = new ArrayList<>();
        if (boardData != null) {
            for (RankingEntry entry : RankingEntry.listOf(boardData)) {
                // A row is highlighted only when a current user id exists and the entry has an
                // author with the same id; deleted users, with a null author, are never
                // highlighted.
                boolean highlighted = myUserId != null && entry.getAuthor() != null && entry.getUserId() == myUserId;
                items.add(new UserRankingItem(entry, boardType, highlighted));
            }
        }
        // The adapter is always reset, even to an empty list, so rows from an earlier bind never
        // remain.
        adapter.setItems(items);
        // The not-found message takes precedence over the empty message. With null data and no
        // not-found flag, the list is empty and the text is hidden.
        if (parent.isPlayerNotFound(boardType)) {
            showMessage(R.string.user_rankings_unavailable);
        } else if (boardData != null && items.isEmpty()) {
            showMessage(R.string.user_rankings_empty);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void applyTheme() {
        if (layoutMain != null) {
            ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_no_data, R.color.text_primary_light, R.color.text_primary_dark);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onRefresh() {
        UserRankingsPresenter parent = getParentController();
        if (parent != null) {
            parent.reloadPlayer(getBoardType());
        }
        // The spinner is stopped at once rather than when the reload finishes.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showMessage(int stringResId) {
        textNoData.setText(FbApplication.getDataController().getString(stringResId));
        textNoData.setVisibility(View.VISIBLE);
    }
}
