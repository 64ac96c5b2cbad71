/*
 * Shows a list of tactics in an animated popup on an expanded bottom sheet and forwards row, more
 * and add taps to a TacticsListener. onCreate binds the views, installs the dismiss and back-key
 * handlers, schedules the enter animation, expands the sheet and renders rows from tactics and
 * canAddTactic. Row and more taps start the exit animation and pass the tapped position to the
 * listener after a delay. An add tap asks the listener for new data and re-renders, or closes the
 * popup if it gets null. Dismissing clears the listener field, so later taps cannot reach it.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.BaseDialog;
import app.core.ColorHelper;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class TacticsListDialog extends BaseDialog {

    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;

    @Bind(R.id.text_add_tactic)
    TextView textAddTactic;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_tactics)
    ViewGroup layoutTactics;

    private List<TacticItem> tactics;
    private boolean canAddTactic;
    private TacticsListener listener;
    private boolean animating = false;

    /**
     * Back is consumed only on key-up, where it runs the exit animation. Every other event returns
     * false and gets the dialog's normal handling.
     */
    private final DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismissWithAnimation();
                    return true;
                }
            }
            return false;
        }
    };

    public TacticsListDialog(@NonNull DialogContext dialogContext, List<TacticItem> tactics, boolean canAddTactic, TacticsListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.tactics = tactics;
        this.canAddTactic = canAddTactic;
        this.listener = listener;
    }

    /**
     * Reaching the collapsed state calls dismiss directly, skipping the exit animation. The sheet
     * is forced to expanded so it opens fully.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Runs on every dismiss, whatever caused it. With listener null, reloadTactics and
     * runListenerCall stop calling out.
     */
    private void onPopupDismiss(DialogInterface dialog) {
        setOnKeyListener(null);
        listener = null;
    }

    private void resetAnimating() {
        animating = false;
    }

    /**
     * The flag stops a second enter animation from starting while one is running. resetAnimating
     * is handed to ViewUtils3.animateIn as its callback to clear the flag.
     */
    private void animateIn() {
        if (animating) return;
        animating = true;
        ViewUtils3.animateIn(layoutPopup, this::resetAnimating);
    }

    private void onRowClick(int position, View view) {
        runListenerCall(l -> l.onTacticClick(position));
    }

    private void onMoreClick(int position, View view) {
        runListenerCall(l -> l.onTacticMoreClick(position));
    }

    private void onAddClick(View view) {
        reloadTactics();
    }

    /**
     * Reads the field once, so the null check and the call use the same reference. Null data
     * closes the popup. Otherwise the list and the flag are replaced and every row is rebuilt; a
     * list that grows from 2 to 3 items yields 3 new rows.
     */
    private void reloadTactics() {
        TacticsListener currentListener = this.listener;
        if (currentListener == null) return;
        TacticsData data = currentListener.addTactic();
        if (data == null) {
            dismissWithAnimation();
        } else {
            tactics = data.tactics;
            canAddTactic = data.canAddTactic;
            renderTactics();
        }
    }

    // The callback is delivered after a short delay so the dismiss animation can start first.
    private void runListenerCall(ListenerCall call) {
        // The listener is captured before dismissWithAnimation. This lets the delayed call still
        // reach it even if onPopupDismiss has cleared the field by then. With no listener, the
        // popup just closes.
        TacticsListener currentListener = this.listener;
        if (currentListener != null) {
            layoutPopup.postDelayed(() -> call.call(currentListener), 200);
        }
        dismissWithAnimation();
    }

    private void renderTactics() {
        // Clearing first keeps repeated renders after an add from stacking duplicate rows.
        layoutTactics.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tactics.size(); i++) {
            TacticItem tactic = tactics.get(i);
            View view = inflater.inflate(R.layout.item_tactics_list_row, layoutTactics, false);
            TextView nameView = view.findViewById(R.id.text_name);
            TextView subtitleView = view.findViewById(R.id.text_subtitle);
            nameView.setText(tactic.name);
            nameView.setTextColor(ColorHelper.getColor(getContext(), tactic.selected ? R.color.green_primary : R.color.text_primary_dark_new));
            subtitleView.setText(tactic.subtitle);
            // Lambdas need an effectively final value, so each iteration takes its own copy of the
            // index. The row and its more icon both report it.
            int finalI = i;
            view.setOnClickListener(v -> onRowClick(finalI, v));
            view.findViewById(R.id.image_more).setOnClickListener(v -> onMoreClick(finalI, v));
            layoutTactics.addView(view);
        }
        // When adding is not allowed, the button is disabled, dimmed to 0.4 alpha and its click
        // listener removed.
        textAddTactic.setEnabled(canAddTactic);
        textAddTactic.setAlpha(canAddTactic ? 1f : 0.4f);
        textAddTactic.setOnClickListener(canAddTactic ? this::onAddClick : null);
    }

    public void dismissWithAnimation() {
        // dismiss is handed to ViewUtils3.animateOut as its callback instead of being called here.
        ViewUtils3.animateOut(layoutPopup, this::dismiss);
    }

    @OnClick(R.id.view_close)
    void onClose() {
        dismissWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, and binding must come before
        // any bound field is used. Posting animateIn makes it run in a later main-loop pass
        // instead of inside onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tactics_list);
        ButterKnife.bind(this, this);
        setOnDismissListener(this::onPopupDismiss);
        setOnKeyListener(keyListener);
        layoutPopup.post(this::animateIn);
        setupBottomSheet();
        renderTactics();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissWithAnimation();
    }

    private interface ListenerCall {
        void call(TacticsListener listener);
    }

    /**
     * selected only chooses the name color in renderTactics: green when true.
     */
    public static class TacticItem {
        public final String name;
        public final String subtitle;
        public final boolean selected;

        public TacticItem(String name, String subtitle, boolean selected) {
            this.name = name;
            this.subtitle = subtitle;
            this.selected = selected;
        }
    }

    /**
     * Lets reloadTactics replace the list and the add flag together.
     */
    public static class TacticsData {
        public final List<TacticItem> tactics;
        public final boolean canAddTactic;

        public TacticsData(List<TacticItem> tactics, boolean canAddTactic) {
            this.tactics = tactics;
            this.canAddTactic = canAddTactic;
        }
    }

    public interface TacticsListener {
        // Returns the updated list, or null to close the dialog.
        TacticsData addTactic();

        /**
         * position is the row's index in the tactics list last rendered, delivered 200 ms after
         * the popup starts closing.
         */
        void onTacticClick(int position);

        void onTacticMoreClick(int position);
    }
}
