/*
 * Shows the challenges of one Sbc set as a list under a progress header. onCreate reads the set
 * from the arguments and builds the adapter, onCreateView inflates and binds the layout, and
 * onViewCreated attaches the presenter. The presenter then drives the screen through the view
 * callbacks: setChallenges, updateChallenge, clearCompleted, hideRefreshing and closeScreen. The
 * list kept in items holds no ad rows; whenever it changes, decorateList's result goes to the
 * adapter and the progress header is recomputed from items. Screen type 85 switches the header to
 * a titled toolbar and turns off ads.
 */
package com.renvevan.mvp.sbc.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ChallengeItem;
import app.core.ChallengeRequirementListener;
import app.core.ConfirmActionEvent;
import app.core.DialogEventHandler;
import app.core.ItemListAdapter;
import app.core.ListItem;
import app.core.PremiumUtils;
import app.core.SbcChallengesPresenter;
import app.core.SbcChallengesView;
import app.core.SbcSetResponse;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class SbcChallengesFragment extends BaseFragment implements SbcChallengesView {

    /**
     * Created in onCreate rather than with the view, so the same adapter is reattached whenever
     * the view is rebuilt.
     */
    protected ItemListAdapter adapter;
    private SbcChallengesPresenter tracker = new SbcChallengesPresenter();
    private SbcSetResponse itemSet;
    private View rootView;
    private boolean initialized = false;
    /**
     * The challenge rows without ad rows. It is null until setChallenges runs, and updateChallenge
     * and clearCompleted change it in place.
     */
    private List<ListItem> items;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.progress)
    ProgressBar progressBar;

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.image_completed_reset)
    ImageView imageCompletedReset;
    @Bind(R.id.text_sbc_progress)
    TextView textSbcProgress;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_toolbar)
    ViewGroup layoutToolbar;
    @Bind(R.id.layout_component_sbc_progress)
    ViewGroup layoutComponentSbcProgress;
    @Bind(R.id.view_sbc_progress_space)
    View viewSbcProgressSpace;
    private boolean loading = false;
    @Bind(R.id.sbc_challenges_pull_to_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.sbc_challenges_list)
    RecyclerView recyclerView;
    @Bind(R.id.sbc_header_icon_image_view)
    ImageView headerIconImageView;
    @Bind(R.id.sbc_header_description_text_view_full)
    TextView headerDescriptionTextViewFull;

    /**
     * Premium users and screen type 85 get the list unchanged; everyone else gets the result of
     * ViewUtils3.addAdItems with the arguments below.
     */
    private List<ListItem> decorateList(List<ListItem> list) {
        if (PremiumUtils.isPremium() || getScreenType() == 85) {
            return list;
        } else {
            return ViewUtils3.addAdItems(list, 2, 2, 2, 8, 0, true);
        }
    }

    /**
     * Called once from onCreateView, after binding. Screen type 85 shows the toolbar titled with
     * getPageName and hides the progress component; other types only hide the toolbar and spacer.
     * With no set, the description and icon stay as the layout defines them.
     */
    private void updateHeader() {
        if (getScreenType() == 85) {
            textTitle.setText(getPageName());
            layoutToolbar.setVisibility(View.VISIBLE);
            layoutComponentSbcProgress.setVisibility(View.GONE);
            viewSbcProgressSpace.setVisibility(View.VISIBLE);
        } else {
            layoutToolbar.setVisibility(View.GONE);
            viewSbcProgressSpace.setVisibility(View.GONE);
        }
        if (itemSet == null) {
            return;
        }
        headerDescriptionTextViewFull.setText(itemSet.getDescription());
        ViewUtils3.loadImage(itemSet.getImage(), headerIconImageView);
    }

    /**
     * The screen type is stored under the key that getScreenType reads, and the set under the key
     * that readItemSetArgument reads.
     */
    public static SbcChallengesFragment newInstance(int name, SbcSetResponse itemSet) {
        Bundle arguments = new Bundle();
        arguments.putInt("SbcChallengesTabsFragment.screen.type", name);
        arguments.putParcelable("KEY_ITEM_SET", itemSet);
        SbcChallengesFragment sbcChallengesFragment = new SbcChallengesFragment();
        sbcChallengesFragment.setArguments(arguments);
        return sbcChallengesFragment;
    }

    /**
     * Null arguments leave the fragment with none, so getScreenType returns 883 and itemSet stays
     * null.
     */
    public static SbcChallengesFragment fromArguments(Bundle arguments) {
        SbcChallengesFragment fragment = new SbcChallengesFragment();
        if(arguments != null){
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    private void readItemSetArgument() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        itemSet = arguments.getParcelable("KEY_ITEM_SET");
    }

    /**
     * The maximum comes from the set's challenge count, and current counts only completed
     * ChallengeItem rows. For example, a count of "10" with three completed rows sets the bar to 3
     * of 10, formats the text with 3 and 10, and shows the reset icon. With no set or no list,
     * only the bar value and the icon are reset; the maximum and the text are left as they were.
     */
    private void updateProgress(List<ListItem> items) {
        if (itemSet == null || items == null) {
            progressBar.setProgress(0);
            imageCompletedReset.setVisibility(View.GONE);
            return;
        }
        int max = ViewUtils3.parseInt(itemSet.getChallengeCount());
        int current = 0;
        for (ListItem item : items) {
            if (!(item instanceof ChallengeItem)) {
                continue;
            }
            if (((ChallengeItem) item).isCompleted()) {
                current++;
            }
        }
        progressBar.setMax(max);
        progressBar.setProgress(current);
        textSbcProgress.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.sbc_progress_24), current, max));
        if (current > 0) {
            imageCompletedReset.setVisibility(View.VISIBLE);
        } else {
            imageCompletedReset.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public SbcChallengesPresenter getTracker() {
        return tracker;
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void updateChallenge(ChallengeItem challenge) {
        if (items == null) {
            return;
        }
        // The lookup depends on ChallengeItem equality. An unmatched challenge changes nothing,
        // and a match re-sends the whole decorated list, not just one row.
        int index = items.indexOf(challenge);
        if (index == -1) {
            return;
        }
        items.set(index, challenge);
        adapter.setItems(decorateList(items));
        updateProgress(items);
    }

    @Override
    public void setChallenges(List<ListItem> challenges) {
        // A null list becomes an empty one, so updateChallenge and clearCompleted later work on a
        // non-null list.
        if (challenges == null) {
            items = new ArrayList<>();
        } else {
            items = challenges;
        }
        adapter.setItems(decorateList(items));
        updateProgress(items);
    }

    @Override
    public void openChallenge(String id) {
        // Scans the adapter's rows, skipping ad rows and challenges without an id, and compares
        // each id as a string. The first match is passed to the adapter's listener, which onCreate
        // set up as a ChallengeRequirementListener; if nothing matches, nothing happens.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof ChallengeItem)) {
                continue;
            }
            ChallengeItem item = (ChallengeItem) adapter.getItem(i);
            if (item.getChallenge() == null || item.getChallenge().getId() == null) {
                continue;
            }
            String challengeId = String.valueOf(item.getChallenge().getId());
            if (challengeId.equals(id)) {
                ((ChallengeRequirementListener) adapter.getListener()).onChallengeSelected(item.getChallenge());
                return;
            }
        }
    }

    @Override
    public void refreshAdItems() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Re-checks premium state without adding or removing rows; each existing ad row is enabled
        // or disabled and redrawn on its own.
        boolean adding = !PremiumUtils.isPremium() && getScreenType() != 85;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(adding);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public String getTitle2() {
        return "Sbc Set Challenges";
    }

    @Override
    public int getScreenType() {
        Bundle arguments = getArguments();
        // 883 is returned whenever the type key is absent, including when there are no arguments
        // at all.
        if (arguments == null || !arguments.containsKey("SbcChallengesTabsFragment.screen.type")) {
            return 883;
        } else {
            return arguments.getInt("SbcChallengesTabsFragment.screen.type");
        }
    }

    @Override
    public String getPageName() {
        // For type 85 the title is the set's name, or null without a set; other types use the
        // fixed string resource.
        if (getScreenType() == 85) {
            if (itemSet == null) {
                return null;
            }
            return itemSet.getName();
        }
        return FbApplication.getDataController().getString(R.string.drawer_sbc_solutions);
    }


    @OnClick(R.id.image_back)
    void onBack() {
        // There may be no current GlobalActivity, and in that case the tap does nothing.
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        GlobalActivity.getInstance().navigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The set must be read before the adapter is built, because the listener receives itemSet
        // at construction.
        readItemSetArgument();
        adapter = new ItemListAdapter(new ChallengeRequirementListener(itemSet));
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.screen_sbc_challenges, container, false);
        // Binding must happen before recyclerView, refreshLayout or updateHeader touch any bound
        // field.
        ButterKnife.bind(this, rootView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        // A pull only asks the presenter to reload; the spinner keeps running until the presenter
        // calls hideRefreshing.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tracker.postChallengesRequest();
            }
        });
        updateHeader();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.unregisterScreen();
    }

    @OnClick(R.id.layout_header_info)
    void onDetails() {
        // Without a set there are no totals to post.
        if (itemSet == null) {
            return;
        }
        tracker.postTotals(itemSet);
    }

    @OnClick(R.id.layout_reset)
    void onResetCompleted() {
        if (itemSet == null) {
            return;
        }
        // Asks for confirmation first; only Yes sends the set id to the presenter, and No does
        // nothing.
        AppServices.register(new ConfirmActionEvent(FbApplication.getDataController().getString(R.string.sbc_reset_completed), new DialogEventHandler.YesNoListener() {
            @Override
            public void onNo() {
            }

            @Override
            public void onYes() {
                tracker.resetCompleted(itemSet.getId());
            }
        }));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle arguments) {
        super.onViewCreated(view, arguments);

        // The presenter is attached with a null id when no set was passed.
        tracker.attach(this, itemSet == null ? null : itemSet.getId());
        onVisible();
    }

    /**
     * Clears the completed flag locally on every ChallengeItem. The adapter gets no new list here
     * and is only told to redraw everything before progress is recomputed.
     */
    @Override
    public void clearCompleted() {
        if (items == null) {
            return;
        }
        for (ListItem item : items) {
            if (!(item instanceof ChallengeItem)) {
                continue;
            }
            ((ChallengeItem) item).setCompleted(false);
        }
        adapter.notifyDataSetChanged();
        updateProgress(items);
    }

    @Override
    public void closeScreen() {
        // Only screen type 85 navigates, going up twice; other screen types ignore the request.
        if (getScreenType() == 85) {
            if (GlobalActivity.getInstance() == null) {
                return;
            }
            GlobalActivity.getInstance().navigateUp();
            GlobalActivity.getInstance().navigateUp();
        }
    }
}
