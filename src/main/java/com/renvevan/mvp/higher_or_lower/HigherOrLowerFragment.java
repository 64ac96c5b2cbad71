package com.renvevan.mvp.higher_or_lower;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import core.AnimationLoader;
import app.core.BaseFragment;
import app.core.RenvevanUrls;
import app.core.PlayerInformationData;
import app.core.PreferencesManager;
import core.UiUtils;

/**
 * Game screen where the player guesses whether the second card's stat is higher or lower than the
 * first, within 10 seconds. Pairs, rounds and results arrive through the HigherOrLowerView
 * callbacks below, and guesses go out through the presenter.
 */
public class HigherOrLowerFragment extends BaseFragment implements HigherOrLowerView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.player_card_1)
    GenerationsPitchCardView playerCard1;
    @Bind(R.id.player_card_2)
    GenerationsPitchCardView playerCard2;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_vs)
    ImageView imageVs;
    @Bind(R.id.image_score)
    ImageView imageScore;
    @Bind(R.id.text_score)
    TextView textScore;
    @Bind(R.id.text_best_streak)
    TextView textBestStreak;
    @Bind(R.id.text_stat_title_1)
    TextView textStatTitle1;
    @Bind(R.id.text_stat_title_2)
    TextView textStatTitle2;
    @Bind(R.id.image_stat_1)
    ImageView imageStat1;
    @Bind(R.id.image_stat_2)
    ImageView imageStat2;
    @Bind(R.id.text_stat_value_1)
    TextView textStatValue1;
    @Bind(R.id.text_stat_value_2)
    TextView textStatValue2;
    @Bind(R.id.text_start)
    TextView textStart;
    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.text_create_account)
    TextView textCreateAccount;
    @Bind(R.id.image_animation)
    ImageView imageAnimation;
    @Bind(R.id.image_higher)
    ImageView imageHigher;
    @Bind(R.id.image_lower)
    ImageView imageLower;
    @Bind(R.id.container_year)
    View containerYear;
    @Bind(R.id.image_year)
    ImageView imageYear;
    @Bind(R.id.image_confetti)
    ImageView imageConfetti;

    @Bind(R.id.text_timer)
    TextView textTimer;
    @Bind(R.id.text_correct)
    TextView textCorrect;
    @Bind(R.id.text_you_are_on_a_roll)
    TextView textYouAreInARoll;
    @Bind(R.id.layout_correct)
    ViewGroup layoutCorrect;
    @Bind(R.id.layout_game_over)
    ViewGroup layoutGameOver;
    @Bind(R.id.text_game_over_details)
    TextView textGameOverDetails;
    @Bind(R.id.guideline_v_1)
    Guideline guidLineV1;
    @Bind(R.id.guideline_v_2)
    Guideline guidLineV2;
    @Bind(R.id.guideline_v_3)
    Guideline guidLineV3;
    @Bind(R.id.guideline_v_4)
    Guideline guidLineV4;

    /**
     * Starts as RenvevanUrls.getVersion(). setYear replaces it, and every presenter load uses it.
     */
    private String year = RenvevanUrls.getVersion();
    private String playerName1;
    private String playerName2;
    private String guess;
    private String statTitle;
    private long startTime;
    private long answerTime;
    /**
     * streak counts correct guesses in the current game. score mirrors it through setScore and is
     * sent with each guess.
     */
    private int streak = 0;
    private int score = 0;
    /**
     * Set once in onCreate from a stored preference. startGame clears it after the intro countdown
     * has played.
     */
    private boolean firstVisit = false;
    private CountDownTimer countDownTimer;
    private AnimationDrawable confettiDrawable;
    private HigherOrLowerPresenter presenter = new HigherOrLowerPresenter();

    // --- INITIALIZATION ---

    /**
     * Called when the view is created to bind views and apply initial setup.
     *
     * @param inflater the layout inflater
     * @param group the parent view group
     * @param savedInstanceState the saved instance state bundle
     * @return the created view
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup group,
                             @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_higher_or_lower, group, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it resizes bound views and guidelines.
        applyLayoutSizes();

        imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("higher_or_lower"));
        imageVs.setImageBitmap(FbApplication.getDataController().getBitmap("higher_or_lower_vs"));
        imageScore.setImageBitmap(FbApplication.getDataController().getBitmap("higher_or_lower_score"));
        imageStat1.setImageBitmap(FbApplication.getDataController().getBitmap("higher_or_lower_stat"));
        imageStat2.setImageBitmap(FbApplication.getDataController().getBitmap("higher_or_lower_stat"));
        imageHigher.setImageBitmap(FbApplication.getDataController().getBitmap("higher_lower_green"));
        imageLower.setImageBitmap(FbApplication.getDataController().getBitmap("higher_lower_red"));
        updateBestStreak();

        // The view is attached before the first load so the presenter's reply can reach this
        // fragment.
        presenter.attachView(this);
        presenter.loadPlayerPair(year);
        return view;
    }

    /**
     * Initializes the fragment and loads animation resources.
     *
     * @param savedInstanceState the saved instance state bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May leave confettiDrawable null; showConfetti checks for that.
        confettiDrawable = AnimationLoader.loadAnimation(FbApplication.getDataController().getAppContext(), 50);
        // The preference is written on the first creation ever. So the intro countdown plays only
        // in the first game of the first visit.
        if (!PreferencesManager.isGameAnimationShown()) {
            PreferencesManager.setGameAnimationWasShown(true);
            firstVisit = true;
        } else {
            firstVisit = false;
        }
    }

    /**
     * Stops any active countdown when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        // Cancelling here keeps a pending onFinish from calling onGameOver on a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Unregisters the screen presenter when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public HigherOrLowerPresenter getPresenter() {
        return presenter;
    }

    // --- UI ACTIONS & HELPERS ---

    /**
     * Handles click events for the back button.
     */
    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    /**
     * Shows the help dialog when the info button is clicked.
     */
    @OnClick(R.id.image_info)
    void onInfo() {
        presenter.showHelp();
    }

    /**
     * Shows the year picker when the year container is clicked.
     */
    @OnClick(R.id.container_year)
    void onYear() {
        presenter.showYearFilter();
    }

    /**
     * Opens the account registration page in a browser.
     */
    @OnClick(R.id.text_create_account)
    void onCreateAccount() {
        UiUtils.openUrl(FbApplication.getInstance(), "https://www.fanportal.example/account/register");
    }

    // --- GAME FLOW ---

    /**
     * Handles start clicks when the user is already logged in.
     *
     * @param view the clicked view
     */
    private void onStartClick(View view) {
        startGame();
    }

    /**
     * Opens the login dialog when the user taps the login prompt.
     *
     * @param view the clicked view
     */
    private void onLoginClick(View view) {
        presenter.showLoginDialog();
    }

    /**
     * Binds the player to the given card and fades the card back in.
     *
     * @param player the player to show
     * @param view the card to update
     * @param fadeDuration fade-in duration in milliseconds
     * @param delay delay before the fade-in starts
     */
    private void revealCard(PlayerInformationData player, GenerationsPitchCardView view, long fadeDuration, long delay) {
        UiUtils.bindCardData(view, player);
        UiUtils.bindCardStats(view, player);
        // The card is fully transparent at this point, so rebinding it is not visible before the
        // fade-in.
        view.postDelayed(() -> view.animate()
                .alpha(1f)
                .setDuration(fadeDuration)
                .start(), delay);
    }

    /**
     * Fades out a card before revealing its stats.
     *
     * @param view the view used for the animation
     * @param player the player whose stats will be shown after the fade-out
     */
    private void hideAndRevealCard(GenerationsPitchCardView view, PlayerInformationData player) {
        // 0.4 × 1200 = 480 ms fade-out, 240 ms pause, then 480 ms fade-in. That totals 1200 ms,
        // which matches the delays used in showRound.
        long fadeDuration = Math.round(0.4f * 1200f);
        long delay = Math.round(0.2f * 1200f);
        view.animate()
                .alpha(0f)
                .setDuration(fadeDuration)
                .withEndAction(() -> revealCard(player, view, fadeDuration, delay))
                .start();
    }

    /**
     * Shows the compared statistic's title on both cards and the first player's value, then enables guessing.
     *
     * @param statTitle the label for the compared statistic
     * @param statValue1 the displayed value for the first player
     */
    private void showRevealedStats(String statTitle, Integer statValue1) {
        textStatTitle1.setText(statTitle);
        textStatTitle2.setText(statTitle);
        textStatValue1.setText(UiUtils.formatNumber(statValue1));
        // Guessing becomes possible only here, about 1200 ms after the round arrives, once the
        // first value is visible.
        enableGuessButtons();
    }

    /**
     * Starts the 10 second timer once stats become visible.
     */
    private void startGuessTimer() {
        // Recorded when the stats become visible, not when the round arrived. It is sent with the
        // guess as the start of answering.
        startTime = System.currentTimeMillis();
        startCountdown(10, new GameTimerListener(this));
    }

    /**
     * Starts a new game round after resetting stats and UI state.
     */
    private void startGame() {
        // Reset before the optional intro, so the score shows 0 while the countdown plays.
        streak = 0;
        setScore(0);
        layoutGameOver.setVisibility(View.GONE);
        // Cleared before the animation, so "play again" goes straight to the round.
        if (firstVisit) {
            firstVisit = false;
            playCountdownAnimation(new AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    showGuessButtons();
                    presenter.loadPlayerResult(year);
                }
            });
        } else {
            showGuessButtons();
            presenter.loadPlayerResult(year);
        }
    }

    /**
     * Shows the guess buttons and hides the year selector and start button.
     */
    private void showGuessButtons() {
        disableGuessButtons();
        imageHigher.setVisibility(View.VISIBLE);
        imageLower.setVisibility(View.VISIBLE);
        containerYear.setVisibility(View.GONE);
        imageYear.setVisibility(View.GONE);
        textYear.setVisibility(View.GONE);
        textStart.setVisibility(View.GONE);
    }

    /**
     * Removes the confetti overlay when animations finish.
     */
    private void hideConfetti() {
        imageConfetti.setVisibility(View.GONE);
    }

    /**
     * Handles a correct guess by showing feedback and animations.
     *
     * @param waitTime duration of the feedback animation
     */
    private void onCorrectGuess(long waitTime) {
        vibrateShort(FbApplication.getInstance().getApplicationContext());
        textStatValue2.setTextColor(FbApplication.getDataController().getColor(R.color.success));
        // showPlayer increments streak before this call, so it is at least 1 here. Confetti
        // therefore plays at 10, 20, 30 and so on.
        if (streak % 10 == 0) {
            // celebrate every 10th streak with confetti
            showConfetti();
            textCorrect.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.higher_or_lower_correct_with_score), streak));
            textYouAreInARoll.setVisibility(View.VISIBLE);
        } else {
            textCorrect.setText(FbApplication.getDataController().getString(R.string.higher_or_lower_correct));
            textYouAreInARoll.setVisibility(View.GONE);
        }
        // For 1500 ms: 300 ms fade-in, 900 ms hold, 300 ms fade-out.
        fadeInAndOut(layoutCorrect, waitTime);
    }

    /**
     * Handles a wrong guess or timeout and updates best score.
     *
     * @param details additional description of the result
     */
    void onGameOver(String details) {
        vibratePattern(FbApplication.getInstance().getApplicationContext());
        textStatValue2.setTextColor(FbApplication.getDataController().getColor(R.color.negative));
        // details is null when buildOffByMessage finds both values equal. In that case the line is
        // hidden.
        if (details == null) {
            textGameOverDetails.setVisibility(View.GONE);
        } else {
            textGameOverDetails.setText(details);
            textGameOverDetails.setVisibility(View.VISIBLE);
        }
        imageHigher.setVisibility(View.GONE);
        imageLower.setVisibility(View.GONE);
        containerYear.setVisibility(View.VISIBLE);
        imageYear.setVisibility(View.VISIBLE);
        textYear.setVisibility(View.VISIBLE);
        textStart.setVisibility(View.VISIBLE);

        // Resets the timer to the first colour band and "--", so the last second shown does not
        // stay on screen.
        textTimer.setTextColor(FbApplication.getDataController().getColor(R.color.higher_or_lower_timer_7_10));
        textTimer.setText("--");

        textStart.setText(FbApplication.getDataController().getString(R.string.higher_or_lower_play_again));

        layoutGameOver.setAlpha(0);
        layoutGameOver.setVisibility(View.VISIBLE);
        textGameOverDetails.setText(details);
        layoutGameOver.animate().alpha(1).setDuration(200).start();

        // The best score is stored only when strictly beaten. An equal streak leaves it unchanged.
        if (streak > PreferencesManager.getHigherLowerBestScore()) {
            PreferencesManager.setHigherLowerBestScore(streak);
            updateBestStreak();
        }
    }

    /**
     * Shows confetti animation if it was loaded.
     */
    private void showConfetti() {
        if (confettiDrawable == null) return;
        imageConfetti.setVisibility(View.VISIBLE);
        imageConfetti.setImageDrawable(confettiDrawable);
        // One-shot, so the animation stops after one pass instead of looping.
        confettiDrawable.setOneShot(true);
        confettiDrawable.start();
        // Hides after frames × 50 ms. For example, 30 frames hide after 1500 ms.
        new Handler().postDelayed(() -> hideConfetti(), confettiDrawable.getNumberOfFrames() * 50);
    }

    @Override
    public void onLoginStateChanged() {
        if (FbApplication.getDataController().isLoggedIn()) {
            textStart.setText(FbApplication.getDataController().getString(R.string.higher_or_lower_start_game));
            textCreateAccount.setVisibility(View.GONE);
            // The start button's listener is replaced on every call, so a tap follows the current
            // login state.
            textStart.setOnClickListener(this::onStartClick);
        } else {
            textStart.setText(FbApplication.getDataController().getString(R.string.higher_or_lower_login_to_play));
            textCreateAccount.setVisibility(View.VISIBLE);
            textStart.setOnClickListener(this::onLoginClick);
        }
    }

    @Override
    public void showRound(String gameState, PlayerInformationData player1, PlayerInformationData player2, String statTitle, Integer statValue1) {
        // A GAME_OVER state can arrive here as well. The off-by message then uses whatever values
        // are currently displayed.
        if (UiUtils.isEqual(gameState, "GAME_OVER")) {
            onGameOver(buildOffByMessage());
            return;
        }
        textStatValue2.setTextColor(FbApplication.getDataController().getColor(R.color.white));
        playerCard2.setHideStats(true);
        // A null player sends a null id with the next guess.
        this.playerName1 = player1 != null ? player1.getComputedId() : null;
        this.playerName2 = player2 != null ? player2.getComputedId() : null;
        this.statTitle = statTitle;

        hideAndRevealCard(playerCard1, player1);
        hideAndRevealCard(playerCard2, player2);
        textStatTitle1.setText("");
        textStatTitle2.setText("");
        textStatValue1.setText("?");
        textStatValue2.setText("?");
        // Both 1200 ms delays match the card fade sequence in hideAndRevealCard.
        textStatValue1.postDelayed(() -> showRevealedStats(statTitle, statValue1), 1200);
        // Shows a full 10 in the first colour band while the timer is not yet running.
        updateTimer(10);
        textTimer.postDelayed(() -> startGuessTimer(), 1200);
    }

    @Override
    public void showAnswer(String gameState, Integer statValue1, PlayerInformationData player2, Integer statValue2, GuessCallback onContinueCallback) {
        // The second value is written before the GAME_OVER check. buildOffByMessage reads it back
        // from this text view.
        textStatValue2.setText(UiUtils.formatNumber(statValue2));
        playerCard2.setHideStats(false);
        UiUtils.bindCardStats(playerCard2, player2);
        if (UiUtils.isEqual(gameState, "GAME_OVER")) {
            onGameOver(buildOffByMessage());
            return;
        }
        // Pre-increment, so the displayed and submitted score equals the new streak.
        setScore(++streak);
        onCorrectGuess(1500);
        // The next round continues after 1500 ms, the same length as the feedback overlay. A null
        // callback simply ends the flow.
        new Handler().postDelayed(() -> {
            if (onContinueCallback != null) {
                onContinueCallback.onContinue();
            }
        }, 1500);
    }

    @Override
    public void setYear(String year) {
        this.year = year;
        textYear.setText(UiUtils.formatYearLabel(year));
        // The pair is requested with UiUtils.toYearKey(year), while this.year keeps the value as
        // passed in.
        presenter.loadPlayerPair(UiUtils.toYearKey(year));
    }

    @Override
    public void showPlayers(PlayerInformationData player1, PlayerInformationData player2, String statTitle) {
        textYear.setText(UiUtils.formatYearLabel(year));
        // Refreshes the start button for the login state each time a pair arrives.
        onLoginStateChanged();
        playerCard1.setShowAdditionalInfo(true);
        UiUtils.bindCardData(playerCard1, player1);
        UiUtils.bindCardStats(playerCard1, player1);
        playerCard2.setHideStats(true);
        playerCard2.setShowAdditionalInfo(true);
        UiUtils.bindCardData(playerCard2, player2);
        UiUtils.bindCardStats(playerCard2, player2);
        textStatTitle1.setText(statTitle);
        textStatTitle2.setText(statTitle);
        textStatValue1.setText("?");
        textStatValue2.setText("?");
        setScore(0);
    }

    @Override
    public String getScreenTitle() {
        return "Higher or Lower";
    }

    @Override
    public String getPageName() {
        return null;
    }

    // --- GUESS FLOW ---

    /**
     * Stops the timer and submits a "higher" guess.
     */
    @OnClick(R.id.image_higher)
    void onHigher() {
        // Buttons are disabled and the timer cancelled before submitting. This keeps a second tap
        // or a timer finish from also ending the round.
        imageHigher.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS);
        disableGuessButtons();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        guess = "HIGHER";
        answerTime = System.currentTimeMillis();
        submitGuess();
    }

    /**
     * Stops the timer and submits a "lower" guess.
     */
    @OnClick(R.id.image_lower)
    void onLower() {
        imageLower.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS);
        disableGuessButtons();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        guess = "LOWER";
        answerTime = System.currentTimeMillis();
        submitGuess();
    }

    /**
     * Sends the selected guess to the presenter for validation.
     */
    private void submitGuess() {
        // Every value goes as a string. The times are epoch milliseconds from
        // System.currentTimeMillis.
        presenter.loadRound(year, playerName1, playerName2, guess, statTitle, String.valueOf(startTime), String.valueOf(answerTime), String.valueOf(score));
    }

    /**
     * Disables tap interaction on both guess buttons.
     */
    private void disableGuessButtons() {
        imageHigher.setEnabled(false);
        imageHigher.setClickable(false);
        imageLower.setEnabled(false);
        imageLower.setClickable(false);
    }

    /**
     * Enables tap interaction on both guess buttons.
     */
    private void enableGuessButtons() {
        imageHigher.setEnabled(true);
        imageHigher.setClickable(true);
        imageLower.setEnabled(true);
        imageLower.setClickable(true);
    }


    // --- UI UPDATES ---

    /**
     * Updates the best streak label with the saved value.
     */
    public void updateBestStreak() {
        int bestScore = PreferencesManager.getHigherLowerBestScore();
        // A stored best of 0 is shown as "-".
        String text = (bestScore != 0) ? UiUtils.formatNumber(bestScore) : "-";
        textBestStreak.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.higher_or_lower_best_streak), text));
        UiUtils.applyValueColor(textBestStreak, text, FbApplication.getDataController().getColor(R.color.success));
    }

    /**
     * Updates the score label with the latest value.
     *
     * @param score the updated score to display
     */

    public void setScore(int score) {
        this.score = score;
        String text = UiUtils.formatNumber(score);
        textScore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.higher_or_lower_your_score), text));
        UiUtils.applyValueColor(textScore, text, FbApplication.getDataController().getColor(R.color.success));
    }

    /**
     * Adjusts view sizes, margins and guidelines on tablets based on screen dimensions.
     */
    private void applyLayoutSizes() {
        // Phones keep the sizes from the layout. Only tablets are resized here.
        if (!UiUtils.isTablet(GlobalActivity.getInstance()))
            return;
        UiUtils.setViewSize(imageVs, Math.round(0.05f * UiUtils.getScreenWidth()));
        UiUtils.setViewSize(imageHigher, Math.round(0.2f * UiUtils.getScreenWidth()));
        UiUtils.setViewSize(imageLower, Math.round(0.2f * UiUtils.getScreenWidth()));
        // For example, 1920×1200 landscape gives 0.625 and takes the first branch, while 1200×1920
        // portrait gives 1.6. With a width of 1600 px, the vs image is 80 px and each guess button
        // is 320 px.
        float ratio = (float) UiUtils.getScreenHeight() / (float) UiUtils.getScreenWidth();
        if (ratio < 1.3f) {
            UiUtils.setViewSize(imageScore, Math.round(0.3f * UiUtils.getScreenWidth()));
            // The negative bottom margin shifts the game-over layout down by 5% of the screen
            // height.
            UiUtils.setMargins(layoutGameOver, null, null, null, Math.round(0.05f * UiUtils.getScreenHeight()) * -1);
            // Guideline pairs are mirrored around 0.5: 0.23 with 0.77, and 0.37 with 0.63.
            guidLineV1.setGuidelinePercent(0.23f);
            guidLineV2.setGuidelinePercent(0.37f);
            guidLineV3.setGuidelinePercent(0.63f);
            guidLineV4.setGuidelinePercent(0.77f);
        } else {
            UiUtils.setViewSize(imageScore, Math.round(0.4f * UiUtils.getScreenWidth()));
            guidLineV1.setGuidelinePercent(0.15f);
            guidLineV2.setGuidelinePercent(0.45f);
            guidLineV3.setGuidelinePercent(0.55f);
            guidLineV4.setGuidelinePercent(0.85f);
        }
    }

    /**
     * Shows the remaining seconds, colored by how little time is left.
     *
     * @param secondsRemaining the seconds to display
     */
    void updateTimer(int secondsRemaining) {
        // Colour bands are 7–10, 3–6, 1–2 and 0 seconds, matching the colour resource names.
        if (secondsRemaining >= 7) {
            textTimer.setTextColor(FbApplication.getDataController().getColor(R.color.higher_or_lower_timer_7_10));
        } else {
            if (secondsRemaining >= 3) {
                textTimer.setTextColor(FbApplication.getDataController().getColor(R.color.higher_or_lower_timer_3_6));
            } else {
                if (secondsRemaining >= 1) {
                    textTimer.setTextColor(FbApplication.getDataController().getColor(R.color.higher_or_lower_timer_1_2));
                } else {
                    textTimer.setTextColor(FbApplication.getDataController().getColor(R.color.higher_or_lower_timer_0));
                }
            }
        }
        textTimer.setText(UiUtils.formatNumber(secondsRemaining));
    }

    private String buildOffByMessage() {
        // Works on the displayed text, so both values must be formatted in a way UiUtils.parseStat
        // can read. For example, 85 and 78 give 7.
        int difference = Math.abs(UiUtils.parseStat(textStatValue1.getText().toString()) - UiUtils.parseStat(textStatValue2.getText().toString()));
        if (difference == 0)
            return null;
        return String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.higher_or_lower_you_were_off_by), difference);
    }

    // -- ANIMATIONS --

    /**
     * Plays the countdown animation and then runs the callback.
     *
     * @param onEnd callback to invoke after the animation finishes
     */
    private void playCountdownAnimation(final AnimationCallback onEnd) {
        // Each frame animates for 500 ms and then stays still for 500 ms. Frames appear at 0, 1, 2
        // and 3 seconds, and the callback runs at 4 seconds.
        long duration = 500;
        imageAnimation.post(() -> showCountdownDigit3(duration));
        imageAnimation.postDelayed(() -> showCountdownDigit2(duration), 1000);
        imageAnimation.postDelayed(() -> showCountdownDigit1(duration), 2000);
        imageAnimation.postDelayed(() -> showCountdownGo(duration), 3000);
        imageAnimation.postDelayed(() -> finishCountdown(onEnd), 4000);
    }

    /**
     * Shows the countdown digit 3 with a scale animation.
     *
     * @param duration animation duration in milliseconds
     */
    private void showCountdownDigit3(long duration) {
        showAnimationFrame(R.drawable.ic_animation_digit_3, duration);
    }

    /**
     * Shows the countdown digit 2 with a scale animation.
     *
     * @param duration animation duration in milliseconds
     */
    private void showCountdownDigit2(long duration) {
        showAnimationFrame(R.drawable.ic_animation_digit_2, duration);
    }

    /**
     * Shows the countdown digit 1 with a scale animation.
     *
     * @param duration animation duration in milliseconds
     */
    private void showCountdownDigit1(long duration) {
        showAnimationFrame(R.drawable.ic_animation_digit_1, duration);
    }

    /**
     * Shows the "Go" frame with a scale animation.
     *
     * @param duration animation duration in milliseconds
     */
    private void showCountdownGo(long duration) {
        showAnimationFrame(R.drawable.ic_animation_go, duration);
    }

    /**
     * Hides the countdown image and runs the end callback if provided.
     *
     * @param callback the optional callback to execute once finished
     */
    private void finishCountdown(final AnimationCallback callback) {
        // Hidden before the callback, so the intro image is gone when the guess buttons appear.
        imageAnimation.setVisibility(View.GONE);
        if (callback != null) {
            callback.onAnimationEnd();
        }
    }

    /**
     * Starts a countdown and dispatches ticks to the listener.
     *
     * @param seconds number of seconds to count down
     * @param listener callback for timer ticks and completion
     */
    private void startCountdown(int seconds, CountdownListener listener) {
        // Any previous timer is cancelled, so only one countdown ticks at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The 1000L literal makes the multiplication long. Ticks come every 1000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onFinish() {
                if (listener == null) {
                    return;
                }
                // A final tick of 0 goes out before onFinish, so the listener sees the time reach
                // zero.
                listener.onTick(0);
                listener.onFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (listener == null) {
                    return;
                }
                // Integer division truncates. For example, 9400 ms left arrives as 9.
                listener.onTick((int) (millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Shows a drawable with a scale and fade-in animation.
     *
     * @param resourceId the drawable resource to show
     * @param duration   the animation duration in milliseconds
     */
    private void showAnimationFrame(int resourceId, long duration) {
        imageAnimation.setImageDrawable(FbApplication.getDataController().getDrawable(resourceId));
        // Each frame starts at 5% scale and fully transparent, then grows to full size.
        imageAnimation.setScaleX(0.05f);
        imageAnimation.setScaleY(0.05f);
        imageAnimation.setAlpha(0f);
        imageAnimation.setVisibility(View.VISIBLE);
        imageAnimation.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Fades a view in, waits, and then fades it out.
     *
     * @param view       the view to fade in and out
     * @param totalMs    total duration for the animation sequence
     */
    private void fadeInAndOut(final View view, final long totalMs) {
        // Starts transparent, so the overlay does not flash at its previous alpha.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(Math.round(0.2f * totalMs))
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.animate()
                                        .alpha(0f)
                                        .setDuration(Math.round(0.2f * totalMs))
                                        .withEndAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }, Math.round(0.6f * totalMs));
                    }
                });
    }

    // -- HAPTICS --

    /**
     * Vibrates the device with a short pulse.
     *
     * @param context the context providing access to {@link android.os.Vibrator}
     */
    private void vibrateShort(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) {
            return;
        }

        // VibrationEffect needs API 26. Older devices use the millisecond overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    /**
     * Vibrates the device in a three-pulse pattern.
     *
     * @param context the context that supplies the vibrator service
     */
    private void vibratePattern(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) {
            return;
        }

        // off, on, off, on, off, on
        long[] pattern = {0, 100, 50, 100, 50, 100};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createWaveform(pattern, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(pattern, -1); // -1 = don't repeat
        }
    }

    private interface AnimationCallback {

        void onAnimationEnd();
    }

    /**
     * Receives whole seconds left, then onFinish once when time runs out.
     */
    public interface CountdownListener {

        void onTick(int secondsLeft);

        void onFinish();
    }

    /**
     * showPlayer invokes it after the correct-guess feedback to move on to the next round.
     */
    public interface GuessCallback {

        void onContinue();
    }
}
