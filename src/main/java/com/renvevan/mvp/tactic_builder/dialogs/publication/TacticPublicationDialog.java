/*
 * Shows a bottom-sheet popup where the user enters a tactic name and description, picks one of
 * four platform rows, and hands the three values to a PublishListener. onCreate inflates and binds
 * the layout, preselects the platform, registers keyboard, dismiss and key listeners, expands the
 * sheet, and fills the fields from the constructor arguments. Focus and text listeners drive
 * updateFieldState, which switches each field's frame and label visibility between focused,
 * unfocused and error looks. Most exits go through dismissWithAnimation, and every dismissal ends
 * in releaseResources, which undoes the keyboard registration made in onCreate.
 */
package com.renvevan.mvp.tactic_builder.dialogs.publication;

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

import app.core.BaseDialog;
import app.core.DialogContext;
import core.KeyboardPresenter;
import app.core.KeyboardListener;
import app.core.PreferencesManager;
import app.core.ViewUtils3;
import app.core.ViewUtils3.AnimationCallback;

/**
 * Implements KeyboardListener so the keyboard callbacks can grow and shrink viewKeyboardSpace
 * under the fields while the dialog is registered.
 */
public class TacticPublicationDialog extends BaseDialog implements
        KeyboardListener {

    // Visual states of an input field container
    private static final int ANIMATION_STATE_FOCUSED = 70;
    /**
     * These values are only compared by the switch in updateFieldState, so they just need to stay
     * distinct from one another.
     */
    private static final int ANIMATION_STATE_ERROR = 84;
    private static final int ANIMATION_STATE_NOT_FOCUSED = 622;

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom) FrameLayout frameLayout;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.layout_name_edit_container) ViewGroup layoutNameEditContainer;
    @Bind(R.id.view_name_edit_top) View viewNameEditTop;
    @Bind(R.id.view_name_edit_bottom) View viewNameEditBottom;
    @Bind(R.id.input_name_edit) TextInputLayout inputNameEdit;
    @Bind(R.id.edit_name) EditText editName;
    @Bind(R.id.view_keyboard_space) View viewKeyboardSpace;
    @Bind(R.id.layout_description_edit_container) ViewGroup layoutDescriptionEditContainer;
    @Bind(R.id.input_description_edit) TextInputLayout inputDescriptionEdit;
    @Bind(R.id.edit_description) EditText editDescription;
    @Bind(R.id.view_description_edit_top) View viewDescriptionEditTop;
    @Bind(R.id.layout_pc) ViewGroup layoutPc;
    @Bind(R.id.layout_xbox) ViewGroup layoutXbox;
    @Bind(R.id.layout_ps_4) ViewGroup layoutPS4;
    @Bind(R.id.layout_ps_5) ViewGroup layoutPS5;

    /**
     * Attached to this dialog in onCreate, told to follow the description field when it gains
     * focus, and stopped in releaseResources.
     */
    private KeyboardPresenter keyboardHelper = new KeyboardPresenter();
    private PublishListener publishListener;
    /**
     * Set while the appear animation runs and cleared by ResetFlagCallback, so onPopupShown never
     * starts a second appear animation over a running one.
     */
    private boolean busy = false;
    /**
     * name and description are only the initial texts for populateFields; later edits live in the
     * EditTexts.
     */
    private String name;
    private String description;
    /**
     * Current platform choice: filled by initPlatform if null, changed by the platform row clicks,
     * and read by onPublish.
     */
    private String platform;

    /**
     * Acts on the back key only when it is released and returns true to consume it. The dialog
     * then closes through the disappear animation instead of the default cancel; all other keys
     * fall through.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                onBackKeyReleased();
                return true;
            } else {
                return false;
            }
        }
    };

    private void onBackKeyReleased() {
        dismissWithAnimation();
    }

    /**
     * A null name or description leaves that field empty. A null platform is replaced in
     * initPlatform.
     */
    public TacticPublicationDialog(DialogContext context, String name, String description, String platform, PublishListener publishListener) {
        super(context, R.style.CommonPopupDialog);
        this.name = name;
        this.description = description;
        this.platform = platform;
        this.publishListener = publishListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this line has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_tactic_publication);
        // Binding has to come before initPlatform and the later setup calls, because they all use
        // the bound view fields.
        ButterKnife.bind(this, this);
        initPlatform();
        keyboardHelper.attachToDialog(this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting delays the appear animation until layoutPopup has been laid out.
        layoutPopup.post(() -> onPopupShown());
        setupBottomSheet();
        setupListeners();
        // Paired with the call passing false in releaseResources, which runs on every dismissal.
        GlobalActivity.getInstance().setKeyboardListener(true);
        // Runs after setupListeners, so setting the name text fires the text watcher. The explicit
        // updateFieldState calls inside populateFields then fix the final look.
        populateFields();
    }

    /**
     * Plays the disappear animation on layoutPopup and calls dismiss only when it ends, so
     * onDismissed and releaseResources run after the animation.
     */
    private void dismissWithAnimation() {
        AnimationCallback callback = new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        };
        ViewUtils3.animateDisappear(layoutPopup, callback);
    }


    public void dismissDialog(){
        dismissWithAnimation();
    }

    /**
     * Expands the sheet through toggleBottomSheet and dismisses the dialog whenever the sheet
     * settles in the collapsed state.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // A collapse dismisses at once, without the disappear animation used by the other
                // exits. releaseResources still runs through the dismiss listener.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();

                }
            }
        });
        // Called after the callback is registered, so if the sheet was not collapsed, the toggle
        // collapses it and the callback dismisses the dialog.
        toggleBottomSheet();
    }

    /**
     * The done action on the name field moves focus to the description field. Returning false lets
     * the editor's default handling run as well.
     */
    private void setupListeners() {
        editName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v,hasFocus));
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editDescription.requestFocus();
                }
                return false;
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restores the normal hint colour and frame, so an error shown by
                // onPublish clears as soon as the user types.
                onNameTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The description label starts hidden. populateFields shows it again through the focused
        // state when an initial description exists.
        viewDescriptionEditTop.setVisibility(View.GONE);
        editDescription.setOnFocusChangeListener((v, hasFocus) -> onDescriptionFocusChanged(v, hasFocus));
    }

    /**
     * With no platform given, "pc" is chosen when the data controller reports "PC" and "ps5" for
     * any other value. The result is then marked as selected.
     */
    private void initPlatform() {
        if (platform == null) {
            if (FbApplication.getDataController().getPlatform().equals("PC")) {
                platform = "pc";
            } else {
                platform = "ps5";
            }
        }
        selectPlatform(platform);
    }


    private void onNameTextChanged() {
        showNameNormal();
    }

    /**
     * On focus, the name field gets the normal look. On blur, the look depends on the text: for
     * example, leaving with "abc" keeps the focused frame and top label, while leaving it empty
     * switches to the unfocused look with the bottom placeholder.
     */
    private void onNameFocusChanged(View v, boolean hasFocus) {
        int newState = ANIMATION_STATE_FOCUSED;
        if (hasFocus) {
            newState = ANIMATION_STATE_FOCUSED;
            showNameNormal();
            updateFieldState(layoutNameEditContainer, editName, newState, viewNameEditTop, viewNameEditBottom);
        } else {
            if (editName.getText().toString().isEmpty()) {
                newState = ANIMATION_STATE_NOT_FOCUSED;
                updateFieldState(layoutNameEditContainer, editName, newState, viewNameEditTop, viewNameEditBottom);
            } else {
                newState = ANIMATION_STATE_FOCUSED;
                updateFieldState(layoutNameEditContainer, editName, newState, viewNameEditTop, viewNameEditBottom);
            }

        }

    }

    /**
     * Same rule as the name field, except the top label is toggled here directly and an 8 dp top
     * margin is added while it is visible. There is no bottom view, hence the null passed to
     * updateFieldState.
     */
    private void onDescriptionFocusChanged(View v, boolean hasFocus) {
        int newState = ANIMATION_STATE_FOCUSED;
        if (hasFocus) {
            viewDescriptionEditTop.setVisibility(View.VISIBLE);
            ViewUtils3.setMargins(editDescription, 0, ViewUtils3.dpToPx(8.0F), 0, 0);
            newState = ANIMATION_STATE_FOCUSED;
            updateFieldState(layoutDescriptionEditContainer, editDescription, newState, viewDescriptionEditTop, null);
            // Lets the keyboard helper follow this field while it has focus.
            keyboardHelper.trackEditText(editDescription);
        } else {
            if (editDescription.getText().toString().isEmpty()) {
                ViewUtils3.setMargins(editDescription, 0, 0, 0, 0);
                viewDescriptionEditTop.setVisibility(View.GONE);
                newState = ANIMATION_STATE_NOT_FOCUSED;
                updateFieldState(layoutDescriptionEditContainer, editDescription, newState, viewDescriptionEditTop, null);
            } else {
                ViewUtils3.setMargins(editDescription, 0, ViewUtils3.dpToPx(8.0F), 0, 0);
                viewDescriptionEditTop.setVisibility(View.VISIBLE);
                newState = ANIMATION_STATE_FOCUSED;
                updateFieldState(layoutDescriptionEditContainer, editDescription, newState, viewDescriptionEditTop, null);
            }
        }
    }

    /**
     * FOCUSED always shows viewTop. NOT_FOCUSED shows viewTop only if the field has text,
     * otherwise it shows viewBottom instead. ERROR only swaps the frame and leaves visibility as
     * it is, and any other value does nothing. viewBottom may be null; viewTop must not be for the
     * first two states.
     */
    private void updateFieldState(View container, EditText editText, int newState, View viewTop, View viewBottom) {
        switch (newState) {
            case ANIMATION_STATE_FOCUSED:
                viewTop.setVisibility(View.VISIBLE);

                if (viewBottom != null) {
                    viewBottom.setVisibility(View.GONE);
                }
                container.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.frame_tactic_import_focused));
                break;

            case ANIMATION_STATE_NOT_FOCUSED:

                // An unfocused field that still has text keeps its label on top, so the entered
                // value stays labelled.
                if (editText.getText().toString().isEmpty()) {
                    viewTop.setVisibility(View.GONE);
                    if (viewBottom != null) {
                        viewBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewTop.setVisibility(View.VISIBLE);
                    if (viewBottom != null) {
                        viewBottom.setVisibility(View.GONE);
                    }
                }
                container.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.frame_tactic_import_not_focused));
                break;

            // The error state changes only the frame drawable; showNameError sets the hint colour
            // separately.
            case ANIMATION_STATE_ERROR:
                container.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.frame_tactic_import_error));
                break;

        }
    }

    /**
     * Runs once from the post in onCreate. The busy flag is cleared by ResetFlagCallback when the
     * appear animation ends.
     */
    private void onPopupShown() {
        if(busy){
            return;
        }
        busy = true;
        ViewUtils3.animateAppear(layoutPopup, new ResetFlagCallback(this));
    }

    private void onDismissed(DialogInterface dialogInterface) {
        releaseResources();
    }

    /**
     * Flips the sheet between collapsed and expanded. Any state other than collapsed, including
     * one still in motion, is treated as expanded and collapsed.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle(){
        toggleBottomSheet();
    }

    /**
     * A tap on the outer background closes the dialog with the animation.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        dismissDialog();
    }

    /**
     * Each platform row stores its key in the platform field and updates the selection marks on
     * all four rows.
     */
    @OnClick(R.id.layout_pc)
    void onPcPlatform(){
        platform = "pc";
        selectPlatform("pc");
    }

    @OnClick(R.id.layout_xbox)
    void onXboxPlatform(){
        platform = "xbox";
        selectPlatform("xbox");

    }

    @OnClick(R.id.layout_ps_4)
    void onPs4Platform(){
        platform = "ps4";
        selectPlatform("ps4");
    }

    @OnClick(R.id.layout_ps_5)
    void onPs5Platform(){
        platform = "ps5";
        selectPlatform("ps5");
    }

    /**
     * Only an empty name is rejected, by showing the error look. Any other text, including spaces,
     * is submitted together with the description text, which may be empty, and the current
     * platform. Without a listener, nothing is submitted and the dialog stays open.
     */
    @OnClick(R.id.text_publish)
    public void onPublish(){
        if(editName.getText().toString().isEmpty()){
            showNameError();
            return;
        }
        if(publishListener != null){
            publishListener.submit(editName.getText().toString(), editDescription.getText().toString(), platform);
            dismissDialog();
        }
    }

    @OnClick(R.id.text_cancel)
    public void onCancel(){
        dismissDialog();
    }

    /**
     * A reported height of 0 falls back to the stored keyboard height. The spacer is reset to zero
     * height and made visible first.
     */
    @Override
    public void onKeyboardShown(int height) {
        if (height == 0) {
            height = PreferencesManager.getKeyboardHeight();
        }
        ViewUtils3.setHeight(viewKeyboardSpace, 0);
        viewKeyboardSpace.setVisibility(View.VISIBLE);
        int finalHeight = height;
        // Posting lets the zero height and visibility take effect before the spacer grows to the
        // keyboard height over 150 ms.
        viewKeyboardSpace.post(() -> animateKeyboardSpace(finalHeight));
    }

    private void animateKeyboardSpace(int height) {
        ViewUtils3.animateHeight(viewKeyboardSpace, 0, height, 150L);
    }

    /**
     * Shrinks the spacer from its current height to 0 over 150 ms and hides it only once the
     * animation ends.
     */
    @Override
    public void onKeyboardHidden(int height) {
        ViewUtils3.animateHeightWithCallback(viewKeyboardSpace, viewKeyboardSpace.getHeight(), 0, 150L, new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                viewKeyboardSpace.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Undoes the onCreate setup: stops keyboard tracking, removes the back-key listener and clears
     * the keyboard registration.
     */
    private void releaseResources() {
        keyboardHelper.stopTracking();
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Marks exactly one of the four rows as selected for "pc", "xbox", "ps4" or "ps5". Any other
     * value leaves every row's selection as it was, and the argument must not be null.
     */
    private void selectPlatform(String platform){
        if(platform.equals("pc")){
            layoutPc.setSelected(true);
            layoutXbox.setSelected(false);
            layoutPS4.setSelected(false);
            layoutPS5.setSelected(false);
        } else if(platform.equals("xbox")){
            layoutPc.setSelected(false);
            layoutXbox.setSelected(true);
            layoutPS4.setSelected(false);
            layoutPS5.setSelected(false);
        } else if(platform.equals("ps4")){
            layoutPc.setSelected(false);
            layoutXbox.setSelected(false);
            layoutPS4.setSelected(true);
            layoutPS5.setSelected(false);
        } else if(platform.equals("ps5")){
            layoutPc.setSelected(false);
            layoutXbox.setSelected(false);
            layoutPS4.setSelected(false);
            layoutPS5.setSelected(true);
        }
    }

    /**
     * Restores the normal hint colour and forces the focused frame and top label.
     */
    private void showNameNormal(){
        ViewUtils3.setHintTextColor(inputNameEdit, FbApplication.getDataController().getColorById(R.color.light3));
        updateFieldState(layoutNameEditContainer, editName, ANIMATION_STATE_FOCUSED, viewNameEditTop, viewNameEditBottom);
    }

    /**
     * Switches the hint to the negative colour and the frame to the error drawable, keeping the
     * current label visibility.
     */
    private void showNameError(){
        ViewUtils3.setHintTextColor(inputNameEdit, FbApplication.getDataController().getColorById(R.color.negative));
        updateFieldState(layoutNameEditContainer, editName, ANIMATION_STATE_ERROR, viewNameEditTop, viewNameEditBottom);
    }

    /**
     * Fields with an initial value get their text and the focused look, and the description also
     * gets its 8 dp top margin. Null values get the unfocused look, which for an empty field hides
     * the top label.
     */
    private void populateFields(){
        if(name != null){
            editName.setText(name);
            updateFieldState(layoutNameEditContainer, editName, ANIMATION_STATE_FOCUSED, viewNameEditTop, viewNameEditBottom);
        } else {
            updateFieldState(layoutNameEditContainer, editName, ANIMATION_STATE_NOT_FOCUSED, viewNameEditTop, viewNameEditBottom);
        }

        if(description != null){
            editDescription.setText(description);
            ViewUtils3.setMargins(editDescription, 0, ViewUtils3.dpToPx(8.0F), 0, 0);
            updateFieldState(layoutDescriptionEditContainer, editDescription, ANIMATION_STATE_FOCUSED, viewDescriptionEditTop, null);
        } else {
            updateFieldState(layoutDescriptionEditContainer, editDescription, ANIMATION_STATE_NOT_FOCUSED, viewDescriptionEditTop, null);
        }
    }

    /**
     * Receives the name and description texts as typed, plus one of the platform keys set in this
     * dialog.
     */
    public interface PublishListener {
        void submit(String name, String description, String platform);
    }

    /**
     * Static, holding the dialog only through owner, and clears busy when the appear animation
     * finishes.
     */
    private static class ResetFlagCallback implements AnimationCallback {

        final TacticPublicationDialog owner;

        ResetFlagCallback(TacticPublicationDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd() {
            owner.busy = false;
        }
    }
}
