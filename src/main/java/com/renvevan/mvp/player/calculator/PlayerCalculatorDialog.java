/*
 * Shows a popup dialog that displays a price, the tax on it and the amount left after that tax,
 * for one of the first three entries of a list of price strings. onCreate binds the views,
 * installs dismiss and back-key handling, defers the popup's show animation until layout, sets up
 * the bottom sheet and then builds three top buttons that pick list position 0, 1 or 2. The close
 * view, the main layout, the back key and close() all run the hide animation and dismiss only when
 * it ends, while a collapsed bottom sheet dismisses at once. On any dismiss a DialogDismissedEvent
 * is registered, the key listener removed and the activity's keyboard listener switched off.
 */
package com.renvevan.mvp.player.calculator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.PriceFormatter;
import app.core.TaxCalculator;
import app.core.ViewUtils3;

public class PlayerCalculatorDialog extends BaseDialog {
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_top_buttons)
    LinearLayout layoutTopButtons;
    @Bind(R.id.text_after_ea_tax)
    TextView textAfterEaTax;
    @Bind(R.id.text_ea_tax)
    TextView textEaTax;
    @Bind(R.id.text_price)
    TextView textPrice;
    /**
     * Set while the show animation runs so a repeated onPopupLaidOut call does not start a second
     * one; the animation's end callback clears it.
     */
    private boolean isAnimating = false;
    /**
     * Acts only on the release of the back key, sending it through the animated close and
     * consuming it; any other key event returns false so normal handling continues.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PlayerCalculatorDialog.this.dismissPopup();
            return true;
        }
        return false;
    };
    private List<String> prices;

    public PlayerCalculatorDialog(DialogContext dialogContext, List<String> prices) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.prices = prices;
    }

    /**
     * Dismissing from the animation-end callback rather than at once keeps the popup on screen
     * until it has finished hiding.
     */
    private void dismissPopup() {
        ViewUtils3.animateHide(this.layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                PlayerCalculatorDialog.this.dismiss();
            }
        });
    }

    /**
     * A null list or a position past its end leaves the texts unchanged, e.g. position 2 with a
     * two-entry list does nothing. Null, empty or "null" entries show as 0, and any other text
     * that is not a whole number makes Long.parseLong throw NumberFormatException.
     */
    private void updatePriceTexts(List<String> list, int position) {
        if (list != null && list.size() > position) {
            String itemPrice = list.get(position);
            if (itemPrice == null || itemPrice.isEmpty() || itemPrice.equalsIgnoreCase("null")) {
                itemPrice = "0";
            }
            long price = Long.parseLong(itemPrice);
            int tax = TaxCalculator.getTax(price);
            // The after-tax amount is derived from the price together with the tax already
            // computed, so both figures come from the same tax value.
            int afterTax = TaxCalculator.getPriceAfterTax(price, tax);
            this.textPrice.setText(PriceFormatter.format(price));
            this.textEaTax.setText(PriceFormatter.format(tax));
            this.textAfterEaTax.setText(PriceFormatter.format(afterTax));
        }
    }

    /**
     * The collapse callback is added before the toggle, so it already observes the state change
     * that the toggle makes.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(this.frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Collapsing dismisses directly, without the hide animation that close() uses.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    PlayerCalculatorDialog.this.dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    private void setupTopButtons() {
        ArrayList<String> buttons = new ArrayList<>();
        buttons.add(FbApplication.getDataController().getStringResource(R.string.player_lowest_bin));
        buttons.add(FbApplication.getDataController().getStringResource(R.string.player_second_lowest_bin));
        buttons.add(FbApplication.getDataController().getStringResource(R.string.player_third_lowest_bin));
        // The first entry is shown before the buttons exist, so the texts are filled even if no
        // button is ever clicked.
        updatePriceTexts(prices, 0);
        ViewUtils3.addTopButtons(layoutTopButtons, buttons, new ViewUtils3.ButtonClickListener() {
            @Override
            public void onButtonClick(String name) {
                // The clicked label is compared with the same three string resources the buttons
                // were built from, mapping them to positions 0, 1 and 2; a label matching none
                // changes nothing.
                if (ViewUtils3.stringsEqual(name, FbApplication.getDataController().getStringResource(R.string.player_lowest_bin))) {
                    updatePriceTexts(prices, 0);
                } else if (ViewUtils3.stringsEqual(name, FbApplication.getDataController().getStringResource(R.string.player_second_lowest_bin))) {
                    updatePriceTexts(prices, 1);
                } else if (ViewUtils3.stringsEqual(name, FbApplication.getDataController().getStringResource(R.string.player_third_lowest_bin))) {
                    updatePriceTexts(prices, 2);
                }
            }
        });
    }

    private void onDialogDismissed(DialogInterface d) {
        onDismissCleanup();
    }

    private void onPopupLaidOut() {
        if (isAnimating) return;
        isAnimating = true;
        ViewUtils3.animateShow(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                isAnimating = false;
            }
        });
    }

    private void onDismissCleanup() {
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Every state other than collapsed, including expanded or mid-drag, is set to collapsed, which
     * the callback from setupBottomSheet turns into a dismiss.
     */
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

    @OnClick(R.id.view_close)
    public void onCancel() {
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_player_calculator);
        ButterKnife.bind(this, this);
        // The dismiss listener runs cleanup for every way the dialog closes, including the bottom
        // sheet's direct dismiss.
        setOnDismissListener(this::onDialogDismissed);
        setOnKeyListener(keyListener);
        // Posting defers the show animation until the popup has been laid out.
        layoutPopup.post(this::onPopupLaidOut);
        setupBottomSheet();
        setupTopButtons();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }
}
