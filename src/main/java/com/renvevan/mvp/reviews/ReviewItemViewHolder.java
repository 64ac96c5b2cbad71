/*
 * Displays one player review inside a list card. The constructor attaches the views, then bind
 * fills them from the review carried by a Filter item and wires a click back to the presenter, and
 * applyTheme picks the card background and text colors last. Views come from the matching
 * ViewBinder in this package, so the constructor must finish before bind runs. Text is built from
 * string resource templates fetched through the application's data controller, dates are
 * reformatted by formatDate, and numeric ratings arrive as strings that are parsed for the rating
 * bar and progress bars.
 */
package com.renvevan.mvp.reviews;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.CommentActions;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerReview;
import app.core.PreferencesManager;
import app.core.Filter;
import app.core.Countable;
import app.core.ViewUtils3;
import app.core.ThemeUtils2;

/**
 * Parameterised on Countable because the list may carry several item kinds; only Filter items are
 * drawn by this holder.
 */
public class ReviewItemViewHolder extends BaseViewHolder<Countable> {

    /**
     * Read once when the class is loaded, so the application's data controller must already exist
     * by the time this holder class is first used.
     */
    public static final String marketNoChange = FbApplication.getDataController().getString(R.string.market_no_change);
    /**
     * Fields have package access so the ViewBinder can assign them; each id must exist in the
     * inflated layout.
     */
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_user)
    TextView textUser;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.text_likes)
    TextView textLikes;
    @Bind(R.id.text_pluses)
    TextView textPluses;
    @Bind(R.id.text_minuses)
    TextView textMinuses;
    @Bind(R.id.text_formation)
    TextView textFormation;
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_games)
    TextView textGames;
    @Bind(R.id.text_gpg)
    TextView textGpg;
    @Bind(R.id.text_apg)
    TextView textApg;
    @Bind(R.id.text_pace)
    TextView textPace;
    @Bind(R.id.progress_pace)
    ProgressBar progressPace;
    @Bind(R.id.text_shooting)
    TextView textShooting;
    @Bind(R.id.progress_shooting)
    ProgressBar progressShooting;
    @Bind(R.id.text_passing)
    TextView textPassing;
    @Bind(R.id.progress_passing)
    ProgressBar progressPassing;
    @Bind(R.id.text_dribbling)
    TextView textDribbling;
    @Bind(R.id.progress_dribbling)
    ProgressBar progressDribbling;
    @Bind(R.id.text_defending)
    TextView textDefending;
    @Bind(R.id.progress_defending)
    ProgressBar progressDefending;
    @Bind(R.id.text_physicality)
    TextView textPhysicality;
    @Bind(R.id.progress_physicality)
    ProgressBar progressPhysicality;
    @Bind(R.id.text_overall)
    TextView textOverall;
    @Bind(R.id.text_value)
    TextView textValue;
    @Bind(R.id.text_gc)
    TextView textGc;
    @Bind(R.id.text_stamina)
    TextView textStamina;
    @Bind(R.id.main_layout_review)
    ViewGroup layoutMain;
    @Bind(R.id.card)
    CardView cardView;
    @Bind(R.id.text_chem_style)
    TextView textChemStyle;
    /**
     * Set from the listener on each bind and read by the click handler when the click happens, so
     * a click goes to the most recently bound presenter.
     */
    private CommentActions presenter;

    public ReviewItemViewHolder(View view) {
        super(view);
        // Resolves the ViewBinder for this class and fills every @Bind field from view; a missing
        // or mistyped view fails here, at construction.
        ButterKnife.bind(this, view);
    }

    // Converts the server timestamp into a day-month-year string
    private String formatDate(String date) {
        // The input must match yyyy-MM-dd HH:mm:ss, a date followed by a 24-hour time; the output
        // pattern has no time part and writes the date day first with dashes.
        return ViewUtils3.formatDate("dd-MM-yyyy", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", date));
    }

    // Validated reviews get their own card background; colors follow the current theme
    private void applyTheme(boolean isValidated) {
        // The flag is passed to the first three helpers; the ForCurrentTheme calls below receive
        // no flag.
        boolean isDarkTheme = PreferencesManager.isDefaultEnabled();
        // Validation swaps which drawable pair the card gets; each call passes a light and a dark
        // resource alongside the flag.
        if (isValidated) {
            ThemeUtils2.applyBackgroundDrawable(layoutMain, R.id.card, R.drawable.review_validated_bg, R.drawable.review_validated_bg_dark, isDarkTheme);
        } else {
            ThemeUtils2.applyBackgroundDrawable(layoutMain, R.id.card, R.drawable.review_bg, R.drawable.review_card_dark_bg, isDarkTheme);
        }
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils2.applyBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark, isDarkTheme);
        ThemeUtils2.applyBackgroundColorForCurrentTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_description, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_pluses, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_minuses, R.color.text_primary_light, R.color.text_primary_dark);
        // text_by and divider have no field in this holder; they are reached only by id under
        // layoutMain.
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_by, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_date, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_likes, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_pace, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_shooting, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_passing, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_dribbling, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_defending, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColorForCurrentTheme(layoutMain, R.id.text_physicality, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public void bind(final Countable item, int position, final ItemClickListener presenterItem) {

        // Throws ClassCastException if the list passes a listener that is not a CommentActions.
        presenter = (CommentActions) presenterItem;
        // Other Countable kinds leave every view unchanged, so the views keep whatever an earlier
        // bind put in them.
        if (item instanceof Filter) {
            final PlayerReview review = ((Filter) item).getReview();

            // The overall star value is shown as given here and again in textOverall, and parsed
            // to a float for the rating bar.
            textRating.setText(review.getOverallStar());
            // The template receives the review title first and the player's full name second,
            // formatted in the default locale.
            textTitle.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_title), review.getTitle(), review.getPlayerFullName()));
            textUser.setText(review.getUsername());
            // The leading comma joins the date onto the username shown just before it.
            textDate.setText(", " + formatDate(review.getInserted()));
            // Review text, pros and cons are HTML; this uses the one-argument fromHtml, while pros
            // and cons pass flags 0, the legacy mode.
            textDescription.setText(Html.fromHtml(review.getText()));
            ratingBar.setRating(ViewUtils3.parseFloat(review.getOverallStar()));
            textLikes.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_likes), review.getLikes()));

            textPluses.setText(Html.fromHtml(review.getPros(), 0));
            textMinuses.setText(Html.fromHtml(review.getCons(), 0));

            textFormation.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_formation), review.getFormation()));
            textPosition.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_positions), review.getPosition()));
            textGames.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_games), review.getGames()));
            textGpg.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_gpg), review.getGoals()));
            textApg.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_apg), review.getAssists()));

            textPace.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_pace), review.getPaceRating()));
            // ProgressBar clamps progress to its own range, so a rating outside it shows as an
            // empty or full bar.
            progressPace.setProgress(ViewUtils3.parseInt(review.getPaceRating()));

            textShooting.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_shooting), review.getShootingRating()));
            progressShooting.setProgress(ViewUtils3.parseInt(review.getShootingRating()));

            textPassing.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_passing), review.getPassingRating()));
            progressPassing.setProgress(ViewUtils3.parseInt(review.getPassingRating()));

            textDribbling.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_dribbling), review.getDribblingRating()));
            progressDribbling.setProgress(ViewUtils3.parseInt(review.getDribblingRating()));

            textDefending.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_defending), review.getDefendingRating()));
            progressDefending.setProgress(ViewUtils3.parseInt(review.getDefendingRating()));

            textPhysicality.setText(String.format(FbApplication.getDataController().getString(R.string.reviews_physicality), review.getPhysicalRating()));
            progressPhysicality.setProgress(ViewUtils3.parseInt(review.getPhysicalRating()));

            // The four star fields are set as raw strings with no template or parsing.
            textOverall.setText(review.getOverallStar());
            textValue.setText(review.getValueStar());
            textGc.setText(review.getGameChangerStar());
            textStamina.setText(review.getStaminaStar());
            textChemStyle.setText(String.format(FbApplication.getDataController().getString(R.string.review_chem_style), review.getChemistryStyle()));

            // A new listener is set on each bind; the final review it captures ties the click to
            // this item, not to one bound before.
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onReviewClick(review);
                }
            });

            // Runs on every bind because rows differ in validation state; only the exact string 1
            // counts as validated, and a null flag would throw.
            applyTheme(review.getImportValidated().equals("1"));
        }
    }
}
