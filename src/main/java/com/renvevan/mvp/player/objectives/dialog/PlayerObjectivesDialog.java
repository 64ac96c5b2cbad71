/*
 * Shows a player's objectives in a popup dialog whose list sits in a bottom sheet. onCreate
 * inflates and binds the layout, installs dismiss and back-key handling, and posts the enter
 * animation. It then sets up the sheet and the list and fills the adapter from the data given to
 * the constructor. Closing from the close view, the background or the back key runs an exit
 * animation that ends in dismiss. The dismiss listener then posts a DialogDismissedEvent and drops
 * the key listener.
 */
package com.renvevan.mvp.player.objectives.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.view.FixedHeightRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.Countable;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.PlayerObjective;
import app.core.PlayerObjectiveItem;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class PlayerObjectivesDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    @Bind(R.id.recycler)
    FixedHeightRecyclerView recyclerView;

    private PlayerInformationData objectives;
    private ItemListAdapter adapter;
    /**
     * Set only by startEnterAnimation and cleared by HideAnimationListener, so repeated posts
     * during one animation do not start it twice.
     */
    private boolean isAnimating = false;

    /**
     * Back is acted on at key-up, where it starts the animated dismiss and consumes the event;
     * every other key returns false for default handling.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            animateDismiss();
            return true;
        }
        return false;
    };

    public PlayerObjectivesDialog(DialogContext dialogContext, PlayerInformationData objectives) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.objectives = objectives;
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Collapsing counts as closing. When the title toggle collapses an expanded sheet,
                // the dialog is dismissed without the exit animation.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // Flips the sheet away from whatever state it starts in; from collapsed this expands it.
        toggleSheetState();
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Caps the list at 90% of the screen height, rounded: a 2000 px screen gives 1800.
        recyclerView.setMaxHeight(Math.round(ViewUtils3.getScreenHeight() * 0.9f));
    }

    private void handleDismiss(DialogInterface dialog) {
        cleanupOnDismiss();
    }

    private void startEnterAnimation() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        ViewUtils3.animateIn(layoutPopup, new HideAnimationListener(this));
    }

    // Lets the enter animation's callback clear the animating flag
    static void setAnimating(PlayerObjectivesDialog dialog, boolean animating) {
        dialog.isAnimating = animating;
    }

    private void cleanupOnDismiss() {
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        close();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheetState();
    }

    private void toggleSheetState() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void bindObjectives(PlayerInformationData player) {
        adapter.setItems(buildItems(player.getGraphPoints()));
    }

    /**
     * A null list yields no rows at all. Otherwise each objective becomes a row, followed by a row
     * with a null objective and then a HeaderItem; the item view holder renders the null-objective
     * row as the view-all link. Two objectives give four items.
     */
    private List<Countable> buildItems(List<PlayerObjective> overallObjectives) {

        List<Countable> items = new ArrayList<>();

        if (overallObjectives == null) {
            return items;
        }

        for (PlayerObjective o : overallObjectives) {
            items.add(new PlayerObjectiveItem(o, this));
        }

        items.add(new PlayerObjectiveItem(null, this));
        items.add(new HeaderItem(12));

        return items;
    }

    private void animateDismiss() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    public void close() {
        animateDismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView; Android refuses window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_player_objectives);
        ButterKnife.bind(this, this);
        setOnDismissListener(this::handleDismiss);
        setOnKeyListener(keyListener);
        // Posting defers the enter animation until layoutPopup has been laid out.
        layoutPopup.post(this::startEnterAnimation);
        setupBottomSheet();
        // setupRecycler creates the adapter, so it has to run before bindObjectives fills it.
        setupRecycler();
        bindObjectives(objectives);
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }


}
