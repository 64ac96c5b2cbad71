/*
 * Shows a themed popup in which the user picks an integer between minValue and maxValue, using a
 * SeekBar plus up and down arrows that each step it by one. The positive and negative labels
 * report the result through an IndexListener. The constructor only stores values. onCreate
 * inflates and binds the views, then initView sets up the bar, labels and arrows, and
 * applyThemeColors tints them. Holding an arrow sets upHeld or downHeld and starts a chain of
 * RepeatRunnable posts on the handler. The chain steps the bar until the arrow's touch listener
 * clears the flag on release.
 */
package com.renvevan.mvp.common.dialogs.slide_edit;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;
import app.core.ThemeUtils2;

public class SlideEditDialog extends BaseDialog {
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.text_positive)
    TextView textPositive;
    @Bind(R.id.text_negative)
    TextView textNegative;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.text_value)
    TextView textValue;
    @Bind(R.id.image_up)
    ImageView imageUp;
    @Bind(R.id.image_down)
    ImageView imageDown;

    private String message;
    private String positiveText;
    private String negativeText;
    private DialogEventHandler.IndexListener listener;
    private int initialProgress;
    private int minValue;
    private int maxValue;
    private boolean cancelable = true;
    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the dialog,
     * normally the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * upHeld and downHeld are read by RepeatRunnable to pick a direction; a long press sets one
     * and clears the other, so at most one is true.
     */
    private boolean upHeld = false;
    private boolean downHeld = false;

    public SlideEditDialog(DialogContext context, String message, String positiveText, String negativeText, int minValue, int maxValue, int initialProgress, DialogEventHandler.IndexListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.initialProgress = initialProgress;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.listener = listener;
    }

    /**
     * SeekBar.setProgress clamps to the bar's range, so a step at maxValue leaves the value
     * unchanged. Any real change goes through onProgressChanged, which refreshes textValue.
     */
    private void incrementBar(SeekBar bar) {
        if (bar == null) {
            return;
        }
        bar.setProgress(bar.getProgress() + 1);
    }

    /**
     * Below API 26 the bar's floor is 0, so a step can land under minValue. For example, with
     * minValue 5 and progress 5 the bar goes to 4, and the change listener pushes it back to 5.
     */
    private void decrementBar(SeekBar bar) {
        if (bar == null) {
            return;
        }
        bar.setProgress(bar.getProgress() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_slide_edit);
        // The dialog is both the binding target and the source its views are searched in, and this
        // must happen before initView reads the fields.
        ButterKnife.bind(this, this);
        setCancelable(cancelable);
        initView();
        applyThemeColors();
    }

    private void initView() {
        textMessage.setText(message);
        // A null label leaves the button in whatever visibility the layout gives it.
        if (positiveText != null) {
            textPositive.setText(positiveText);
            textPositive.setVisibility(View.VISIBLE);
        }

        if (negativeText != null) {
            textNegative.setText(negativeText);
            textNegative.setVisibility(View.VISIBLE);
        }

        // setMin exists only from API 26. On older devices the bar starts at 0, and the listener
        // below lifts a value under minValue back to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(minValue);
        }
        seekBar.setMax(maxValue);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example on an older device: minValue 10, progress 3. The bar is reset to 10,
                // which re-enters this method and shows "10"; the return keeps "3" from ever
                // showing.
                if (progress < minValue) {
                    seekBar.setProgress(minValue);
                    return;
                }
                textValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The change listener is attached before this setProgress call, so the starting value
        // reaches textValue through it.
        bindRepeatButtons();
        seekBar.setProgress(initialProgress);
    }

    /**
     * A short tap steps the bar once through the click listener, and a long press starts the
     * repeat chain. onLongClick returns false, which leaves the press unconsumed, so the release
     * can also deliver a click and one extra step.
     */
    private void bindRepeatButton(ImageView imageView, boolean isUp, SeekBar bar) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isUp) {
                   incrementBar(bar);
               } else {
                   decrementBar(bar);
               }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isUp) {
                    upHeld = true;
                    downHeld = false;
                } else {
                    upHeld = false;
                    downHeld = true;
                }
                // post runs the first step at once, and later steps come every 50 ms from
                // RepeatRunnable.
                handler.post(new RepeatRunnable());
                return false;
            }
        });
        // Returns false so the view still processes the touch itself and the click and long-click
        // listeners keep firing. Clearing the flag on ACTION_UP or ACTION_CANCEL ends the repeat
        // chain at its next run.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isUp) {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (upHeld) {
                            upHeld = false;
                        }
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (downHeld) {
                            downHeld = false;
                        }
                    }
                }

                return false;
            }
        });
    }

    private void bindRepeatButtons() {
        bindRepeatButton(imageUp, true, seekBar);
        bindRepeatButton(imageDown, false, seekBar);
    }

    /**
     * Each call pairs a light and a dark resource for one view id found inside layoutMain.
     */
    private void applyThemeColors() {
        ThemeUtils2.setBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
        ThemeUtils2.setCardBackgroundColor(layoutMain, R.id.card, R.color.bg_card_light, R.color.card_main_bg_dark);

        ThemeUtils2.setTextColor(layoutMain, R.id.text_message, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setEditTextColor(layoutMain, R.id.edit_text, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setHintColor(layoutMain, R.id.edit_text, R.color.text_hint_light, R.color.text_hint_dark);
        ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_text, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.scroll_list, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);

        ThemeUtils2.setTextColor(layoutMain, R.id.text_neutral, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_negative, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_positive, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);

        ThemeUtils2.setTextColor(layoutMain, R.id.text_value, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setImageColor(layoutMain, R.id.image_up, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setImageColor(layoutMain, R.id.image_down, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
    }

    @OnClick(R.id.text_negative)
    public void onNegative() {
        this.dismiss();
        if (listener != null) {
            listener.onNone();
        }
    }

    @OnClick(R.id.text_positive)
    public void onPositive() {
        this.dismiss();
        if (listener != null) {
            // This is the raw progress, within minValue to maxValue.
            listener.onIndexSelected(seekBar.getProgress());
        }
    }

    // Keeps stepping the bar every 50 ms while an arrow is held down.
    class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            if (upHeld) {
                incrementBar(seekBar);
                handler.postDelayed(new RepeatRunnable(), 50);
            } else if (downHeld) {
                decrementBar(seekBar);
                handler.postDelayed(new RepeatRunnable(), 50);
            }
        }
    }
}
