/*
 * Wires the higher-or-lower screen's layout views and click handlers into the fragment's fields
 * when ButterKnife.bind runs, and clears those fields again on unbind. bind looks up each required
 * view by its id, casts it to the field's type and stores it, attaching debounced click listeners
 * that call the fragment's handlers for the account, higher, lower, year, back and info views. The
 * fragment's onCreateView calls ButterKnife.bind before applyLayoutSizes and the image setup, so
 * every field those steps read must already be set here.
 */
package com.renvevan.mvp.higher_or_lower;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * The type parameter is bounded by HigherOrLowerFragment so subclasses can reuse these bindings;
 * the binder assigns the fragment's package-private fields directly, which works because it is in
 * the same package.
 */
public class HigherOrLowerFragment$$ViewBinder<T extends HigherOrLowerFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the inflated layout, so bind either sets
     * every field or stops at the first missing view; each quoted string names the field or method
     * for that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single reused local holds each looked-up view, so any click listener must be attached
        // before the next lookup overwrites it.
        View view;
        // castView casts to the declared type of the target field, here ViewGroup, and reports the
        // description if the layout's view has a different type.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.player_card_1, "field 'playerCard1'");
        target.playerCard1 = finder.castView(view, R.id.player_card_1, "field 'playerCard1'");
        view = finder.findRequiredView(source, R.id.player_card_2, "field 'playerCard2'");
        target.playerCard2 = finder.castView(view, R.id.player_card_2, "field 'playerCard2'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.image_vs, "field 'imageVs'");
        target.imageVs = finder.castView(view, R.id.image_vs, "field 'imageVs'");
        view = finder.findRequiredView(source, R.id.image_score, "field 'imageScore'");
        target.imageScore = finder.castView(view, R.id.image_score, "field 'imageScore'");
        view = finder.findRequiredView(source, R.id.text_score, "field 'textScore'");
        target.textScore = finder.castView(view, R.id.text_score, "field 'textScore'");
        view = finder.findRequiredView(source, R.id.text_best_streak, "field 'textBestStreak'");
        target.textBestStreak = finder.castView(view, R.id.text_best_streak, "field 'textBestStreak'");
        view = finder.findRequiredView(source, R.id.text_stat_title_1, "field 'textStatTitle1'");
        target.textStatTitle1 = finder.castView(view, R.id.text_stat_title_1, "field 'textStatTitle1'");
        view = finder.findRequiredView(source, R.id.text_stat_title_2, "field 'textStatTitle2'");
        target.textStatTitle2 = finder.castView(view, R.id.text_stat_title_2, "field 'textStatTitle2'");
        view = finder.findRequiredView(source, R.id.image_stat_1, "field 'imageStat1'");
        target.imageStat1 = finder.castView(view, R.id.image_stat_1, "field 'imageStat1'");
        view = finder.findRequiredView(source, R.id.image_stat_2, "field 'imageStat2'");
        target.imageStat2 = finder.castView(view, R.id.image_stat_2, "field 'imageStat2'");
        view = finder.findRequiredView(source, R.id.text_stat_value_1, "field 'textStatValue1'");
        target.textStatValue1 = finder.castView(view, R.id.text_stat_value_1, "field 'textStatValue1'");
        view = finder.findRequiredView(source, R.id.text_stat_value_2, "field 'textStatValue2'");
        target.textStatValue2 = finder.castView(view, R.id.text_stat_value_2, "field 'textStatValue2'");
        view = finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
        target.textStart = finder.castView(view, R.id.text_start, "field 'textStart'");
        view = finder.findRequiredView(source, R.id.text_year, "field 'textYear'");
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
        // This id backs both a field and a click handler, so the description names both for the
        // missing-view error.
        view = finder.findRequiredView(source, R.id.text_create_account, "field 'textCreateAccount' and method 'onCreateAccount'");
        target.textCreateAccount = finder.castView(view, R.id.text_create_account, "field 'textCreateAccount'");
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a rapid double tap calls onCreateAccount once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateAccount();
            }
        });
        view = finder.findRequiredView(source, R.id.image_animation, "field 'imageAnimation'");
        target.imageAnimation = finder.castView(view, R.id.image_animation, "field 'imageAnimation'");
        // onHigher disables both guess buttons before submitting; the debounce also guards against
        // a second tap landing in the same instant, before that takes effect.
        view = finder.findRequiredView(source, R.id.image_higher, "field 'imageHigher' and method 'onHigher'");
        target.imageHigher = finder.castView(view, R.id.image_higher, "field 'imageHigher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHigher();
            }
        });
        view = finder.findRequiredView(source, R.id.image_lower, "field 'imageLower' and method 'onLower'");
        target.imageLower = finder.castView(view, R.id.image_lower, "field 'imageLower'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLower();
            }
        });
        // onYear opens the presenter's year filter; the fragment hides this container during a
        // round and shows it again on game over.
        view = finder.findRequiredView(source, R.id.container_year, "field 'containerYear' and method 'onYear'");
        // The field is a plain View, so the looked-up view is stored without castView.
        target.containerYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYear();
            }
        });
        view = finder.findRequiredView(source, R.id.image_year, "field 'imageYear'");
        target.imageYear = finder.castView(view, R.id.image_year, "field 'imageYear'");
        // imageConfetti only receives the confetti animation when the streak reaches a multiple of
        // ten, such as 10 or 20.
        view = finder.findRequiredView(source, R.id.image_confetti, "field 'imageConfetti'");
        target.imageConfetti = finder.castView(view, R.id.image_confetti, "field 'imageConfetti'");
        // textTimer is rewritten through updateTimer on every countdown tick, so it has to be
        // bound before any round starts.
        view = finder.findRequiredView(source, R.id.text_timer, "field 'textTimer'");
        target.textTimer = finder.castView(view, R.id.text_timer, "field 'textTimer'");
        view = finder.findRequiredView(source, R.id.text_correct, "field 'textCorrect'");
        target.textCorrect = finder.castView(view, R.id.text_correct, "field 'textCorrect'");
        view = finder.findRequiredView(source, R.id.text_you_are_on_a_roll, "field 'textYouAreInARoll'");
        target.textYouAreInARoll = finder.castView(view, R.id.text_you_are_on_a_roll, "field 'textYouAreInARoll'");
        view = finder.findRequiredView(source, R.id.layout_correct, "field 'layoutCorrect'");
        target.layoutCorrect = finder.castView(view, R.id.layout_correct, "field 'layoutCorrect'");
        view = finder.findRequiredView(source, R.id.layout_game_over, "field 'layoutGameOver'");
        target.layoutGameOver = finder.castView(view, R.id.layout_game_over, "field 'layoutGameOver'");
        view = finder.findRequiredView(source, R.id.text_game_over_details, "field 'textGameOverDetails'");
        target.textGameOverDetails = finder.castView(view, R.id.text_game_over_details, "field 'textGameOverDetails'");
        // The four guidelines are bound so applyLayoutSizes can move them on tablets; a layout
        // missing any of them still fails here on phones.
        view = finder.findRequiredView(source, R.id.guideline_v_1, "field 'guidLineV1'");
        target.guidLineV1 = finder.castView(view, R.id.guideline_v_1, "field 'guidLineV1'");
        view = finder.findRequiredView(source, R.id.guideline_v_2, "field 'guidLineV2'");
        target.guidLineV2 = finder.castView(view, R.id.guideline_v_2, "field 'guidLineV2'");
        view = finder.findRequiredView(source, R.id.guideline_v_3, "field 'guidLineV3'");
        target.guidLineV3 = finder.castView(view, R.id.guideline_v_3, "field 'guidLineV3'");
        view = finder.findRequiredView(source, R.id.guideline_v_4, "field 'guidLineV4'");
        target.guidLineV4 = finder.castView(view, R.id.guideline_v_4, "field 'guidLineV4'");
        // image_back and image_info get click listeners only, with no field, so unbind below has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.image_info, "method 'onInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfo();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the fragment keeps no view
     * references after unbinding; the click listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Any field added to bind needs a matching null here, or the fragment keeps a reference to
        // that view after unbind.
        target.layoutMain = null;
        target.playerCard1 = null;
        target.playerCard2 = null;
        target.imageBg = null;
        target.imageVs = null;
        target.imageScore = null;
        target.textScore = null;
        target.textBestStreak = null;
        target.textStatTitle1 = null;
        target.textStatTitle2 = null;
        target.imageStat1 = null;
        target.imageStat2 = null;
        target.textStatValue1 = null;
        target.textStatValue2 = null;
        target.textStart = null;
        target.textYear = null;
        target.textCreateAccount = null;
        target.imageAnimation = null;
        target.imageHigher = null;
        target.imageLower = null;
        target.containerYear = null;
        target.imageYear = null;
        target.imageConfetti = null;
        target.textTimer = null;
        target.textCorrect = null;
        target.textYouAreInARoll = null;
        target.layoutCorrect = null;
        target.layoutGameOver = null;
        target.textGameOverDetails = null;
        target.guidLineV1 = null;
        target.guidLineV2 = null;
        target.guidLineV3 = null;
        target.guidLineV4 = null;
    }
}
