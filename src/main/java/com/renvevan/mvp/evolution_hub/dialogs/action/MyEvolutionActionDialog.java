/*
 * Shows a bottom-sheet action menu for one SearchPlayer and routes the chosen action to
 * EvolutionActionPresenter. onCreate inflates the layout and binds the views. It then installs
 * dismiss and back-key handling, schedules the show animation, opens the sheet, wires the row
 * clicks and attaches the dialog to the presenter with its screen type and player.
 * setEvolutionInfo, from EvolutionActionView, stores the ids in EvolutionActionInfo and decides
 * from them and its flags which action rows become visible. A row click posts its presenter call
 * for LAYOUT_CLICK_DELAY later and closes through the hide animation; dismissal then detaches the
 * presenter and clears the global popup flag.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import android.app.Dialog;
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
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import x.EvolutionActionInfo;
import x.EvolutionActionView;
import x.ViewAnimationUtils;

public class MyEvolutionActionDialog extends Dialog implements EvolutionActionView {

    /**
     * Milliseconds between a row click and its presenter call; close() runs right after the post,
     * so the hide animation starts in between.
     */
    private static final long LAYOUT_CLICK_DELAY = 200L;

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

    /**
     * Handed to the presenter for evolve and both remove actions; this class never calls onResult
     * or onClose itself.
     */
    private ActionListener listener;
    private SearchPlayer player;
    private int screenType;
    /**
     * These four ids stay null until setEvolutionInfo fills them, and evolve and replace read them
     * when the posted call runs, not at click time.
     */
    private String evolveSourceId;
    private String evolveTargetId;
    private String myEvolutionId;
    private String replaceId;
    /**
     * Set by startShowAnimation and cleared only through setAnimating, which ResetFlagCallback
     * calls.
     */
    private boolean animationStarted = false;
    private EvolutionActionPresenter presenter = new EvolutionActionPresenter();

    /**
     * Only stores its arguments; no views exist yet, so view setup and presenter wiring wait for
     * onCreate.
     */
    public MyEvolutionActionDialog(AppCompatActivity activity, SearchPlayer player, int screenType, ActionListener listener) {
        super(activity, R.style.CommonPopupDialog);
        this.player = player;
        this.screenType = screenType;
        this.listener = listener;
    }

    /**
     * With a null player it returns before setting the title or any row listener, so the rows then
     * do nothing on tap. Most lambdas capture the player passed in, while evolve and replace read
     * the stored ids instead. Example title: rating 87 and common name Ace give "87 Ace".
     */
    private void bindPlayerActions(int screenType, SearchPlayer player) {
        if (player == null) {
            return;
        }
        textTitle.setText(String.format(Locale.ENGLISH, "%s %s", player.getRating(), player.getCommonName()));
        layoutAddToMyEvolution.setOnClickListener(v -> onAddToEvolutionClick(player, v));
        layoutSaveEvolution.setOnClickListener(v -> onSaveEvolutionClick(player, v));
        layoutComparePlayer.setOnClickListener(v -> onCompareClick(player, v));
        layoutRemoveMyPlayer.setOnClickListener(v -> onRemoveEvolutionClick(player, v));
        layoutRemoveWatchlistPlayer.setOnClickListener(v -> onRemoveWatchlistClick(player, v));
        layoutEvolve.setOnClickListener(v -> onEvolveClick(v));
        layoutReplaceInMyEvolution.setOnClickListener(v -> onReplaceClick(v));
        layoutAddToWatchlist.setOnClickListener(v -> onAddWatchlistClick(player, v));
        layoutSeeUpgrades.setOnClickListener(v -> onSeeUpgradesClick(player, v));
    }

    private void removeFromWatchlist(SearchPlayer player) {
        presenter.removePlayer(player, listener);
    }

    /**
     * Each on...Click posts its presenter call on a row view after LAYOUT_CLICK_DELAY and then
     * closes at once, so the call runs during or after the hide animation.
     */
    private void onRemoveWatchlistClick(SearchPlayer player, View v) {
        layoutRemoveWatchlistPlayer.postDelayed(() -> removeFromWatchlist(player), LAYOUT_CLICK_DELAY);
        close();
    }

    /**
     * A null id is passed on as null if setEvolutionInfo never ran or left it unset.
     */
    private void evolve() {
        presenter.evolve(evolveSourceId, evolveTargetId, myEvolutionId, listener);
    }

    private void onEvolveClick(View v) {
        layoutAddToMyEvolution.postDelayed(this::evolve, LAYOUT_CLICK_DELAY);
        close();
    }

    private void replaceInEvolution() {
        presenter.replaceInEvolution(replaceId, myEvolutionId);
    }

    private void onReplaceClick(View v) {
        layoutAddToMyEvolution.postDelayed(this::replaceInEvolution, LAYOUT_CLICK_DELAY);
        close();
    }

    private void addToWatchlist(SearchPlayer player) {
        presenter.addToWatchlist(player);
    }

    private void onAddWatchlistClick(SearchPlayer player, View v) {
        layoutAddToWatchlist.postDelayed(() -> addToWatchlist(player), LAYOUT_CLICK_DELAY);
        close();
    }

    private void seeUpgrades(SearchPlayer player) {
        presenter.seeUpgrades(player);
    }

    private void onSeeUpgradesClick(SearchPlayer player, View v) {
        layoutSeeUpgrades.postDelayed(() -> seeUpgrades(player), LAYOUT_CLICK_DELAY);
        close();
    }

    private void addToEvolution(SearchPlayer player) {
        presenter.addToMyEvolution(player);
    }

    private void onAddToEvolutionClick(SearchPlayer player, View v) {
        layoutAddToMyEvolution.postDelayed(() -> addToEvolution(player), LAYOUT_CLICK_DELAY);
        close();
    }

    private void saveEvolution(SearchPlayer player) {
        presenter.saveEvolution(player);
    }

    private void onSaveEvolutionClick(SearchPlayer player, View v) {
        layoutSaveEvolution.postDelayed(() -> saveEvolution(player), LAYOUT_CLICK_DELAY);
        close();
    }


    private void compare(SearchPlayer player) {
        presenter.comparePlayer(player);
    }

    private void onCompareClick(SearchPlayer player, View v) {
        layoutComparePlayer.postDelayed(() -> compare(player), LAYOUT_CLICK_DELAY);
        close();
    }

    private void removeFromEvolution(SearchPlayer player) {
        presenter.removePlayer(player, listener);
    }

    private void onRemoveEvolutionClick(SearchPlayer player, View v) {
        layoutAddToMyEvolution.postDelayed(() -> removeFromEvolution(player), LAYOUT_CLICK_DELAY);
        close();
    }

    /**
     * Registered in onCreate and run for every dismissal path: the hide animation ending, the
     * sheet collapsing, or a direct dismiss.
     */
    private void onPopupDismissed(DialogInterface dialog) {
        onDismissCleanup();
    }

    private void startShowAnimation() {
        // Only run the show animation once; the callback clears the flag when it ends
        if (animationStarted) {
            return;
        }
        animationStarted = true;
        ViewAnimationUtils.animateShow(layoutPopup, new ResetFlagCallback(this));
    }

    /**
     * A delayed row call that runs after this cleanup still calls the presenter, which is detached
     * by then.
     */
    private void onDismissCleanup() {
        setOnKeyListener(null);
        GlobalActivity.getInstance().setPopupShown(false);
        presenter.detachView();
    }

    /**
     * A collapsed sheet expands, and any other state collapses; a collapse fires the callback from
     * setupBottomSheet, which dismisses the dialog, so tapping the title either expands the sheet
     * or closes the dialog.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The callback is added before the first toggle so that toggle is seen too: a sheet starting
     * collapsed expands, while one in any other state collapses and dismisses the dialog.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        toggleBottomSheet();
    }

    /**
     * Only ever makes rows visible and never hides one, so a second call keeps the rows from the
     * first; null info leaves ids and rows unchanged. Example: myEvolutionId "e1", evolveTargetId
     * "t1" and isInEvolution false show evolve, add to my evolution and compare.
     */
    @Override
    public void setEvolutionInfo(EvolutionActionInfo info) {
        if (info == null) {
            return;
        }

        evolveSourceId = info.getEvolveSourceId();
        evolveTargetId = info.getEvolveTargetId();
        myEvolutionId = info.getMyEvolutionId();
        replaceId = info.getReplaceId();
        boolean isInMyEvolution = info.getMyEvolutionId() != null;

        // Evolve shows when either evolve id is present and the player is not in the evolution.
        if ((info.getEvolveTargetId() != null && !info.isInEvolution()) || (info.getEvolveSourceId() != null && !info.isInEvolution())) {
            layoutEvolve.setVisibility(View.VISIBLE);
            dividerEvolve.setVisibility(View.VISIBLE);
        }

        if (info.getReplaceId() != null && !info.isInEvolution()) {
            layoutReplaceInMyEvolution.setVisibility(View.VISIBLE);
            dividerReplaceInMyEvolution.setVisibility(View.VISIBLE);
        }

        // See upgrades depends only on the screen type given to the constructor, not on info.
        if (screenType == 996) {
            layoutSeeUpgrades.setVisibility(View.VISIBLE);
            dividerSeeUpgrades.setVisibility(View.VISIBLE);
        }

        // A non-null myEvolutionId selects the evolution add/remove pair, otherwise the watchlist
        // pair, and exactly one row of the chosen pair shows.
        if (isInMyEvolution) {
            if (!info.isInEvolution()) {
                layoutAddToMyEvolution.setVisibility(View.VISIBLE);
                dividerAddToMyEvolution.setVisibility(View.VISIBLE);
            } else {
                layoutRemoveMyPlayer.setVisibility(View.VISIBLE);
                dividerRemovemyEvolutionPlayer.setVisibility(View.VISIBLE);
            }
        } else {
            if (!info.isInWatchlist()) {
                layoutAddToWatchlist.setVisibility(View.VISIBLE);
                dividerAddToWatchlist.setVisibility(View.VISIBLE);
            } else {
                layoutRemoveWatchlistPlayer.setVisibility(View.VISIBLE);
                dividerRemoveWatchlistPlayer.setVisibility(View.VISIBLE);
            }
        }

        // Compare shows for every non-null info.
        layoutComparePlayer.setVisibility(View.VISIBLE);
        dividerComparePlayer.setVisibility(View.VISIBLE);
    }

    /**
     * Every close path goes through the hide animation; dismiss runs only when its callback fires.
     */
    @Override
    public void close() {
        dismissAnimated();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        close();
    }

    /**
     * Order matters: the window feature must be requested before setContentView, ButterKnife.bind
     * needs the content view, and every later step reads bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.dialog_my_evolution_action);
        ButterKnife.bind(this, this);

        setOnDismissListener(this::onPopupDismissed);
        setOnKeyListener(keyListener);

        // Posted so the show animation starts after the current message, once layoutPopup is
        // attached.
        layoutPopup.post(this::startShowAnimation);

        setupBottomSheet();

        bindPlayerActions(screenType, player);
        // The view is attached before the presenter receives the screen type and player.
        presenter.attachView(this);
        presenter.setScreenType(screenType);
        presenter.setPlayer(player);
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Acts only on the release of the back key and consumes it, so back closes through the hide
     * animation instead of the default cancel; the press and all other keys fall through.
     * onDismissCleanup removes this listener.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
            if (keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
                dismissAnimated();
                return true;
            }
            return false;
        }
    };

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    /**
     * Supplied by the caller and only handed on to the presenter.
     */
    public interface ActionListener {
        void onResult(String newId);

        void onClose();
    }

    /**
     * Package-level access for ResetFlagCallback, which cannot reach the private flag from its own
     * class.
     */
    static void setAnimating(MyEvolutionActionDialog dialog, boolean animating) {
        dialog.animationStarted = animating;
    }

    /**
     * Same animated dismissal as close, reachable from package code.
     */
    static void dismissFromKey(MyEvolutionActionDialog dialog) {
        dialog.dismissAnimated();
    }

    /**
     * Dismisses only in the hide callback, and that dismissal in turn runs onPopupDismissed.
     */
    private void dismissAnimated() {
        ViewAnimationUtils.animateHide(layoutPopup, new ViewAnimationUtils.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                MyEvolutionActionDialog.this.dismiss();
            }
        });
    }
}
