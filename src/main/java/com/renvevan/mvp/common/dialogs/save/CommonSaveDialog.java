/*
 * Shows a name-entry popup inside a bottom sheet and hands a non-empty name to SaveListener.
 * onCreate binds the views, attaches the presenter and turns on the activity's keyboard listener.
 * The reveal animation is posted until layout has run, and the sheet is expanded. Keyboard show
 * and hide callbacks resize a bottom spacer so the edit field stays above the keyboard. Every
 * close path either animates the popup out and then dismisses, or dismisses when the sheet
 * collapses. Either way, the dismiss listener releases what onCreate acquired.
 */
package com.renvevan.mvp.common.dialogs.save;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.CommonSavePresenter;
import app.core.CommonSaveView;
import app.core.DialogContext;
import core.ViewUtils;

public class CommonSaveDialog extends BaseDialog implements CommonSaveView {
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_frame) FrameLayout frameLayout;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.view_bottom_space) View viewBottomSpace;
    @Bind(R.id.edit_name) EditText editName;
    @Bind(R.id.text_empty_name) TextView textEmptyName;
    @Bind(R.id.layout_edit) ViewGroup layoutEdit;
    private SaveListener saveListener;
    private String title;
    private String hint;

    /**
     * Attached in onCreate and detached on dismiss. Being final and initialised here, it is never
     * null when the dismiss path checks it.
     */
    private final CommonSavePresenter presenter = new CommonSavePresenter();
    /**
     * Guards revealPopup against starting a second reveal. ResetPopupFlagCallback sets it back to
     * false once the reveal animation ends.
     */
    private boolean popupShown = false;
    /**
     * Set once Save has handed the name to SaveListener, so later taps do nothing.
     */
    private boolean saved = false;

    /**
     * Clears the empty-name error as soon as the field holds any text. Deleting back to empty does
     * not bring the error back; only Save does.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                textEmptyName.setVisibility(View.GONE);
                layoutEdit.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_save_edit));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only the up event of the back key is acted on and consumed, so the popup animates out
     * instead of closing at once. The down event and every other key pass through.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handleBackKey();
                    return true;
                }
            }
            return false;
        }
    };

    public CommonSaveDialog(DialogContext context, String title, String hint, SaveListener saveListener) {
        super(context, R.style.CommonPopupDialog);
        this.title = title;
        this.hint = hint;
        this.saveListener = saveListener;
    }

    void setPopupShown(boolean popupShown) {
        this.popupShown = popupShown;
    }

    /**
     * dismiss runs only in the animation's completion callback, so the dialog stays until the
     * popup has animated out.
     */
    private void dismissPopup() {
        ViewUtils.animateOut(layoutPopup, new ViewUtils.AnimationCallback() {
            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * A collapse of the sheet dismisses the dialog. The initial toggle expands it when it starts
     * collapsed, and a later toggle from the title bar that collapses it closes the dialog.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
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
        toggleBottomSheet();
    }

    private void handleBackKey() {
        dismissPopup();
    }

    /**
     * Attached as the dismiss listener, so cleanup runs on every path that ends in dismiss.
     */
    private void onDismissed(DialogInterface dialog) {
        releaseDialogResources();
    }

    /**
     * Posted from onCreate so that layoutPopup has been laid out before it is animated in. Repeat
     * calls while the animation runs return early.
     */
    private void revealPopup() {
        if (popupShown) {
            return;
        }
        popupShown = true;
        ViewUtils.animateIn(layoutPopup, new ResetPopupFlagCallback(this));
    }

    /**
     * Grows the spacer from 0 to the target height, using ViewUtils' 150 duration, the same value
     * the hide animation uses.
     */
    private void setBottomSpaceHeight(int keyboardHeight) {
        ViewUtils.animateHeight(viewBottomSpace, 0, keyboardHeight, 150);
    }

    /**
     * Undoes onCreate in reverse. It removes the key listener, switches off the activity's
     * keyboard callbacks and detaches the presenter.
     */
    private void releaseDialogResources() {
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
        if(presenter != null) {
            presenter.detach();
        }
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(this.frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void close() {
        dismissPopup();
    }

    /**
     * Shrinks the spacer from its current height to 0 and hides it only after the animation
     * finishes, so the layout does not jump.
     */
    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        ViewUtils.animateHeightWithCallback(viewBottomSpace, viewBottomSpace.getHeight(), 0, 150, new ViewUtils.AnimationCallback() {
            @Override
            public void onFinished() {
                viewBottomSpace.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Only the part of the keyboard that overlaps the popup is padded. For example, with a visible
     * frame of 1200, a popup of 1400 and a keyboard of 800, 200 is already hidden, so the spacer
     * grows to 600. When the frame is at least as tall as the popup, the spacer grows to the full
     * keyboard height.
     */
    @Override
    public void onKeyboardShown(int keyboardHeight) {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        int popupHeight = layoutPopup.getHeight();
        // part of the popup that lies outside the visible frame is already covered
        int notVisibleBottomSpace = 0;
        if (visibleHeight < popupHeight) {
            notVisibleBottomSpace = popupHeight - visibleHeight;
        }
        int spaceHeight = keyboardHeight - notVisibleBottomSpace;
        // The spacer is reset to 0 and made visible first, and its growth is posted, so the height
        // animation starts from a laid-out zero height.
        ViewUtils.setHeight(viewBottomSpace, 0);
        viewBottomSpace.setVisibility(View.VISIBLE);

        viewBottomSpace.post(() -> setBottomSpaceHeight(spaceHeight));
    }

    /**
     * A tap outside the popup, on the main layout, closes it like Cancel does.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        close();
    }

    @OnClick(R.id.text_cancel)
    void onTextCancel() {
        onCancel();
    }

    /**
     * The check is on length only, so a name made only of spaces is accepted. An empty name shows
     * the error text and error background and keeps the dialog open.
     */
    @OnClick(R.id.text_save)
    void onTextSave() {
        if (editName.getText().toString().length() == 0) {
            textEmptyName.setVisibility(View.VISIBLE);
            layoutEdit.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_save_error));
        } else {
            textEmptyName.setVisibility(View.GONE);
            layoutEdit.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_save_edit));
            // saved blocks a second onSave during the exit animation, while the Save button can
            // still be tapped. Later taps only reset the field's styling.
            if (saved) {
                return;
            }
            saved = true;
            if (saveListener != null) {
                saveListener.onSave(editName.getText().toString());
            }
            dismissPopup();
        }
    }

    /**
     * Order matters. The window feature and soft input resize mode must be set before
     * setContentView. Binding must happen before the presenter, listeners and text setup use the
     * fields, and the sheet is expanded at once while the reveal waits for layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        GlobalActivity.getInstance().setKeyboardListener(true);
        setContentView(R.layout.dialog_common_save);
        ButterKnife.bind(this, this);

        presenter.attach(this);

        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);

        layoutPopup.post(() -> revealPopup());

        setupBottomSheet();

        textTitle.setText(title);
        editName.setHint(hint);
        editName.addTextChangedListener(textWatcher);
    }

    /**
     * Tapping the title collapses an expanded sheet, which dismisses the dialog through the sheet
     * callback.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Called at most once per dialog, with the entered text as typed and never with an empty
     * string.
     */
    public interface SaveListener {
        void onSave(String title);
    }
}
