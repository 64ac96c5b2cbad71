/*
 * Runs the rating-range row of the filter list. Two seek bars with progress 0..69 stand for
 * ratings 30..99; each value is shown in a label and nudged by up and down arrows. A tap steps by
 * one, and a long press repeats the step every 50 ms until the finger lifts. The change listeners
 * keep min at or below max by snapping the moved bar back to the other bar. Every bind recreates
 * the listeners, resets both bars to the full range, applies theme colors and then asks the
 * attached FilterRatingRangePresenter to apply the filter. addFilter converts progress back to
 * ratings and adds a RatingFilter.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rating;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import app.core.FilterRatingRangeItem;
import app.core.FilterRatingRangePresenter;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.RatingFilter;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterRatingRangeViewHolder extends ButterKnifeViewHolder<FilterRatingRangeItem> {
    @Bind(R.id.seek_rating_min)
    SeekBar seekMin;
    @Bind(R.id.seek_rating_max)
    SeekBar seekMax;
    @Bind(R.id.text_rating_max)
    TextView textMax;
    @Bind(R.id.text_rating_min)
    TextView textMin;
    @Bind(R.id.image_min_up)
    ImageView imageMinUp;
    @Bind(R.id.image_min_down)
    ImageView imageMinDown;
    @Bind(R.id.image_max_up)
    ImageView imageMaxUp;
    @Bind(R.id.image_max_down)
    ImageView imageMaxDown;
    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Handler on the creating thread's looper that runs the repeated steps.
     */
    private Handler handler = new Handler();
    /**
     * A long press sets one of these flags, and ACTION_UP or ACTION_CANCEL on the same arrow
     * clears it. RepeatRunnable keeps rescheduling itself while either flag is true.
     */
    private boolean isIncrementing = false;
    private boolean isDecrementing = false;

    /**
     * The bar the current long press is stepping. All four arrows share it, so the most recent
     * long press decides.
     */
    private SeekBar activeSeekBar;

    private FilterRatingRangePresenter ratingHelper = new FilterRatingRangePresenter();

    public FilterRatingRangeViewHolder(View convertView) {
        super(convertView);

        ratingHelper.attachViewHolder(this);
    }

    @Override
    public void bind(FilterRatingRangeItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);

        setupSeekBars();
        applyThemeColors();

        ratingHelper.applyRatingFilter();
    }

    /**
     * Ratings become progress by subtracting 30; for example, "75" becomes 45. A null or
     * non-numeric min falls back to 0 (rating 30), and max falls back to 69 (rating 99). Min is
     * set first, and the listeners then reconcile the pair. For example, min "80" with max "50"
     * gives min 50 and max 20, which snaps up to 50, so both show 80.
     */
    public void setRatingValues(String ratingMin, String ratingMax) {
        if (ratingMin != null) {
            try {
                int minProgress = Integer.parseInt(ratingMin) - 30;
                seekMin.setProgress(minProgress);
            } catch (NumberFormatException e) {
                seekMin.setProgress(0);
            }
        } else {
            seekMin.setProgress(0);
        }

        if (ratingMax != null) {
            try {
                int maxProgress = Integer.parseInt(ratingMax) - 30;
                seekMax.setProgress(maxProgress);
            } catch (NumberFormatException e) {
                seekMax.setProgress(69);
            }
        } else {
            seekMax.setProgress(69);
        }
    }

    // Progress 0..69 maps to ratings 30..99
    private void setupSeekBars() {
        seekMin.setMax(69);
        seekMax.setMax(69);

        // Each bind replaces the listener rather than stacking another, because a SeekBar holds a
        // single change listener.
        seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label reads getProgress() rather than progress, because the snap-back
                // setProgress changes it before the label line runs. For example, dragging min to
                // 60 while max is at 40 leaves min at 40 with the label showing 70.
                if (seekBar.getProgress() > seekMax.getProgress())
                    seekBar.setProgress(seekMax.getProgress());

                int rating = seekBar.getProgress() + 30;
                textMin.setText(String.valueOf(rating));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        seekMin.setOnTouchListener(new SeekBar.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the scrolling parent from taking over a horizontal drag. Returning false
                // lets the SeekBar still handle the touch itself.
                seekMin.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is the mirror rule for max: it never falls below min.
                if (seekBar.getProgress() < seekMin.getProgress())
                    seekBar.setProgress(seekMin.getProgress());

                int rating = seekBar.getProgress() + 30;
                textMax.setText(String.valueOf(rating));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        seekMax.setOnTouchListener(new SeekBar.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekMax.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Resets to the full range on every bind so a recycled row drops the previous values. The
        // labels are written directly because setProgress fires no change callback when the
        // progress already equals the new value.
        seekMin.setProgress(0);
        textMin.setText(String.valueOf(30));

        seekMax.setProgress(69);
        textMax.setText(String.valueOf(99));

        setupStepButtons();
    }

    /**
     * One arrow gets three listeners: a tap steps once, a long press starts repeating, and a touch
     * up or cancel stops the repeat.
     */
    private void setupStepButton(ImageView imageView, final boolean isIncrement, final SeekBar seekBar) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIncrement) {
                    incrementProgress(seekBar);
                } else {
                    decrementProgress(seekBar);

                }
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The flags are set before the first post so RepeatRunnable sees them. Returning
                // false leaves the long press unconsumed, so the tap listener also runs on release
                // and adds one more step.
                activeSeekBar = seekBar;
                if (isIncrement) {
                    isIncrementing = true;
                    isDecrementing = false;
                } else {
                    isIncrementing = false;
                    isDecrementing = true;
                }

                // The first repeated step runs on the next turn of the message loop;
                // RepeatRunnable spaces the later ones 50 ms apart.
                handler.post(new RepeatRunnable());

                return false;
            }
        });

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each arrow clears only its own direction's flag, so lifting an increment arrow
                // does not stop a decrement run.
                if (isIncrement) {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (isIncrementing) {
                            isIncrementing = false;
                        }
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (isDecrementing) {
                            isDecrementing = false;
                        }
                    }
                }
                // Returning false keeps the view's own click and long-press detection working.
                return false;
            }
        });
    }

    private void setupStepButtons() {
        setupStepButton(imageMinUp, true, seekMin);
        setupStepButton(imageMinDown, false, seekMin);
        setupStepButton(imageMaxUp, true, seekMax);
        setupStepButton(imageMaxDown, false, seekMax);
    }

    private void applyThemeColors() {
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_min, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_rating_min, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_min_up, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_min_down, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.applyTextColor(layoutMain, R.id.text_max, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_rating_max, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_max_up, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_max_down, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @OnClick(R.id.button_add)
    void addFilter() {
        // Adding 30 turns progress 0..69 into ratings 30..99, the inverse of setRatingValues.
        int minRating = seekMin.getProgress() + 30;
        int maxRating = seekMax.getProgress() + 30;

        PremiumUtils.addFilter(new RatingFilter(String.valueOf(minRating), String.valueOf(maxRating)));
        AppServices.register(new TrackUserActionEvent("Filter", "Rating selected"));
    }

    private void incrementProgress(SeekBar seekBar) {
        // activeSeekBar stays null until the first long press, so a repeat step can receive null.
        if (seekBar == null)
            return;

        int progress = seekBar.getProgress();
        // No bounds check is needed: setProgress clamps to 0..69, and the change listeners then
        // keep min at or below max.
        seekBar.setProgress(progress + 1);
    }

    private void decrementProgress(SeekBar seekBar) {
        if (seekBar == null)
            return;

        int progress = seekBar.getProgress();
        seekBar.setProgress(progress - 1);
    }

    // Repeats the step while a step button is held down
    private class RepeatRunnable implements Runnable {

        @Override
        public void run() {
            // A fresh runnable is posted 50 ms later only while the flag is still set. Once the
            // flag is cleared, the pending runnable finds it false and neither steps nor reposts,
            // which ends the chain. Holding for one second gives about 20 steps.
            if (isIncrementing) {
                incrementProgress(activeSeekBar);
                handler.postDelayed(new RepeatRunnable(), 50);
            } else if (isDecrementing) {
                decrementProgress(activeSeekBar);
                handler.postDelayed(new RepeatRunnable(), 50);
            }
        }
    }
}
