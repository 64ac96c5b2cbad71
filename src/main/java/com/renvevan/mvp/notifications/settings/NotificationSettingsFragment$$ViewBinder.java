/*
 * Connects the fragment's view fields to the views of an inflated layout, and later clears them.
 * bind looks up each id in source through the finder, checks that it has the field's type and
 * stores it on the target. The layout_video view also gets a click listener that forwards to
 * target.onVideo. unbind sets the same thirty-six fields back to null. bind has to run before
 * anything reads those fields, and after unbind every one of them reads as null again.
 */
package com.renvevan.mvp.notifications.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded by NotificationSettingsFragment, so this binder also accepts subclasses of the
 * fragment, because every field it writes is inherited from that class.
 */
public class NotificationSettingsFragment$$ViewBinder<T extends NotificationSettingsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how views are looked up in source, which for the fragment is the root view
     * returned by the inflater. findRequiredView fails instead of returning null when the id is
     * absent, and castView fails when the view has another type. The quoted description names the
     * field in either error, so a layout that drops or retypes one of these ids fails here rather
     * than later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Lookups run in declaration order, and the first failure ends bind. Any field after the
        // failing one then stays unassigned, even when its view exists.
        target.switchPlayers = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_players, "field 'switchPlayers'"), R.id.switch_players, "field 'switchPlayers'");
        target.switchSwap = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_swap, "field 'switchSwap'"), R.id.switch_swap, "field 'switchSwap'");
        target.switchMarkets = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_markets, "field 'switchMarkets'"), R.id.switch_markets, "field 'switchMarkets'");
        target.switchSquads = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_squads, "field 'switchSquads'"), R.id.switch_squads, "field 'switchSquads'");
        target.switchSbc = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_sbc, "field 'switchSbc'"), R.id.switch_sbc, "field 'switchSbc'");
        target.switchOtw = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_otw, "field 'switchOtw'"), R.id.switch_otw, "field 'switchOtw'");
        target.switchScreamCards = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_scream_cards, "field 'switchScreamCards'"), R.id.switch_scream_cards, "field 'switchScreamCards'");
        target.switchInform = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_inform, "field 'switchInform'"), R.id.switch_inform, "field 'switchInform'");
        target.switchAll = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_all, "field 'switchAll'"), R.id.switch_all, "field 'switchAll'");
        // The view found for image_bg is tinted with a solid colour in the fragment's
        // onCreateView, directly after bind returns.
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        // From here on the ids come in pairs: a section container followed by the ImageView the
        // fragment passes with it to ViewUtils.applyBlur. Both views of a pair must exist in the
        // layout, since either missing id stops the binding.
        target.layoutAll = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
        target.imageBlurAll = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_all, "field 'imageBlurAll'"), R.id.image_blur_all, "field 'imageBlurAll'");
        target.layoutPlayers = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_players, "field 'layoutPlayers'"), R.id.layout_players, "field 'layoutPlayers'");
        target.imageBlurPlayers = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_players, "field 'imageBlurPlayers'"), R.id.image_blur_players, "field 'imageBlurPlayers'");
        target.layoutSwap = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_swap, "field 'layoutSwap'"), R.id.layout_swap, "field 'layoutSwap'");
        target.imageBlurSwap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_swap, "field 'imageBlurSwap'"), R.id.image_blur_swap, "field 'imageBlurSwap'");
        target.layoutMarkets = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_markets, "field 'layoutMarkets'"), R.id.layout_markets, "field 'layoutMarkets'");
        target.imageBlurMarkets = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_markets, "field 'imageBlurMarkets'"), R.id.image_blur_markets, "field 'imageBlurMarkets'");
        target.layoutSquads = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_squads, "field 'layoutSquads'"), R.id.layout_squads, "field 'layoutSquads'");
        target.imageBlurSquads = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_squads, "field 'imageBlurSquads'"), R.id.image_blur_squads, "field 'imageBlurSquads'");
        target.layoutSbc = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_sbc, "field 'layoutSbc'"), R.id.layout_sbc, "field 'layoutSbc'");
        target.imageBlurSbc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_sbc, "field 'imageBlurSbc'"), R.id.image_blur_sbc, "field 'imageBlurSbc'");
        target.layoutOtw = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_otw, "field 'layoutOtw'"), R.id.layout_otw, "field 'layoutOtw'");
        target.imageBlurOtw = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_otw, "field 'imageBlurOtw'"), R.id.image_blur_otw, "field 'imageBlurOtw'");
        target.layoutCards = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_cards, "field 'layoutCards'"), R.id.layout_cards, "field 'layoutCards'");
        target.imageBlurCards = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_cards, "field 'imageBlurCards'"), R.id.image_blur_cards, "field 'imageBlurCards'");
        target.layoutInform = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_inform, "field 'layoutInform'"), R.id.layout_inform, "field 'layoutInform'");
        target.imageBlurInform = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur_inform, "field 'imageBlurInform'"), R.id.image_blur_inform, "field 'imageBlurInform'");
        // These seven views make up the lock overlay and its loading indicator, which the
        // fragment's updateLockState shows or hides as one group.
        target.imageBlur = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_blur, "field 'imageBlur'"), R.id.image_blur, "field 'imageBlur'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutLock = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_lock, "field 'layoutLock'"), R.id.layout_lock, "field 'layoutLock'");
        target.textLockMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_lock_message, "field 'textLockMessage'"), R.id.text_lock_message, "field 'textLockMessage'");
        target.textPremium = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_premium, "field 'textPremium'"), R.id.text_premium, "field 'textPremium'");
        target.progressLock = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_lock, "field 'progressLock'"), R.id.progress_lock, "field 'progressLock'");
        target.textLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_loading, "field 'textLoading'"), R.id.text_loading, "field 'textLoading'");
        // The layout_video view is looked up once into a local, so the same instance is both
        // stored in layoutVideo and given the click listener. The description therefore names the
        // field and the method together.
        View view = (View) finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'onVideo'");
        target.layoutVideo = (ViewGroup) finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a fast double tap reaches onVideo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so this anonymous listener can capture it. onVideo in
                // turn calls presenter.openVideo.
                target.onVideo();
            }
        });
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. The click listener set on
     * layout_video stays on that view; only the target's reference to the view is dropped.
     */
    @Override
    public void unbind(T target) {
        // After these assignments, any fragment code that still reads a switch, such as the state
        // reads in saveSettings, finds null instead of a view.
        target.switchPlayers = null;
        target.switchSwap = null;
        target.switchMarkets = null;
        target.switchSquads = null;
        target.switchSbc = null;
        target.switchOtw = null;
        target.switchScreamCards = null;
        target.switchInform = null;
        target.switchAll = null;
        target.imageBg = null;
        target.layoutAll = null;
        target.imageBlurAll = null;
        target.layoutPlayers = null;
        target.imageBlurPlayers = null;
        target.layoutSwap = null;
        target.imageBlurSwap = null;
        target.layoutMarkets = null;
        target.imageBlurMarkets = null;
        target.layoutSquads = null;
        target.imageBlurSquads = null;
        target.layoutSbc = null;
        target.imageBlurSbc = null;
        target.layoutOtw = null;
        target.imageBlurOtw = null;
        target.layoutCards = null;
        target.imageBlurCards = null;
        target.layoutInform = null;
        target.imageBlurInform = null;
        target.imageBlur = null;
        target.layoutMain = null;
        target.layoutLock = null;
        target.textLockMessage = null;
        target.textPremium = null;
        target.progressLock = null;
        target.textLoading = null;
        target.layoutVideo = null;
    }
}
