/*
 * Shows a popup for one player's price alert where the user picks a "Less" or "Higher" direction
 * and a target price, then reports set, save, delete or market-sales choices to a Listener. The
 * constructor stores the alert, mode and listener, and onCreate binds views, wires the back key
 * and dismiss handlers, configures buttons for the mode and fills in player data. Every edit of
 * the price and every toggle click recomputes the difference, the price validity and the button
 * styles. Each close path goes through animateDismiss, and the resulting dismiss runs
 * clearKeyListener to undo what onCreate attached. Listener callbacks are posted 250 ms after the
 * click so they run while the popup animates out.
 */
package com.renvevan.mvp.notifications.players.add_player.dialog;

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

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.DialogContext;
import app.core.DialogController;
import app.core.LoadListener;
import app.core.PlayerPriceAlert;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

/**
 * Mode is compared against 441, 54 and 646. Any other value leaves the buttons and title in their
 * layout defaults.
 */
public class NotificationPlayerOptionsDialog extends FilterDialog implements LoadListener {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_frame)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.card_player)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_current_price)
    TextView textCurrentPrice;
    @Bind(R.id.layout_price_trend)
    ViewGroup layoutPriceTrend;
    @Bind(R.id.image_price_trend)
    AppCompatImageView imagePriceTrend;
    @Bind(R.id.text_price_trend)
    TextView textPriceTrend;
    @Bind(R.id.layout_lowest_price_2)
    ViewGroup layoutLowestPrice2;
    @Bind(R.id.layout_lowest_price_3)
    ViewGroup layoutLowestPrice3;
    @Bind(R.id.text_lowest_price_2)
    TextView textLowestPrice2;
    @Bind(R.id.text_lowest_price_3)
    TextView textLowestPrice3;
    @Bind(R.id.text_market_sales_history)
    TextView textMarketSales;
    @Bind(R.id.text_higher)
    TextView textHigher;
    @Bind(R.id.text_lower)
    TextView textLower;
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

    /**
     * Taken from the alert in the constructor. It stays null when no alert is given, and most
     * setup then returns early.
     */
    private PlayerInformationData player;
    private PlayerPriceAlert notification;
    private int mode;
    boolean hasPendingChange = false;
    private Listener listener;
    /**
     * Starts on the lower direction. The direction toggles and setupForMode overwrite it, and it
     * picks "Less" or "Higher" when a new alert is built.
     */
    private boolean isLowerSelected = true;
    /**
     * Recomputed by checkPriceRange on every edit or toggle; it decides the enabled style of the
     * set and save buttons.
     */
    private boolean isPriceValid = true;
    /**
     * Set while the popup's animate-in runs and cleared by PopupDismissCallback when it ends.
     * While it is set, onPopupShown does nothing.
     */
    boolean isDismissing = false;

    /**
     * Attached to this dialog in onCreate and detached again in clearKeyListener.
     */
    private DialogController controller = new DialogController();

    /**
     * Only the release of the back key is consumed, so the default back handling on key up never
     * runs. Back instead plays the out animation before dismissing.
     */
    DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                animateDismiss();
                return true;
            }
            return false;
        }

    };

    /**
     * Fires on user typing and also on programmatic setText in setupForMode and onCurrentPrice, so
     * difference and validity follow every change.
     */
    TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDifference();
            checkPriceRange();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //region LIFECYCLE

    public interface Listener {
        void onMarketSales(PlayerInformationData player);

        void onDelete(PlayerPriceAlert notification);

        void onSet(PlayerPriceAlert notification);

        void onSave(PlayerPriceAlert notification);
    }

    /**
     * A null notification leaves player null. setupForMode and populate then return early, and the
     * dialog shows only the layout defaults.
     */
    public NotificationPlayerOptionsDialog(DialogContext context, PlayerPriceAlert notification, int mode, Listener listener) {
        super(context);
        this.notification = notification;
        this.mode = mode;
        this.listener = listener;
        if (notification != null) {
            player = notification.getPlayer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notification_player_options);
        // The dialog is both target and source because its own window holds the inflated layout.
        ButterKnife.bind(this, this);

        // The keyboard starts hidden and the window is never resized for it. Instead,
        // onPositionChanged grows viewKeyboardSpace to make room.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        controller.attachView(this);

        // Any dismissal, animated or not, ends in clearKeyListener.
        setOnDismissListener(this::onDismissed3);
        setOnKeyListener(backKeyListener);
        // Posted so the in-animation starts after the popup has been laid out.
        layoutPopup.post(this::onPopupShown);

        setupBottomSheet();
        // Before setupForMode, as setting a click listener makes its button clickable again.
        setupButtons();
        // Runs before populate. Setting the price text here already triggers priceWatcher, which
        // needs player and the bound views in place.
        setupForMode(player, mode);
        populate(player);
        // GlobalActivity.getInstance() can return null, so the keyboard listener is only switched
        // on when an activity instance exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setKeyboardListener(true);
        }
    }

    /**
     * Starts the animated dismiss; the cancel, background tap, delete, market sales, set and save
     * paths all close through here.
     */
    @Override
    public void hideLoading() {
        animateDismiss();
    }

    /**
     * Undoes what onCreate attached: the activity keyboard listener, the controller's view and the
     * back key handler.
     */
    @Override
    public void clearKeyListener() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setKeyboardListener(false);
        }
        controller.detachView();
        setOnKeyListener(null);
    }
    //endregion


    //region BIND
    @Override
    @OnClick(R.id.view_close)
    public void onCancel() {
        hideLoading();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        hideLoading();
    }

    @Override
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Copies the raw current price into the field, which fires priceWatcher. With lower selected,
     * an equal price counts as valid because the check uses <=.
     */
    @OnClick(R.id.layout_current_price)
    void onCurrentPrice() {
        if (player != null) {
            editPrice.setText(player.getLcPrice());
        }
    }

    @OnClick(R.id.text_higher)
    void onTextHigher() {
        // Sets the flag before updateToggleState and checkPriceRange, since both read it.
        this.isLowerSelected = false;
        updateToggleState();
        checkPriceRange();
    }

    @OnClick(R.id.text_lower)
    void onTextLower() {
        this.isLowerSelected = true;
        updateToggleState();
        checkPriceRange();
    }

    /**
     * These four buttons are wired here rather than in the binder; setOnClickListener also makes
     * each view clickable.
     */
    private void setupButtons() {
        textMarketSales.setOnClickListener(this::onMarketSalesClick);
        textSetNotification.setOnClickListener(this::onSetNotificationClick);
        textSave.setOnClickListener(this::onSaveClick);
        textDelete.setOnClickListener(this::onDeleteClick);
    }
    //endregion

    private void animateDismiss() {
        // The popup animates out first, and dismiss runs only from the animation's end callback.
        ViewUtils3.animateOut(layoutPopup, () -> dismiss());
    }


    /**
     * The watcher is added only after the null check, so an alert without a player never
     * recalculates. It is added before setText so the initial text already computes difference and
     * validity.
     */
    private void setupForMode(PlayerInformationData player, int mode) {
        if (notification == null || player == null) {
            return;
        }
        editPrice.addTextChangedListener(priceWatcher);
        // Mode 441: only the set button shows, the price starts at the player's current price and
        // the lower direction is selected, which passes the check because the prices are equal.
        if (mode == 441) {
            textSetNotification.setVisibility(View.VISIBLE);
            layoutEditButtons.setVisibility(View.GONE);
            editPrice.setText(player.getLcPrice());
            onTextLower();
        } else if (mode == 54) {
            textSetNotification.setVisibility(View.GONE);
            layoutEditButtons.setVisibility(View.VISIBLE);
            styleSaveEnabled();
            editPrice.setText(notification.getPrice());
            if (notification.getType().equals("Higher")) {
                onTextHigher();
            } else {
                onTextLower();
            }
        } else if (mode == 646) {
            isPriceValid = false;
            styleSaveDisabled();
            textSetNotification.setVisibility(View.GONE);
            layoutEditButtons.setVisibility(View.VISIBLE);
            editPrice.setText(notification.getPrice());
            if (notification.getType().equals("Higher")) {
                onTextHigher();
            } else {
                onTextLower();
            }
        }
    }

    /**
     * Any state other than collapsed, such as expanded or settling, leads to collapsing.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior<FrameLayout> bottomSheet = BottomSheetBehavior.from(frameLayout);
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The dialog closes whether or not a listener exists. onDelete is posted 250 ms later, so it
     * runs while the out animation is under way.
     */
    private void onDeleteClick(View v) {
        if (listener != null && notification != null) {
            textSave.postDelayed(this::notifyDelete, 250);
        }
        hideLoading();
    }

    private void onMarketSalesClick(View v) {
        if (this.listener != null) {
            textMarketSales.postDelayed(this::openMarketSales, 250);
        }
        hideLoading();
    }

    /**
     * Called only when onMarketSalesClick found a listener.
     */
    private void openMarketSales() {
        listener.onMarketSales(player);
    }

    private void onSetNotificationClick(View v) {
        if (listener != null) {
            // The alert is built at click time, so it captures the direction and price text as
            // they were when tapped. A null id makes it a new alert rather than a copy of the
            // loaded one.
            PlayerPriceAlert newNotification = new PlayerPriceAlert(player, isLowerSelected ? "Less" : "Higher", editPrice.getText().toString(), 1, true, null);
            textSetNotification.postDelayed(() -> notifySetNotification(newNotification), 250);
        }
        hideLoading();
    }

    private void notifySetNotification(PlayerPriceAlert notification) {
        listener.onSet(notification);
    }

    private void onSaveClick(View v) {
        if (this.listener != null) {
            String oldId = notification != null ? notification.getId() : null;
            // Unlike the set path, this reuses the loaded alert's id, so the listener receives an
            // updated alert with the same id.
            PlayerPriceAlert newNotification = new PlayerPriceAlert(player, isLowerSelected ? "Less" : "Higher", editPrice.getText().toString(), 1, true, oldId);
            textSave.postDelayed(() -> notifySave(newNotification), 250);
        }
        hideLoading();
    }

    private void notifySave(PlayerPriceAlert newNotification) {
        listener.onSave(newNotification);
    }

    private void notifyDelete() {
        listener.onDelete(notification);
    }

    private void onDismissed3(DialogInterface dialogInterface) {
        clearKeyListener();
    }

    /**
     * Skips a second animate-in while one is still running; the flag is reset by
     * PopupDismissCallback when the animation ends.
     */
    private void onPopupShown() {
        if (this.isDismissing) {
            return;
        }
        this.isDismissing = true;
        ViewUtils3.animateIn(layoutPopup, new PopupDismissCallback(this));
    }

    @Override
    protected void onSheetHidden() {
        dismiss();
    }

    /**
     * Positions under 16 dp are ignored. Otherwise the spacer becomes position minus 16 dp; for
     * example, at 3 px per dp, 300 px minus 48 px gives 252 px.
     */
    @Override
    public void onPositionChanged(int position) {
        if (position < ViewUtils3.dpToPx(16f)) {
            return;
        }
        ViewUtils3.setHeight(viewKeyboardSpace, position - ViewUtils3.dpToPx(16f));
    }

    /**
     * Shrinks the spacer from its current height back down with the collapse animation.
     */
    @Override
    public void onCancelled() {
        ViewUtils3.animateCollapse(viewKeyboardSpace, viewKeyboardSpace.getHeight());
    }

    /**
     * Builds "name, rating" for the title. Modes 54 and 646 share the edit title string and differ
     * only in showing imageCompleted.
     */
    public void populate(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        String playerName = String.format("%s, %s", player.getCommonName(), player.getPlayerRating());
        if (mode == 441) {
            textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.notifications_dialog_title_add), playerName));
            imageCompleted.setVisibility(View.GONE);
        } else if (mode == 54) {
            textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.notifications_dialog_title_edit), playerName));
            imageCompleted.setVisibility(View.GONE);
        } else if (mode == 646) {
            textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.notifications_dialog_title_edit), playerName));
            imageCompleted.setVisibility(View.VISIBLE);
        }
        // Posted so the card is bound after it has been laid out.
        playerCard.post(() -> bindPlayerCard(player));

        // Parsing and reformatting shows the raw price string in the app's number format.
        textCurrentPrice.setText(ViewUtils3.formatNumber(ViewUtils3.parseNumber(player.getLcPrice())));
        // A null second or third lowest price hides its whole row instead of showing an empty
        // value.
        if (player.getLcPrice2() != null) {
            textLowestPrice2.setText(ViewUtils3.formatNumber(ViewUtils3.parseNumber(player.getLcPrice2())));
        } else {
            layoutLowestPrice2.setVisibility(View.GONE);
        }
        if (player.getLcPrice3() != null) {
            textLowestPrice3.setText(ViewUtils3.formatNumber(ViewUtils3.parseNumber(player.getLcPrice3())));
        } else {
            layoutLowestPrice3.setVisibility(View.GONE);
        }
        updatePriceTrend(player);
    }

    private void bindPlayerCard(PlayerInformationData player) {
        ViewUtils3.setPlayerCard(playerCard, player.toSearchPlayer(), true, false, true);
    }

    private void styleSaveEnabled() {
        textSave.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_notifications_set));
        textSave.setTextColor(FbApplication.getInstance().getColorById(R.color.black));
        textSave.setClickable(true);
    }

    private void styleSaveDisabled() {
        textSave.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_notifications_save));
        textSave.setTextColor(FbApplication.getInstance().getColorById(R.color.light3));
        textSave.setClickable(false);
    }

    private void styleSetEnabled() {
        textSetNotification.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_notifications_set));
        textSetNotification.setTextColor(FbApplication.getInstance().getColorById(R.color.black));
        textSetNotification.setClickable(true);
    }

    private void styleSetDisabled() {
        textSetNotification.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.bg_notifications_save));
        textSetNotification.setTextColor(FbApplication.getInstance().getColorById(R.color.light3));
        textSetNotification.setClickable(false);
    }

    /**
     * A missing trend or missing trend text hides the row. A null isPositive is treated like a
     * negative trend, and the positive style uses an 8 dp margin against 4 dp for negative.
     */
    private void updatePriceTrend(PlayerInformationData player) {
        if (player.getPriceTrend() == null || player.getPriceTrend().getText() == null) {
            layoutPriceTrend.setVisibility(View.GONE);
            return;
        }
        if (player.getPriceTrend().isPositive() != null && player.getPriceTrend().isPositive()) {
            imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_price_trend_positive));
            textPriceTrend.setTextColor(FbApplication.getInstance().getColorById(R.color.positive));
            textPriceTrend.setText(player.getPriceTrend().getText());
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(8f), null);
        } else {
            imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_price_trend_negative));
            textPriceTrend.setTextColor(FbApplication.getInstance().getColorById(R.color.negative));
            textPriceTrend.setText(player.getPriceTrend().getText());
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(4f), null);
        }
    }

    /**
     * Example: current 10000 and entered 12500 give a difference of 2500 and 25.0 percent, shown
     * in the positive color. A current price of 0 leaves the percent at 0 to avoid dividing by
     * zero.
     */
    private void updateDifference() {
        if (player == null) {
            return;
        }
        long price = ViewUtils3.parsePrice(player.getLcPrice());
        long priceDiff = ViewUtils3.parsePrice(editPrice.getText().toString()) - price;
        float percent = 0f;
        if (price != 0) {
            percent = (float) priceDiff / price * 100f;
        }
        textDifference.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.notifications_drawer_price_difference), priceDiff));
        textDifferencePercent.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.notifications_drawer_difference_percent), percent));
        if (percent >= 0f) {
            textDifferencePercent.setTextColor(FbApplication.getInstance().getColorById(R.color.positive));
        } else {
            textDifferencePercent.setTextColor(FbApplication.getInstance().getColorById(R.color.negative));
        }
    }

    /**
     * Bold text and the selected state always mark exactly one of the two direction views.
     */
    private void updateToggleState() {
        if (isLowerSelected) {
            ViewUtils3.setTextBold(textHigher, false);
            ViewUtils3.setTextBold(textLower, true);
            textHigher.setSelected(false);
            textLower.setSelected(true);
        } else {
            ViewUtils3.setTextBold(textHigher, true);
            ViewUtils3.setTextBold(textLower, false);
            textHigher.setSelected(true);
            textLower.setSelected(false);
        }
    }

    /**
     * Lower accepts any price at or below the current price, and higher accepts any at or above
     * it. For example, with current 10000, an entry of 9500 is valid for lower but not for higher.
     * With no player the current price is taken as 0.
     */
    private void checkPriceRange() {
        long currentPrice = player != null ? ViewUtils3.parsePrice(player.getLcPrice()) : 0;
        long specifiedPrice = ViewUtils3.parsePrice(editPrice.getText().toString());
        if (isLowerSelected) {
            if (specifiedPrice <= currentPrice) {
                isPriceValid = true;
            } else {
                isPriceValid = false;
            }
        } else {
            if (specifiedPrice >= currentPrice) {
                isPriceValid = true;
            } else {
                isPriceValid = false;
            }
        }
        updateActionButtons();
    }

    /**
     * Set and save share one validity state. The info text is shown only in mode 646 when the
     * price is invalid, and any valid price hides it.
     */
    private void updateActionButtons() {
        if (isPriceValid) {
            styleSetEnabled();
            styleSaveEnabled();
            textInfo.setVisibility(View.GONE);
        } else {
            styleSetDisabled();
            styleSaveDisabled();
            if (mode == 646) {
                textInfo.setVisibility(View.VISIBLE);
            }
        }
    }
}
