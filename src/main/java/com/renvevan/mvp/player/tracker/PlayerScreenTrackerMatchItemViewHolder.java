/*
 * Renders one match row of the player tracker: a background chosen by match type, club badges,
 * team names, score and date, an optional block of win/draw/lose odds, and a list of upgrade lines
 * built at runtime. bind first picks the background and odds state from the type code, then fills
 * the team fields, and then calls showUpgrades, which rebuilds layoutProgress from scratch.
 * hideOdds, showOdds and setTextOrHide only set views, so no state is shared beyond the bound
 * fields. Only type 124 can show odds; types 565 and 247 always hide them.
 */
package com.renvevan.mvp.player.tracker;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerTrackerMatchItem;
import app.core.UpgradeItem;
import app.core.ViewUtils3;

/**
 * ButterKnife fills every field below in the constructor; the three title fields keep their
 * get-prefixed names, which the binder also uses.
 */
public class PlayerScreenTrackerMatchItemViewHolder extends BaseViewHolder<PlayerTrackerMatchItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_club_1)
    ImageView imageClub1;
    @Bind(R.id.image_club_2)
    ImageView imageClub2;
    @Bind(R.id.text_club_1)
    TextView textClub1;
    @Bind(R.id.text_club_2)
    TextView textClub2;
    @Bind(R.id.text_score)
    TextView textScore;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_no_upgrade)
    TextView textNoUpgrade;
    @Bind(R.id.text_odds_win)
    TextView textOddsWin;
    @Bind(R.id.text_odds_draw)
    TextView textOddsDraw;
    @Bind(R.id.text_odds_lose)
    TextView textOddsLose;
    @Bind(R.id.progress_odds_win)
    ProgressBar progressOddsWin;
    @Bind(R.id.progress_odds_draw)
    ProgressBar progressOddsDraw;
    @Bind(R.id.progress_odds_lose)
    ProgressBar progressOddsLose;
    @Bind(R.id.text_odds_win_title)
    TextView getTextOddsWinTitle;
    @Bind(R.id.text_odds_draw_title)
    TextView getTextOddsDrawTitle;
    @Bind(R.id.text_odds_lose_title)
    TextView getTextOddsLoseTitle;
    @Bind(R.id.view_odds_empty_space)
    View viewOddsEmptySpace;
    @Bind(R.id.layout_progress)
    ViewGroup layoutProgress;

    public PlayerScreenTrackerMatchItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerTrackerMatchItem data, int position, ItemClickListener listener) {
        // match types: 565 = success, 247 = lose, 124 = neutral
        if (data.getType() == 565) {
            // Type codes are compared exactly. A code other than the three handled here skips this
            // whole chain, leaving the background, the odds views and the empty-space view as they
            // were before this call.
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.player_screen_tracker_success_bg));
            viewOddsEmptySpace.setVisibility(View.GONE);
            hideOdds();
        } else if (data.getType() == 247) {
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.player_screen_tracker_lose_bg));
            viewOddsEmptySpace.setVisibility(View.GONE);
            hideOdds();
        } else if (data.getType() == 124) {
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.player_screen_tracker_neutral_bg));
            textNoUpgrade.setVisibility(View.GONE);
            // Odds count as present when any one of the three is non-zero. For example, 0/0/100
            // still shows the block, while 0/0/0 hides it and shows the empty space instead.
            if (data.getWinOdds() != 0 || data.getDrawOdds() != 0 || data.getLoseOdds() != 0) {
                viewOddsEmptySpace.setVisibility(View.GONE);
                showOdds(data);
            } else {
                // hideOdds also sets the empty-space view to GONE, so it must run before the
                // VISIBLE call below; swapping the two would leave the space hidden.
                hideOdds();
                viewOddsEmptySpace.setVisibility(View.VISIBLE);
            }
        }

        // This section runs for every type code. A missing badge uses INVISIBLE rather than GONE,
        // so the badge's slot keeps its space in the layout.
        if (data.getHomeTeamImage() != null) {
            imageClub1.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(data.getHomeTeamImage(), imageClub1);
        } else {
            imageClub1.setVisibility(View.INVISIBLE);
        }
        if (data.getAwayTeamImage() != null) {
            imageClub2.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(data.getAwayTeamImage(), imageClub2);
        } else {
            imageClub2.setVisibility(View.INVISIBLE);
        }

        setTextOrHide(textClub1, data.getHomeTeamName());
        setTextOrHide(textClub2, data.getAwayTeamName());
        setTextOrHide(textScore, data.getScore());
        setTextOrHide(textDate, data.getDate());

        // Every type except 124 passes true, so an empty upgrade list shows the no-upgrade text.
        // Type 124 passes false and relies on the GONE already set in its branch.
        showUpgrades(data.getRequirementProgress(), data.getType() != 124);
    }

    private void hideOdds() {
        // The empty-space view is hidden here as well, so any caller that wants it visible must
        // set it after this call.
        viewOddsEmptySpace.setVisibility(View.GONE);
        getTextOddsWinTitle.setVisibility(View.GONE);
        getTextOddsDrawTitle.setVisibility(View.GONE);
        getTextOddsLoseTitle.setVisibility(View.GONE);
        textOddsWin.setVisibility(View.GONE);
        textOddsDraw.setVisibility(View.GONE);
        textOddsLose.setVisibility(View.GONE);
        progressOddsWin.setVisibility(View.GONE);
        progressOddsDraw.setVisibility(View.GONE);
        progressOddsLose.setVisibility(View.GONE);
    }

    private void showOdds(PlayerTrackerMatchItem data) {
        getTextOddsWinTitle.setVisibility(View.VISIBLE);
        getTextOddsDrawTitle.setVisibility(View.VISIBLE);
        getTextOddsLoseTitle.setVisibility(View.VISIBLE);
        textOddsWin.setVisibility(View.VISIBLE);
        textOddsDraw.setVisibility(View.VISIBLE);
        textOddsLose.setVisibility(View.VISIBLE);
        progressOddsWin.setVisibility(View.VISIBLE);
        progressOddsDraw.setVisibility(View.VISIBLE);
        progressOddsLose.setVisibility(View.VISIBLE);
        // Locale.ENGLISH fixes the number format regardless of device locale, and %% prints a
        // literal percent sign. For example, win odds of 62 give the text "62%" and a progress of
        // 62, and the win drawable is chosen because 62 is at least 50. A value of exactly 50 also
        // gets the win style, while 49 gets the neutral one.
        textOddsWin.setText(String.format(Locale.ENGLISH, "%d%%", data.getWinOdds()));
        progressOddsWin.setProgress(data.getWinOdds());
        if (data.getWinOdds() >= 50) {
            progressOddsWin.setProgressDrawable(FbApplication.getDataController().getDrawableById(R.drawable.progress_tracker_win));
        } else {
            progressOddsWin.setProgressDrawable(FbApplication.getDataController().getDrawableById(R.drawable.progress_tracker_neutral));
        }
        textOddsDraw.setText(String.format(Locale.ENGLISH, "%d%%", data.getDrawOdds()));
        progressOddsDraw.setProgress(data.getDrawOdds());
        // The draw and lose bars always use the neutral drawable; only the win bar switches style
        // depending on its value.
        progressOddsDraw.setProgressDrawable(FbApplication.getDataController().getDrawableById(R.drawable.progress_tracker_neutral));
        textOddsLose.setText(String.format(Locale.ENGLISH, "%d%%", data.getLoseOdds()));
        progressOddsLose.setProgress(data.getLoseOdds());
        progressOddsLose.setProgressDrawable(FbApplication.getDataController().getDrawableById(R.drawable.progress_tracker_neutral));
    }

    private void showUpgrades(List<UpgradeItem> upgrades, boolean showNoUpgradeMessage) {
        // Lines from the previous item are removed first, so they never pile up across binds. For
        // a null or empty list the container stays empty.
        layoutProgress.removeAllViews();
        if (upgrades == null || upgrades.isEmpty()) {
            // When the flag is false, textNoUpgrade is left in whatever state the caller set.
            if (showNoUpgradeMessage) {
                textNoUpgrade.setVisibility(View.VISIBLE);
            }
            return;
        }

        textNoUpgrade.setVisibility(View.GONE);
        // The font is fetched once before the loop and shared by every line created.
        Typeface typefaceProgressItem = FbApplication.getDataController().getFontById(R.font.poppins_regular_family);
        for (UpgradeItem upgradeItem : upgrades) {
            // An item with a null label produces no line. If every label is null, the container
            // ends up empty while textNoUpgrade stays GONE.
            if (upgradeItem.getLabel() == null) continue;

            String text;
            if (upgradeItem.getValue() != null) {
                // For example, value 3 with label Pace gives "+3  Pace", and a null value gives "
                // 0  Pace". The value is formatted with %s, so its string form is used whatever
                // its type.
                text = String.format(Locale.ENGLISH, "+%s  %s", upgradeItem.getValue(), upgradeItem.getLabel());
            } else {
                text = String.format(Locale.ENGLISH, " 0  %s", upgradeItem.getLabel());
            }

            // Each line is a new single-line TextView at 12sp with ellipsis at the end, so a long
            // label is cut off rather than wrapped onto a second line.
            TextView textView = new TextView(layoutProgress.getContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(linearLayoutParams);
            textView.setTextColor(FbApplication.getDataController().getColorById( R.color.text_primary_dark_new));
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine(true);
            textView.setTypeface(typefaceProgressItem);
            textView.setIncludeFontPadding(false);

            layoutProgress.addView(textView);
            // The margin is set after addView, once the view is inside layoutProgress. Only the
            // second margin argument is given, 8 dp converted to pixels.
            ViewUtils3.setMargins(textView, null, ViewUtils3.dpToPx(8), null, null);
            // Only lines that have a value get colored: the same "+value" text that opens the
            // line, such as "+3", is passed to colorizeText with the positive color.
            if (upgradeItem.getValue() != null) {
                // highlight the gained value
                ViewUtils3.colorizeText(textView,
                        String.format(Locale.ENGLISH, "+%s", upgradeItem.getValue()), FbApplication.getDataController().getColorById(R.color.positive));
            }
        }
    }

    /**
     * Null text hides the view with INVISIBLE so its space stays reserved. An empty string is not
     * null, so it is shown as a visible, empty field.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
