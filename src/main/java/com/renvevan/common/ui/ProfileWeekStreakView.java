/*
 * Custom view that draws a seven-slot streak row, where each slot is an image with a day caption,
 * plus an optional italic label placed after the last visible slot. setStreak fills the captions
 * with consecutive day numbers from firstDay. It picks each slot's image: a badge bitmap for that
 * day, a prize image for the seventh slot, or a checked or unchecked icon compared against base.
 * It shows only the first playToday slots. setOnDayClickListener is a separate call that makes
 * only the seventh slot clickable, resolving the matching DailyReward on each click.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;
import java.util.Locale;

import app.core.DailyReward;
import app.core.ViewUtils3;

public class ProfileWeekStreakView extends RelativeLayout {
    @Bind(R.id.layout_main)
    ConstraintLayout layoutMain;
    /**
     * Parallel to textIds, so slot i's image and caption share index i. Both arrays must hold
     * seven ids, because the loops index 0 through 6.
     */
    private int[] imageIds = {R.id.image_streak_day_1, R.id.image_streak_day_2, R.id.image_streak_day_3, R.id.image_streak_day_4, R.id.image_streak_day_5, R.id.image_streak_day_6, R.id.image_streak_day_7};
    private int[] textIds = {R.id.text_streak_day_1, R.id.text_streak_day_2, R.id.text_streak_day_3, R.id.text_streak_day_4, R.id.text_streak_day_5, R.id.text_streak_day_6, R.id.text_streak_day_7};
    /**
     * The label added by the previous addDayLabel call, kept so it can be removed before a new one
     * is added. It is null while no label is shown.
     */
    private TextView dayLabelView;

    public ProfileWeekStreakView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ProfileWeekStreakView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.profile_week_streak_view, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Removes any earlier label first, so repeated setStreak calls never stack labels. A null
     * label only clears the old one.
     */
    private void addDayLabel(String label, ImageView prevImage, TextView prevImageText) {
        if (dayLabelView != null) {
            layoutMain.removeView(dayLabelView);
            dayLabelView = null;
        }
        if (label == null) {
            return;
        }
        TextView tv = new TextView(layoutMain.getContext());
        // A unique id is required, because ConstraintSet connections address views by id.
        tv.setId(View.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(ViewUtils3.dpToPx(16.0F), 0, 0, 0);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.START);
        tv.setTextColor(FbApplication.getDataController().getColorById(R.color.text_primary_dark_new));
        tv.setText(label);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTypeface(FbApplication.getDataController().getFontById(R.font.primary_font_family), Typeface.ITALIC);

        layoutMain.addView(tv);
        dayLabelView = tv;

        // Cloning after addView copies the current constraints of every child, including the new
        // label. applyTo therefore keeps the slot constraints while adding the label's.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layoutMain);
        // When no slot is visible, for example playToday 0, the label is anchored to the parent's
        // start, top and bottom. The ints 6, 3, 4 and 7 are ConstraintSet's START, TOP, BOTTOM and
        // END.
        if (prevImage == null) {
            constraintSet.connect(tv.getId(), 6, layoutMain.getId(), 6);
            constraintSet.connect(tv.getId(), 3, layoutMain.getId(), 3);
            constraintSet.connect(tv.getId(), 4, layoutMain.getId(), 4);
            constraintSet.applyTo(layoutMain);
            // The 24dp start padding adds to the 16dp margin, indenting the label further when it
            // stands alone.
            ViewUtils3.setViewPadding(tv, ViewUtils3.dpToPx(24.0F), 0, 0, 0);
        } else {
            // Otherwise the label sits to the end of the last visible caption, spanning from that
            // slot image's top to the caption's bottom.
            constraintSet.connect(tv.getId(), 6, prevImageText.getId(), 7);
            constraintSet.connect(tv.getId(), 3, prevImage.getId(), 3);
            constraintSet.connect(tv.getId(), 4, prevImageText.getId(), 4);
            constraintSet.applyTo(layoutMain);
        }
    }

    /**
     * Example: firstDay 8, base 10, playToday 5 gives captions for days 8 to 14. With no badges
     * found, slots 1 to 3 (days 8 to 10) are checked, slots 4 to 6 are unchecked and slot 7 shows
     * the prize. Slots 6 and 7 are hidden, so the label follows slot 5.
     */
    private void updateStreak(int firstDay, int base, int playToday, String label) {
        AppCompatImageView lastDayImage = null;
        TextView lastTextView = null;
        for (int day = 1; day <= 7; day++) {
            TextView tv = layoutMain.findViewById(textIds[day - 1]);
            if (tv != null) {
                String textResult;
                String dayString;
                if (firstDay == 1) {
                    dayString = String.format(FbApplication.getDataController().getStringById(R.string.profile_streak_n_day), firstDay + day - 1);
                } else {
                    dayString = String.format(FbApplication.getDataController().getStringById(R.string.profile_streak_n_days), firstDay + day - 1);
                }
                // The content description is the bare day number, for example "9" for slot 2 when
                // firstDay is 8, while the visible text is the formatted caption.
                textResult = String.valueOf(firstDay + day - 1);
                tv.setText(dayString);
                ViewUtils3.setContentDescription(tv, textResult);
                AppCompatImageView iv = layoutMain.findViewById(imageIds[day - 1]);
                if (iv != null) {
                    // A badge bitmap found for the absolute day number takes priority over every
                    // other image, including the prize on slot 7.
                    Bitmap b = loadStreakBadge(firstDay + day - 1);
                    if (b != null) {
                        iv.setImageBitmap(b);
                    } else if (day == 7) {
                        iv.setImageBitmap(FbApplication.getDataController().getBitmapResource("streak_prize"));
                    } else if (firstDay + day - 1 <= base) {
                        iv.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_streak_checked));
                    } else {
                        iv.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_streak_unchecked));
                    }
                    // INVISIBLE rather than GONE keeps hidden slots occupying their space, so
                    // visible slots stay in place. lastDayImage and lastTextView end as the
                    // highest visible slot. A slot whose image is missing is skipped entirely.
                    if (day <= playToday) {
                        iv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        lastDayImage = iv;
                        lastTextView = tv;
                    } else {
                        iv.setVisibility(View.INVISIBLE);
                        tv.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // Called after the loop, so the label can attach to the final visible slot.
        addDayLabel(label, lastDayImage, lastTextView);
    }

    public void setStreak(int firstDay, int base, int playToday, String label) {
        updateStreak(firstDay, base, playToday, label);
    }

    /**
     * Linear search that returns the first reward whose day, passed through ViewUtils3.toDayIndex,
     * equals day. A null list or no match returns null.
     */
    private DailyReward findStreakDay(List<DailyReward> streakDays, int day) {
        if (streakDays == null) {
            return null;
        }
        for (DailyReward streakDay : streakDays) {
            if (ViewUtils3.toDayIndex(streakDay.getDay()) == day) {
                return streakDay;
            }
        }
        return null;
    }

    private void onImageDayClick(List<DailyReward> streakDays, int idx, int firstDay, StreakDayListener streakDayListener, View v) {
        // firstDay + idx with idx 6 means firstDay 8 looks up day 14, the same number slot 7's
        // caption shows.
        DailyReward reward = findStreakDay(streakDays, firstDay + idx);
        if (reward != null) {
            streakDayListener.onStreakDayClick(reward);
        }
    }

    private void onTextDayClick(List<DailyReward> streakDays, int idx, int firstDay, StreakDayListener streakDayListener, View v) {
        DailyReward reward = findStreakDay(streakDays, firstDay + idx);
        if (reward != null) {
            streakDayListener.onStreakDayClick(reward);
        }
    }

    /**
     * The name is "renvevan-streak" followed by the day, so day 14 gives "renvevan-streak14". A
     * null result sends updateStreak to its fallback images.
     */
    private Bitmap loadStreakBadge(int day) {
        String resourceName = String.format(Locale.ENGLISH, "renvevan-streak%d", day);
        return FbApplication.getDataController().getBitmap(resourceName);
    }

    /**
     * Does nothing if the listener or the list is null. Otherwise only index 6, the seventh slot,
     * gets click listeners, on both its image and its caption. The loop index is copied into a
     * final local so the lambdas can capture it.
     */
    public void setOnDayClickListener(int firstDay, StreakDayListener streakDayListener, List<DailyReward> streakDays) {
        if (streakDayListener == null || streakDays == null) {
            return;
        }
        for (int day = 0; day < 7; day++) {
            final int dayIndex = day;
            AppCompatImageView iv = layoutMain.findViewById(imageIds[day]);
            if (day == 6 && iv != null) {
                iv.setOnClickListener(view -> onImageDayClick(streakDays, dayIndex, firstDay, streakDayListener, view));
            }
            TextView tv = layoutMain.findViewById(textIds[day]);
            if (day == 6 && tv != null) {
                tv.setOnClickListener(view -> onTextDayClick(streakDays, dayIndex, firstDay, streakDayListener, view));
            }
        }
    }

    /**
     * Receives the DailyReward matched to the clicked slot. It is not called when no reward
     * matches.
     */
    public interface StreakDayListener {
        void onStreakDayClick(DailyReward reward);
    }
}
