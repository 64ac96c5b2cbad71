/*
 * Shows a popup for one SBC notification, in which the user picks a target price and then adds,
 * saves or deletes the notification through a Listener. The constructor only stores the
 * notification, the numeric mode and the listener. onCreate binds the views and wires dismissal
 * and back-key handling. setupMode then chooses the buttons for the mode, and bindNotificationData
 * fills the title, image, platform, price, repeatable and expiry text. Each edit of the price
 * field recomputes the difference from the stored target price and whether the new price is
 * allowed, and restyles both action buttons. Every exit animates the popup out and dismisses,
 * which then clears the global dialog flag, the presenter and the key listener.
 */
package com.renvevan.mvp.notifications.sbc.dialog;

import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.DateUtils;
import app.core.DialogContext;
import app.core.DialogPresenter;
import app.core.RenvevanUrls;
import app.core.ProgressCallback2;
import app.core.SbcNotification;
import core.ViewUtils;

/**
 * Dialog for adding, editing and deleting an SBC notification.
 * Dialog types: 441 add, 54 edit, 646 edit of a completed challenge.
 */
public class NotificationSbcOptionsDialog extends FilterDialog implements ProgressCallback2 {

    /**
     * Receives the result of an action. Each method is called 250 ms after the click through a
     * view's message queue, and by then the popup's exit animation has already started.
     */
    public interface Listener {
        void onAdd(SbcNotification notification);

        void onUpdate(SbcNotification notification);

        void onDelete(SbcNotification notification);
    }

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_frame)
    FrameLayout frameLayout;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_card)
    ImageView imageCard;
    @Bind(R.id.text_current_price)
    TextView textCurrentPrice;
    @Bind(R.id.text_higher)
    TextView textHigher;
    @Bind(R.id.text_lower)
    TextView textLower;

    // Price input
    @Bind(R.id.edit_price)
    EditText editPrice;

    @Bind(R.id.view_keyboard_space)
    View viewKeyboardSpace;
    @Bind(R.id.text_difference)
    TextView textDifference;
    @Bind(R.id.text_difference_percent)
    TextView textDifferencePercent;

    @Bind(R.id.text_set_notification)
    TextView textSetNotification;

    @Bind(R.id.text_save)
    TextView textSave;
    @Bind(R.id.text_info)
    TextView textInfo;
    @Bind(R.id.layout_edit_buttons)
    ViewGroup layoutEditButtons;
    @Bind(R.id.text_delete)
    TextView textDelete;
    @Bind(R.id.image_completed)
    ImageView imageCompleted;

    @Bind(R.id.text_expires)
    TextView textExpires;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.text_platform)
    TextView textPlatform;

    /**
     * The notification being shown. Its target price is the baseline for the difference and
     * validity checks, and its id is carried into updates.
     */
    private SbcNotification card;
    /**
     * Only 441, 54 and 646 change the title and button visibility. Any other value leaves them at
     * their layout defaults.
     */
    private int dialogType;
    private Listener listener;
    /**
     * When true, a price is valid only at or below the baseline; otherwise it is valid only at or
     * above it.
     */
    private boolean lowerMode = true;
    /**
     * Result of the last validity check, which drives the enabled or disabled styling of both
     * action buttons.
     */
    private boolean priceValid = true;
    /**
     * Set while the intro animation runs, so a second animatePopupIn call returns early.
     * PopupDismissListener clears it when the animation ends.
     */
    private boolean dismissing = false;
    private DialogPresenter presenter = new DialogPresenter();

    /**
     * Views are bound only in onCreate, so nothing here may touch them.
     */
    public NotificationSbcOptionsDialog(DialogContext DialogContext, SbcNotification card, int dialogType, Listener listener) {
        super(DialogContext);
        this.card = card;
        this.dialogType = dialogType;
        this.listener = listener;
    }

    /**
     * The order matters. Views must be bound before any method below uses them, and the intro
     * animation is posted so it runs after the popup has been laid out. The soft input flags keep
     * the window from being resized or panned for the keyboard, and the keyboard starts hidden.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notification_sbc_options);
        ButterKnife.bind(this, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        presenter.attach(this);
        setOnDismissListener(this::onDismissed);
        setOnKeyListener(keyListener);

        layoutPopup.post(this::animatePopupIn);

        setupBottomSheet();
        setupMode(card, dialogType);
        bindClicks();
        bindNotificationData(card);

        // Marks a dialog as shown on the global activity when one exists. clearKeyListener resets
        // the flag on dismissal.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setDialogShown(true);
        }
    }

    /**
     * Set, save and delete get plain listeners here rather than through the binder, so these three
     * clicks are not debounced.
     */
    private void bindClicks() {
        textSetNotification.setOnClickListener(this::onSetNotificationClick);
        textSave.setOnClickListener(this::onSaveClick);
        textDelete.setOnClickListener(this::onDeleteClick);
    }

    /**
     * Hiding the bottom sheet closes the dialog directly, without the popup's exit animation.
     */
    @Override
    protected void onSheetHidden() {
        dismiss();
    }

    /**
     * Static and package-private so that PopupDismissListener, which holds only the dialog, can
     * write the private flag.
     */
    static void setDismissing(NotificationSbcOptionsDialog dialog, boolean dismissing) {
        dialog.dismissing = dismissing;
    }

    private void animatePopupIn() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        ViewUtils.animateIn(layoutPopup, new PopupDismissListener(this));
    }

    /**
     * The popup animates out first, and the dialog is dismissed only when that animation ends; the
     * dismissal in turn runs onDismissed.
     */
    private void animateDismiss() {
        ViewUtils.animateOut(layoutPopup, new ViewUtils.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    @Override
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Only a collapsed sheet expands. Every other state, including expanded, dragging and
     * settling, is set to collapsed.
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
     * A null notification leaves the views untouched. The title is a format string with the
     * notification name as its argument, and mode 646 differs from 54 only by showing the
     * completed image.
     */
    public void bindNotificationData(SbcNotification notification) {
        if (notification == null) {
            return;
        }

        if (dialogType == 441) {
            textTitle.setText(String.format(Locale.ENGLISH,
                    FbApplication.getDataController().getStringResource(R.string.notifications_dialog_title_add),
                    notification.getName()));
            imageCompleted.setVisibility(View.GONE);
        } else if (dialogType == 54) {
            textTitle.setText(String.format(Locale.ENGLISH,
                    FbApplication.getDataController().getStringResource(R.string.notifications_dialog_title_edit),
                    notification.getName()));
            imageCompleted.setVisibility(View.GONE);
        } else if (dialogType == 646) {
            textTitle.setText(String.format(Locale.ENGLISH,
                    FbApplication.getDataController().getStringResource(R.string.notifications_dialog_title_edit),
                    notification.getName()));
            imageCompleted.setVisibility(View.VISIBLE);
        }

        // The image is loaded only when a non-empty path exists.
        if (notification.getImage() != null && !notification.getImage().isEmpty()) {
            String imageUrl = buildImageUrl(notification.getImage(), notification.getType());
            ViewUtils.loadImage(imageUrl, imageCard);
        }

        // Any platform value other than exactly "PS" gets the PC price label.
        if (FbApplication.getDataController().getPlatformForCurrentYear().equals("PS")) {
            textPlatform.setText(FbApplication.getDataController().getStringResource(R.string.sbc_price_ps_xbox));
        } else {
            textPlatform.setText(FbApplication.getDataController().getStringResource(R.string.sbc_price_pc));
        }

        // The stored price text is parsed and then reformatted, so the display always goes through
        // ViewUtils number formatting.
        textCurrentPrice.setText(ViewUtils.formatNumber(ViewUtils.parseNumber(notification.getCurrentPrice())));
        textRepeatable.setText(FbApplication.getDataController().getStringResource(notification.isRepeatable() ? R.string.sbc_yes : R.string.sbc_no));

        // A null expiry and an empty one both show the not-available text.
        if (notification.getExpires() != null && !notification.getExpires().isEmpty()) {
            textExpires.setText(DateUtils.formatTimeRemaining(notification.getExpires(), textExpires.getContext()));
        } else {
            textExpires.setText(FbApplication.getDataController().getStringResource(R.string.premium_price_n_a));
        }
    }

    /**
     * The watcher is attached before setText, so the initial price already triggers the difference
     * and validity updates; onTextLower then forces lower mode and revalidates. With a null
     * notification no watcher is attached, so edits update nothing.
     */
    private void setupMode(SbcNotification notification, int dialogType) {
        if (notification == null) {
            return;
        }

        editPrice.addTextChangedListener(priceWatcher);

        if (dialogType == 441) {
            textSetNotification.setVisibility(View.VISIBLE);
            layoutEditButtons.setVisibility(View.GONE);
            editPrice.setText(notification.getTargetPrice());
            onTextLower();

        } else if (dialogType == 54) {
            textSetNotification.setVisibility(View.GONE);
            layoutEditButtons.setVisibility(View.VISIBLE);
            styleSaveButtonSet();
            editPrice.setText(notification.getTargetPrice());
            onTextLower();

        } else if (dialogType == 646) {
            // Starts disabled, but the setText below fires the watcher, which recomputes
            // priceValid from the entered price and restyles both buttons.
            priceValid = false;
            styleSaveButtonDisabled();
            textSetNotification.setVisibility(View.GONE);
            layoutEditButtons.setVisibility(View.VISIBLE);
            editPrice.setText(notification.getTargetPrice());
            onTextLower();
        }
    }

    /**
     * Builds a new notification with a null id from the entered price and the card's other data,
     * and queues the add 250 ms later on the view. The exit animation starts at once. With no
     * listener or no card, the popup just closes.
     */
    private void onSetNotificationClick(View v) {
        if (listener != null && card != null) {
            SbcNotification newNotification = new SbcNotification(
                    null, // no id for new notification
                    editPrice.getText().toString(),
                    1,
                    card.getName(),
                    card.getEstimatedPricePs4(),
                    card.getEstimatedPriceXbox(),
                    card.getEstimatedPricePc(),
                    card.getImage(),
                    card.getSetId(),
                    card.getChallengeId(),
                    true,
                    null);
            textSetNotification.postDelayed(() -> dispatchAdd(newNotification), 250);
        }
        hideLoading();
    }

    private void dispatchAdd(SbcNotification notification) {
        listener.onAdd(notification);
    }

    /**
     * Same as adding, except that the card's id is kept in the updated copy.
     */
    private void onSaveClick(View v) {
        if (listener != null && card != null) {
            SbcNotification updated = new SbcNotification(
                    card.getId(),
                    editPrice.getText().toString(),
                    1,
                    card.getName(),
                    card.getEstimatedPricePs4(),
                    card.getEstimatedPriceXbox(),
                    card.getEstimatedPricePc(),
                    card.getImage(),
                    card.getSetId(),
                    card.getChallengeId(),
                    true,
                    null);
            textSave.postDelayed(() -> dispatchUpdate(updated), 250);
        }
        hideLoading();
    }

    private void dispatchUpdate(SbcNotification notification) {
        listener.onUpdate(notification);
    }

    /**
     * Delete passes the original card, not a copy with the edited price, and is queued on the save
     * view.
     */
    private void onDeleteClick(View v) {
        if (listener != null && card != null) {
            textSave.postDelayed(this::dispatchDelete, 250);
        }
        hideLoading();
    }

    private void dispatchDelete() {
        listener.onDelete(card);
    }

    @OnClick(R.id.view_close)
    @Override
    public void onCancel() {
        hideLoading();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        hideLoading();
    }

    /**
     * Closes the popup through the exit animation. Cancel, background taps and every action button
     * end here.
     */
    @Override
    public void hideLoading() {
        animateDismiss();
    }

    /**
     * Runs after every dismissal, animated or not, including the one from onSheetHidden.
     */
    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    /**
     * Consumes only the release of the back key and sends it through the animated exit. The key
     * press and every other key return false and get default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * Undoes what onCreate registered: it resets the global dialog flag, detaches the presenter
     * and drops the key listener.
     */
    @Override
    public void clearKeyListener() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setDialogShown(false);
        }
        presenter.detach();
        setOnKeyListener(null);
    }

    @OnClick(R.id.text_lower)
    void onTextLower() {
        lowerMode = true;
        updateHigherLowerToggle();
        updatePriceValidity();
    }

    /**
     * Copies the current price into the field. The watcher then updates the difference and
     * validity, just as for typed input.
     */
    @OnClick(R.id.layout_current_price)
    void onCurrentPrice() {
        if (card != null) {
            editPrice.setText(card.getCurrentPrice());
        }
    }

    /**
     * Recomputes on every change, including the setText calls from setupMode and onCurrentPrice.
     */
    TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceDifference();
            updatePriceValidity();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Compares the entered price with the card's target price. Example: a target of 10000 and an
     * entry of 12500 give 2500 and 25.0; an entry of 8000 gives -2000 and -20.0, shown in the
     * negative color. A zero target skips the division and shows 0 percent in the positive color.
     */
    private void updatePriceDifference() {
        if (card == null) {
            return;
        }
        long originalPrice = ViewUtils.parseLong(card.getTargetPrice());
        long newPrice = ViewUtils.parseLong(editPrice.getText().toString());
        long difference = newPrice - originalPrice;
        float percent = originalPrice != 0
                ? ((float) difference / originalPrice) * 100
                : 0;

        textDifference.setText(String.format(Locale.ENGLISH,
                FbApplication.getDataController().getStringResource(R.string.notifications_drawer_price_difference),
                difference));
        textDifferencePercent.setText(String.format(Locale.ENGLISH,
                FbApplication.getDataController().getStringResource(R.string.notifications_drawer_difference_percent),
                percent));
        if (percent >= 0) {
            textDifferencePercent.setTextColor(FbApplication.getDataController().getColorResource(R.color.positive));
        } else {
            textDifferencePercent.setTextColor(FbApplication.getDataController().getColorResource(R.color.negative));
        }
    }

    /**
     * Keeps the two toggle views in opposite states, for both their style and their selected flag.
     */
    private void updateHigherLowerToggle() {
        if (lowerMode) {
            ViewUtils.setSelectedStyle(textHigher, false);
            ViewUtils.setSelectedStyle(textLower, true);
            textHigher.setSelected(false);
            textLower.setSelected(true);
        } else {
            ViewUtils.setSelectedStyle(textHigher, true);
            ViewUtils.setSelectedStyle(textLower, false);
            textHigher.setSelected(true);
            textLower.setSelected(false);
        }
    }

    /**
     * Example in lower mode with a target of 10000: 9500 and 10000 are valid, 10001 is not. A
     * missing card makes the baseline 0.
     */
    private void updatePriceValidity() {
        long originalPrice = card != null ? ViewUtils.parseLong(card.getTargetPrice()) : 0;
        long newPrice = ViewUtils.parseLong(editPrice.getText().toString());

        if (lowerMode) {
            priceValid = newPrice <= originalPrice;
        } else {
            priceValid = newPrice >= originalPrice;
        }
        updateSaveState();
    }

    /**
     * Both buttons share one validity state. The info text appears only in mode 646, and it is
     * hidden again in any mode once the price becomes valid.
     */
    private void updateSaveState() {
        if (priceValid) {
            styleSetButtonEnabled();
            styleSaveButtonSet();
            textInfo.setVisibility(View.GONE);
        } else {
            styleSetButtonDisabled();
            styleSaveButtonDisabled();
            if (dialogType == 646) {
                textInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The enabled and disabled styles also switch clickable, so a disabled button ignores taps
     * instead of only looking inactive.
     */
    private void styleSaveButtonSet() {
        textSave.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_notifications_set));
        textSave.setTextColor(FbApplication.getDataController().getColorResource(R.color.black));
        textSave.setClickable(true);
    }

    private void styleSaveButtonDisabled() {
        textSave.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_notifications_save));
        textSave.setTextColor(FbApplication.getDataController().getColorResource(R.color.light3));
        textSave.setClickable(false);
    }

    private void styleSetButtonEnabled() {
        textSetNotification.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_notifications_set));
        textSetNotification.setTextColor(FbApplication.getDataController().getColorResource(R.color.black));
        textSetNotification.setClickable(true);
    }

    private void styleSetButtonDisabled() {
        textSetNotification.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_notifications_save));
        textSetNotification.setTextColor(FbApplication.getDataController().getColorResource(R.color.light3));
        textSetNotification.setClickable(false);
    }

    /**
     * Sizes the spacer to the progress minus a 16 dp margin and ignores values below that margin.
     * Example: if dpToPx(16) returns 48, a progress of 300 sets a height of 252, and a progress of
     * 40 changes nothing.
     */
    @Override
    public void onProgress(int progress) {
        if (progress < ViewUtils.dpToPx(16.0F)) {
            return;
        }
        ViewUtils.setHeight(viewKeyboardSpace, progress - ViewUtils.dpToPx(16.0F));
    }

    @Override
    public void onComplete() {
        ViewUtils.animateHeight(viewKeyboardSpace, viewKeyboardSpace.getHeight());
    }

    /**
     * Paths starting with http, which includes https, are returned as given; any other path gets a
     * base url and a .png suffix. Example: the path abc with type 231 becomes the set base plus
     * abc.png, and with any other type the challenge base plus abc.png. imagePath must not be
     * null.
     */
    public static String buildImageUrl(String imagePath, int cardType) {
        // card type 231 takes its image from the set image base url
        if (cardType == 231) {
            if (imagePath.startsWith("http")) {
                return imagePath;
            }
            return RenvevanUrls.sbcSetImageBaseUrl() + imagePath + ".png";
        }
        if (imagePath.startsWith("http")) {
            return imagePath;
        }
        return RenvevanUrls.sbcChallengeImageBaseUrl() + imagePath + ".png";
    }
}
