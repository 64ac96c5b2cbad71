/*
 * Shows a popup for writing a community topic's name and description, checks both lengths against
 * the bounds given to the constructor, and hands the text to a PublishListener. onCreate binds the
 * views, starts the popup's entry animation, sets up the bottom sheet and the field listeners,
 * fills the rules texts and registers for keyboard events. onKeyboardShown and onKeyboardHidden
 * then grow and shrink a spacer view. Focus and text changes route through applyFieldState, which
 * swaps the field frame drawable and the visibility of the hint views. Closing animates the popup
 * out before dismiss, and the dismiss listener stops keyboard tracking and unregisters the
 * keyboard listener.
 */
package com.renvevan.mvp.community.details.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.KeyboardListener;
import core.KeyboardPresenter;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

/**
 * Acts as its own KeyboardListener. onCreate registers it with GlobalActivity, and
 * releaseResources unregisters it on dismiss.
 */
public class CommunityTopicPublicationDialog extends BaseDialog implements KeyboardListener {
    // Visual states of an input field
    private static final int FIELD_FOCUSED = 70;
    /**
     * These are only compared in the switch in applyFieldState, so their values matter only in
     * being distinct.
     */
    private static final int FIELD_ERROR = 84;
    private static final int FIELD_NOT_FOCUSED = 622;

    /**
     * Duration passed to both the grow and the shrink animation of viewKeyboardSpace.
     */
    private static final long KEYBOARD_ANIMATION_DURATION = 150L;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_name_edit_container)
    ViewGroup layoutNameEditContainer;

    @Bind(R.id.view_name_edit_top)
    View viewNameEditTop;

    @Bind(R.id.view_name_edit_bottom)
    View viewNameEditBottom;

    @Bind(R.id.input_name_edit)
    TextInputLayout inputNameEdit;

    @Bind(R.id.edit_name)
    EditText editName;

    @Bind(R.id.view_keyboard_space)
    View viewKeyboardSpace;

    @Bind(R.id.layout_description_edit_container)
    ViewGroup layoutDescriptionEditContainer;

    @Bind(R.id.input_description_edit)
    TextInputLayout inputDescriptionEdit;

    @Bind(R.id.edit_description)
    EditText editDescription;

    @Bind(R.id.view_description_edit_top)
    View viewDescriptionEditTop;

    @Bind(R.id.text_description_rules)
    TextView textDescriptionRules;

    @Bind(R.id.text_name_rules)
    TextView textNameRules;

    /**
     * Starts tracking the description field each time that field gains focus; stopped in
     * releaseResources.
     */
    private KeyboardPresenter presenter = new KeyboardPresenter();
    /**
     * Set while the entry animation runs so startShowAnimation cannot start it twice; cleared by
     * ShowAnimationEndListener when the animation finishes.
     */
    private boolean animationStarted = false;

    /**
     * Inclusive length bounds, checked by isLengthValid in onPublish and printed by showRules.
     */
    private int minNameLength;
    private int maxNameLength;
    private int minDescriptionLength;
    private int maxDescriptionLength;
    /**
     * May be null, in which case onPublish neither submits nor closes.
     */
    private PublishListener publishListener;

    public CommunityTopicPublicationDialog(DialogContext dialogContext, int minNameLength, int maxNameLength, int minDescriptionLength, int maxDescriptionLength, PublishListener publishListener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.minNameLength = minNameLength;
        this.maxNameLength = maxNameLength;
        this.minDescriptionLength = minDescriptionLength;
        this.maxDescriptionLength = maxDescriptionLength;
        this.publishListener = publishListener;
    }

    /**
     * Back is handled only on key release; the key-down event falls through with false. On release
     * the popup animates out, and returning true keeps the dialog's own back handling from
     * dismissing it without the animation.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            hideWithAnimation();
            return true;
        }
        return false;
    };

    /**
     * A tap on the outer layout closes the popup with its exit animation.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * dismiss runs only after the exit animation reports finished, and dismissing then triggers
     * onDismissed.
     */
    private void hideWithAnimation() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onFinished() {
                CommunityTopicPublicationDialog.this.dismiss();
            }
        });
    }

    /**
     * FIELD_FOCUSED shows the top view and hides the bottom one. FIELD_NOT_FOCUSED does the same
     * if the field has text, otherwise the reverse. FIELD_ERROR only swaps the frame drawable and
     * leaves the hint views as they are. viewBottom may be null, as for the description field, and
     * each helper then skips it.
     */
    private void applyFieldState(View layoutView, EditText editText, int type, View viewTop, View viewBottom) {
        switch (type) {
            case FIELD_FOCUSED:
                setTextAndTopHint(viewTop, viewBottom);
                layoutView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.frame_tactic_import_focused));
                break;
            case FIELD_NOT_FOCUSED:
                if (editText.getText().toString().isEmpty()) {
                    setTextAndBottomHint(viewTop, viewBottom);
                } else {
                    setTopHint(viewTop, viewBottom);
                }
                layoutView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.frame_tactic_import_not_focused));
                break;
            case FIELD_ERROR:
                layoutView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.frame_tactic_import_error));
                break;

        }
    }

    private void setTextAndTopHint(View viewTop, View viewBottom) {
        viewTop.setVisibility(View.VISIBLE);
        if (viewBottom != null) {
            viewBottom.setVisibility(View.GONE);
        }
    }

    private void setTextAndBottomHint(View viewTop, View viewBottom) {
        viewTop.setVisibility(View.GONE);
        if (viewBottom != null) {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setTopHint(View viewTop, View viewBottom) {
        viewTop.setVisibility(View.VISIBLE);
        if (viewBottom != null) {
            viewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The bounds are inclusive. With min 3 and max 10, "ab" (length 2) fails, "abc" (3) and a
     * 10-character text pass, and 11 characters fail. Length counts UTF-16 chars as String.length
     * does.
     */
    private boolean isLengthValid(EditText editText, int minLength, int maxLength) {
        String text = editText.getText().toString();
        return text.length() >= minLength && text.length() <= maxLength;
    }

    /**
     * Resets the hint from the error color and restores the focused frame. It is also called on
     * every text change, so typing clears an error shown by onPublish.
     */
    private void onDescriptionFocused() {
        ViewUtils3.setHintColor(inputDescriptionEdit, FbApplication.getDataController().getColor(R.color.light3));
        applyFieldState(layoutDescriptionEditContainer, editDescription, FIELD_FOCUSED, viewDescriptionEditTop, null);
    }

    private void onNameFocused() {
        ViewUtils3.setHintColor(inputNameEdit, FbApplication.getDataController().getColor(R.color.light3));
        applyFieldState(layoutNameEditContainer, editName, FIELD_FOCUSED, viewNameEditTop, viewNameEditBottom);
    }

    /**
     * When the sheet reaches STATE_COLLAPSED the dialog is dismissed at once, without the popup's
     * exit animation. The toggle that follows moves the sheet to expanded if it starts collapsed,
     * otherwise to collapsed.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    /**
     * Puts both fields in the not-focused look first. It then forces the name's top view hidden
     * and bottom view shown, and hides the description's top view, before any listener is
     * attached.
     */
    private void setupListeners() {
        applyFieldState(layoutNameEditContainer, editName, FIELD_NOT_FOCUSED, viewNameEditTop, viewNameEditBottom);
        applyFieldState(layoutDescriptionEditContainer, editDescription, FIELD_NOT_FOCUSED, viewDescriptionEditTop, null);
        viewNameEditTop.setVisibility(View.GONE);
        viewNameEditBottom.setVisibility(View.VISIBLE);
        editName.setOnFocusChangeListener((view, hasFocus) -> onNameFocusChanged(view, hasFocus));
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent event) {
                // Done on the name keyboard moves focus to the description; returning false still
                // lets the editor run its default handling.
                if (actionID == EditorInfo.IME_ACTION_DONE) {
                    editDescription.requestFocus();
                }
                return false;
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                onNameFocused();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewDescriptionEditTop.setVisibility(View.GONE);
        editDescription.setOnFocusChangeListener((view, hasFocus) -> onDescriptionFocusChanged(view, hasFocus));
        editDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                onDescriptionFocused();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Both texts use the same format resource with two integers, min then max. With bounds 5 and
     * 100 the resource receives 5 and 100, and Locale.ENGLISH fixes how the digits are formatted
     * whatever the device locale.
     */
    private void showRules() {
        textNameRules.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.community_topic_rules), minNameLength, maxNameLength));
        textDescriptionRules.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.community_topic_rules), minDescriptionLength, maxDescriptionLength));
    }

    /**
     * On losing focus, an empty field returns to the not-focused look, while a non-empty one keeps
     * the focused look.
     */
    private void onNameFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            onNameFocused();
            applyFieldState(layoutNameEditContainer, editName, FIELD_FOCUSED, viewNameEditTop, viewNameEditBottom);
        } else {
            if (editName.getText().toString().isEmpty()) {
                applyFieldState(layoutNameEditContainer, editName, FIELD_NOT_FOCUSED, viewNameEditTop, viewNameEditBottom);
            } else {
                applyFieldState(layoutNameEditContainer, editName, FIELD_FOCUSED, viewNameEditTop, viewNameEditBottom);
            }
        }
    }

    /**
     * While the top view is shown, the text gets 8dp of top padding, which drops to zero when the
     * field loses focus while empty. Keyboard tracking of the description starts each time it
     * gains focus.
     */
    private void onDescriptionFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            onDescriptionFocused();
            viewDescriptionEditTop.setVisibility(View.VISIBLE);
            ViewUtils3.setPadding(editDescription,0, ViewUtils3.dp(8),0,0);
            applyFieldState(layoutDescriptionEditContainer, editDescription, FIELD_FOCUSED, viewDescriptionEditTop, null);
            presenter.trackEditText(editDescription);
        } else {
            if (editDescription.getText().toString().isEmpty()) {
                ViewUtils3.setPadding(editDescription,0,0,0,0);
                viewDescriptionEditTop.setVisibility(View.GONE);
                applyFieldState(layoutDescriptionEditContainer, editDescription, FIELD_NOT_FOCUSED, viewDescriptionEditTop, null);
            } else {
                ViewUtils3.setPadding(editDescription,0, ViewUtils3.dp(8),0,0);
                viewDescriptionEditTop.setVisibility(View.VISIBLE);
                applyFieldState(layoutDescriptionEditContainer, editDescription, FIELD_FOCUSED, viewDescriptionEditTop, null);
            }
        }
    }

    @OnClick(R.id.text_cancel)
    public void onCancel() {
        close();
    }

    /**
     * Both fields are checked before deciding, so each invalid field shows its error at once.
     * submit and close happen only when both checks pass and a listener is set.
     */
    @OnClick(R.id.text_publish)
    public void onPublish() {
        boolean success = true;
        if (!isLengthValid(editName, minNameLength, maxNameLength)) {
            success = false;
            showNameError();
        }
        if (!isLengthValid(editDescription, minDescriptionLength, maxDescriptionLength)) {
            success = false;
            showDescriptionError();
        }

        if (success) {
            if(publishListener != null) {
                publishListener.submit(editName.getText().toString(), editDescription.getText().toString());
                close();
            }
        }
    }

    /**
     * requestWindowFeature must precede setContentView, and ButterKnife.bind must follow it so the
     * bound fields exist before setupBottomSheet, setupListeners and showRules use them. Posting
     * the entry animation to layoutPopup defers it to a later pass of the UI thread, after layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_community_topic_publication);
        ButterKnife.bind(this, this);
        presenter.attachToDialog(this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        layoutPopup.post(() -> startShowAnimation());
        setupBottomSheet();
        setupListeners();
        showRules();
        GlobalActivity.getInstance().setKeyboardListener(true);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        if (keyboardHeight == 0) {// fall back to the stored keyboard height
            keyboardHeight = PreferencesManager.getKeyboardHeight();
        }

        // The spacer starts at height 0 and is made visible before the post, so the animation
        // grows it from 0 to the keyboard height, for example from 0 to 840 when the keyboard
        // reports 840.
        ViewUtils3.setHeight(viewKeyboardSpace, 0);
        viewKeyboardSpace.setVisibility(View.VISIBLE);
        // This copy is needed because the lambda can only capture an effectively final variable,
        // and keyboardHeight may be reassigned above.
        int finalKeyboardHeight = keyboardHeight;
        viewKeyboardSpace.post(() -> animateKeyboardSpace(finalKeyboardHeight));
    }

    /**
     * Public way to close, using the same exit animation as the back key, the backdrop and cancel.
     */
    public void close() {
        hideWithAnimation();
    }


    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        // Shrinks from the spacer's current height rather than the reported one, and hides it only
        // when the animation finishes, so it takes no space afterwards.
        ViewUtils3.animateHeight(viewKeyboardSpace, viewKeyboardSpace.getHeight(), 0, KEYBOARD_ANIMATION_DURATION, new ViewUtils3.AnimationCallback() {
            @Override
            public void onFinished() {
                viewKeyboardSpace.setVisibility(View.GONE);
            }
        });

    }

    private void onDismissed(DialogInterface dialog) {
        releaseResources();
    }

    private void startShowAnimation() {
        if (animationStarted) {
            return;
        }
        animationStarted = true;
        ViewUtils3.animateIn(layoutPopup, new CommunityTopicPublicationDialog.ShowAnimationEndListener(this));
    }

    /**
     * Static nested class holding an explicit dialog reference; its one job is to clear
     * animationStarted when the entry animation ends.
     */
    private static class ShowAnimationEndListener implements ViewUtils3.AnimationCallback {
        final CommunityTopicPublicationDialog dialog;

        ShowAnimationEndListener(CommunityTopicPublicationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinished() {
            dialog.animationStarted = false;
        }
    }

    private void animateKeyboardSpace(int keyboardHeight) {
        ViewUtils3.animateSpace(viewKeyboardSpace, 0, keyboardHeight, KEYBOARD_ANIMATION_DURATION);
    }

    /**
     * Undoes onCreate's registrations: stops the presenter's tracking, removes the back-key
     * listener, and reports false to GlobalActivity to match the true set in onCreate.
     */
    private void releaseResources() {
        presenter.stopTracking();
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Red hint plus error frame, leaving the hint views as they are; the next focus or text change
     * on the field replaces it.
     */
    private void showDescriptionError() {
        ViewUtils3.setHintColor(inputDescriptionEdit, FbApplication.getDataController().getColor(R.color.negative));
        applyFieldState(layoutDescriptionEditContainer, editDescription, FIELD_ERROR, viewDescriptionEditTop, null);
    }

    private void showNameError() {
        ViewUtils3.setHintColor(inputNameEdit, FbApplication.getDataController().getColor(R.color.negative));
        applyFieldState(layoutNameEditContainer, editName, FIELD_ERROR, viewNameEditTop, viewNameEditBottom);
    }

    /**
     * Any state other than STATE_COLLAPSED, including dragging or settling, leads to
     * STATE_COLLAPSED, which the callback in setupBottomSheet turns into a dismiss.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Receives the raw name and description text once both pass their length checks; it is called
     * before the dialog starts closing.
     */
    public interface PublishListener {
        void submit(String name, String description);
    }
}
