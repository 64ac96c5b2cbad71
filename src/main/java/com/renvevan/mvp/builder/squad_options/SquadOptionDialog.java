/*
 * Shows a bottom-sheet menu of squad actions and forwards the chosen one to a SquadOptionListener.
 * onCreate binds views, installs dismiss and back-key handlers and posts the popup's enter
 * animation. It then expands the sheet, wires the rows and hides the rows the layout mode
 * excludes. Choosing a row schedules the listener call 200 ms ahead and starts the animated close.
 * The back key, close view and main layout take the same animated path, while collapsing the sheet
 * dismisses at once. Dismissal removes the key listener and tells GlobalActivity that no dialog is
 * shown.
 */
package com.renvevan.mvp.builder.squad_options;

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
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class SquadOptionDialog extends BaseDialog {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_formation)
    ViewGroup layoutFormation;
    @Bind(R.id.divider_formation)
    View dividerFormation;
    @Bind(R.id.layout_chemistry)
    ViewGroup layoutChemistry;
    @Bind(R.id.divider_chemistry)
    View dividerChemistry;
    @Bind(R.id.layout_total_price)
    ViewGroup layoutTotalPrice;
    @Bind(R.id.divider_total_price)
    View dividerTotalPrice;
    @Bind(R.id.layout_refresh_prices)
    ViewGroup layoutRefreshPrices;
    @Bind(R.id.divider_refresh_prices)
    View dividerRefreshPrices;
    @Bind(R.id.layout_save_squad)
    ViewGroup layoutSaveSquad;
    @Bind(R.id.divider_save_squad)
    View dividerSaveSquad;
    @Bind(R.id.layout_share_squad)
    ViewGroup layoutShareSquad;
    @Bind(R.id.divider_share_squad)
    View dividerShareSquad;
    @Bind(R.id.layout_clear_squad)
    ViewGroup layoutClearSquad;
    @Bind(R.id.divider_clear_squad)
    View dividerClearSquad;
    @Bind(R.id.layout_small_full_toggle)
    ViewGroup layoutSmallFullToggle;
    @Bind(R.id.divider_small_full_toggle)
    View dividerSmallFullToggle;

    /**
     * True while the enter animation runs, so a second onShown call is ignored until it ends.
     */
    private boolean animating = false;
    private int layoutMode;
    private SquadOptionListener listener;

    public SquadOptionDialog(DialogContext dialogContext, int layoutMode, SquadOptionListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.layoutMode = layoutMode;
        this.listener = listener;
    }

    /**
     * Acts only on the back key's ACTION_UP, so one press starts a single close rather than one
     * for down and one for up. Returning true consumes the event, so the dialog's own back
     * handling does not run.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_UP)) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * dismiss runs only once ViewUtils3.animateOut reports the end of the popup's exit animation.
     */
    private void animateDismiss() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    private void setupBottomSheet() {
        // Reaching the collapsed state dismisses the dialog directly, without the exit animation;
        // slide progress is not used.
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
                // do nothing
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // The callback is registered first, then the toggle expands a sheet that starts collapsed,
        // which opens the menu.
        toggleSheetState();
    }

    private void setupClickListeners() {
        // With no listener, no row gets a click handler, so the invoke methods, which call
        // listener directly, are never reached.
        if (listener == null) return;
        layoutFormation.setOnClickListener(this::onFormationClick);
        layoutChemistry.setOnClickListener(this::onChemistryClick);
        layoutTotalPrice.setOnClickListener(this::onTotalPriceClick);
        layoutRefreshPrices.setOnClickListener(this::onRefreshPricesClick);
        layoutSaveSquad.setOnClickListener(this::onSaveClick);
        layoutShareSquad.setOnClickListener(this::onShareClick);
        layoutClearSquad.setOnClickListener(this::onClearClick);
        layoutSmallFullToggle.setOnClickListener(this::onToggleClick);
    }

    private void invokeSave() {
        listener.saveSquad();
    }

    private void onSaveClick(View view) {
        // The save callback runs 200 ms later, while the exit animation started by dismissDialog
        // is under way; all eight rows follow this pattern.
        layoutSaveSquad.postDelayed(this::invokeSave, 200);
        dismissDialog();
    }

    private void invokeShare() {
        listener.shareSquad();
    }

    private void onShareClick(View view) {
        layoutShareSquad.postDelayed(this::invokeShare, 200);
        dismissDialog();
    }

    private void invokeClear() {
        listener.clearSquad();
    }

    private void onClearClick(View view) {
        layoutClearSquad.postDelayed(this::invokeClear, 200);
        dismissDialog();
    }

    private void invokeToggle() {
        listener.toggleSmallFull();
    }

    private void onToggleClick(View view) {
        layoutSmallFullToggle.postDelayed(this::invokeToggle, 200);
        dismissDialog();
    }

    private void invokeFormation() {
        listener.showFormation();
    }

    private void onFormationClick(View view) {
        layoutFormation.postDelayed(this::invokeFormation, 200);
        dismissDialog();
    }

    private void invokeChemistry() {
        listener.showChemistry();
    }

    private void onChemistryClick(View view) {
        layoutChemistry.postDelayed(this::invokeChemistry, 200);
        dismissDialog();
    }

    private void invokeTotalPrice() {
        listener.showTotalPrice();
    }

    private void onTotalPriceClick(View view) {
        layoutTotalPrice.postDelayed(this::invokeTotalPrice, 200);
        dismissDialog();
    }

    private void invokeRefreshPrices() {
        listener.refreshPrices();
    }

    private void onRefreshPricesClick(View view) {
        layoutRefreshPrices.postDelayed(this::invokeRefreshPrices, 200);
        dismissDialog();
    }

    /**
     * Adapts the dismiss listener's DialogInterface argument to the no-argument onDismissed.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        onDismissed();
    }

    private void onShown() {
        if (animating) return;
        animating = true;
        ViewUtils3.animateIn(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                animating = false;
            }
        });
    }

    private void onDismissed() {
        // Removing the key listener stops back presses from reaching animateDismiss once the
        // dialog has been dismissed.
        setOnKeyListener(null);
        GlobalActivity.getInstance().setDialogShown(false);
    }

    /**
     * Each branch hides a row together with its divider. Mode 376 keeps chemistry, total price,
     * refresh prices and share. Mode 847 keeps formation, save, clear and the small/full toggle.
     * Any other value shows every row except the toggle.
     */
    private void applyVisibility(int layoutMode) {
        // each mode hides the options that do not apply to it
        if (layoutMode == 376) {
            layoutFormation.setVisibility(View.GONE);
            dividerFormation.setVisibility(View.GONE);
            layoutSaveSquad.setVisibility(View.GONE);
            dividerSaveSquad.setVisibility(View.GONE);
            layoutClearSquad.setVisibility(View.GONE);
            dividerClearSquad.setVisibility(View.GONE);
            layoutSmallFullToggle.setVisibility(View.GONE);
            dividerSmallFullToggle.setVisibility(View.GONE);

        } else if (layoutMode == 847) {
            layoutChemistry.setVisibility(View.GONE);
            dividerChemistry.setVisibility(View.GONE);
            layoutTotalPrice.setVisibility(View.GONE);
            dividerTotalPrice.setVisibility(View.GONE);
            layoutRefreshPrices.setVisibility(View.GONE);
            dividerRefreshPrices.setVisibility(View.GONE);
            layoutShareSquad.setVisibility(View.GONE);
            dividerShareSquad.setVisibility(View.GONE);
        } else {
            layoutSmallFullToggle.setVisibility(View.GONE);
            dividerSmallFullToggle.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissDialog();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheetState();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissDialog();
    }

    private void toggleSheetState() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        int state = bottomSheetBehavior.getState();
        // Only a collapsed sheet is expanded. Any other state, including expanded or settling, is
        // set to collapsed, which the callback in setupBottomSheet turns into a dismiss.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Row clicks, the close view, the main layout and the back key all close through here, so the
     * popup animates out before dismiss.
     */
    public void dismissDialog() {
        animateDismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.dialog_squad_options);
        ButterKnife.bind(this, this);

        // The dismiss and key listeners are set before anything is shown. onShown is posted rather
        // than called, so the enter animation starts after onCreate returns.
        setOnDismissListener(this::onDialogDismissed);
        setOnKeyListener(keyListener);
        layoutPopup.post(this::onShown);
        setupBottomSheet();
        setupClickListeners();
        // Visibility is applied after the listeners are attached; hidden rows keep their handlers
        // but cannot be tapped.
        applyVisibility(layoutMode);
    }

    /**
     * Each method is called from one option row only, 200 ms after that row is tapped.
     */
    public interface SquadOptionListener {
        void shareSquad();

        void showFormation();

        void showChemistry();

        void refreshPrices();

        void showTotalPrice();

        void clearSquad();

        void toggleSmallFull();

        void saveSquad();
    }
}
