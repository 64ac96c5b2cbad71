/*
 * Shows a popup panel inside a bottom sheet, slides it up from the bottom, and slides it back down
 * before dismissing when the back key, the close view or layout_main is used. onCreate inflates
 * the layout and binds the views; setupListeners then installs the dismiss and key listeners,
 * posts the slide-in and toggles the sheet. The sheet callback dismisses the dialog as soon as the
 * sheet reaches the collapsed state, so collapsing it by tapping the title or by dragging also
 * closes the dialog. The animating flag is shared by slideIn and its animation listener to block
 * overlapping slide-ins.
 */
package com.renvevan.common.filter_drawers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;

public class FilterDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.text_title)
    protected TextView textTitle;

    @Bind(R.id.layout_frame)
    ViewGroup layoutFrame;

    /**
     * Set for the span of a slideIn animation so that a second slideIn call is ignored; slideOut
     * neither reads nor sets it.
     */
    private boolean animating = false;

    public FilterDialog(DialogContext dialogContext) {
        super(dialogContext, R.style.CommonPopupDialog);
    }

    /**
     * Intercepts the back key on release and plays the slide-out first. Consuming the release
     * keeps the dialog's own back handling from closing it before the animation finishes, and
     * every other key falls through by returning false.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                // this::dismissDialog refers to the listener's own helper, which calls the
                // enclosing dialog's dismiss once the popup has slid away.
                slideOut(this::dismissDialog);
                return true;
            }
            return false;
        }

        private void dismissDialog() {
            dismiss();
        }
    };

    protected void setupListeners() {
        // The dismiss listener goes through clearKeyListener, the hook FilterBuildDialog overrides
        // to also switch off the activity's keyboard listener.
        setOnDismissListener(this::onDismissed);
        setOnKeyListener(keyListener);
        // Posting defers the slide-in until the popup is attached and laid out, so the animation
        // runs on a measured view.
        layoutPopup.post(this::showPopup);
        setupBottomSheet();
    }

    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    protected void clearKeyListener() {
        setOnKeyListener(null);
    }

    private void showPopup() {
        slideIn(layoutPopup, new NoOpPopupCallback(this));
    }

    private void toggleBottomSheet() {
        // Any state other than collapsed, including expanded, dragging or settling, is sent to
        // collapsed, and the callback from setupBottomSheet turns that into a dismissal.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(layoutFrame);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    protected void setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless layoutFrame is a
        // CoordinatorLayout child with a BottomSheetBehavior, so every layout used here must
        // provide that.
        BottomSheetBehavior<ViewGroup> sheetBehavior = BottomSheetBehavior.from(layoutFrame);
        sheetBehavior.addBottomSheetCallback(
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    //nothing
                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        onSheetHidden();
                    }
                }
            }

        );

        // The callback is registered before this toggle, so any collapse from now on dismisses; if
        // the layout leaves the sheet collapsed, this toggle expands it.
        toggleBottomSheet();
    }

    protected void onSheetHidden() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the title must come before setContentView, and binding must come before
        // setupListeners, which reads layoutPopup and layoutFrame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_year);
        ButterKnife.bind(this, this);
        setupListeners();
    }

    public void hideLoading() {
        slideOut(this::dismiss);
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * A call made while a slide-in is running returns without animating. The view is made visible
     * right after its animation starts, and callback may be null.
     */
    protected void slideIn(View v, final PopupAnimationCallback callback) {
        if (animating) {
            return;
        }
        animating = true;
        Animation slide = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.bringToFront();
        v.startAnimation(slide);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Always animates layoutPopup and sets it to GONE only when the animation ends, so the
     * callback, such as dismiss, runs after the popup has left the screen.
     */
    protected void slideOut(final PopupAnimationCallback callback) {
        Animation slide = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutPopup.startAnimation(slide);
    }

    public interface PopupAnimationCallback {

        void onFinished();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        hideLoading();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        hideLoading();
    }
}
