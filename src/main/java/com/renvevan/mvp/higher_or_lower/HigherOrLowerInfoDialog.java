/*
 * Shows an info popup for the Higher or Lower game inside a bottom sheet. onCreate binds the
 * layout, installs the dismiss and back-key listeners, posts the popup's entry animation, toggles
 * the sheet and fills the texts. When the sheet reaches the collapsed state, the dialog is
 * dismissed. A back press or a tap on the background plays an exit animation before dismissing.
 * The layoutScheduled flag, shared with PopupFlagResetListener, keeps the entry animation from
 * starting again while it is still running.
 */
package com.renvevan.mvp.higher_or_lower;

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

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class HigherOrLowerInfoDialog extends BaseDialog {

    /**
     * titleRes and infoRes stay 0 when the one-argument constructor is used, which makes fillTexts
     * show the default game rules instead.
     */
    private int titleRes;
    private int infoRes;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_info)
    TextView textInfo;

    /**
     * Set when the entry animation starts and cleared by PopupFlagResetListener when that
     * animation ends.
     */
    private boolean layoutScheduled = false;

    public HigherOrLowerInfoDialog(DialogContext context, int titleRes, int infoRes) {
        this(context);
        this.titleRes = titleRes;
        this.infoRes = infoRes;
    }

    public HigherOrLowerInfoDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
    }

    /**
     * Package-level access point that lets PopupFlagResetListener clear the private flag from its
     * animation callback.
     */
    static void setLayoutScheduled(HigherOrLowerInfoDialog dialog, boolean scheduled) {
        dialog.layoutScheduled = scheduled;
    }

    private void setupBottomSheet() {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // collapsing the sheet closes the dialog
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // Runs after the callback is installed, so a flip to collapsed at this point already
        // dismisses the dialog.
        toggleSheet();
    }


    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of back is consumed; returning true keeps the dialog's default back
            // handling from running, so the exit animation plays first.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    private void onDismissed(DialogInterface dialogInterface) {
        // Dropping the listener on dismiss stops later back presses from reaching animateDismiss
        // once the dialog is gone.
        removeKeyListener();
    }

    private void animateIn() {
        if (!layoutScheduled) {
            layoutScheduled = true;
            ViewUtils3.showPopupAnimated(layoutPopup, new PopupFlagResetListener(this));
        }
    }

    private void removeKeyListener() {
        setOnKeyListener(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_higher_or_lower_info);
        ButterKnife.bind(this, this);
        setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
        setOnKeyListener(keyListener);
        // Posting defers the entry animation until layoutPopup has been attached and laid out.
        layoutPopup.post(() -> animateIn());
        setupBottomSheet();
        fillTexts();
    }

    private void fillTexts() {
        // The default branch leaves textTitle as the layout defines it and marks three localized
        // phrases in bold inside the rules text.
        if (infoRes != 0) {
            textTitle.setText(FbApplication.getDataController().getLocalizedString(titleRes));
            textInfo.setText(FbApplication.getDataController().getLocalizedString(infoRes));
        } else {
            textInfo.setText(FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_info));
            String boldString1 = FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_info_bold_1);
            String boldString2 = FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_info_bold_2);
            String boldString3 = FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_info_bold_3);
            ViewUtils3.setBoldParts(textInfo, boldString1, boldString2, boldString3);
        }
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissPopup();
    }

    private void toggleSheet() {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, including dragging or settling, is treated as open and
        // set to collapsed, which then dismisses the dialog through the sheet callback.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void dismissPopup(){
        animateDismiss();
    }

    private void animateDismiss() {
        ViewUtils3.hidePopupAnimated(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

}
