/*
 * Shows a team-of-the-week summary popup with the total of all players' prices and, for the first
 * player, the name, the club, nation and league badges and a card image. onCreate inflates the
 * layout, binds views, attaches the presenter, wires dismiss and back-key handling, and starts
 * both the entry animation (deferred until layoutPopup is laid out) and the bottom-sheet toggle
 * before filling in the data. The back key, a tap on the main layout and the close view run the
 * exit animation and dismiss when it finishes, while collapsing the sheet dismisses directly;
 * every dismissal then runs releaseResources.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import core.TotwData;
import core.TotwInfoController;
import app.core.ViewUtils3;

public class TotwInfoDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_frame)
    FrameLayout frameLayout;

    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_leader)
    TextView textLeader;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.image_player)
    ImageView imagePlayer;

    /**
     * Attached in onCreate and detached in releaseResources, so its lifetime matches one showing
     * of the dialog.
     */
    private TotwInfoController presenter = new TotwInfoController();
    private TotwData totwInfo;
    /**
     * True only while the entry animation runs: onPopupLaidOut sets it and PopupAnimationListener
     * clears it when the animation completes.
     */
    private boolean popupShown = false;

    public TotwInfoDialog(DialogContext dialogContext, TotwData totwInfo) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.totwInfo = totwInfo;
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // The back key's down event returns false and passes on; only the up event starts the
            // animated hide and is consumed, so the dialog's own back handling does not close it
            // before the exit animation ends.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hidePopupAnimated();
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to precede setContentView, and ButterKnife.bind has to follow
        // it because the bound views exist only once the layout is inflated; setupBottomSheet in
        // turn needs frameLayout bound.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_totw_info);
        ButterKnife.bind(this, this);
        presenter.attachDialog(this);
        setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        setOnKeyListener(keyListener);
        // Posting defers the entry animation until layoutPopup has been measured and laid out.
        layoutPopup.post(() -> onPopupLaidOut());
        setupBottomSheet();

        // With no data the popup and sheet still appear, but the price and player views keep
        // whatever the layout gives them.
        if (totwInfo == null) {
            return;
        }
        bindInfo(totwInfo);
    }

    private void setupBottomSheet() {
        // Any move of the sheet into the collapsed state dismisses the dialog, so a collapse
        // through the title toggle closes it too.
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

        // If the sheet starts collapsed this expands it; from any other state it collapses it, and
        // the callback above then dismisses the dialog.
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
        presenter.detachDialog();
        // A new DialogDismissedEvent is passed to AppServices.register on every dismissal,
        // whichever path led to it, and the key listener is then dropped.
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    private class PopupAnimationListener implements ViewUtils3.AnimationCallback {

        final TotwInfoDialog dialog;

        PopupAnimationListener(TotwInfoDialog dialog) {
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

    private void bindInfo(TotwData totwInfo) {
        if (totwInfo == null || totwInfo.getPlayers() == null) {
            return;
        }
        // The price is summed across every player, not just the first, and formatted with ENGLISH
        // grouping and no decimals: if parseFloatSafe reads "1000" and "2500.6" as those numbers,
        // the sum 3500.6 is shown as "3,501".
        float price = 0f;
        for (PlayerInformationData player : totwInfo.getPlayers()) {
            price = price + ViewUtils3.parseFloatSafe(player.getLcPrice());
        }
        textPrice.setText(String.format(Locale.ENGLISH, "%,.0f", price));
        // An empty list still shows a price of 0 but returns before the leader name and images are
        // set.
        if (totwInfo.getPlayers().size() == 0) {
            return;
        }
        // Only the first player in the list feeds the leader name, the three badges (each loaded
        // for that player's year) and the card image.
        PlayerInformationData firstPlayer = totwInfo.getPlayers().get(0);
        textLeader.setText(firstPlayer.getPlayerFullName());
        FbApplication.gDataController().loadClubImage(imageClub, firstPlayer.getClub(), null, firstPlayer.getYear());
        FbApplication.gDataController().loadNationImage(imageNation, firstPlayer.getNation(), firstPlayer.getYear());
        FbApplication.gDataController().loadLeagueImage(imageLeague, firstPlayer.getLeague(), firstPlayer.getYear());
        ViewUtils3.loadImage(PlayerStatsUtil.getRecordImageUrl(firstPlayer), imagePlayer);
    }

    public void hide() {
        hidePopupAnimated();
    }

    private void hidePopupAnimated() {
        // dismiss runs only from the animation's completion callback, so the dialog stays open
        // until the exit animation finishes.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    /**
     * A tap on layout_main closes the popup the same animated way as the close view.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        hide();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        hide();
    }

    /**
     * While the sheet is expanded, a title tap collapses it, which dismisses the dialog through
     * the bottom-sheet callback without the exit animation.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheetState();
    }
}
