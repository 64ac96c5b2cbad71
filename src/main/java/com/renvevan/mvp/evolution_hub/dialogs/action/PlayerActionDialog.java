/*
 * Shows a bottom-sheet menu of actions for one SearchPlayer and routes the chosen action to an
 * EvolutionHubActionPresenter. onCreate binds the views and starts the popup's entrance animation.
 * It then expands the sheet, wires each row's click to its action for the player, and asks the
 * presenter to load evolution data. The ScreenListener callbacks onResult and onClose decide which
 * rows become visible. Each row click posts its presenter call 200 ms later and at once starts the
 * animated dismiss, so the action runs while the popup slides out. Every dismissal clears the key
 * listener, the activity's keyboard listener and the presenter's registration.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.EvolutionCardJson;
import app.core.ScreenListener;
import app.core.ViewUtils3;

public class PlayerActionDialog extends BaseDialog implements ScreenListener {
    private SearchPlayer player;
    /**
     * Caller-supplied screen code. onClose and onResult compare it with 631, 312 and 996 to add
     * rows, and the presenter receives it through setSourceId.
     */
    private int sourceScreen;
    //listener
    private PlayerActionListener actionListener;
    /**
     * True from the start of the entrance animation until PopupAnimationEndCallback clears it;
     * onPopupShown returns early while it is set.
     */
    private boolean popupAnimating = false;
    /**
     * Created with the dialog, handed this dialog through setView in onCreate, and unregistered in
     * onDismissCleanup.
     */
    private EvolutionHubActionPresenter presenter = new EvolutionHubActionPresenter();
    /**
     * These four are filled by onResult from the EvolutionCardJson and read later by
     * applyEvolution and replaceInMyEvolution. They stay null until a non-null result arrives for
     * a screen other than 312.
     */
    private String sourceEvolutionId;
    private String targetEvolutionId;
    private String evolutionSlug;
    private String evolutionKey;

    /**
     * Bound by ButterKnife in onCreate. Each action row has a divider that this class makes
     * visible together with it.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_add_to_my_evolution)
    ViewGroup layoutAddToMyEvolution;
    @Bind(R.id.divider_add_to_my_evolution)
    View dividerAddToMyEvolution;

    @Bind(R.id.layout_save_evolution)
    ViewGroup layoutSaveEvolution;
    @Bind(R.id.divider_save_evolution)
    View dividerSaveEvolution;

    @Bind(R.id.layout_compare_player)
    ViewGroup layoutComparePlayer;
    @Bind(R.id.divider_compare_player)
    View dividerComparePlayer;

    @Bind(R.id.layout_remove_my_evolution_player)
    ViewGroup layoutRemoveMyPlayer;
    @Bind(R.id.divider_remove_my_evolution_player)
    View dividerRemovemyEvolutionPlayer;

    @Bind(R.id.layout_see_upgrades)
    ViewGroup layoutSeeUpgrades;
    @Bind(R.id.divider_see_upgrades)
    View dividerSeeUpgrades;

    @Bind(R.id.layout_evolve)
    ViewGroup layoutEvolve;
    @Bind(R.id.divider_evolve)
    View dividerEvolve;

    @Bind(R.id.layout_replace_in_my_evolution)
    ViewGroup layoutReplaceInMyEvolution;
    @Bind(R.id.divider_replace_in_my_evolution)
    View dividerReplaceInMyEvolution;

    @Bind(R.id.layout_add_to_watchlist)
    ViewGroup layoutAddToWatchlist;
    @Bind(R.id.divider_add_to_watchlist)
    View dividerAddToWatchlist;

    @Bind(R.id.layout_remove_watchlist_player)
    ViewGroup layoutRemoveWatchlistPlayer;
    @Bind(R.id.divider_remove_watchlist_player)
    View dividerRemoveWatchlistPlayer;

    @Bind(R.id.layout_remove_from_evo_builder)
    ViewGroup layoutRemoveFromEvoBuilder;
    @Bind(R.id.divider_remove_from_evo_builder)
    View dividerRemoveFromEvoBuilder;

    @Bind(R.id.layout_remove_from_saved_evolution)
    ViewGroup layoutRemoveFromSavedEvolutions;
    @Bind(R.id.divider_remove_from_saved_evolutions)
    View dividerRemoveFromSavedEvolutions;

    @Bind(R.id.layout_change_player)
    ViewGroup layoutChangePlayer;
    @Bind(R.id.divider_change_player)
    View dividerChangePlayer;

    /**
     * Only stores its arguments, because the views do not exist until onCreate. actionListener may
     * be null, and only removeFromEvoBuilder checks for that itself.
     */
    public PlayerActionDialog(DialogContext ctx, SearchPlayer player, int sourceScreen, PlayerActionListener actionListener) {
        super(ctx, R.style.CommonPopupDialog);
        this.player = player;
        this.sourceScreen = sourceScreen;
        this.actionListener = actionListener;
    }

    private void openPlayerDetails(SearchPlayer player) {
        presenter.comparePlayer(player);
    }

    /**
     * Every row handler has this shape: the action is posted 200 ms later on a view's handler, and
     * onRefresh then starts the slide-out, so the dismiss animation and the action overlap rather
     * than run one after the other.
     */
    private void onCompareClick(SearchPlayer player, View v) {
        layoutComparePlayer.postDelayed(() -> openPlayerDetails(player), 200);
        onRefresh();
    }

    private void saveToMyEvolution(SearchPlayer player) {
        presenter.removePlayer(player, actionListener);
    }

    private void onRemoveMyEvolutionClick(SearchPlayer player, View v) {
        layoutAddToMyEvolution.postDelayed(() -> saveToMyEvolution(player), 200);
        onRefresh();
    }

    /**
     * Set as the dismiss listener in onCreate, so cleanup runs on every way out: animated dismiss,
     * a bottom-sheet collapse, or any other dismiss call.
     */
    private void onDismissed(DialogInterface dialog) {
        onDismissCleanup();
    }

    /**
     * Posted from onCreate so it runs after layoutPopup is laid out. The flag keeps a second call
     * from restarting the animation before the first one ends.
     */
    private void onPopupShown() {
        if (popupAnimating) {
            return;
        }

        popupAnimating = true;
        ViewUtils3.animateIn(layoutPopup, new PopupAnimationEndCallback(this));
    }

    private void onDismissCleanup() {
        setOnKeyListener(null);
        // Turns the activity-wide keyboard listener off whenever this dialog goes away.
        GlobalActivity.getInstance().setKeyboardListener(false);
        presenter.unregisterScreen();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        onRefresh();
    }

    private void toggleBottomSheet() {
        // Any state other than collapsed, including expanded or a settling state, is sent to
        // collapsed. Because setupBottomSheet's callback dismisses on collapse, a second tap on
        // the title closes the dialog.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        int state = bottomSheetBehavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick({R.id.layout_title})
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        onRefresh();
    }


    /**
     * Back is handled only on ACTION_UP and is consumed there, so the dialog leaves through the
     * slide-out rather than the dialog's default cancel on key up. ACTION_DOWN and all other keys
     * return false and get normal handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismissFromKey(PlayerActionDialog.this);
                return true;
            }
            return false;
        }
    };

    /**
     * Static so that PopupAnimationEndCallback, in the same package, can clear this private flag.
     */
    static void setPopupAnimating(PlayerActionDialog dialog, boolean value) {
        dialog.popupAnimating = value;
    }

    /**
     * Static entry point used by the key listener to reach the private animateDismiss.
     */
    static void dismissFromKey(PlayerActionDialog dialog) {
        dialog.animateDismiss();
    }

    /**
     * Slides layoutPopup out and calls dismiss only when the animation ends, which in turn fires
     * onDismissed and onDismissCleanup.
     */
    private void animateDismiss() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                PlayerActionDialog.this.dismiss();
            }
        });
    }

    /**
     * The callback is registered before the first toggle, so any later move to collapsed, from a
     * drag or from the title toggle, dismisses the dialog. From BottomSheetBehavior's default
     * collapsed state, the toggle expands the sheet.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    PlayerActionDialog.this.dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    /**
     * Each listener captures this player, so the rows act on the player given at construction.
     * With a null player nothing is wired and the title keeps the layout's text, so row taps do
     * nothing.
     */
    private void bindPlayerActions(int sourceScreen, SearchPlayer player) {
        if (player == null) {
            return;
        }
        // Locale.ENGLISH fixes the formatting whatever the device locale is; a rating of 87 with
        // common name Foo gives "87 Foo".
        textTitle.setText(String.format(Locale.ENGLISH, "%s %s", player.getRating(), player.getCommonName()));
        layoutAddToMyEvolution.setOnClickListener(view -> onAddToMyEvolutionClick(player, view));
        layoutSaveEvolution.setOnClickListener(view -> onSaveEvolutionClick(player, view));
        layoutComparePlayer.setOnClickListener(view -> onCompareClick(player, view));
        layoutRemoveMyPlayer.setOnClickListener(view -> onRemoveMyEvolutionClick(player, view));
        layoutRemoveWatchlistPlayer.setOnClickListener(view -> onRemoveWatchlistClick(player, view));
        layoutEvolve.setOnClickListener(view -> onEvolveClick(player, view));
        layoutReplaceInMyEvolution.setOnClickListener(view -> onReplaceClick(player, view));
        layoutAddToWatchlist.setOnClickListener(view -> onAddToWatchlistClick(player, view));
        layoutSeeUpgrades.setOnClickListener(view -> onSeeUpgradesClick(player, view));
        layoutRemoveFromEvoBuilder.setOnClickListener(view -> onRemoveFromEvoBuilderClick(player, view));
        layoutRemoveFromSavedEvolutions.setOnClickListener(view -> onRemoveSavedClick(player, view));
        layoutChangePlayer.setOnClickListener(view -> onChangePlayerClick(player, view));
    }

    private void removeFromWatchlist(SearchPlayer player) {
        presenter.removePlayer(player, actionListener);
    }

    private void onRemoveWatchlistClick(SearchPlayer player, View view) {
        layoutRemoveWatchlistPlayer.postDelayed(() -> removeFromWatchlist(player), 200);
        onRefresh();
    }

    private void applyEvolution(SearchPlayer player) {
        // Passes the ids stored by onResult plus the player's year, not the player itself, so
        // before a result arrives the ids are null.
        presenter.evolvePlayer(sourceEvolutionId, targetEvolutionId, evolutionSlug, player.getYear(), actionListener);
    }

    private void onEvolveClick(SearchPlayer player, View view) {
        layoutAddToMyEvolution.postDelayed(() -> applyEvolution(player), 200);
        onRefresh();
    }

    private void replaceInMyEvolution(SearchPlayer player) {
        // Like applyEvolution, this reads the onResult fields, here evolutionKey and
        // evolutionSlug.
        presenter.checkReplaceEvolution(evolutionKey, evolutionSlug, player.getYear(), actionListener);
    }

    private void onReplaceClick(SearchPlayer player, View view) {
        layoutAddToMyEvolution.postDelayed(() -> replaceInMyEvolution(player), 200);
        onRefresh();
    }

    private void addToWatchlist(SearchPlayer player) {
        presenter.addToWatchlist(player, actionListener);
    }

    private void onAddToWatchlistClick(SearchPlayer player, View view) {
        layoutAddToWatchlist.postDelayed(() -> addToWatchlist(player), 200);
        onRefresh();
    }

    private void seeUpgrades(SearchPlayer player) {
        presenter.openPlayerDetails(player);
    }

    private void onSeeUpgradesClick(SearchPlayer player, View view) {
        layoutSeeUpgrades.postDelayed(() -> seeUpgrades(player), 200);
        onRefresh();
    }

    private void addPlayerToEvolution(SearchPlayer player) {
        presenter.addToMyEvolutions(player, actionListener);
    }

    /**
     * Unlike the other actions, this skips the presenter and tells the listener directly by player
     * id; with a null listener it does nothing.
     */
    private void removeFromEvoBuilder(SearchPlayer player) {
        if (actionListener != null) {
            actionListener.onRemovePlayer(player.getId());
        }
    }

    private void onRemoveFromEvoBuilderClick(SearchPlayer player, View view) {
        layoutRemoveFromEvoBuilder.postDelayed(() -> removeFromEvoBuilder(player), 200);
        onRefresh();
    }

    private void removeFromSavedEvolutions(SearchPlayer player) {
        presenter.removeSavedEvolution(player, actionListener);
    }

    private void onRemoveSavedClick(SearchPlayer player, View view) {
        layoutRemoveFromSavedEvolutions.postDelayed(() -> removeFromSavedEvolutions(player), 200);
        onRefresh();
    }

    private void changePlayer(SearchPlayer player) {
        presenter.onPlayerSelected(player, actionListener);
    }

    private void onChangePlayerClick(SearchPlayer player, View view) {
        layoutChangePlayer.postDelayed(() -> changePlayer(player), 200);
        onRefresh();
    }

    private void onAddToMyEvolutionClick(SearchPlayer player, View view) {
        layoutAddToMyEvolution.postDelayed(() -> addPlayerToEvolution(player), 200);
        onRefresh();
    }

    private void saveEvolution(SearchPlayer player) {
        presenter.saveToEvolutions(player, actionListener);
    }

    private void onSaveEvolutionClick(SearchPlayer player, View view) {
        layoutSaveEvolution.postDelayed(() -> saveEvolution(player), 200);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        animateDismiss();
    }

    @Override
    public void onClose() {

        // Screen code 631 adds the evo-builder removal row, both here and at the end of onResult.
        if (sourceScreen == 631) {
            layoutRemoveFromEvoBuilder.setVisibility(View.VISIBLE);
            dividerRemoveFromEvoBuilder.setVisibility(View.VISIBLE);
        }
        if (player != null && player.isEvolution()) {
            layoutAddToMyEvolution.setVisibility(View.VISIBLE);
            dividerAddToMyEvolution.setVisibility(View.VISIBLE);
            layoutSaveEvolution.setVisibility(View.VISIBLE);
            dividerSaveEvolution.setVisibility(View.VISIBLE);
        } else {
            layoutAddToWatchlist.setVisibility(View.VISIBLE);
            dividerAddToWatchlist.setVisibility(View.VISIBLE);
        }
        layoutComparePlayer.setVisibility(View.VISIBLE);
        dividerComparePlayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(EvolutionCardJson jc) {
        if (jc == null) {
            return;
        }
        // For screen 312 only the change-player row is added, and the method returns before any
        // ids are stored, so evolve and replace would read nulls.
        if (sourceScreen == 312) {
            layoutChangePlayer.setVisibility(View.VISIBLE);
            dividerChangePlayer.setVisibility(View.VISIBLE);
            return;
        }

        // evolutionSlug takes the player card id, the same value whose presence decides
        // isEvolution below.
        sourceEvolutionId = jc.getEvolveFromPlayerCardId();
        targetEvolutionId = jc.getEvoPathId();
        evolutionSlug = jc.getPlayerCardId();
        evolutionKey = jc.getReplaceFromEvoPathId();
        boolean isEvolution = jc.getPlayerCardId() != null;

        // With evoPathId "p1", evolveFrom null and isInMyEvolutions false, the first test passes
        // and evolve is shown. With isInMyEvolutions true, neither evolve nor replace appears,
        // whatever the ids are.
        if ((jc.getEvoPathId() != null && !jc.isInMyEvolutions())
                || (jc.getEvolveFromPlayerCardId() != null && !jc.isInMyEvolutions())) {
            layoutEvolve.setVisibility(View.VISIBLE);
            dividerEvolve.setVisibility(View.VISIBLE);
        }
        if (jc.getReplaceFromEvoPathId() != null && !jc.isInMyEvolutions()) {
            layoutReplaceInMyEvolution.setVisibility(View.VISIBLE);
            dividerReplaceInMyEvolution.setVisibility(View.VISIBLE);
        }


        if (sourceScreen == 996) {
            layoutSeeUpgrades.setVisibility(View.VISIBLE);
            dividerSeeUpgrades.setVisibility(View.VISIBLE);
        }
        // Each pair is exclusive and is chosen by its membership flag. An evolution card shows add
        // or remove for my evolutions and save or remove for saved evolutions; any other card
        // shows add or remove for the watchlist.
        if (isEvolution) {
            if (!jc.isInMyEvolutions()) {
                layoutAddToMyEvolution.setVisibility(View.VISIBLE);
                dividerAddToMyEvolution.setVisibility(View.VISIBLE);
            } else {
                layoutRemoveMyPlayer.setVisibility(View.VISIBLE);
                dividerRemovemyEvolutionPlayer.setVisibility(View.VISIBLE);
            }

            if (!jc.isInMySavedEvolutions()) {
                layoutSaveEvolution.setVisibility(View.VISIBLE);
                dividerSaveEvolution.setVisibility(View.VISIBLE);
            } else {
                layoutRemoveFromSavedEvolutions.setVisibility(View.VISIBLE);
                dividerRemoveFromSavedEvolutions.setVisibility(View.VISIBLE);
            }
        } else {
            if (!jc.isInMyWatchlist()) {
                layoutAddToWatchlist.setVisibility(View.VISIBLE);
                dividerAddToWatchlist.setVisibility(View.VISIBLE);
            } else {
                layoutRemoveWatchlistPlayer.setVisibility(View.VISIBLE);
                dividerRemoveWatchlistPlayer.setVisibility(View.VISIBLE);
            }
        }
        layoutComparePlayer.setVisibility(View.VISIBLE);
        dividerComparePlayer.setVisibility(View.VISIBLE);

        if (sourceScreen == 631) {
            layoutRemoveFromEvoBuilder.setVisibility(View.VISIBLE);
            dividerRemoveFromEvoBuilder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_my_evolution_action);
        ButterKnife.bind(this, this);

        setOnDismissListener(this::onDismissed);
        setOnKeyListener(keyListener);
        // post defers the entrance animation until layoutPopup has been measured and laid out.
        layoutPopup.post(this::onPopupShown);
        setupBottomSheet();
        bindPlayerActions(sourceScreen, player);
        presenter.setView(this);
        presenter.setSourceId(sourceScreen);
        presenter.loadEvolutionData(player);
    }

    /**
     * Callbacks to the dialog's owner. This class calls onRemovePlayer itself and otherwise passes
     * the listener into presenter calls.
     */
    public interface PlayerActionListener {
        void onRemovePlayer(String playerId);

        void onAddPlayer(String playerId);

        void onClear();

        void onDismiss();

        void onSelectEvolution(String targetId);
    }
}
