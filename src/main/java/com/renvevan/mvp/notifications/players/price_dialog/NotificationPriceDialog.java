/*
 * Lets the user pick a price for a player notification. Each edit of the entry field is
 * reformatted by PriceUtils with the cursor kept in place, then compared with the lowest price to
 * show a coloured percentage. Minus and plus move along steps whose size grows with the price, and
 * holding either button repeats on the handler, taking more steps per tick the longer it is held.
 * Save checks the parsed price against the min and max bounds, then either has the presenter
 * report the problem or passes the text on to be saved.
 */
package com.renvevan.mvp.notifications.players.price_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import x.NotificationPricePresenter;
import x.NotificationPriceView;
import app.core.PriceUtils;
import x.ShowKeyboardTask;
import x.TaskScheduler;

public class NotificationPriceDialog extends Dialog implements NotificationPriceView {
    @Bind(R.id.text_current_price) TextView textCurrentPrice;
    @Bind(R.id.edit_price) EditText editPrice;
    @Bind(R.id.text_percent) TextView textPercent;
    @Bind(R.id.text_minus) TextView textMinus;
    @Bind(R.id.text_plus) TextView textPlus;
    @Bind(R.id.layout_main) ViewGroup layoutMain;

    private Context context;
    private int playerId;
    private String initialPrice;
    private String lowestPrice;
    private int listIndex;
    /**
     * Inclusive bounds checked on save; they also limit the plus and minus steps.
     */
    private long minPrice;
    private long maxPrice;

    private Handler handler = new Handler();
    /**
     * The held flags are set by a long press and cleared on release or cancel; PriceRepeatTask
     * keeps repeating only while one of them is set.
     */
    private boolean plusHeld = false;
    private boolean minusHeld = false;
    /**
     * Shared by both buttons and reset to 1 at the start and end of each hold; it decides how many
     * steps a single tap or tick takes.
     */
    private int repeatCount = 1;

    private NotificationPricePresenter presenter = new NotificationPricePresenter();

    public NotificationPriceDialog(AppCompatActivity context, int playerId, String initialPrice, String lowestPrice, long minPrice, long maxPrice, int listIndex) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.playerId = playerId;
        this.initialPrice = initialPrice;
        this.lowestPrice = lowestPrice;
        this.listIndex = listIndex;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notifications_player_price);
        ButterKnife.bind(this, this);
        presenter.attach(this);
        setOnDismissListener(this::releasePresenter);
        showLowestPrice();
        setupEditPrice();
        setupTouchListeners();
        // The initial text was set before the watcher was added, so the percentage is computed
        // here once, explicitly.
        updatePercentDiff(initialPrice);
    }

    /**
     * Used for the lowest price. It prints the value in the US locale with comma grouping, no
     * decimals and negatives in parentheses, so "1234567.8" becomes "1,234,568". Text that does
     * not parse is returned unchanged, and null becomes empty.
     */
    private String formatPrice(String initialPrice) {
        if (initialPrice == null) return "";
        try {
            double value = Double.parseDouble(initialPrice);
            return String.format(Locale.US, "%(,.0f", value);
        } catch (NumberFormatException e) {
            return initialPrice;
        }
    }

    /**
     * Below minPrice jumps to it, and at or above maxPrice stays at maxPrice. Otherwise the step
     * is 50 under 1,000, then 100, 250, 500 and 1,000 past 10,000, 50,000 and 100,000. Example:
     * 1,230 uses step 100 and goes to 1,300; 1,300 goes to 1,400.
     */
    private long nextPrice(long currentPrice) {
        if (currentPrice < minPrice) {
            return minPrice;
        }
        if (currentPrice >= maxPrice) {
            return maxPrice;
        }
        if (currentPrice < 1000) {
            return roundUpToStep(currentPrice, 50);
        } else if (currentPrice < 10000) {
            return roundUpToStep(currentPrice, 100);
        } else if (currentPrice < 50000) {
            return roundUpToStep(currentPrice, 250);
        } else if (currentPrice < 100000) {
            return roundUpToStep(currentPrice, 500);
        } else {
            return roundUpToStep(currentPrice, 1000);
        }
    }

    /**
     * Mirror of nextPrice with inclusive band limits. Anything within 50 of minPrice drops to
     * minPrice. Example: 1,230 uses step 100 and goes to 1,200, while exactly 1,000 still uses
     * step 50 and goes to 950.
     */
    private long previousPrice(long currentPrice) {
        if (currentPrice <= minPrice + 50) {
            return minPrice;
        }
        if (currentPrice > maxPrice) {
            return maxPrice;
        }
        if (currentPrice <= 1000) {
            return roundDownToStep(currentPrice, 50);
        } else if (currentPrice <= 10000) {
            return roundDownToStep(currentPrice, 100);
        } else if (currentPrice <= 50000) {
            return roundDownToStep(currentPrice, 250);
        } else if (currentPrice <= 100000) {
            return roundDownToStep(currentPrice, 500);
        } else {
            return roundDownToStep(currentPrice, 1000);
        }
    }

    // Steps down to the previous multiple of step, or to 0 when at or below one step.
    private long roundDownToStep(long currentPrice, long step) {
        if (currentPrice <= step) {
            return 0;
        }
        // Example with step 250: 10,100 leaves remainder 100 and drops to 10,000, while 10,000
        // itself drops to 9,750.
        long remainder = currentPrice % step;
        if (remainder == 0) {
            return currentPrice - step;
        }
        return currentPrice - remainder;
    }

    // Steps up to the next multiple of step, never below one step.
    private long roundUpToStep(long currentPrice, long step) {
        if (currentPrice <= step) {
            return step;
        }
        // Example with step 500: 50,200 leaves remainder 200 and rises to 50,500, while 50,500
        // itself rises to 51,000.
        long remainder = currentPrice % step;
        if (remainder == 0) {
            return currentPrice + step;
        }
        return currentPrice - remainder + step;
    }

    private void setupTouchListeners() {
        textMinus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                minusHeld = true;
                repeatCount = 1;
                // The first step runs at once; the task then reschedules itself while minusHeld
                // stays true.
                handler.post(new PriceRepeatTask());
                // Returning false leaves the long press unconsumed, so the view still performs its
                // ordinary click when the finger lifts.
                return false;
            }
        });

        textMinus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Release or cancel ends the hold; the next queued task sees the flag cleared and
                // does not reschedule.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (minusHeld) {
                        minusHeld = false;
                        repeatCount = 1;
                    }
                }
                // Returning false lets the view's own touch handling continue, which is what fires
                // its click and long-press listeners.
                return false;
            }
        });

        textPlus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                plusHeld = true;
                repeatCount = 1;
                handler.post(new PriceRepeatTask());
                return false;
            }
        });

        textPlus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (plusHeld) {
                        plusHeld = false;
                        repeatCount = 1;
                    }
                }
                return false;
            }
        });
    }

    private void setupEditPrice() {
        // A null initial price shows as a formatted zero; otherwise the text is parsed and
        // reformatted by PriceUtils.
        String text = PriceUtils.formatPrice(initialPrice != null ? PriceUtils.parsePrice(initialPrice) : 0);
        editPrice.setText(text);
        editPrice.setSelection(text.length());
        editPrice.addTextChangedListener(textWatcher);
        editPrice.requestFocus();
        TaskScheduler.runDelayed(new ShowKeyboardTask(editPrice), 100);
    }

    private void showLowestPrice() {
        if (lowestPrice == null) return;
        textCurrentPrice.setText(String.format(FbApplication.getInstance().getStringById(R.string.notifications_lowest_price), formatPrice(lowestPrice)));
    }

    private void releasePresenter(DialogInterface dialog) {
        if (presenter != null) presenter.detach();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            onPriceTextChanged(text.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void onPriceTextChanged(String s) {
        String newString = PriceUtils.formatPrice(PriceUtils.parsePrice(s));
        int selection = editPrice.getSelectionStart();
        int oldLength = editPrice.length();
        // The watcher is removed around setText, because setText would otherwise call back into
        // this method without end.
        editPrice.removeTextChangedListener(textWatcher);
        editPrice.setText(newString);
        // oldLength is the length of the text as just typed, so the cursor shifts by however many
        // characters reformatting added or removed. For example, cursor 3 in a 6-character text
        // that becomes 7 characters moves to 4.
        if (editPrice.length() > oldLength) {
            selection += (editPrice.length() - oldLength);
        } else if (editPrice.length() < oldLength) {
            selection -= (oldLength - editPrice.length());
        }
        // A cursor that lands outside the text, or at its very end, is placed after the last
        // character.
        if (selection < 0 || selection >= editPrice.length()) {
            editPrice.setSelection(newString.length());
        } else {
            editPrice.setSelection(selection);
        }
        editPrice.addTextChangedListener(textWatcher);
        updatePercentDiff(editPrice.getText().toString());
    }

    private void updatePercentDiff(String newPrice) {
        if (newPrice == null) return;
        if (lowestPrice == null) return;
        long newPriceLong = PriceUtils.parsePrice(newPrice);
        long lowestPriceLong = PriceUtils.parsePrice(lowestPrice);
        // A lowest price that parses to zero gives no ratio, so the percentage text is left as it
        // was.
        if (lowestPriceLong == 0) return;
        // Percentage above or below the lowest price: 1,100 against 1,000 gives 10.0 in green,
        // while 900 against 1,000 gives -10, shown as 10.0 in red.
        float diff = (((float) newPriceLong / (float) lowestPriceLong) - 1) * 100;
        if (diff >= 0) {
            String diffString = String.format(Locale.US, "%.1f", diff);
            textPercent.setText(diffString + "%");
            textPercent.setTextColor(FbApplication.getInstance().getColorById(R.color.notifications_text_green));
        } else {
            String diffString = String.format(Locale.US, "%.1f", -diff);
            textPercent.setText(diffString + "%");
            textPercent.setTextColor(FbApplication.getInstance().getColorById(R.color.notifications_text_red));
        }
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.close();
    }

    @OnClick(R.id.button_save)
    public void onSave() {
        // minPrice is checked first, and the presenter receives the raw field text rather than the
        // parsed number.
        long newPrice = PriceUtils.parsePrice(editPrice.getText().toString());
        if (newPrice < minPrice) {
            presenter.showPriceTooLow(layoutMain, editPrice);
        } else
        if (newPrice > maxPrice) {
            presenter.showPriceTooHigh(layoutMain, editPrice);
        } else {
            presenter.savePrice(playerId, editPrice.getText().toString(), listIndex);
        }
    }

    @OnClick(R.id.text_minus)
    public void onTextMinus() {
        // Steps per tap grow with the hold: repeatCount 1 or 2 gives one step, 7 gives three, and
        // from 147 on the count stays at 50.
        int repeatAdjustment = repeatCount / 3 + 1;
        if (repeatAdjustment > 50) repeatAdjustment = 50;
        long price = PriceUtils.parsePrice(editPrice.getText().toString());
        for (int i = 0; i < repeatAdjustment; i++) {
            price = previousPrice(price);
        }
        String newString = PriceUtils.formatPrice(price);
        editPrice.setText(newString);
        editPrice.setSelection(newString.length());
    }

    @OnClick(R.id.text_plus)
    public void onTextPlus() {
        int repeatAdjustment = repeatCount / 3 + 1;
        if (repeatAdjustment > 50) repeatAdjustment = 50;
        long price = PriceUtils.parsePrice(editPrice.getText().toString());
        for (int i = 0; i < repeatAdjustment; i++) {
            // nextPrice can round past maxPrice from just below it, so each step is clamped; with
            // maxPrice 1,020, a price of 1,000 steps to 1,100 and is cut to 1,020.
            price = Math.min(nextPrice(price), maxPrice);
        }
        String newString = PriceUtils.formatPrice(price);
        editPrice.setText(newString);
        editPrice.setSelection(newString.length());
    }

    @OnClick(R.id.text_current_price)
    public void onTextCurrentPrice() {
        // Uses the local formatter, whose output the watcher then reformats through PriceUtils; a
        // null lowest price empties the field.
        editPrice.setText(formatPrice(lowestPrice));
        editPrice.setSelection(editPrice.getText().length());
    }

    @Override
    public String getMinPrice() {
        return PriceUtils.formatPrice(minPrice);
    }

    @Override
    public String getMaxPrice() {
        return PriceUtils.formatPrice(maxPrice);
    }

    @Override
    public void close() {
        dismiss();
    }

    // Repeats the held plus/minus step every 100 ms while the button stays pressed.
    class PriceRepeatTask implements Runnable {
        @Override
        public void run() {
            // Each run adds one to repeatCount before stepping, so the steps per tick grow as the
            // hold goes on.
            if (plusHeld) {
                repeatCount++;
                onTextPlus();
                handler.postDelayed(new PriceRepeatTask(), 100);
            } else if (minusHeld){
                repeatCount++;
                onTextMinus();
                handler.postDelayed(new PriceRepeatTask(), 100);
            }
        }
    }


}
