/*
 * Lets the user pick a rating range with two seek bars. Progress 0 to 69 stands for ratings 30 to
 * 99, and each rating is shown in a label. Each bar's change listener clamps it against the other
 * bar, so min never goes above max. Arrow images move a bar by one step on a tap, and keep
 * stepping while held. Holding uses shared state that RepeatRunnable reads on each tick:
 * repeatSeekBar, the two repeating flags and repeatHandler. A touch up or cancel clears the flag,
 * which ends the repeats. addFilter posts a RatingFilter with both ratings.
 */
package com.renvevan.mvp.filter.listitems.viewholders.rating;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.Analytics;
import com.renvevan.R;
import app.core.ItemClickListener;
import app.core.AnalyticsEvent;
import app.core.FilterRatingRangeItem;
import app.core.RatingFilter;
import app.core.ButterKnifeViewHolder;
import com.renvevan.EventBus;
import com.renvevan.utils.ViewStyler;

public class FilterRatingRangeViewHolder extends ButterKnifeViewHolder<FilterRatingRangeItem> {

    @Bind(R.id.seek_min)
    SeekBar seekMin;
    @Bind(R.id.seek_max)
    SeekBar seekMax;
    @Bind(R.id.text_max)
    TextView textMax;
    @Bind(R.id.text_min)
    TextView textMin;
    @Bind(R.id.image_min_up)
    ImageView imageMinUp;
    @Bind(R.id.image_min_down)
    ImageView imageMinDown;
    @Bind(R.id.image_max_up)
    ImageView imageMaxUp;
    @Bind(R.id.image_max_down)
    ImageView imageMaxDown;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private Handler repeatHandler = new Handler();
    /**
     * minRepeating marks a held up arrow and maxRepeating a held down arrow, on either bar. The
     * long-click listener always sets one of them and clears the other.
     */
    private boolean minRepeating = false;
    private boolean maxRepeating = false;
    /**
     * Holds the bar whose arrow is being held; RepeatRunnable steps this bar.
     */
    private SeekBar repeatSeekBar;

    public FilterRatingRangeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterRatingRangeItem filterItem, int position, ItemClickListener callback) {
        super.bind(filterItem, position, callback);
        setupSeekBars();
        styleTextViews();
    }

    // Seek bar progress 0..69 maps to ratings 30..99
    private void setupSeekBars() {
        seekMin.setMax(69);
        seekMax.setMax(69);

        seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps min at or below max. For example, if min is dragged to 50 while max is at
                // 40, it is pushed back to 40 and the label shows 70. The setProgress call runs
                // this listener once more, and that time the check passes.
                if (seekBar.getProgress() > seekMax.getProgress()) {
                    seekBar.setProgress(seekMax.getProgress());
                }
                int progressValues = seekBar.getProgress() + 30;
                textMin.setText(String.valueOf(progressValues));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekMin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asks the parent views not to intercept the gesture, so a scrolling parent does
                // not take over the drag. Returning false lets the seek bar still handle the touch
                // itself.
                seekMin.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Does the same check the other way: max cannot drop below min, so both bars may
                // sit on the same value.
                if (seekBar.getProgress() < seekMin.getProgress()) {
                    seekBar.setProgress(seekMin.getProgress());
                }
                int progressValues = seekBar.getProgress() + 30;
                textMax.setText(String.valueOf(progressValues));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekMax.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                seekMax.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Each bind resets both bars to the full range 30 to 99, so a recycled holder does not
        // keep the previous choice. The labels are set directly too, because setProgress fires no
        // change callback when a bar already has that value.
        seekMin.setProgress(0);
        textMin.setText(String.valueOf(30));
        seekMax.setProgress(69);
        textMax.setText(String.valueOf(99));
        // Arrow listeners are set again on every bind. Each setOn call replaces the previous
        // listener, so listeners do not pile up.
        bindArrowButtons();
    }

    private void bindArrowButtons() {
        setupArrowButton(imageMinUp, true, seekMin);
        setupArrowButton(imageMinDown, false, seekMin);
        setupArrowButton(imageMaxUp, true, seekMax);
        setupArrowButton(imageMaxDown, false, seekMax);
    }

    private void styleTextViews() {
        ViewStyler.applyTextViewStyle(layoutMain, R.id.text_view_min_list, 2131100161, 2131100160);
        ViewStyler.applyTextViewStyle(layoutMain, R.id.text_min, 2131100161, 2131100160);
        ViewStyler.applyImageViewStyle(layoutMain, R.id.image_min_up, 2131100161, 2131100160);
        ViewStyler.applyImageViewStyle(layoutMain, R.id.image_min_down, 2131100161, 2131100160);
        ViewStyler.applyTextViewStyle(layoutMain, R.id.text_view_max_list, 2131100161, 2131100160);
        ViewStyler.applyTextViewStyle(layoutMain, R.id.text_max, 2131100161, 2131100160);
        ViewStyler.applyImageViewStyle(layoutMain, R.id.image_max_up, 2131100161, 2131100160);
        ViewStyler.applyImageViewStyle(layoutMain, R.id.image_max_down, 2131100161, 2131100160);
    }

    @OnClick(2131361869)
    void addFilter() {
        // Turns progress back into ratings with the same +30 offset. For example, progress 12 and
        // 50 post the strings 42 and 80.
        String fromRating = String.valueOf(seekMin.getProgress() + 30);
        String toRating = String.valueOf(seekMax.getProgress() + 30);
        EventBus.post(new RatingFilter(fromRating, toRating));
        Analytics.post(new AnalyticsEvent("Filter", "Price selected"));
    }

    private void increaseProgress(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        // SeekBar.setProgress clamps a step past either end to the 0..69 range. The change
        // listener then keeps min and max in order.
        seekBar.setProgress(seekBar.getProgress() + 1);
    }

    private void decreaseProgress(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        seekBar.setProgress(seekBar.getProgress() - 1);
    }

    private void setupArrowButton(ImageView arrowButton, final boolean isUp, final SeekBar seekBar) {
        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUp) {
                    increaseProgress(seekBar);
                } else {
                    decreaseProgress(seekBar);
                }
            }
        });

        arrowButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press records the bar and starts the repeat chain. Returning true
                // consumes the press, so the click listener does not add one more step on release.
                repeatSeekBar = seekBar;
                if (isUp) {
                    minRepeating = true;
                    maxRepeating = false;
                } else {
                    minRepeating = false;
                    maxRepeating = true;
                }
                repeatHandler.post(new RepeatRunnable());
                return true;
            }
        });

        arrowButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so that click and long-click detection still receive the events.
                // Only an up or cancel clears the flag that keeps RepeatRunnable going.
                if (isUp) {
                    if ((motionEvent.getAction() == MotionEvent.ACTION_UP
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && minRepeating) {
                        minRepeating = false;
                    }
                } else {
                    if ((motionEvent.getAction() == MotionEvent.ACTION_UP
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && maxRepeating) {
                        maxRepeating = false;
                    }
                }
                return false;
            }
        });
    }

    // Keeps stepping the held seek bar every 50 ms until the press is released
    class RepeatRunnable implements Runnable {

        @Override
        public void run() {
            // Each tick posts a new runnable 50 ms later, but only while its flag is set. Once the
            // flag is cleared, the tick that is already waiting does nothing and the chain ends.
            // Example: holding for one second gives about 20 steps.
            if (minRepeating) {
                increaseProgress(repeatSeekBar);
                repeatHandler.postDelayed(new RepeatRunnable(), 50);
            } else if (maxRepeating) {
                decreaseProgress(repeatSeekBar);
                repeatHandler.postDelayed(new RepeatRunnable(), 50);
            }
        }
    }
}
