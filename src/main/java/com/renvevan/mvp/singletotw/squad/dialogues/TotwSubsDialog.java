/*
 * Shows a team-of-the-week substitutes popup: from the squad data it keeps the players whose
 * parsed squad position is above 11, sorts them and adds one pitch card per player to a grid.
 * onCreate follows a fixed order: inflate, bind views, attach the presenter, install dismiss and
 * back-key handling, defer the entry animation until layoutPopup is laid out and toggle the bottom
 * sheet, and only then fill the grid. The back key, the main layout and the close view run the
 * exit animation before dismissing, collapsing the sheet dismisses directly, and every dismissal
 * runs releaseResources.
 */
package com.renvevan.mvp.singletotw.squad.dialogues;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import core.PitchCardHelper;
import app.core.PlayerInformationData;
import app.core.PlayerSortComparator;
import core.TotwData;
import app.core.TotwSubsController;
import app.core.ViewUtils3;

public class TotwSubsDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_frame)
    FrameLayout frameLayout;

    @Bind(R.id.grid_players)
    GridLayout gridPLayers;

    /**
     * Attached in onCreate and released through unregisterScreen on dismissal.
     */
    private TotwSubsController presenter = new TotwSubsController();
    private TotwData totwInfo;
    /**
     * Keeps onPopupLaidOut from starting a second entry animation while one is running;
     * PopupAnimationListener resets it when the animation completes.
     */
    private boolean popupShown = false;

    public TotwSubsDialog(DialogContext dialogContext, TotwData totwInfo) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.totwInfo = totwInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView; binding, and after it
        // setupBottomSheet and showPlayers, need the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_totw_subs);
        ButterKnife.bind(this, this);
        presenter.attachDialog(this);
        setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        setOnKeyListener(keyListener);
        layoutPopup.post(() -> onPopupLaidOut());
        setupBottomSheet();

        // Null data leaves the grid empty, though the popup and sheet still open.
        if (totwInfo == null) {
            return;
        }
        showPlayers(totwInfo);
    }

    private void setupBottomSheet() {
        // Collapsing the sheet, whether by drag or by a title tap, dismisses the dialog without
        // the exit animation.
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        // Expands a collapsed sheet; from any other start state this collapses it, and the
        // callback above dismisses the dialog at once.
        toggleSheetState();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        releaseResources();
    }

    private void onPopupLaidOut() {
        if (popupShown) {
            return;
        }
        popupShown = true;
        ViewUtils3.animateIn(layoutPopup, new PopupAnimationListener(this));
    }

    private void releaseResources() {
        // Each dismissal unregisters the presenter, passes a new DialogDismissedEvent to
        // AppServices.register, drops the key listener and turns off the activity's keyboard
        // listener.
        presenter.unregisterScreen();
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    private class PopupAnimationListener implements ViewUtils3.AnimationCallback {

        final TotwSubsDialog dialog;

        PopupAnimationListener(TotwSubsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onComplete() {
            dialog.popupShown = false;
        }
    }

    private void toggleSheetState() {
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Clearing the grid first means a repeated call replaces the cards instead of appending to
     * them, and a null argument or null player list leaves the grid empty.
     */
    public void showPlayers(TotwData totwInfo) {
        gridPLayers.removeAllViews();
        if (totwInfo == null || totwInfo.getPlayers() == null) {
            return;
        }
        PitchCardHelper helper = new PitchCardHelper();
        List<PlayerInformationData> pitchPlayers = new ArrayList<>();
        // Only players beyond the starting eleven are shown as substitutes
        for (PlayerInformationData player : totwInfo.getPlayers()) {
            // The parsed number drives both the filter and the card id, so it is stored on the
            // player object itself; a position of 11 is skipped and 12 is kept.
            int squadPosition = ViewUtils3.parseCardLidId(player.getTotwSquadPosition());
            if (squadPosition <= 11) {
                continue;
            }
            player.setTotwSquadPositionInt(squadPosition);
            pitchPlayers.add(player);
        }
        // Sorting happens after filtering, so the grid order comes from PlayerSortComparator
        // applied to the substitutes alone.
        Collections.sort(pitchPlayers, new PlayerSortComparator());
        int playersCount = pitchPlayers.size();
        for (int i = 0; i < playersCount; i++) {
            PlayerInformationData player = pitchPlayers.get(i);
            // Card ids are offset by 12 from the squad position: position 12 becomes "cardlid24"
            // and position 15 becomes "cardlid27".
            String cardLid = "cardlid" + (player.getTotwSquadPositionInt() + 12);
            Card card = new Card(cardLid);
            // One PitchCardHelper is shared by every card built in this call, while each card gets
            // its own Card from the computed id.
            PlayerPitchCardLayout pitchCardLayout = new PlayerPitchCardLayout(gridPLayers.getContext(), card, true, false, true, helper);
            pitchCardLayout.setTotwSquad(true);
            pitchCardLayout.setPlayer(player.toSearchPlayer());
            gridPLayers.addView(pitchCardLayout);
        }
    }

    public void hide() {
        hidePopupAnimated();
    }

    /**
     * The dialog is dismissed only from the exit animation's completion callback.
     */
    private void hidePopupAnimated() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    /**
     * The back key's up event is consumed and starts the animated hide; the down event is not
     * consumed, so the dialog's own back handling does not close it early.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hidePopupAnimated();
                    return true;
                }
            }
            return false;
        }
    };

    @OnClick(R.id.layout_main)
    void onMain() {
        hide();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        hide();
    }

    /**
     * A title tap flips the sheet; from expanded this collapses it and so dismisses the dialog.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheetState();
    }
}
