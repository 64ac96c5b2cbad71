/*
 * Shows a dialog that lists every grade of a gallery set with its point threshold and rewards.
 * When progress data is given, it also shows the player's totals and progress toward the next
 * grade. onCreate inflates one row per grade into layoutGrades; bindRewards fills each row,
 * bindGradeStatus marks it when progress is known, and bindProgress fills the score header. Two
 * kinds of layout listener finish the work once views have positions: one stretches a connector
 * line between the first and last grade badges, and one per multi-reward row shifts that row's
 * badge to the centre of its reward lines.
 */
package com.renvevan.mvp.gallery_sets;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.sdk.ui.GradeBadgeView;

import java.util.Collections;
import java.util.List;

import app.core.CardExtras;
import app.core.ColorHelper;
import app.core.DialogContext;
import app.core.GallerySet;
import app.core.GallerySetGrade;
import app.core.GallerySetProgress;
import app.core.PriceFormatter;
import app.core.Reward;
import app.core.ResultViewBinder;

public class GallerySetRewardsDialog extends FilterDialog {
    @Bind(R.id.layout_grades)
    ViewGroup layoutGrades;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_score)
    View layoutScore;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_total_score)
    TextView textTotalScore;
    @Bind(R.id.text_next_grade)
    TextView textNextGrade;
    @Bind(R.id.text_next_grade_points)
    TextView textNextGradePoints;
    @Bind(R.id.progress_grade)
    ProgressBar progressGrade;
    @Bind(R.id.view_grades_line)
    View viewGradesLine;

    private final GallerySet gallerySet;
    private final CardExtras cardConfig;
    /**
     * Null means no progress is known: the score header stays as the layout defines it, and no row
     * gets an achieved or locked status.
     */
    @Nullable
    private final GallerySetProgress gradeProgress;
    /**
     * totalPrice is displayed only inside bindProgress, so it is shown only when gradeProgress is
     * not null.
     */
    private final long totalPrice;

    public GallerySetRewardsDialog(DialogContext context, GallerySet gallerySet, CardExtras cardConfig,
                                   @Nullable GallerySetProgress gradeProgress, long totalPrice) {
        super(context);
        this.gallerySet = gallerySet;
        this.cardConfig = cardConfig;
        this.gradeProgress = gradeProgress;
        this.totalPrice = totalPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gallery_set_rewards);
        // Binding has to follow setContentView, since the @Bind fields are looked up in the
        // inflated dialog content.
        ButterKnife.bind(this, this);

        if (gradeProgress != null) {
            bindProgress(gradeProgress);
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<GallerySetGrade> grades = gallerySet.getGrades();
        for (GallerySetGrade grade : grades) {
            // Passing layoutGrades as parent with attachToRoot false lets the row's root layout
            // params resolve against that container. The filled row is added explicitly at the end
            // of the loop.
            View gradeView = inflater.inflate(R.layout.item_gallery_set_rewards_grade, layoutGrades, false);
            GradeBadgeView badge = gradeView.findViewById(R.id.view_grade);
            badge.setGrade(grade);
            TextView pointsText = gradeView.findViewById(R.id.text_points);
            pointsText.setText(grade.getPointsText());
            GallerySetBuilderFragment.setScoreIcon(12, pointsText);
            bindRewards(gradeView, grade.getRewards());
            if (gradeProgress != null) {
                // A grade counts as reached when the points are at least its requirement, so
                // equality counts. With 100 points, a grade needing 100 is achieved and one
                // needing 150 is locked.
                bindGradeStatus(gradeView, gradeProgress.getPoints() >= grade.getRequiredPoints());
            }
            layoutGrades.addView(gradeView);
        }

        // The line can only be placed once the rows have real positions, so it is recomputed on
        // each layout of the grade list rather than here.
        layoutGrades.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                onGradesLayoutChanged(v, l, t, r, b, ol, ot, or, ob));

        setupListeners();
    }

    private void onGradesLayoutChanged(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        updateGradeLine();
    }

    // Stretches the connector line from the first grade badge's center down to the last one's.
    private void updateGradeLine() {
        int childCount = layoutGrades.getChildCount();
        // With zero or one grade there is nothing to connect, and the line keeps the layout params
        // it was inflated with.
        if (childCount < 2) return;

        View firstRow = layoutGrades.getChildAt(0);
        View lastRow = layoutGrades.getChildAt(childCount - 1);
        View firstBadge = firstRow.findViewById(R.id.layout_grade);
        View lastBadge = lastRow.findViewById(R.id.layout_grade);

        int topY = getViewCenterY(firstBadge);
        // Horizontal centre in layoutGrades coordinates: a first row at left 0 with a badge at
        // left 16 and width 48 gives 0 + 16 + 24 = 40. Like getViewCenterY, this takes the badge
        // to be a direct child of its row.
        int leftX = layoutGrades.getChildAt(0).getLeft() + firstBadge.getLeft() + firstBadge.getWidth() / 2;
        int bottomY = getViewCenterY(lastBadge);
        // For a first badge centred at 30 and a last one at 230, the line starts at 30 and gets
        // height 200.
        int height = bottomY - topY;

        FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) viewGradesLine.getLayoutParams();
        // The params are reapplied only when a value differs. setLayoutParams requests a new
        // layout, which can run this listener again; unchanged values stop that cycle.
        if (lineParams.topMargin != topY || lineParams.leftMargin != leftX || lineParams.height != height) {
            lineParams.topMargin = topY;
            lineParams.leftMargin = leftX;
            lineParams.height = height;
            viewGradesLine.setLayoutParams(lineParams);
        }
    }

    private int getViewCenterY(View view) {
        View row = (View) view.getParent();
        // Row top, plus the badge's y inside the row, plus half its height. getY includes the
        // translation that alignToGroupCenter sets on the same layout_grade view. Example: row top
        // 200, y 10 and height 40 give 230.
        return row.getTop() + Math.round(view.getY()) + view.getHeight() / 2;
    }

    private void bindProgress(GallerySetProgress progress) {
        textTitle.setText(R.string.gallery_sets_grade_scores);
        layoutScore.setVisibility(View.VISIBLE);
        textTotalPrice.setText(PriceFormatter.format(totalPrice));
        textTotalScore.setText(progress.getScoreText());
        GallerySetBuilderFragment.setScoreIcon(12, textTotalScore, textNextGradePoints);
        // bindNextGrade fills both next-grade texts and returns the value the bar is set to.
        progressGrade.setProgress(bindNextGrade(progress, textNextGrade, textNextGradePoints));
    }

    // Returns the progress value; 100 once the top grade is reached.
    private static int bindNextGrade(GallerySetProgress progress, TextView prefix, TextView value) {
        GallerySetGrade nextGrade = progress.getNextGrade();
        // Both the prefix text and the value's visibility follow the same null check. No next
        // grade means the top grade is already held, so no grade name is shown.
        prefix.setText(nextGrade == null ? R.string.gallery_sets_top_grade : R.string.gallery_sets_next_grade);
        value.setVisibility(nextGrade == null ? View.GONE : View.VISIBLE);
        if (nextGrade == null) {
            return 100;
        }
        value.setText(nextGrade.getName());
        // Rounds the percentage to the nearest whole number, e.g. 42.6 gives 43.
        return Math.round(progress.getProgressPercent());
    }

    private void bindGradeStatus(View gradeView, boolean achieved) {
        ImageView status = gradeView.findViewById(R.id.image_status);
        status.setVisibility(View.VISIBLE);
        // An achieved row shows the status image with whatever drawable its layout sets, takes the
        // selected card background, and colours its points text green.
        if (achieved) {
            int color = ColorHelper.getColor(getContext(), R.color.green_primary);
            gradeView.setBackgroundResource(R.drawable.bg_card_creator_player_selected);
            TextView points = gradeView.findViewById(R.id.text_points);
            points.setTextColor(color);
            return;
        }

        // A locked row swaps in a lock icon, tinted with the primary dark text colour, and fades
        // its content.
        status.setImageResource(R.drawable.ic_lock_closed);
        status.setImageTintList(
                ColorStateList.valueOf(ColorHelper.getColor(getContext(), R.color.text_primary_dark_new)));
        // The inflated row root must be a ViewGroup for this cast. Only its direct children are
        // dimmed, each to 0.55.
        ViewGroup gradeViewGroup = (ViewGroup) gradeView;
        for (int i = 0; i < gradeViewGroup.getChildCount(); i++) {
            gradeViewGroup.getChildAt(i).setAlpha(0.55f);
        }
        // These two calls must follow the loop. The badge container gets back the full opacity the
        // loop took away, and then only view_grade is faded.
        gradeView.findViewById(R.id.layout_grade).setAlpha(1f);
        gradeView.findViewById(R.id.view_grade).setAlpha(0.55f);
    }

    private void bindRewards(View rewardContainer, List<Reward> rewards) {
        // With no rewards, the image is made INVISIBLE rather than GONE, so it still takes up its
        // space. The caption shows the no-reward text in the secondary colour.
        if (rewards.isEmpty()) {
            rewardContainer.findViewById(R.id.image_reward).setVisibility(View.INVISIBLE);
            TextView caption = rewardContainer.findViewById(R.id.text_reward_caption);
            caption.setText(R.string.gallery_sets_no_reward);
            caption.setTextColor(getContext().getColor(R.color.text_secondary_dark_new));
            return;
        }

        // A single reward is bound straight into the row's own card views.
        if (rewards.size() == 1) {
            bindRewardCard(rewardContainer, rewards);
            return;
        }

        // With two or more rewards, the row's own caption is removed. Each reward gets its own
        // inflated line, bound through the same bindRewardCard with a one-item list.
        rewardContainer.findViewById(R.id.text_reward_caption).setVisibility(View.GONE);
        ViewGroup lines = rewardContainer.findViewById(R.id.layout_reward_lines);
        lines.setVisibility(View.VISIBLE);
        for (Reward reward : rewards) {
            View lineView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_gallery_set_rewards_line, lines, false);
            bindRewardCard(lineView, Collections.singletonList(reward));
            lines.addView(lineView);
        }
        View gradeBadge = rewardContainer.findViewById(R.id.layout_grade);
        // Line heights are only known after layout, so the badge is re-centred against the lines
        // container on every layout of that container.
        lines.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) ->
                alignToGroupCenter(gradeBadge, lines));
    }

    private static void alignToGroupCenter(View badge, ViewGroup group) {
        // The lines sit in a column of the badge's row, so the column's top brings them into the
        // badge's coordinates.
        float groupCenter = ((View) group.getParent()).getTop() + group.getTop() + group.getHeight() / 2.0f;
        // Example: column top 20, group top 10 and height 100 put the group centre at 80. A badge
        // at top 30 with height 40 has its centre at 50, so it moves down by 30. Translation
        // leaves getTop unchanged, so repeated calls give the same result.
        badge.setTranslationY(groupCenter - (badge.getTop() + badge.getHeight() / 2.0f));
    }

    private void bindRewardCard(View container, List<Reward> rewards) {
        FrameLayout clickable = container.findViewById(R.id.layout_player_card);
        ImageView image = container.findViewById(R.id.image_reward);
        TextView caption = container.findViewById(R.id.text_reward_caption);
        // Every container passed in, whether a grade row or a reward line, has to contain
        // layout_player_card, image_reward and text_reward_caption.
        ResultViewBinder.bindViews(clickable, new ImageView[]{image}, caption,
                rewards, cardConfig, null, false);
    }
}
