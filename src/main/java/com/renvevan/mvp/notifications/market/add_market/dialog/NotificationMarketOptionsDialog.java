/*
 * Shows a popup for one market notification where the user picks a rise or fall direction and a
 * percent step from 5 to 35. It previews the resulting target price from the current market price
 * and hands a rebuilt MarketNotification to a Callback2 to create, update or delete it. onCreate
 * binds the views, applies the mode (441, 54 or 646), fills in notification and market data, then
 * calls onChange. Every direction or percent click also calls onChange, which restyles the buttons
 * and recomputes the target. Closing through buttons, the back key or a tap on the main layout
 * runs animateDismiss; dismissal then detaches the presenter and clears the key listener.
 */
package com.renvevan.mvp.notifications.market.add_market.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.DialogContext;
import app.core.DialogPresenter;
import app.core.MarketNotification;
import app.core.Marker2;
import app.core.NotificationMarketSearchAdditionalInfo;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

/**
 * Dialog used to create or edit notifications to new market prices
 */
public class NotificationMarketOptionsDialog extends FilterDialog implements Marker2 {

    // Ids of the percentage cells
    private int[] cellIds = new int[]{R.id.text_5, R.id.text_10, R.id.text_15, R.id.text_20, R.id.text_25,
            R.id.text_30, R.id.text_35};
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_frame)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;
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
    @Bind(R.id.text_rise)
    TextView textRise;
    @Bind(R.id.text_fall)
    TextView textFall;
    @Bind(R.id.image_card)
    ImageView imageCard;
    @Bind(R.id.text_current)
    TextView textCurrent;
    @Bind(R.id.image_price_trend)
    AppCompatImageView imagePriceTrend;
    @Bind(R.id.text_price_trend)
    TextView textPriceTrend;
    @Bind(R.id.text_lowest)
    TextView textLowest;
    @Bind(R.id.text_highest)
    TextView textHighest;
    @Bind(R.id.text_target)
    TextView textTarget;
    @Bind(R.id.image_completed)
    ImageView imageCompleted;
    /**
     * Notification being created or edited; its id and player are copied into each notification
     * built for the create and update callbacks.
     */
    private MarketNotification notification;
    private NotificationMarketSearchAdditionalInfo marketPrice;
    /**
     * Read by applyMode, bindNotification and updateInfoVisibility: 441 shows the set button,
     * while 54 and 646 show the save/delete buttons, and 646 also shows the completed image.
     */
    private int mode;

    // Is lower target chosen
    private boolean lowerTarget = false;

    // Are the set and save buttons enabled
    private boolean isActive = true;

    // Has direction or percentage been chosen
    private boolean directionChosen = false;
    // Percent value
    private String percentValue = "5";
    /**
     * May be null; then the set, save and delete buttons only close the dialog.
     */
    private Callback2 callback;
    /**
     * True from the start of the entry animation until PopupResetListener clears it at the
     * animation's end.
     */
    private boolean popupShown = false;
    /**
     * Attached to this dialog in onCreate and detached on every dismissal through
     * clearKeyListener.
     */
    private DialogPresenter presenter = new DialogPresenter();

    /**
     * Only stores the arguments; no view exists until onCreate runs, so any view work must wait
     * for it.
     */
    public NotificationMarketOptionsDialog(DialogContext dialogContext, MarketNotification notification, NotificationMarketSearchAdditionalInfo marketPrice, int mode, Callback2 callback) {
        super(dialogContext);
        this.notification = notification;
        this.marketPrice = marketPrice;
        this.mode = mode;
        this.callback = callback;
    }

    // Toggle bottom sheet
    private void toggleBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless frameLayout's layout
        // params carry a BottomSheetBehavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // Only the collapsed state expands; every other state, including expanded or mid-drag,
        // collapses the sheet.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    // Close popup
    @Override
    public void hideLoading() {
        // Starts the exit animation of layoutPopup; the dialog is dismissed only when that
        // animation ends, so it stays on screen meanwhile.
        animateDismiss();
    }

    // Close popup
    @Override
    @OnClick(R.id.view_close)
    public void onCancel() {
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notification_market_options);
        // Binding must follow setContentView so the view binder finds every required view; it
        // throws if one is missing.
        ButterKnife.bind(this, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        presenter.attachView(this);
        // Dismissal by any path, including onSheetHidden, reaches onDismissed2 and so releases the
        // presenter.
        setOnDismissListener(dialog -> onDismissed2(dialog));
        setOnKeyListener(keyListener3);
        // Posted so the entry animation starts after layoutPopup has been attached and laid out.
        layoutPopup.post(this::showPopupOnce);
        setupBottomSheet();

        // Order matters. In mode 441, applyMode calls onTextFall, which sets directionChosen.
        // bindNotification then overwrites lowerTarget from the stored direction without
        // refreshing views. onChange finally redraws everything from the resulting state.
        applyMode(notification, mode);
        bindClickListeners();
        bindNotification(notification, marketPrice);
        onChange();
    }

    // Bind onclick listeners
    private void bindClickListeners() {
        textSetNotification.setOnClickListener(view -> onSetNotificationClick(view));
        textSave.setOnClickListener(view -> onSaveClick(view));
        textDelete.setOnClickListener(view -> onDeleteClick(view));
        // Cell index i maps to percent i*5+5, so index 0 is 5 and index 6 is 35; percentToCellId
        // performs the reverse mapping.
        for (int i = 0; i < cellIds.length; i++) {
            // Copied to a final local so the anonymous listener captures this iteration's index.
            final int finalI = i;
            ((TextView) layoutMain.findViewById(cellIds[i])).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    percentValue = String.valueOf(finalI * 5 + 5);
                    // Choosing a percent counts as a choice, which updateEditState uses to enable
                    // the buttons of a non-editable notification.
                    directionChosen = true;
                    onChange();
                }
            });
        }
    }

    // Set appearance and behavior by mode
    private void applyMode(MarketNotification notification, int mode) {
        // With a null notification, or a mode other than 441, 54 or 646, button visibility is left
        // as the layout defines it.
        if (notification == null) {
            return;
        }

        switch (mode) {
            // Create new notification
            case 441:
                textSetNotification.setVisibility(View.VISIBLE);
                layoutEditButtons.setVisibility(View.GONE);
                textTarget.setText(notification.getTarget());
                // Preselects the falling direction and marks a direction as chosen;
                // bindNotification later resets lowerTarget from the notification.
                onTextFall();
                break;
            // Edit notification
            case 54:
                textSetNotification.setVisibility(View.GONE);
                layoutEditButtons.setVisibility(View.VISIBLE);
                setSaveEnabledStyle();
                textTarget.setText(notification.getTarget());
                break;
            // Edit completed notification
            case 646:
                isActive = false;
                setSaveDisabledStyle();
                textSetNotification.setVisibility(View.GONE);
                layoutEditButtons.setVisibility(View.VISIBLE);
                textTarget.setText(notification.getTarget());
                break;
        }
    }

    // Create new notification
    private void onSetNotificationClick(View view) {
        if (callback != null && notification != null) {
            // Builds a fresh notification from the current choice, with direction "lower" or
            // "higher" and the percent string in fourth position (for example "15" after tapping
            // the third cell). The remaining arguments are 0 and null.
            final MarketNotification newNotification = new MarketNotification(notification.getId(), notification.getPlayer(), lowerTarget ? "lower" : "higher", percentValue, 0, null, null);
            // The callback runs 250 ms later on textSetNotification's handler, while hideLoading
            // below starts the exit animation at once.
            textSetNotification.postDelayed(() -> callback.onCreate2(newNotification), 250L);
        }
        // Closes even when callback or notification is null, in which case nothing is reported.
        hideLoading();
    }

    // Edit notification
    private void onSaveClick(View view) {
        if (callback != null && notification != null) {
            // Same payload as for a new notification, but reported through onUpdate.
            final MarketNotification newNotification = new MarketNotification(notification.getId(), notification.getPlayer(), lowerTarget ? "lower" : "higher", percentValue, 0, null, null);
            textSave.postDelayed(() -> callback.onUpdate(newNotification), 250L);
        }
        hideLoading();
    }

    // Delete notification
    private void onDeleteClick(View view) {
        if (callback != null && notification != null) {
            // Passes the original notification object rather than a rebuilt one, so the current
            // direction and percent choice play no part in a delete.
            textSave.postDelayed(() -> callback.onDelete(notification), 250L);
        }
        hideLoading();
    }

    // Listener that handles back button press
    DialogInterface.OnKeyListener keyListener3 = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of Back is consumed. Returning true stops the dialog's default back
            // handling, so closing goes through the exit animation; other keys and the key-down
            // return false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    // Called when dialog is dismissed
    private void onDismissed2(DialogInterface dialogInterface) {
        clearKeyListener();
    }

    // Release presenter and key listener
    @Override
    public void clearKeyListener() {
        // Runs on every dismissal through onDismissed2, so the presenter no longer holds this view
        // afterwards.
        presenter.detachView();
        setOnKeyListener(null);
    }

    // Animate the popup in; ignored while an animation is running
    private void showPopupOnce() {
        // Guards against starting a second entry animation while one is running.
        if (popupShown) {
            return;
        }
        popupShown = true;

        // PopupResetListener clears popupShown when the animation ends, which lets this method run
        // the animation again.
        ViewUtils3.animateIn(layoutPopup, new PopupResetListener(this));
    }

    // Allow the popup to be animated in again
    void setPopupShown(boolean popupShown) {
        this.popupShown = popupShown;
    }

    // Animate dialog collapse
    private void animateDismiss() {
        // dismiss is deferred to the end of the exit animation, so the popup stays visible until
        // the animation finishes.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    // Map percent string to its cell id
    private int percentToCellId(String percentString) {
        // For example, "15" yields cellIds[2]. Any value outside the seven steps, such as "12",
        // yields -1, which matches no cell id.
        int percent = ViewUtils3.parseInt(percentString);
        if (percent == 5) {
            return cellIds[0];
        } else if (percent == 10) {
            return cellIds[1];
        } else if (percent == 15) {
            return cellIds[2];
        } else if (percent == 20) {
            return cellIds[3];
        } else if (percent == 25) {
            return cellIds[4];
        } else if (percent == 30) {
            return cellIds[5];
        } else if (percent == 35) {
            return cellIds[6];
        } else {
            return -1;
        }
    }

    // Set style of enabled save button
    private void setSaveEnabledStyle() {
        textSave.setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_notifications_set));
        textSave.setTextColor(FbApplication.getDataController().getColorById(R.color.black));
        textSave.setClickable(true);
    }

    // Set style of disabled save button
    private void setSaveDisabledStyle() {
        textSave.setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_notifications_save));
        textSave.setTextColor(FbApplication.getDataController().getColorById(R.color.light3));
        textSave.setClickable(false);
    }

    // Set style of enabled add button
    private void setSetNotificationEnabledStyle() {
        textSetNotification.setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_notifications_set));
        textSetNotification.setTextColor(FbApplication.getDataController().getColorById(R.color.black));
        textSetNotification.setClickable(true);
    }

    // Set style of disabled add button
    private void setSetNotificationDisabledStyle() {
        textSetNotification.setBackground(FbApplication.getDataController().getDrawableById(R.drawable.bg_notifications_save));
        textSetNotification.setTextColor(FbApplication.getDataController().getColorById(R.color.light3));
        textSetNotification.setClickable(false);
    }

    // Called when something has changed and views need to be updated
    private void onChange() {
        // Each step redraws from the fields lowerTarget, directionChosen, percentValue and
        // isActive, so any code that changes them must call this to keep the views in step.
        updateDirectionViews();
        updateEditState();
        updatePercentViews();
        updateTargetPrice();
    }

    // Update views when price direction was changed
    private void updateDirectionViews() {
        // lowerTarget drives both the highlight and the selected state, so exactly one of rise and
        // fall is selected at any time.
        if (lowerTarget) {
            ViewUtils3.setHighlighted(textRise, false);
            ViewUtils3.setHighlighted(textFall, true);
            textRise.setSelected(false);
            textFall.setSelected(true);
        } else {
            ViewUtils3.setHighlighted(textRise, true);
            ViewUtils3.setHighlighted(textFall, false);
            textRise.setSelected(true);
            textFall.setSelected(false);
        }
    }

    // Update values when price direction or percentage was changed
    private void updatePercentViews() {
        for (int i = 0; i < cellIds.length; i++) {
            // Labels follow the direction: with a falling target, cell index 2 reads "-15,00%",
            // and with a rising one "+15,00%"; the comma is a literal in the format string, not a
            // locale separator.
            String text = String.valueOf(i * 5 + 5);
            if (lowerTarget) {
                text = String.format(Locale.ENGLISH, "-%s,00%%", text);
            } else {
                text = String.format(Locale.ENGLISH, "+%s,00%%", text);
            }
            ((TextView) layoutMain.findViewById(cellIds[i])).setText(text);
        }
        // A -1 from an unknown percent leaves every cell unselected.
        int currentId = percentToCellId(percentValue);
        for (int cellId : cellIds) {
            if (cellId == currentId) {
                layoutMain.findViewById(cellId).setSelected(true);
            } else {
                layoutMain.findViewById(cellId).setSelected(false);
            }
        }
    }

    // Update state of the dialog
    private void updateEditState() {
        // No notification means inactive. Status 1 means active. Otherwise an editable
        // notification is active, and a non-editable one is active only once a direction or
        // percent has been chosen.
        if (notification == null) {
            isActive = false;
        } else {
            if (notification.getStatus() != 1) {
                if (notification.isEditable()) {
                    isActive = true;
                } else {
                    isActive = directionChosen;
                }
            } else {
                isActive = true;
            }
        }
        updateInfoVisibility();
    }

    // Update button styles and info visibility
    private void updateInfoVisibility() {
        if (isActive) {
            setSetNotificationEnabledStyle();
            setSaveEnabledStyle();
            textInfo.setVisibility(View.GONE);
        } else {
            setSetNotificationDisabledStyle();
            setSaveDisabledStyle();
            // textInfo is shown only in mode 646, and it is hidden again whenever the state turns
            // active.
            if (mode == 646) {
                textInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    // Update target price
    private void updateTargetPrice() {
        // Without market data no target can be computed, so the target text is cleared.
        if (marketPrice == null) {
            textTarget.setText("");
            return;
        }

        // Worked example: percentValue "10" and current price "200" give 200 × 1.10 = 220.00 for a
        // rise and 200 × 0.90 = 180.00 for a fall.
        float percent = ViewUtils3.parseFloat(percentValue) * 0.01f;
        float price = ViewUtils3.parseFloat(marketPrice.getCurrentPrice());
        if (lowerTarget) {
            percent = 1 - percent;
            textTarget.setTextColor(FbApplication.getDataController().getColorById(R.color.negative));
        } else {
            percent = 1 + percent;
            textTarget.setTextColor(FbApplication.getDataController().getColorById(R.color.positive));
        }
        // Locale.ENGLISH with two decimals always gives a dot separator, unlike the comma in the
        // percent cell labels.
        textTarget.setText(String.format(Locale.ENGLISH, "%.2f", price * percent));
    }

    // Dismiss dialog
    @Override
    protected void onSheetHidden() {
        // Closes without the exit animation, unlike the button and back-key paths.
        dismiss();
    }

    // Toggle bottom sheet
    @Override
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    // Close dialog
    @OnClick(R.id.layout_main)
    void onMain() {
        hideLoading();
    }

    // Lower target is chosen
    @OnClick(R.id.text_fall)
    void onTextFall() {
        // Also marks a direction as chosen, which can enable the buttons of a non-editable
        // notification through updateEditState.
        lowerTarget = true;
        directionChosen = true;
        onChange();
    }

    // Higher target is chosen
    @OnClick(R.id.text_rise)
    void onTextRise() {
        lowerTarget = false;
        directionChosen = true;
        onChange();
    }

    // Set market price
    public void showMarketPrice(NotificationMarketSearchAdditionalInfo price) {
        // A null price leaves the current, lowest, highest and trend views unchanged.
        if (price == null) {
            return;
        }

        // Current price
        textCurrent.setText(price.getCurrentPrice());

        // Lowest price
        textLowest.setText(price.getLowestPrice());

        // Highest price
        textHighest.setText(price.getHighestPrice());

        // Price trend
        textPriceTrend.setText(String.format(Locale.ENGLISH, "%s%%", price.getPriceTrend()));

        // Trend arrow
        if (price.getPriceTrend().contains("-")) {
            // Any minus sign in the trend string, such as "-3.2", selects the negative arrow and
            // colour; every other value, including "0", counts as positive.
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_price_trend_negative));
            textPriceTrend.setTextColor(FbApplication.getDataController().getColorById(R.color.negative));
        } else {
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_price_trend_positive));
            textPriceTrend.setTextColor(FbApplication.getDataController().getColorById(R.color.positive));
        }
    }

    // Bind notification data to dialog
    public void bindNotification(MarketNotification notification, NotificationMarketSearchAdditionalInfo price) {
        // notification must be non-null, since getPlayer and getDirection are called on it; with
        // no player, the title and card image are left untouched.
        if (notification.getPlayer() != null) {
            int type = mode;

            // Same mode numbers as applyMode; an unknown mode leaves the title and completed image
            // unchanged.
            switch (type) {
                case 441:
                    textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getStringById(R.string.notifications_dialog_title_add), notification.getPlayer().getName()));
                    imageCompleted.setVisibility(View.GONE);
                    break;
                case 54:
                    textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getStringById(R.string.notifications_dialog_title_edit), notification.getPlayer().getName()));
                    imageCompleted.setVisibility(View.GONE);
                    break;
                case 646:
                    textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getStringById(R.string.notifications_dialog_title_edit), notification.getPlayer().getName()));
                    imageCompleted.setVisibility(View.VISIBLE);
                    break;
            }

            // Card image
            ViewUtils3.loadImage(RenvevanUrls.goldOrIconCardUrl(notification.getPlayer().getImage()), imageCard);
        }

        // Market data is shown even when the notification has no player.
        showMarketPrice(price);

        // Only "Higher", in any letter case, selects a rising target, and any other value selects
        // falling. Views are not refreshed here, so onChange must follow.
        lowerTarget = !notification.getDirection().equalsIgnoreCase("Higher");
    }

    // Actions that will be performed after dialog is closed
    public interface Callback2 {
        void onCreate2(MarketNotification notification);

        void onUpdate(MarketNotification notification);

        void onDelete(MarketNotification notification);
    }
}
