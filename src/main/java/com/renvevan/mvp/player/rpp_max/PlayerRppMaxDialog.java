/*
 * Shows a popup dialog that lists position suggestions for one player, with one set of rows for
 * each chemistry level from 1 to 3, chosen with three radio buttons. onCreate binds the views,
 * installs the dismiss and back-key handlers, queues the show animation, expands the bottom sheet,
 * checks the first radio and loads the rows for chemistry 1. A newly checked radio calls
 * loadItems, which asks PlayerStatsUtil for position groups and replaces the adapter's rows. Back,
 * the main layout and the close view animate the popup out before dismissing, while a collapsed
 * bottom sheet dismisses at once. Every dismissal runs cleanup. The inProgress flag is shared with
 * PlayerRppMaxDialogResetListener.
 */
package com.renvevan.mvp.player.rpp_max;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.AppServices;
import app.core.ItemListAdapter;
import app.core.PopupDismissedEvent;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PositionGroup;
import app.core.RppMaxItem;
import app.core.ViewUtils3;

public class PlayerRppMaxDialog extends BaseDialog {
    /**
     * Set once in the constructor and passed to every loadItems call.
     */
    private PlayerInformationData player;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;
    @Bind(R.id.view_chemistry_diamonds_1) ChemistryDiamondsView chemistryDiamondsView1;
    @Bind(R.id.view_chemistry_diamonds_2) ChemistryDiamondsView chemistryDiamondsView2;
    @Bind(R.id.view_chemistry_diamonds_3) ChemistryDiamondsView chemistryDiamondsView3;
    @Bind(R.id.radio_1) RadioButton radio1;
    @Bind(R.id.radio_2) RadioButton radio2;
    @Bind(R.id.radio_3) RadioButton radio3;
    @Bind(R.id.recycler) RecyclerView recyclerView;
    private ItemListAdapter adapter;
    /**
     * Becomes true when the show animation starts and false when PlayerRppMaxDialogResetListener
     * reports that it has ended, so startPopupAnimation cannot start a second animation meanwhile.
     */
    private boolean inProgress = false;
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up event of back is consumed. Returning true keeps the dialog's own
            // back handling from closing it without the hide animation.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    public PlayerRppMaxDialog(DialogContext context, PlayerInformationData player) {
        super(context, R.style.CommonPopupDialog);
        this.player = player;
    }

    public void close() {
        animateDismiss();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        close();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A window feature has to be requested before setContentView, which Android rejects
        // otherwise.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_player_rpp_max);
        // Binding has to come before every step below, since each of them uses the bound fields.
        ButterKnife.bind(this, this);

        setOnDismissListener(dialog -> onDialogDismissed(dialog));
        setOnKeyListener(keyListener);

        // Posting defers the animation to a later pass of the UI thread's queue, after the content
        // view has been set up.
        layoutPopup.post(() -> startPopupAnimation());
        // The callback is added before the sheet is toggled. This relies on the sheet starting
        // collapsed: from any other state the toggle would collapse it, and the callback treats a
        // collapse as a dismissal.
        setupBottomSheet();
        setupViews();
        setupRecycler();
        // Initial rows are loaded for chemistry 1, matching the radio checked in
        // setupViews.
        loadItems(player, 1);
    }

    void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * dismiss waits for the hide animation to end so the popup slides out first; the dismissal
     * then runs cleanup through the dismiss listener.
     */
    private void animateDismiss() {
        ViewUtils3.hidePopup(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Reaching the collapsed state closes the dialog at once, without the hide
                // animation that animateDismiss plays.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        // Tapping the title while the sheet is expanded collapses it, which dismisses the dialog
        // through the bottom sheet callback.
        toggleBottomSheet();
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupViews() {
        // Each diamonds view shows the chemistry level that its radio of the same index loads.
        chemistryDiamondsView1.setChemistry(1);
        chemistryDiamondsView2.setChemistry(2);
        chemistryDiamondsView3.setChemistry(3);
        radio1.setChecked(true);
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking events are ignored, so only the newly checked radio reloads the list.
                if (isChecked) {
                    loadItems(player, 1);
                }
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loadItems(player, 2);
                }
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loadItems(player, 3);
                }
            }
        });
        // The list height is fixed at half the screen height, rounded; for example, a 1920 px
        // screen gives 960 px.
        ViewUtils3.setHeight(recyclerView, (Math.round(ViewUtils3.getScreenHeight() * 0.5f)));
    }

    /**
     * Only the collapsed state becomes expanded. Every other state, including half-expanded,
     * dragging and settling, becomes collapsed.
     */
    private void toggleBottomSheet() {

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);

        // Toggle bottom sheet state

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    private void onDialogDismissed(DialogInterface dialog) {
        cleanup();
    }

    private void startPopupAnimation() {
        if (inProgress) {
            return;
        }
        inProgress = true;
        ViewUtils3.showPopup(layoutPopup, new PlayerRppMaxDialogResetListener(this));
    }

    /**
     * Runs on every dismissal, whichever path caused it. It posts the dismissal event, removes the
     * back-key listener and sets the global keyboard listener to false.
     */
    private void cleanup() {
        AppServices.register(new PopupDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Replaces the whole row list for the given chemistry level, which the callers pass as 1, 2 or
     * 3.
     */
    private void loadItems(PlayerInformationData player, int chemistry) {
        List<PositionGroup> position = PlayerStatsUtil.getPositionSuggestions(player, chemistry);
        adapter.setItems(buildRows(position));
    }

    /**
     * A null list gives an empty row list. For three groups the isLast flags are false, false,
     * true, so only the final row hides its divider.
     */
    private List<RppMaxItem> buildRows(List<PositionGroup> position) {
        List<RppMaxItem> items = new ArrayList<>();
        if(position == null)
            return items;
        for(int i = 0; i < position.size(); ++i) {
            boolean isLast = (i == position.size() - 1);
            items.add(new RppMaxItem(position.get(i), isLast));
        }
        return items;
    }

}
