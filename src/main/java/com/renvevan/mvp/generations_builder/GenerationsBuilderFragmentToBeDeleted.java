/*
 * Runs a squad-building screen on a pitch and forwards user actions to a
 * GenerationsBuilderPresenter. onCreateView switches the app's screen year to the previous version
 * and inflates the layout; onViewCreated binds views, hands the presenter the squad type and this
 * fragment, fills the formation list and wires listeners. Refresh taps, the save image, formation
 * choices and back presses reach the presenter, and a drag entering the pitch closes the subs
 * panel. The squad type from the arguments decides the titles and whether the edit panels show.
 * onDestroyView and onDestroy restore the current version, and onDestroy also unregisters the
 * presenter and detaches listeners and child views.
 */
package com.renvevan.mvp.generations_builder;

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
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_price.SquadPriceView;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ChallengeData;
import app.core.RenvevanUrls;
import core.GenerationsBuilderPresenter;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.SbcSetResponse;
import app.core.SquadDetailView;
import app.core.SquadSaveOptions;
import app.core.ViewUtils3;
import x.ViewAnimationUtils;

public class GenerationsBuilderFragmentToBeDeleted extends BaseFragment implements SquadDetailView, ScreenContract {
    /**
     * Filled by ButterKnife.bind in onViewCreated; each is null before that, so code reading them
     * must run after the view is created.
     */
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.builder_pitch_connections) CardConnectionsView cardConnectionsView;
    @Bind(R.id.builder_pitch_view) ConstraintLayout pitchView;
    @Bind(R.id.pitch_and_subs_layout) RelativeLayout pitchAndSubsRootView;
    @Bind(R.id.squad_creation_subs_button) ViewGroup subsButton;
    @Bind(R.id.layout_formations_list) LinearLayout layoutFormationsList;
    @Bind(R.id.layout_formations) ViewGroup layoutFormations;
    @Bind(R.id.image_formation) ImageView imageFormations;
    @Bind(R.id.text_refresh) TextView textRefresh;
    @Bind(R.id.image_refresh) ImageView imageRefresh;
    @Bind(R.id.squad_header_chosen_formation) TextView textFormations;
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.image_save) ImageView imageSave;
    @Bind(R.id.squad_creation_res_scroll_view) HorizontalScrollView resScrollView;

    /**
     * These three option panels and the three info panels below are hidden on every
     * updateOptionVisibility call, whatever the squad type.
     */
    @Bind(R.id.player_options_untradable) ViewGroup layoutUntradable;
    @Bind(R.id.player_options_champion) ViewGroup layoutChampion;
    @Bind(R.id.player_options_chem) ViewGroup layoutChemistry;
    @Bind(R.id.layout_info_untradable) ViewGroup layoutInfoUntradable;
    @Bind(R.id.layout_info_champion) ViewGroup layoutInfoChampion;
    @Bind(R.id.layout_info_chemistry) ViewGroup layoutInfoChemistry;

    /**
     * The edit pair is the only option group that can be shown, and only when the squad type is
     * CUSTOM.
     */
    @Bind(R.id.layout_info_edit) ViewGroup layoutInfoPlayerEdit;
    @Bind(R.id.player_options_edit) ViewGroup layoutPlayerEdit;

    /**
     * One presenter per fragment instance: it receives the view in onViewCreated, is unregistered
     * in onDestroy, and getTracker exposes it to callers of the screen contract.
     */
    private GenerationsBuilderPresenter presenter = new GenerationsBuilderPresenter();
    private ViewUtils3.ItemSelectListener formationListener = new ViewUtils3.ItemSelectListener() {
        @Override
        public void onItemSelected(Object item) {
            // Items that are not Strings are not passed on as formations, but the list is still
            // closed below, so any tap on a row collapses it.
            if (item instanceof String) {
                presenter.setFormation((String) item);
            }

            hideFormations();
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns the presenter's answer unchanged, so whether the back press is consumed is
        // decided there.
        return presenter.handleBackPress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The event title comes from getTitle2, which reads the arguments, so the arguments must
        // be set before the fragment is created for the CUSTOM title to be used.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Set before inflating so that anything reading the screen year while this view exists
        // sees the previous version; onDestroyView and onDestroy set it back.
        FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getPreviousVersion());
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.screen_squad_creation, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering the presenter and releasing views happen here, after onDestroyView has
        // already run in a normal teardown.
        presenter.unregisterScreen();
        releaseViews();

        FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getVersion());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restoring here as well covers a view torn down while the fragment itself lives on, for
        // example on the back stack; a later onCreateView switches to the previous version again.
        FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getVersion());
    }

    /**
     * Reached from the save image's click listener that is attached during binding.
     */
    @OnClick(R.id.image_save)
    public void onImageSave() {
        presenter.save();
    }

    /**
     * Each view is null-checked because the fields may never have been bound, for example if the
     * view was never created. Clearing listeners breaks the references from the views back to this
     * fragment and its presenter.
     */
    private void releaseViews() {
        // Dropping this field and the pitch's drag listener below means no further drag events
        // reach getPitchSubsPanelView.
        pitchDragListener = null;
        if (pitchView != null) {
            pitchView.setOnDragListener(null);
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

        if (imageSave != null) {
            imageSave.setOnClickListener(null);
        }

        formationListener = null;

        // Rows added by ViewUtils3.populateFormationList are walked by index, so clearing their
        // click listeners works for any row count, including zero.
        if (layoutFormationsList != null) {
            int count = layoutFormationsList.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = layoutFormationsList.getChildAt(i);
                child.setOnClickListener(null);
            }
        }

        // Removing the main layout's children last detaches the rest of the view tree once its
        // listeners are gone.
        if (layoutMain != null) {
            layoutMain.removeAllViews();
        }
    }

    /**
     * Called from onViewCreated after binding; the type is read again from the arguments, so
     * CUSTOM shows the edit panel and its info panel and any other type hides both.
     */
    private void updateOptionVisibility() {
        layoutUntradable.setVisibility(View.GONE);
        layoutChampion.setVisibility(View.GONE);
        layoutChemistry.setVisibility(View.GONE);

        layoutInfoUntradable.setVisibility(View.GONE);
        layoutInfoChampion.setVisibility(View.GONE);
        layoutInfoChemistry.setVisibility(View.GONE);

        if (getSquadType() == SquadType.CUSTOM) {
            layoutPlayerEdit.setVisibility(View.VISIBLE);
            layoutInfoPlayerEdit.setVisibility(View.VISIBLE);
        } else {
            layoutPlayerEdit.setVisibility(View.GONE);
            layoutInfoPlayerEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the page name: setSubtitle writes it, and getPageName fills it once from the arguments
     * or a string resource while it is still null.
     */
    private String title;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every step after it reads bound view fields.
        ButterKnife.bind(this, view);
        // Forgets any subs panel built for an earlier view, so getPitchSubsPanelView makes a new
        // one around this view's pitchAndSubsRootView.
        pitchSubsPanelView = null;
        SquadType type = getSquadType();
        presenter.setSquadType(type);
        presenter.attachView(this);
        // Formations are loaded for the previous version, matching the screen year set in
        // onCreateView; a tap on a row reaches formationListener.
        ViewUtils3.populateFormationList(layoutFormationsList, FbApplication.getDataController().getFormations(RenvevanUrls.getPreviousVersion()), R.color.builder_header_text_color, R.dimen.txt_14sp, formationListener);
        setupListeners();
        updateOptionVisibility();
    }

    /**
     * Reads the arguments on every call. A missing bundle or missing key yields GENERATIONS. A
     * stored int is first mapped through ViewAnimationUtils.toSquadTypeIndex, then passed to
     * SquadType.fromIndex.
     */
    public SquadType getSquadType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("GenerationsBuilderFragment.TYPE.KEY")) {
            int i = args.getInt("GenerationsBuilderFragment.TYPE.KEY");
            return SquadType.fromIndex(ViewAnimationUtils.toSquadTypeIndex(i));
        }

        return SquadType.GENERATIONS;
    }

    private long lastActionTime = 0;
    private int counter = 0;


    // Closes the subs panel as soon as a dragged card enters the pitch
    private View.OnDragListener pitchDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true for DRAG_STARTED keeps this view receiving the drag, while DROP and
            // DRAG_ENDED return false, so a drop onto the pitch is not handled here.
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Builds the panel on first use if needed, so this works even when no panel
                    // existed yet.
                    getPitchSubsPanelView().closeSubsPanel();
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DROP:
                case DragEvent.ACTION_DRAG_ENDED:
                    return false;
                default:
                    break;
            }
            return false;
        }
    };

    @Override
    public ViewGroup getContainerView() {
        return subsButton;
    }

    @Override
    public PitchSubsPanelView getPitchSubsPanelView() {
        // Created on the first request for each view and reused afterwards. It needs
        // pitchAndSubsRootView to be bound at that moment.
        if (pitchSubsPanelView == null) {
            pitchSubsPanelView = new PitchSubsPanelView(pitchAndSubsRootView);
        }

        return pitchSubsPanelView;
    }

    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        // This screen has no header or price view, so these two getters return null.
        return null;
    }

    @Override
    public SquadPriceView getPitchView() {
        return null;
    }

    private PitchSubsPanelView pitchSubsPanelView;

    private void setupListeners() {
        pitchView.setOnDragListener(pitchDragListener);

        textRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });

        imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });

        imageFormations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFormationsVisibility();
            }
        });

        textFormations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFormationsVisibility();
            }
        });
    }

    private void toggleFormationsVisibility() {
        // Only GONE counts as hidden: a VISIBLE or INVISIBLE list is hidden on the next toggle.
        if (layoutFormations.getVisibility() == View.GONE) {
            showFormations();
        } else {
            hideFormations();
        }
    }

    /**
     * The arrow icon tracks the list's state: down while it is closed, up while it is open.
     */
    public void hideFormations() {
        imageFormations.setImageResource(R.drawable.ic_arrow_down_white);
        layoutFormations.setVisibility(View.GONE);
    }

    public void showFormations() {
        imageFormations.setImageResource(R.drawable.ic_arrow_up_white);
        layoutFormations.setVisibility(View.VISIBLE);
    }

    /**
     * Each time a drag enters the view this listener is attached to, the scroll view moves one
     * page left; returning true for every event keeps the drag events coming.
     */
    private View.OnDragListener scrollLeftDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    resScrollView.pageScroll(View.FOCUS_LEFT);
            }

            return true;
        }
    };

    /**
     * Same as the left listener, paging right instead.
     */
    private View.OnDragListener scrollRightDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    resScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };

    /**
     * These contract methods return fixed values: tab 0, index 0 and type -1.
     */
    @Override
    public int getSelectedTab() {
        return 0;
    }

    @Override
    public GenerationsBuilderPresenter getTracker() {
        return presenter;
    }

    @Override
    public View getBottomView() {
        return pitchView;
    }

    /**
     * Only the subtitle is kept; the title passed here is ignored.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setSubtitle(String subtitle) {
        // Because this writes title, a subtitle set before getPageName runs replaces the argument
        // or resource fallback.
        this.title = subtitle;
    }

    @Override
    public void showFilter(ChallengeData data) {

    }

    @Override
    public void updateSlot(int slotIndex, int positionInRes, String position) {

    }

    @Override
    public void showCardDetails(SbcSetResponse player) {

    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public void showSquad(SquadSaveOptions squad) {

    }

    @Override
    public SquadSaveOptions getSquadModel() {
        return null;
    }

    @Override
    public String getFormationName() {
        return "";
    }

    @Override
    public String getTitle2() {
        // Follows getSquadType, so with no arguments the default GENERATIONS type gives
        // "Generations Builder".
        if (getSquadType() == SquadType.CUSTOM) {
            return "Custom Builder";
        }

        return "Generations Builder";
    }

    @Override
    public String getSearchText() {
        return "";
    }

    @Override
    public String getClubName() {
        return "";
    }

    @Override
    public String getPageName() {
        // Computed once: after the first call, the cached value or a later setSubtitle value is
        // returned.
        if (title == null) {
            String s = readTitleArgument();
            title = s == null ? FbApplication.getDataController().getString(R.string.builder) : s;
        }
        return title;
    }

    private String readTitleArgument() {
        Bundle args = getArguments();
        // A key stored with a null value also returns null here, which makes getPageName use the
        // builder string resource.
        if (args != null && args.containsKey("SQUAD_CREATION_TITLE")) {
            return args.getString("SQUAD_CREATION_TITLE");
        }
        return null;
    }
}
