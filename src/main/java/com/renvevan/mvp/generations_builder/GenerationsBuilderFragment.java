/*
 * Runs a squad-builder screen in generations or custom mode, chosen by an integer fragment
 * argument, and hands the squad logic to a SquadBuilderPresenter that it exposes through the
 * SquadBuilderView getters. onViewCreated binds the views, gives the presenter the squad type,
 * attaches it, fills the formation picker, installs the click and drag listeners, and then sets
 * option visibility and the background. onCreateView switches the app-wide game version to the
 * previous one, and onDestroyView and onDestroy switch it back. Drag listeners on the edge views
 * page the subs and reserves strips, and dragging onto the pitch closes the subs panel. onDestroy
 * unregisters the presenter and detaches the listeners.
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
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;

import lombok.Getter;

import app.core.BaseFragment;
import com.renvevan.EventBus;
import app.core.RenvevanUrls;
import common.ScreenOpenedEvent;
import app.core.ScreenView;
import app.core.SquadBuilderPresenter;
import x.SquadBuilderView;
import shared.ThemeSettings;
import x.ViewAnimationUtils;

public class GenerationsBuilderFragment extends BaseFragment implements SquadBuilderView, ScreenView {

    private String title;
    private PitchSubsPanelView pitchSubsPanel;

    @Bind(R.id.squad_options_menu)
    SquadOptionsMenuView squadOptionsMenuView;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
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
    @Bind(R.id.squad_creation_subs_button)
    @Getter
    ViewGroup subsButton;
    @Bind(R.id.player_options_layout)
    PlayerOptionsView playerOptionsView;
    @Bind(R.id.layout_formations_list)
    LinearLayout layoutFormationsList;
    @Bind(R.id.layout_formations)
    ViewGroup layoutFormations;
    @Bind(R.id.image_formation)
    ImageView imageFormations;
    @Bind(R.id.text_refresh)
    TextView textRefresh;
    @Bind(R.id.image_refresh)
    ImageView imageRefresh;
    @Bind(R.id.squad_header_chosen_formation)
    TextView textFormations;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_update_old_squad)
    TextView textUpdateOldSquad;
    @Bind(R.id.image_save)
    ImageView imageSave;
    @Bind(R.id.view_sub_scroll_left)
    View viewSubScrollLeft;
    @Bind(R.id.view_sub_scroll_right)
    View viewSubScrollRight;
    @Bind(R.id.squad_creation_subs_scroll_view)
    HorizontalScrollView subsScrollView;
    @Bind(R.id.view_res_scroll_left)
    View viewResScrollLeft;
    @Bind(R.id.view_res_scroll_right)
    View viewResScrollRight;
    @Bind(R.id.squad_creation_res_scroll_view)
    HorizontalScrollView resScrollView;
    @Bind(R.id.player_options_untradable)
    ViewGroup layoutUntradable;
    @Bind(R.id.player_options_champion)
    ViewGroup layoutChampion;
    @Bind(R.id.player_options_chem)
    ViewGroup layoutChemistry;
    @Bind(R.id.layout_info_untradable)
    ViewGroup layoutInfoUntradable;
    @Bind(R.id.layout_info_champion)
    ViewGroup layoutInfoChampion;
    @Bind(R.id.layout_info_chemistry)
    ViewGroup layoutInfoChemistry;
    @Bind(R.id.layout_info_edit)
    ViewGroup layoutInfoPlayerEdit;
    @Bind(R.id.player_options_edit)
    ViewGroup layoutPlayerEdit;

    /**
     * Built during construction with getType(), which returns the constant -1 and does not depend
     * on state that is set later. The real squad type is passed in afterwards by onViewCreated.
     */
    private SquadBuilderPresenter presenter = new SquadBuilderPresenter(getType());
    /**
     * Receives each formation-row selection: only String items are saved as the chosen formation,
     * and the picker closes whatever the item was.
     */
    private ViewAnimationUtils.OnItemSelectedListener squadCreationCallback = new ViewAnimationUtils.OnItemSelectedListener() {
        @Override
        public void onItemSelected(Object i) {
            if (i instanceof String) {
                presenter.saveFormations((String) i);
            }
            hideFormations();
        }
    };

    private long lastActionTime = 0;
    private int lastSelectedIndex = 0;

    /**
     * The picker opens only from GONE. VISIBLE and INVISIBLE both close it, so the two calls never
     * disagree about the arrow icon.
     */
    private void toggleFormations() {
        if (layoutFormations.getVisibility() == View.GONE) {
            showFormations();
        } else {
            hideFormations();
        }
    }


    // Dragging a card onto the pitch closes the subs panel.
    private View.OnDragListener pitchDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true for DRAG_STARTED keeps the pitch receiving the rest of that drag. Any
            // action not listed, such as DROP or ENDED, returns false and is not consumed here.
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_LOCATION:
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // This goes through the lazy getter, so the first card dragged over the pitch
                    // can create the panel.
                    getPitchSubsPanel().closeSubsPanel();
                    return true;
            }
            return false;
        }
    };

    /**
     * Must run after binding, because every view used here comes from ButterKnife. Both refresh
     * views share the squad, and both formation views toggle the same picker.
     */
    private void setupClickListeners() {
        pitchView.setOnDragListener(pitchDragListener);
        textRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareSquad();
            }
        });
        imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareSquad();
            }
        });
        imageFormations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFormations();
            }
        });
        textFormations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFormations();
            }
        });
        viewSubScrollLeft.setOnDragListener(subsScrollLeftDragListener);
        viewSubScrollRight.setOnDragListener(subsScrollRightDragListener);
        viewResScrollLeft.setOnDragListener(resScrollLeftDragListener);
        viewResScrollRight.setOnDragListener(resScrollRightDragListener);
    }

    /**
     * Returns true for every action so the edge view keeps receiving the drag. Scrolling happens
     * only on ENTERED, so one page per entry: to scroll again, the card must leave the edge and
     * re-enter it.
     */
    private View.OnDragListener subsScrollLeftDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                subsScrollView.pageScroll(View.FOCUS_LEFT);
            }
            return true;
        }
    };

    private View.OnDragListener subsScrollRightDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                subsScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };

    private View.OnDragListener resScrollLeftDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                resScrollView.pageScroll(View.FOCUS_LEFT);
            }
            return true;
        }
    };

    private View.OnDragListener resScrollRightDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                resScrollView.pageScroll(View.FOCUS_RIGHT);
            }
            return true;
        }
    };

    /**
     * Called from onDestroy. The null checks cover a fragment whose view was never bound, where
     * every field is still null. Clearing the listener fields means setupClickListeners would
     * install null listeners if it ran after this.
     */
    private void releaseListeners() {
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
        if (textUpdateOldSquad != null) {
            textUpdateOldSquad.setOnClickListener(null);
        }
        if (imageSave != null) {
            imageSave.setOnClickListener(null);
        }
        if (squadOptionsMenuView != null) {
            squadOptionsMenuView.setOnMenuToggleListener(null);
        }
        subsScrollLeftDragListener = null;
        subsScrollRightDragListener = null;
        resScrollLeftDragListener = null;
        resScrollRightDragListener = null;
        if (viewSubScrollLeft != null) {
            viewSubScrollLeft.setOnDragListener(null);
            viewResScrollLeft.setOnDragListener(null);
        }
        if (viewSubScrollRight != null) {
            viewSubScrollRight.setOnDragListener(null);
            viewResScrollRight.setOnDragListener(null);
        }
        squadCreationCallback = null;
        // Formation rows received click listeners from fillFormationsList, so each row is cleared
        // one by one.
        if (layoutFormationsList != null) {
            int formationsCount = layoutFormationsList.getChildCount();
            for (int i = 0; i < formationsCount; i++) {
                layoutFormationsList.getChildAt(i).setOnClickListener(null);
            }
        }
        if (layoutMain != null) {
            layoutMain.removeAllViews();
        }
    }

    /**
     * Hides the untradable, champion and chemistry options, their info rows and the price view.
     * The edit option and its info row appear only for CUSTOM squads, so the generations default
     * never shows them.
     */
    private void updatePlayerOptionsVisibility() {
        layoutUntradable.setVisibility(View.GONE);
        layoutChampion.setVisibility(View.GONE);
        layoutChemistry.setVisibility(View.GONE);
        layoutInfoUntradable.setVisibility(View.GONE);
        layoutInfoChampion.setVisibility(View.GONE);
        layoutInfoChemistry.setVisibility(View.GONE);
        squadpriceView.setVisibility(View.GONE);
        if (getSquadType() == SquadType.CUSTOM) {
            layoutPlayerEdit.setVisibility(View.VISIBLE);
            layoutInfoPlayerEdit.setVisibility(View.VISIBLE);
        } else {
            layoutPlayerEdit.setVisibility(View.GONE);
            layoutInfoPlayerEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Treats missing arguments or a missing key as an existing squad, which keeps the
     * update-old-squad text allowed.
     */
    private boolean isNewSquad() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("SQUAD_CREATION_IS_NEW")) {
            return arguments.getBoolean("SQUAD_CREATION_IS_NEW");
        } else {
            return false;
        }
    }

    private String getSquadTitleArgument() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("SQUAD_CREATION_TITLE")) {
            return arguments.getString("SQUAD_CREATION_TITLE");
        } else {
            return null;
        }
    }

    /**
     * The arrow icon tracks the picker: down when closed, up when open.
     */
    public void hideFormations() {
        imageFormations.setImageResource(R.drawable.ic_arrow_down_white);
        layoutFormations.setVisibility(View.GONE);
    }

    @Override
    public void onSquadLoaded() {

    }

    public void showFormations() {
        imageFormations.setImageResource(R.drawable.ic_arrow_up_white);
        layoutFormations.setVisibility(View.VISIBLE);
    }

    @Override
    public View getPitchView() {
        return pitchView;
    }

    @Override
    public BaseSquadHeaderView getSquadHeaderView() {
        return squadHeaderView;
    }

    /**
     * Created on first use for each view, then reused. It needs pitchAndSubsRootView bound, so it
     * must not be called before onViewCreated.
     */
    @Override
    public PitchSubsPanelView getPitchSubsPanel() {
        if (pitchSubsPanel == null) {
            pitchSubsPanel = new PitchSubsPanelView(pitchAndSubsRootView);
        }
        return pitchSubsPanel;
    }

    @Override
    public CardConnectionsView getCardConnectionsView() {
        return cardConnectionsView;
    }

    @Override
    public void onSquadSaved() {

    }

    @Override
    public void onSquadChanged() {

    }

    /**
     * Picks the stadium bitmap key by the current theme, so calling this again after a theme
     * change swaps the image.
     */
    @Override
    public void updateBackground() {
        if (ThemeSettings.isDarkTheme()) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("stadium_dark"));
        } else {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("stadium"));
        }
    }

    @Override
    public String getScreenName() {
        // Feeds both the ScreenOpenedEvent posted in onCreate and the tracking name, so it relies
        // on the arguments already being set.
        return getSquadType() == SquadType.CUSTOM ? "Custom Builder" : "Generations Builder";
    }

    /**
     * Computed once and cached. The argument title wins, and the builder string resource is the
     * fallback. A title set earlier through setTitle skips the argument lookup entirely.
     */
    @Override
    public String getTitle() {
        if (title == null) {
            String customTitle = getSquadTitleArgument();
            title = customTitle != null ? customTitle : FbApplication.getInstance().getStringById(R.string.builder);
        }
        return title;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBackPressed();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted in onCreate rather than onCreateView, so it fires once per fragment instance even
        // if its view is recreated.
        EventBus.post(new ScreenOpenedEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Switched before inflating so that everything loaded for this view, including the
        // formations in onViewCreated, uses the previous game version.
        FbApplication.getSettings().setGameVersion(RenvevanUrls.getPreviousVersion());
        return inflater.inflate(R.layout.screen_squad_creation, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unregistered before the listeners and views are released.
        presenter.unregisterScreen();
        releaseListeners();
        FbApplication.getSettings().setGameVersion(RenvevanUrls.getVersion());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the panel wraps the old root view. The next getPitchSubsPanel call
        // builds a new one around the new view.
        pitchSubsPanel = null;
        FbApplication.getSettings().setGameVersion(RenvevanUrls.getVersion());
    }

    /**
     * Both save paths call the same presenter method, and the debounced listeners that ButterKnife
     * binds are what deliver these taps.
     */
    @OnClick(R.id.image_save)
    public void onImageSave() {
        presenter.saveSquad();
    }

    @OnClick(R.id.text_update_old_squad)
    void onUpdateOldSquad() {
        presenter.saveSquad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first, because every later step in this method reads the bound fields.
        ButterKnife.bind(this, view);
        SquadType squadType = getSquadType();
        if (squadType == SquadType.CUSTOM) {
            // Custom squads turn off the small full-cards state in the options menu. Generations
            // squads keep whatever state the menu starts with.
            getSquadOptionsMenuView().setSmallFullCardsState(false);
        }
        presenter.setSquadType(squadType);
        presenter.attach(this);
        // Uses the previous version's formations, which matches the version set in onCreateView,
        // and reports each picked row to squadCreationCallback.
        ViewAnimationUtils.fillFormationsList(layoutFormationsList, FbApplication.getInstance().getFormations(RenvevanUrls.getPreviousVersion()), R.color.builder_header_text_color, R.dimen.txt_14sp, squadCreationCallback);
        setupClickListeners();
        updatePlayerOptionsVisibility();
        updateBackground();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The value the presenter receives at construction; the actual squad type comes later through
     * setSquadType.
     */
    @Override
    public int getType() {
        return -1;
    }

    @Override
    public PlayerOptionsView getPlayerOptionsView() {
        return playerOptionsView;
    }

    @Override
    public SquadBuilderPresenter getPresenter() {
        return presenter;
    }

    @Override
    public SquadPriceView getSquadPriceView() {
        return squadpriceView;
    }

    /**
     * A new squad always hides the update-old-squad text, whatever the presenter requests. Only
     * existing squads follow the visible flag.
     */
    @Override
    public void setUpdateOldSquadVisible(boolean visible) {
        if (isNewSquad()) {
            textUpdateOldSquad.setVisibility(View.GONE);
        } else {
            textUpdateOldSquad.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SquadOptionsMenuView getSquadOptionsMenuView() {
        return squadOptionsMenuView;
    }

    /**
     * Converts the stored int with toSquadTypeIndex and then fromIndex. When the arguments or the
     * key are absent the result is GENERATIONS: for example, no arguments gives the "Generations
     * Builder" screen name with the edit options hidden.
     */
    public SquadType getSquadType() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("GenerationsBuilderFragment.TYPE.KEY")) {
            return SquadType.fromIndex(ViewAnimationUtils.toSquadTypeIndex(arguments.getInt("GenerationsBuilderFragment.TYPE.KEY")));
        } else {
            return SquadType.GENERATIONS;
        }
    }
}
