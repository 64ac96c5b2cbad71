/*
 * Shows a list of season objectives in a RecyclerView: either a set of challenges passed in at
 * creation, or the user's saved favorites. The type argument, read from the fragment arguments
 * with a default of 102, picks the mode. Mode 102 hides the toolbar and asks the ObjectiveTracker
 * to show the supplied challenges, while other values show a favorites toolbar and ask the tracker
 * to load favorites. The tracker reports back through the ObjectivesListView methods:
 * onObjectivesLoaded fills the adapter, onObjectiveProgressChanged updates progress in place, and
 * removeFavoriteById drops a row. Mode 537 also reports tracking as enabled and shows an empty
 * state when no real rows remain.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.ChallengeObjective;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.Objective;
import app.core.ObjectiveActionListener;
import app.core.ObjectiveItem;
import app.core.ObjectiveTracker;
import app.core.ObjectiveUtils;
import app.core.ObjectivesListView;
import app.core.PreferencesManager;
import app.core.PremiumUtils;
import app.core.SbcChallenge;
import app.core.ViewUtils3;

public class ObjectivesFragment extends BaseFragment implements ObjectivesListView {

    @Bind(R.id.layout_toolbar)
    ViewGroup layoutToolbar;
    @Bind(R.id.recycler_objectives)
    RecyclerView recyclerObjectives;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_favourites)
    ImageView imageFavorite;
    @Bind(R.id.text_favourites)
    TextView textFavourites;
    @Bind(R.id.layout_nothing_added)
    ViewGroup layoutNothingAdded;
    @Getter
    private ObjectiveTracker tracker = new ObjectiveTracker();

    private String commentsId;
    // Index of the objective to scroll to once items are loaded; 0 means none
    int type = 0;
    /**
     * Held on the instance by newInstance and handed to the tracker only in mode 102.
     */
    private List<SbcChallenge> challenges;

    private LinearLayoutManager layoutManager;
    private ItemListAdapter adapter;

    /**
     * Converts an index among the objective items to its adapter position.
     */
    private int toAdapterPosition(int day) {
        // Walks the adapter counting ObjectiveItem rows and returns the position of the (day+1)-th
        // one, skipping other rows. For example, with [header, ad, objective, objective], day 1
        // returns 3. With no adapter, or with too few objectives, day is returned unchanged.
        if (adapter != null) {
            int dayCount = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i) instanceof ObjectiveItem) {
                    dayCount++;
                }
                if (dayCount == day + 1) {
                    return i;
                }
            }
        }
        return day;
    }

    private void refreshFavoritesCount() {
        // A negative count falls through both branches and leaves the views as they were.
        int count = PreferencesManager.countSeasonObjectivesFavorites();
        if (count > 0) {
            textFavourites.setText(ViewUtils3.formatNumber(count));
            textFavourites.setVisibility(View.VISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmapByName("favourite_icon_filled_primary"));
        } else if (count == 0) {
            // INVISIBLE rather than GONE keeps the count's space in the toolbar.
            textFavourites.setVisibility(View.INVISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmapByName("favourite_icon"));
        }
    }

    private void hideNothingAdded() {
        layoutNothingAdded.setVisibility(View.GONE);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        adapter = new ItemListAdapter(new ObjectiveActionListener());
        recyclerObjectives.setLayoutManager(layoutManager);
        recyclerObjectives.setAdapter(adapter);
    }

    private void setupToolbar() {
        // Mode 102 shows the supplied challenges without a toolbar; other modes show the favorites
        // title and count.
        if (getType() == 102) {
            layoutToolbar.setVisibility(View.GONE);
        } else {
            textTitle.setText(FbApplication.getDataController().getStringById(R.string.objectives_favourites));
            layoutToolbar.setVisibility(View.VISIBLE);
            refreshFavoritesCount();
        }
    }

    private void scrollToPendingPosition() {
        // Converts the pending objective index to an adapter position, then resets it so the
        // scroll happens only once.
        layoutManager.scrollToPositionWithOffset(toAdapterPosition(type), 0);
        type = 0;
    }

    private boolean hasOnlyPlaceholders() {
        // An empty or missing adapter does not count as placeholders only, so refreshPlaceholders
        // goes on to fill it.
        if (adapter == null || adapter.getItemCount() == 0) return false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof AdListItem) && !(adapter.getItem(i) instanceof HeaderItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The mode goes into the arguments Bundle, while the challenge list is set directly on this
     * instance.
     */
    public static ObjectivesFragment newInstance(int type, List<SbcChallenge> challenges) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        ObjectivesFragment objectivesFragment = new ObjectivesFragment();
        objectivesFragment.setArguments(bundle);
        objectivesFragment.setChallenges(challenges);
        return objectivesFragment;
    }

    private void scheduleScroll() {
        if (type == 0 || layoutManager == null) return;
        // Posting delays the scroll until the RecyclerView has handled the items that were just
        // set.
        recyclerObjectives.post(this::scrollToPendingPosition);
    }

    private void refreshPlaceholders() {
        // The empty message is shown first, even when the list already holds only placeholders and
        // is then left as it is.
        layoutNothingAdded.setVisibility(View.VISIBLE);
        if (hasOnlyPlaceholders()) return;
        adapter.clearItems();
        List<Countable> items = new ArrayList<>();

        // Non-premium users get a single ad row under the empty message; premium users get an
        // empty list.
        if (!PremiumUtils.isPremium()) {
            items.add(new AdListItem(getUserVisibleHint(), 0));
        }

        adapter.setItems(items);
    }

    private void updateEmptyState(List<Countable> items) {
        // Empty-state handling applies only in mode 537; other modes never show the empty message
        // from here.
        if (getType() == 537) {
            if (items.isEmpty() || hasOnlyPlaceholders()) {
                refreshPlaceholders();
            } else {
                hideNothingAdded();
            }
        }
    }

    @Override
    public void removeFavoriteById(String challengeID) {
        if (adapter == null) return;
        // Removes only the first row whose challenge id matches, then stops.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof ObjectiveItem &&
                    ((ObjectiveItem) adapter.getItems().get(i)).getChallenge() != null &&
                    ((ObjectiveItem) adapter.getItems().get(i)).getChallenge().getId().equals(challengeID)) {
                // Edits the adapter's list directly, then notifies that one removal so the row can
                // animate out.
                adapter.getItems().remove(i);
                adapter.notifyItemRemoved(i);
                refreshFavoritesCount();
                break;
            }
        }
        // Runs even when no row matched.
        updateEmptyState(adapter.getItems());
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChallenges(List<SbcChallenge> challenges) {
        this.challenges = challenges;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void enableAds() {
        // Enables every ad row and refreshes each one individually.
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null)
            GlobalActivity.getInstance().navigateUp();
    }

    @Override
    public void onObjectivesLoaded(List<Countable> items, List<Objective> objectives) {
        // Null items leave the adapter untouched; null objectives become an empty list so that
        // progress is still applied.
        if (items == null) return;
        if (objectives == null) objectives = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Rows that are not objectives pass a null challenge to applyObjectiveProgress.
            SbcChallenge challenge = items.get(i) instanceof ObjectiveItem ? ((ObjectiveItem) items.get(i)).getChallenge() : null;
            ObjectiveUtils.applyObjectiveProgress(challenge, objectives);
        }
        // The first load hands this list to the adapter; later loads only call
        // notifyDataSetChanged, so the new list object is not placed in the adapter.
        if (adapter.getItemCount() == 0) {
            adapter.setItems(items);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateEmptyState(items);
        // Runs after the adapter data and empty state are settled, so the posted scroll sees the
        // final rows.
        scheduleScroll();
    }

    @Override
    public void setCommentsId(String mCommentsId) {
        this.commentsId = mCommentsId;
    }

    @Override
    public int getType() {
        Bundle args = getArguments();
        // Without a stored type, the fragment behaves as mode 102.
        if (args != null && args.containsKey(TYPE_KEY)) {
            return getArguments().getInt(TYPE_KEY);
        }
        return 102;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Only mode 537 reports tracking as enabled.
        return getType() == 537;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_objectives, container, false);
        ButterKnife.bind(this, v);
        // The toolbar and recycler are set up before the tracker is attached and asked for data,
        // because onObjectivesLoaded reads the adapter without a null check.
        setupToolbar();
        setupRecycler();
        tracker.attachView(this);
        if (getType() == 102) {
            tracker.showChallenges(challenges);
        } else {
            tracker.loadFavorites();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tracker attached in onCreateView is destroyed together with the view.
        tracker.destroy();
    }

    @Override
    public void onObjectiveProgressChanged(String id, String groupId, int count) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                SbcChallenge challenge = adapter.getItems().get(i) instanceof ObjectiveItem
                        ? ((ObjectiveItem) adapter.getItems().get(i)).getChallenge() : null;
                if (challenge != null && challenge.getObjectives() != null) {
                    for (ChallengeObjective co : challenge.getObjectives()) {
                        // Only an objective with a matching id and group and a different progress
                        // is changed, so repeated reports of the same count cause no refresh.
                        if (co.getObjectiveId().equals(id) && co.getGroupId().equals(groupId) && co.getProgress() != count) {
                            co.setProgress(count);
                            // A row can be notified more than once if several of its objectives
                            // match.
                            if (adapter.getItemCount() > i) adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.image_comments)
    void onComments() {
        String ver = RenvevanUrls.getVersion();
        // Uses the id stored by setCommentsId, which is still null if nothing has set it yet.
        ObjectiveUtils.openComments(11, commentsId, null, null, ver, "favorites");
    }

    /**
     * Bundle key under which newInstance stores the mode and from which getType reads it.
     */
    public static String TYPE_KEY = "SeasonObjectivesFragment.type.key";
}
