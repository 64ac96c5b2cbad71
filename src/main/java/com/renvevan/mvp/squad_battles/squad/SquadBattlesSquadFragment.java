/*
 * Shows a squad building screen for squad battles and hands almost all logic to a
 * SquadBuilderPresenter. onCreate builds the presenter from the creation type in the fragment
 * arguments and posts a screen event, and onCreateView inflates the layout. onViewCreated then
 * binds the views, sizes the header and attaches the pitch drag listener; it also resets
 * visibility, attaches the presenter and asks it to load the squad by id. Click handlers either
 * toggle the inline formations list or call the presenter, and onDestroy unregisters the presenter
 * and detaches listeners. Many view-interface callbacks are empty or return fixed values, so this
 * screen has zero subs limits and keeps no squad record.
 */
package com.renvevan.mvp.squad_battles.squad;

import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.gateway.response.SbcChallengeResponse;
import com.renvevan.gateway.response.SbcSetResponse;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;
import com.renvevan.utils.Utils;

import java.util.List;

import lombok.Getter;

import x.BackPressHandler;
import app.core.BaseFragment;
import x.ChemistryStore;
import com.renvevan.EventBus;
import x.PitchHost;
import app.core.ScreenEvent;
import app.core.SquadBuilderPresenter;
import x.SquadBuilderView;
import x.SquadRecord;
import x.ViewAnimationUtils;

/**
 * Acts as the SquadBuilderView the presenter drives, as the back-press handler and as the pitch
 * host; the bound fields stay null until onViewCreated runs ButterKnife.bind.
 */
public class SquadBattlesSquadFragment extends BaseFragment implements SquadBuilderView, BackPressHandler, PitchHost {

    @Bind(R.id.builder_pitch_connections)
    CardConnectionsView cardConnectionsView;
    @Bind(R.id.builder_pitch_view)
    ConstraintLayout pitchView;
    @Bind(R.id.squad_header)
    BaseSquadHeaderView squadHeaderView;
    @Bind(R.id.squad_price_layout)
    SquadPriceView squadpriceView;
    @Bind(R.id.pitch_and_subs_layout)
    RelativeLayout pitchAndSubsRootView;
    @Bind(R.id.player_options_layout)
    PlayerOptionsView playerOptionsView;
    @Bind(R.id.squad_options_menu)
    SquadOptionsMenuView squadOptionsMenuView;
    @Bind(R.id.manager_pitch_card_layout)
    ManagerPitchCardLayout managerPitchCardLayout;
    @Bind(R.id.layout_formations)
    ViewGroup layoutFormations;
    @Bind(R.id.image_formation)
    ImageView imageFormations;
    @Bind(R.id.image_save)
    ImageView imageSave;

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_builder_header)
    ViewGroup layoutBuilderHeader;
    @Bind(R.id.layout_formations_list)
    LinearLayout layoutFormationsList;
    @Bind(R.id.squad_creation_res_scroll_view)
    HorizontalScrollView resScrollView;
    @Bind(R.id.text_refresh)
    TextView textRefresh;
    @Bind(R.id.image_refresh)
    ImageView imageRefresh;
    @Bind(R.id.squad_creation_subs_button)
    ViewGroup subsButton;
    @Bind(R.id.fab_featured_squads)
    View buttonFeaturedSquads;
    @Bind(R.id.squad_header_chosen_formation)
    TextView textFormations;

    /**
     * Created in onCreate and used by back press, clicks and onDestroy, so those paths require
     * onCreate to have run; Lombok generates getPresenter().
     */
    @Getter
    private SquadBuilderPresenter presenter;

    /**
     * Null until setSquadTitle sets it or the first getSquadTitle call fills it from the
     * arguments.
     */
    private String squadTitle;

    /**
     * Pages the resource scroll view one screen left when a drag enters the view it is attached
     * to; returning true for every action, including ACTION_DRAG_STARTED, keeps that view
     * receiving the rest of the drag.
     */
    private View.OnDragListener scrollLeftDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    resScrollView.pageScroll(View.FOCUS_LEFT);
                    break;
            }
            return true;
        }
    };
    /**
     * Same as the left listener, but pages right.
     */
    private View.OnDragListener scrollRightDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    resScrollView.pageScroll(View.FOCUS_RIGHT);
                    break;
            }
            return true;
        }
    };

    // Closes the subs panel as soon as a drag enters the pitch
    private View.OnDragListener subsDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // ACTION_DRAG_STARTED must return true or the pitch gets no further events for this
            // drag; ACTION_DROP and ACTION_DRAG_ENDED fall to default and return false, so the
            // pitch does not handle the drop.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    // getPitchSubsPanel builds a new PitchSubsPanelView around
                    // pitchAndSubsRootView on each call; the wrapper is not kept.
                    getPitchSubsPanel().closeSubsPanel();
                    return true;
                case DragEvent.ACTION_DRAG_STARTED:
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Puts the screen into its starting state: manager card, formations arrow, save icon, options
     * menu and price view hidden, featured squads button shown.
     */
    private void resetSquadViews() {
        managerPitchCardLayout.setVisibility(View.GONE);
        imageFormations.setVisibility(View.GONE);
        imageSave.setVisibility(View.GONE);
        squadOptionsMenuView.setVisibility(View.GONE);
        squadpriceView.setVisibility(View.GONE);

        buttonFeaturedSquads.setVisibility(View.VISIBLE);

        // Connections are hidden only when the current version disables them; otherwise their
        // visibility is left as the layout set it.
        if (Utils.isConnectionsDisabled(FbApplication.getVersionManager().getCurrentVersion())) {
            cardConnectionsView.setVisible(false);
        }
    }

    /**
     * With no arguments or no SQUAD_CREATION_TYPE key this falls back to 281; it is reached
     * through getType when onCreate builds the presenter.
     */
    private int getSquadCreationType() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SQUAD_CREATION_TYPE")) {
            return bundle.getInt("SQUAD_CREATION_TYPE");
        }
        return 281;
    }

    /**
     * The three SBC callbacks are empty, so set and challenge data reported by the presenter is
     * ignored on this screen.
     */
    @Override
    public void onSbcSetLoaded(SbcSetResponse sbcSet) {

    }

    @Override
    public void onChallengeLoaded(SbcChallengeResponse sbcChallenge) {

    }

    @Override
    public void onChallengeUpdated(int requirementNumber, int minCount, String requirementType) {

    }

    /**
     * Runs from onDestroy; each view is null-checked because the fields are set only once
     * ButterKnife.bind has run in onViewCreated.
     */
    private void releaseListeners() {
        subsDragListener = null;
        if (pitchView != null) {
            pitchView.setOnDragListener(null);
            // After the drag listener is detached, every child view of the pitch is removed.
            pitchView.removeAllViews();
        }
        if (textRefresh != null) {
            textRefresh.setOnClickListener(null);
        }
        if (imageRefresh != null) {
            imageRefresh.setOnClickListener(null);
        }
        if (imageFormations != null) {
            imageFormations.setOnClickListener(null);
        }
        if (textFormations != null) {
            textFormations.setOnClickListener(null);
        }
        if (squadOptionsMenuView != null) {
            squadOptionsMenuView.setOnMenuToggleListener(null);
        }
        if (managerPitchCardLayout != null) {
            managerPitchCardLayout.release();
        }
    }

    /**
     * Returns null when the arguments or the key are missing, and that value is passed straight to
     * presenter.loadSquad.
     */
    private String getSquadCreationId() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SQUAD_CREATION_ID")) {
            return bundle.getString("SQUAD_CREATION_ID");
        }
        return null;
    }

    /**
     * Source for the lazily cached title in getSquadTitle; null when absent.
     */
    private String getSquadCreationTitle() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SQUAD_CREATION_TITLE")) {
            return bundle.getString("SQUAD_CREATION_TITLE");
        }
        return null;
    }

    @Override
    public void onSquadCleared() {
        // nothing to do here
    }

    /**
     * Decides on layoutFormations visibility alone: only GONE opens the list, with formations
     * loaded for the current version, while VISIBLE or INVISIBLE closes it.
     */
    private void toggleFormations() {
        if (layoutFormations.getVisibility() == View.GONE) {
            showFormations(FbApplication.getResourceManager().getFormations(FbApplication.getVersionManager().getCurrentVersion()));
        } else {
            hideFormations();
        }
    }

    /**
     * Called from onViewCreated after binding, since pitchView is null before that.
     */
    private void setPitchDragListener() {
        pitchView.setOnDragListener(subsDragListener);
    }

    @Override
    public PitchSubsPanelView getPitchSubsPanel() {
        return new PitchSubsPanelView(pitchAndSubsRootView);
    }

    @Override
    public ViewGroup getSubsButton() {
        return subsButton;
    }

    /**
     * Always null, and setSquadRecord ignores its argument, so this screen holds no record.
     */
    @Override
    public SquadRecord getSquadRecord() {
        return null;
    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void setSquadTitle(String title) {
        this.squadTitle = title;
    }

    @Override
    public View getPitchView() {
        return pitchView;
    }

    /**
     * The fixed name posted in the ScreenEvent from onCreate.
     */
    @Override
    public String getScreenName() {
        return "Squad Builder Battles";
    }

    @Override
    public String getPageName() {
        return getSquadTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * Lazily fills the title from SQUAD_CREATION_TITLE; if that key is missing it stays null and
     * the arguments are read again on each call. setSquadTitle replaces the value, null included.
     */
    @Override
    public String getSquadTitle() {
        if (squadTitle == null) {
            squadTitle = getSquadCreationTitle();
        }
        return squadTitle;
    }

    @Override
    public String getSecondarySubtitle() {
        return "";
    }

    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        return squadHeaderView;
    }

    /**
     * Hiding imageFormations removes the arrow that showFormations and hideFormations flip, but
     * the header text stays clickable and still toggles the list.
     */
    @Override
    public void setFormationName(String formationName) {
        textFormations.setText(formationName);
        imageFormations.setVisibility(View.GONE);
    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    @Override
    public boolean isFeaturedEnabled() {
        return true;
    }

    @Override
    public void setSquadRecord(SquadRecord squadRecord) {
        // do nothing
    }

    @Override
    public View getFeaturedSquadsButton() {
        return buttonFeaturedSquads;
    }

    /**
     * Read in onCreate to build the presenter, so it depends only on the arguments, not on bound
     * views.
     */
    @Override
    public int getType() {
        return getSquadCreationType();
    }

    @Override
    public String getHeaderText() {
        return "";
    }

    @Override
    public SquadPriceView getSquadPriceView() {
        return squadpriceView;
    }

    @Override
    public void onSquadChanged() {
        // do nothing
    }

    /**
     * Both subs limits are zero on this screen.
     */
    @Override
    public int getMinSubs() {
        return 0;
    }

    @Override
    public int getMaxSubs() {
        return 0;
    }

    /**
     * Turns the arrow back to pointing down; also runs after any pick in the list filled by
     * showFormations.
     */
    public void hideFormations() {
        imageFormations.setImageResource(R.drawable.ic_arrow_down_white);
        layoutFormations.setVisibility(View.GONE);
    }

    /**
     * The presenter decides whether the press is consumed.
     */
    @Override
    public boolean onBackPressed() {
        return presenter.handleBackPressed();
    }

    /**
     * getType reads the arguments, so they must be set before creation; the screen event is posted
     * once per fragment creation, not once per view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SquadBuilderPresenter(getType());
        EventBus.post(new ScreenEvent(getScreenName()));
    }

    /**
     * Inflates with attachToRoot false; the returned view is added to the container by the
     * fragment framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.screen_squad_battles_squad, container, false);
    }

    /**
     * presenter.unregisterScreen runs before the listeners are released, and the chemistry flag is
     * set to false whatever its previous state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterScreen();
        releaseListeners();
        ChemistryStore.setChemistryVisible(false);
    }

    /**
     * Reached through the debounced listener that the generated binder sets on
     * fab_featured_squads.
     */
    @OnClick(R.id.fab_featured_squads)
    void onFeaturedSquads() {
        presenter.openFeaturedSquads();
    }

    @OnClick(R.id.image_formation)
    public void onImageFormation() {
        toggleFormations();
    }

    /**
     * Both refresh controls share the squad through the presenter.
     */
    @OnClick(R.id.text_refresh)
    public void onTextRefresh() {
        presenter.shareSquad();
    }

    @OnClick(R.id.image_refresh)
    public void onImageRefresh() {
        presenter.shareSquad();
    }

    /**
     * Order matters: ButterKnife.bind fills the fields every later line uses, and presenter.attach
     * runs before loadSquad so the presenter has this view when the load starts.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        imageBg.setImageBitmap(FbApplication.getResourceManager().getBitmap("bg_stadium"));
        // Overrides the layout's header height with the builder_header_for_back_screens dimension
        // from the resource manager.
        Utils.setViewHeight(layoutBuilderHeader, FbApplication.getResourceManager().getDimension(R.dimen.builder_header_for_back_screens));
        setPitchDragListener();
        resetSquadViews();
        presenter.attach(this);
        presenter.loadSquad(getSquadCreationId());
    }

    @OnClick(R.id.squad_header_chosen_formation)
    public void onTextFormation() {
        toggleFormations();
    }

    /**
     * Points the arrow up, reveals the list and refills layoutFormationsList with one entry per
     * formation, using the given text colour and size resources.
     */
    public void showFormations(List<String> formations) {
        imageFormations.setImageResource(R.drawable.ic_arrow_up_white);
        layoutFormations.setVisibility(View.VISIBLE);
        ViewAnimationUtils.fillFormationsList(layoutFormationsList, formations, R.color.builder_header_text_color, R.dimen.txt_14sp, item -> {
            // Only String items are saved through the presenter; any picked item closes the list
            // afterwards.
            if (item instanceof String) {
                presenter.saveFormations((String) item);
            }
            hideFormations();
        });
    }
}
