/*
 * Shows one player review in a popup. onCreate inflates the layout, binds views, attaches the
 * presenter, themes the dialog and fills every field from the PlayerReview passed to the
 * constructor. Votes, card taps and close actions go through the presenter, which reports back
 * through the ReviewDetailsView callbacks such as onVoteUp, onVoteDown, bindPlayerCard and the
 * progress and error methods. Vote results update both the on-screen counters and the shared
 * review object, then a ReviewUpdatedEvent is posted. Dismissal by any path disposes the
 * presenter.
 */
package com.renvevan.mvp.reviews.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.ChemStyle;
import app.core.ErrorEvent;
import app.core.DialogContext;
import app.core.DialogShownEvent;
import app.core.PlayerFullCardSizesNew;
import app.core.PlayerInformationData;
import app.core.PlayerReview;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.ReviewDetailsPresenter;
import app.core.ReviewDetailsView;
import app.core.ReviewUpdatedEvent;
import app.core.RoundRobinCounter;
import app.core.ScreenEvent;
import app.core.TextStyleConfig;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class ReviewDetailsDialog extends BaseDialog implements ReviewDetailsView {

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
    @Bind(R.id.main_layout)
    ViewGroup mainLayout;
    @Bind(R.id.text_details_title)
    TextView textDetailsTitle;
    @Bind(R.id.player_card_view)
    GenerationsPitchCardView playerView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_up)
    TextView textUp;
    @Bind(R.id.text_down)
    TextView textDown;
    @Bind(R.id.layout_up)
    ViewGroup layoutUp;
    @Bind(R.id.layout_down)
    ViewGroup layoutDown;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * layoutUpPressed and layoutDownPressed are overlays that onLayoutUp and onLayoutDown fade in,
     * and that hideVotePressed hides again.
     */
    @Bind(R.id.layout_up_pressed)
    View layoutUpPressed;
    @Bind(R.id.layout_down_pressed)
    View layoutDownPressed;
    @Bind(R.id.layout_voting)
    View layoutVoting;
    @Bind(R.id.text_chem_style)
    TextView textChemStyle;
    @Bind(R.id.shadow)
    View viewShadow;
    @Bind(R.id.layout_bc_banner)
    ViewGroup layoutBcBanner;

    /**
     * Created with the dialog, tied to it in onCreate through attachView, and disposed from
     * onDialogDismissed.
     */
    private ReviewDetailsPresenter presenter = new ReviewDetailsPresenter();
    /**
     * The review is handed to the presenter and changed in place by onVoteUp and onVoteDown, so
     * its counters stay in step with what the dialog shows.
     */
    private PlayerReview review;
    private String pendingCardId;
    private PlayerFullCardSizesNew cardSizes;

    /**
     * Only stores its inputs, because the views do not exist until onCreate. onCreate also needs
     * review to be non-null, since it reads getImportValidated unconditionally.
     */
    public ReviewDetailsDialog(DialogContext context, PlayerReview review) {
        super(context, R.style.CommonPopupDialog);
        this.review = review;
        cardSizes = PlayerFullCardSizesNew.getInstance(context);
    }

    /**
     * Registered in onCreate as the dismiss listener, so the presenter is disposed whether the
     * dialog closes through the close button, closeView or any other dismissal.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.dispose();
        }
    }

    /**
     * importValidated switches only the background pair of layoutMain; every other call applies
     * the same colors either way. Each ThemeUtils2 call names a view under layoutMain by id and
     * passes a light and a dark color resource. When isDefaultEnabled is true the shadow is made
     * INVISIBLE rather than GONE, so it still keeps its space in the layout.
     */
    private void applyTheme(boolean importValidated) {
        if (PreferencesManager.isDefaultEnabled()) {
            viewShadow.setVisibility(View.INVISIBLE);
        } else {
            viewShadow.setVisibility(View.VISIBLE);
        }

        if (importValidated) {
            ThemeUtils2.setBackgroundColors(layoutMain, R.color.review_validated_bg, R.color.review_validated_bg_dark);
        } else {
            ThemeUtils2.setBackgroundColors(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        }
        ThemeUtils2.setTintColors(layoutMain, R.id.button_close, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setLineColors(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_description, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_pluses, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_minuses, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_by, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_date, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_likes, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_pace, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_shooting, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_passing, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_dribbling, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_defending, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_physicality, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Returns early on a null review, leaving the layout's default texts. Most fields format a
     * string resource with one review value, and each of the six sub-ratings fills both a label
     * and, through toProgressValue, the matching bar. Pros, cons and the description are parsed as
     * HTML. The down total is shown with its minus signs removed because onVoteDown stores it
     * decremented, so a stored "-4" displays as 4.
     */
    private void bindReview() {
        if (review == null) {
            return;
        }
        textRating.setText(review.getOverallStar());
        textTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_title), review.getTitle(), review.getPlayerFullName()));
        textUser.setText(review.getUsername());
        textDate.setText(", " + formatDate(review.getInserted()));
        textDescription.setText(Html.fromHtml(review.getText()));
        ratingBar.setRating(ViewUtils3.parseRatingValue(review.getOverallStar()));
        textLikes.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_likes), review.getLikes()));
        textPluses.setText(Html.fromHtml(review.getPros(), Html.FROM_HTML_MODE_LEGACY));
        textMinuses.setText(Html.fromHtml(review.getCons(), Html.FROM_HTML_MODE_LEGACY));
        textFormation.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_formation), review.getFormation()));
        textPosition.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_positions), review.getPosition()));
        textGames.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_games), review.getGames()));
        textGpg.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_gpg), review.getGoals()));
        textApg.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_apg), review.getAssists()));
        textPace.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_pace), review.getPaceRating()));
        progressPace.setProgress(ViewUtils3.toProgressValue(review.getPaceRating()));
        textShooting.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_shooting), review.getShootingRating()));
        progressShooting.setProgress(ViewUtils3.toProgressValue(review.getShootingRating()));
        textPassing.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_passing), review.getPassingRating()));
        progressPassing.setProgress(ViewUtils3.toProgressValue(review.getPassingRating()));
        textDribbling.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_dribbling), review.getDribblingRating()));
        progressDribbling.setProgress(ViewUtils3.toProgressValue(review.getDribblingRating()));
        textDefending.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_defending), review.getDefendingRating()));
        progressDefending.setProgress(ViewUtils3.toProgressValue(review.getDefendingRating()));
        textPhysicality.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_physicality), review.getPhysicalRating()));
        progressPhysicality.setProgress(ViewUtils3.toProgressValue(review.getPhysicalRating()));
        textOverall.setText(review.getOverallStar());
        textValue.setText(review.getValueStar());
        textGc.setText(review.getGameChangerStar());
        textStamina.setText(review.getStaminaStar());
        textUp.setText(review.getTotalUp());
        textDown.setText(review.getTotalDown().replace("-", ""));
        textChemStyle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.review_chem_style), review.getChemistryStyle()));
        // The banner is shown only while RoundRobinCounter reports active. next() is called once
        // per bindReview, so the counter advances by one each time onCreate runs.
        if (RoundRobinCounter.getInstance().isActive()) {
            layoutBcBanner.setVisibility(View.VISIBLE);
            ViewUtils3.setBcBanner(layoutBcBanner, RoundRobinCounter.getInstance().getSource(), RoundRobinCounter.getInstance().next());
        } else {
            layoutBcBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the stored timestamp with pattern yyyy-MM-dd HH:mm:ss and reformats it as dd-MM-yyyy,
     * dropping the time of day.
     */
    private String formatDate(String date) {
        return ViewUtils3.formatPattern("dd-MM-yyyy", ViewUtils3.parseDateTime("yyyy-MM-dd HH:mm:ss", date));
    }

    @Override
    public void showAlreadyVoted() {
        // Unlike showLoggedUserError, this error event is anchored to layoutMain.
        AppServices.register(new ErrorEvent(layoutMain, R.string.reviews_already_voted, 268));
    }

    @Override
    public void bindPlayerCard(PlayerInformationData data) {
        // A null payload leaves the card as it is. When the review names a chemistry style that
        // findChemStyle resolves, the card's stats are replaced by boosted ones and the presenter
        // records the style; otherwise the card is drawn from data unchanged.
        if (data == null) {
            return;
        }
        ChemStyle chemStyle = review == null ? null : ViewUtils3.findChemStyle(review.getChemistryStyle());
        if (chemStyle != null) {
            data.setStyledStats(PlayerStatsUtil.computeStatBoosts(chemStyle.getStatsKey(), 100, 10, data.getActiveStatGroups(), data.isGoalkeeper(), data.getYear()));
            presenter.setChemStyle(chemStyle);
        }
        ViewUtils3.applyPlayerCard(playerView, data);
    }

    @OnClick(R.id.button_close)
    public void closeDialogClicked() {
        dismiss();
        presenter.dispose();
    }

    @Override
    public void onVoteUp() {
        int totalUp = 0, totalLike = 0;
        if (review != null) {
            totalLike = review.getLikes();
            try {
                // If the up total is not a valid integer, it stays 0 and becomes 1 after the
                // increment. A total of "12" with 40 likes becomes 13 and 41.
                totalUp = Integer.parseInt(review.getTotalUp());
            } catch (NumberFormatException exception) {
                // do nothing
            }
        }
        // Both counts rise by exactly one for each confirmed up vote. The new up total is written
        // back to the review as a string, so the next parse starts from it.
        totalUp = totalUp + 1;
        totalLike = totalLike + 1;
        textUp.setText(String.valueOf(totalUp));
        if (review != null) {
            review.setTotalUp(String.valueOf(totalUp));
            review.setLikes(totalLike);
            textLikes.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_likes), review.getLikes()));
            // Posted only after the review object already holds the new values.
            AppServices.register(new ReviewUpdatedEvent());
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress toggle only progressBar; hiding uses GONE, so the bar then
        // frees its space.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoggedUserError() {
        AppServices.register(new ErrorEvent(R.string.logged_user_action_error, 268));
    }

    @Override
    public void closeView() {
        // Dismissing here runs onDialogDismissed, which disposes the presenter.
        dismiss();
    }

    @Override
    public void hideVotePressed() {
        layoutUpPressed.setVisibility(View.GONE);
        layoutDownPressed.setVisibility(View.GONE);
    }

    @OnClick(R.id.view_card_cover)
    void onCardClick() {
        // Taps are ignored while GlobalActivity reports maintenance. With no GlobalActivity
        // instance, the tap goes through.
        if (GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isMaintenanceOn()) {
            return;
        }
        presenter.openPlayerCard(review.getPlayerId(), pendingCardId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, and ButterKnife.bind must
        // follow setContentView so that the views it looks up exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_review_details);
        ButterKnife.bind(this, this);
        // The presenter gets its view before the review. Theming and binding run after
        // ButterKnife.bind because they use the bound fields.
        presenter.attachView(this);
        setOnDismissListener(this::onDialogDismissed);
        presenter.setReview(review);
        // Only the exact string "1" counts as validated; any other value, including "true", uses
        // the normal background.
        applyTheme(review.getImportValidated().equals("1"));
        bindReview();
        AppServices.register(new ScreenEvent("Review Details"));
        AppServices.register(new DialogShownEvent());
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_down)
    public void onLayoutDown() {
        // Nothing happens without a review id. The overlay fades from transparent to opaque over
        // 1000 ms, and the vote request is posted on a Handler with the same 1000 ms delay, so the
        // request starts as the fade ends.
        if (review != null && review.getReviewId() != null) {
            layoutDownPressed.setAlpha(0);
            layoutDownPressed.setVisibility(View.VISIBLE);
            layoutDownPressed.animate().alpha(1).setDuration(1000).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.voteDown(review.getReviewId());
                    }
                }
            }, 1000);
        }
    }

    @OnClick(R.id.layout_up)
    public void onLayoutUp() {
        // Same flow as onLayoutDown, but for an up vote; the pressed overlay stays visible until
        // hideVotePressed runs.
        if (review != null && review.getReviewId() != null) {
            layoutUpPressed.setAlpha(0);
            layoutUpPressed.setVisibility(View.VISIBLE);
            layoutUpPressed.animate().alpha(1).setDuration(1000).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.voteUp(review.getReviewId());
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onVoteDown() {
        int totalDown = 0, totalLike = 0;
        if (review != null) {
            totalLike = review.getLikes();
            try {
                // Likes are read before parsing. A non-numeric total therefore leaves only
                // totalDown at 0.
                totalDown = Integer.parseInt(review.getTotalDown());
            } catch (NumberFormatException exception) {
                // do nothing
            }
        }
        // A down vote lowers the down total by one and lowers likes by one, but not below zero.
        // For example, likes of 0 stay 0, likes of 5 become 4, and a total of "-3" becomes -4,
        // shown as 4 and stored as "-4".
        totalDown = totalDown - 1;
        totalLike = totalLike - 1;
        if (totalLike < 0) {
            totalLike = 0;
        }
        textDown.setText(String.valueOf(totalDown).replace("-", ""));
        if (review != null) {
            review.setTotalDown(String.valueOf(totalDown));
            review.setLikes(totalLike);
            textLikes.setText(String.format(FbApplication.getInstance().getStringResource(R.string.reviews_likes), review.getLikes()));
            AppServices.register(new ReviewUpdatedEvent());
        }
    }
}
