/*
 * Shows a popup for one item, identified by id and type, with a title, a list of entries, a
 * loading indicator and a player stats button, which SpotlightPresenter fills through the
 * SpotlightView calls. onCreate binds the views, caps the list height, sets up the bottom sheet
 * and list, attaches the presenter, and posts an entry animation whose end asks the presenter to
 * load the item. Back, a tap on the main layout and the stats button all play the exit animation
 * and then dismiss, while collapsing the bottom sheet dismisses at once. Every dismissal releases
 * the presenter and removes the key listener.
 */
package com.renvevan.mvp.club_import.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.MaxHeightRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Locale;

import app.core.BaseDialog;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.PlayerStatsEntry;
import app.core.SpotlightPresenter;
import app.core.SpotlightView;
import app.core.ViewUtils3;

public class ClubImportSpotlightDialog extends BaseDialog implements SpotlightView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.layout_recycler)
    MaxHeightRelativeLayout layoutRecycler;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_player_stats)
    TextView textPlayerStats;
    private ItemListAdapter adapter = new ItemListAdapter();
    private SpotlightPresenter presenter = new SpotlightPresenter();
    private String itemId;
    private String itemType;
    /**
     * Prevents the entry animation from starting twice. It is set when the animation starts and
     * cleared by ItemLoadCallback when it ends.
     */
    private boolean animating = false;
    
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acts only on key release, so one back press starts one exit animation. Returning
            // true consumes the key, so the dialog does not also run its own back handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            } else {
                return false;
            }
        }
    };


    public ClubImportSpotlightDialog(DialogContext context, String itemId, String itemType) {
        super(context, R.style.CommonPopupDialog);
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public void showItems(List<Countable> itemList) {
        adapter.setItems(itemList);
    }

    public void close() {
        animateDismiss();
    }

    @Override
    public void showTitle(String title) {
        // A null title leaves the current text unchanged. Otherwise the title is formatted with
        // Locale.ENGLISH into the spotlight title string.
        if (title != null) {
            textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.club_import_spotlight_title), title));
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void showPlayerStats(PlayerStatsEntry stats) {
        // Prefers the player card id and falls back to the evo path id. The button is greyed out
        // and disabled only when stats is null or both ids are null; for example, a null card id
        // with an evo path id present binds the click to the evo path id.
        String evoCardId = stats != null ? stats.getPlayerCardId() : null;
        if (evoCardId == null && stats != null) {
            evoCardId = stats.getEvoPathId();
        }
        if (evoCardId != null) {
            // Copied into an effectively final local so the lambda can capture it.
            String finalEvoCardId = evoCardId;
            textPlayerStats.setOnClickListener((v) -> onPlayerStatsClick(finalEvoCardId, v));
        } else {
            textPlayerStats.setBackground(FbApplication.getDataController().getDrawable(R.drawable.button_disabled));
            textPlayerStats.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
            textPlayerStats.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_club_import_spotlight);
        ButterKnife.bind(this, this);
        // Caps the list at the screen height minus 280 dp converted to pixels. For example, a 2000
        // px screen at 3 px per dp gives 2000 minus 840, which is 1160 px.
        layoutRecycler.setMaxHeightPx(ViewUtils3.getScreenHeight() - ViewUtils3.dpToPx(280.0f));
        setOnDismissListener((di -> onDismissed(di)));
        setOnKeyListener(keyListener);
        // Posted to the UI thread, so the entry animation starts after this setup has finished.
        layoutPopup.post(() -> onPopupShown());
        setupBottomSheet();
        setupRecycler();
        presenter.attach(this);
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    private void animateDismiss() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing the sheet closes the dialog
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Dismisses at once, without the exit animation that close plays.
                    dismiss();
                }
            }
        });
        // The callback is added before this toggle runs. From a collapsed state the toggle expands
        // the sheet, and any later collapse, including one from onLayoutTitle, dismisses the
        // dialog.
        toggleBottomSheet();
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void onDismissed(DialogInterface dialogInterface) {
        releaseOnDismiss();
    }

    private void onPopupShown() {
        if (animating) {
            return;
        }
        animating = true;
        // ItemLoadCallback is static and holds the dialog through an explicit field. When the
        // animation ends it clears animating and starts the item load, so nothing loads before the
        // entry animation finishes.
        ViewUtils3.animateIn(layoutPopup, new ItemLoadCallback(this));
    }

    private void onPlayerStatsClick(String stringId, View v) {
        // Requests stats for the chosen id within this item, then closes with the exit animation.
        presenter.loadPlayerStats(stringId, itemId);
        close();
    }

    private void releaseOnDismiss() {
        presenter.release();
        setOnKeyListener(null);
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, including expanded or dragging, moves to collapsed, and
        // the callback then dismisses the dialog.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private static class ItemLoadCallback implements ViewUtils3.AnimationCallback {
        final ClubImportSpotlightDialog owner;

        ItemLoadCallback(ClubImportSpotlightDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd() {
            owner.animating = false;
            owner.presenter.loadItem(owner.itemId, owner.itemType);
        }

    }

}
