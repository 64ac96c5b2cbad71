/*
 * Renders a page made of sections from a single page object held by the presenter: a hero with a
 * phase timeline, announcement, prize draws, video, badges with progress, how-to steps, forum and
 * sign-in. onRetry reads the presenter's current page and rebuilds every section by inflating item
 * layouts into containers, hiding any section whose data is null. Looping animators are kept in
 * one shared list: hero token, glow, flash, and a ring on the current phase. That list is
 * cancelled before each rebuild, and paused or resumed as the started and resumed flags change.
 * Link taps go back to the presenter; the video card opens its URL through the presenter.
 */
package com.renvevan.mvp.thunderstruck;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

import app.core.AccountPresenter;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ColorHelper;
import app.core.LoadingView;
import app.core.PhaseStatus;
import app.core.ScreenEvent;
import app.core.TintHelper;
import app.core.ThunderstruckAnnouncement;
import app.core.ThunderstruckAnnouncementGroup;
import app.core.ThunderstruckBadge;
import app.core.ThunderstruckBadges;
import app.core.ThunderstruckDraw;
import app.core.ThunderstruckForum;
import app.core.ThunderstruckPage;
import app.core.ThunderstruckHero;
import app.core.ThunderstruckHowTo;
import app.core.ThunderstruckLink;
import app.core.ThunderstruckPhase;
import app.core.ThunderstruckPrize;
import app.core.ThunderstruckPrizes;
import app.core.ThunderstruckProgress;
import app.core.ThunderstruckSignIn;
import app.core.ThunderstruckTimeline;
import app.core.ThunderstruckVideo;
import app.core.ViewUtils3;

/**
 * LoadingView links the fragment to the presenter. onRetry redraws from the presenter's data and
 * is also called directly from onCreateView.
 */
public class ThunderstruckFragment extends BaseFragment implements LoadingView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;
    @Bind(R.id.scroll_page)
    NestedScrollView scrollPage;
    @Bind(R.id.text_no_data)
    TextView textNoData;

    @Bind(R.id.layout_hero)
    View layoutHero;
    @Bind(R.id.view_hero_flash)
    View viewHeroFlash;
    @Bind(R.id.container_phases)
    LinearLayout containerPhases;
    @Bind(R.id.text_hero_eyebrow)
    TextView textHeroEyebrow;
    @Bind(R.id.text_hero_title)
    TextView textHeroTitle;
    @Bind(R.id.text_hero_intro)
    TextView textHeroIntro;
    @Bind(R.id.container_hero_links)
    ViewGroup containerHeroLinks;
    @Bind(R.id.view_token_glow)
    View viewTokenGlow;
    @Bind(R.id.layout_token)
    View layoutToken;
    @Bind(R.id.image_hero_token)
    ImageView imageHeroToken;
    @Bind(R.id.image_hero_token_shadow)
    ImageView imageHeroTokenShadow;

    @Bind(R.id.layout_announcement)
    View layoutAnnouncement;
    @Bind(R.id.text_announcement_title)
    TextView textAnnouncementTitle;
    @Bind(R.id.container_announcement)
    LinearLayout containerAnnouncement;
    @Bind(R.id.container_announcement_links)
    ViewGroup containerAnnouncementLinks;

    @Bind(R.id.layout_prizes)
    View layoutPrizes;
    @Bind(R.id.text_prizes_title)
    TextView textPrizesTitle;
    @Bind(R.id.container_draws)
    LinearLayout containerDraws;
    @Bind(R.id.text_prizes_terms)
    TextView textPrizesTerms;

    @Bind(R.id.layout_video)
    View layoutVideo;
    @Bind(R.id.text_video_title)
    TextView textVideoTitle;
    @Bind(R.id.layout_video_card)
    View layoutVideoCard;
    @Bind(R.id.image_video_thumbnail)
    ImageView imageVideoThumbnail;
    @Bind(R.id.view_video_scrim)
    View viewVideoScrim;

    @Bind(R.id.layout_badges)
    View layoutBadges;
    @Bind(R.id.text_badges_title)
    TextView textBadgesTitle;
    @Bind(R.id.text_badges_intro)
    TextView textBadgesIntro;
    @Bind(R.id.layout_progress)
    View layoutProgress;
    @Bind(R.id.text_progress)
    TextView textProgress;
    @Bind(R.id.view_progress_fill)
    View viewProgressFill;
    @Bind(R.id.view_progress_rest)
    View viewProgressRest;
    @Bind(R.id.text_progress_link)
    TextView textProgressLink;
    @Bind(R.id.container_badges)
    LinearLayout containerBadges;

    @Bind(R.id.layout_how_to)
    View layoutHowTo;
    @Bind(R.id.text_how_to_title)
    TextView textHowToTitle;
    @Bind(R.id.container_steps)
    LinearLayout containerSteps;
    @Bind(R.id.container_how_to_links)
    ViewGroup containerHowToLinks;

    @Bind(R.id.layout_forum)
    View layoutForum;
    @Bind(R.id.image_forum)
    ImageView imageForum;
    @Bind(R.id.text_forum_title)
    TextView textForumTitle;
    @Bind(R.id.text_forum_description)
    TextView textForumDescription;
    @Bind(R.id.container_forum_links)
    ViewGroup containerForumLinks;

    @Bind(R.id.layout_sign_in)
    View layoutSignIn;
    @Bind(R.id.text_sign_in_title)
    TextView textSignInTitle;
    @Bind(R.id.text_sign_in_description)
    TextView textSignInDescription;
    @Bind(R.id.container_sign_in_links)
    ViewGroup containerSignInLinks;

    /**
     * Created once in the constructor, so it outlives view recreation. attachView is called again
     * on each onCreateView.
     */
    @Getter
    private AccountPresenter presenter;
    /**
     * Holds every running ValueAnimator the fragment starts: the three hero loops plus one ring
     * pulse per current phase. Only cancelAnimations empties it, and updateAnimationState pauses
     * or resumes all of them together.
     */
    private final List<ValueAnimator> animators = new ArrayList<>();
    /**
     * Kept from onCreateView so the bind helpers can inflate item layouts. It is null after
     * onDestroyView, so no bind helper may run once the view is gone; onRetry enforces this
     * through the layoutMain check.
     */
    private LayoutInflater layoutInflater;
    /**
     * Set by startTracking and cleared by stopTracking rather than by onResume and onPause.
     * Together with started, it decides whether animations run.
     */
    private boolean resumed;
    private boolean started;

    public ThunderstruckFragment() {
        presenter = new AccountPresenter();
    }

    @Override
    public String getTitle2() {
        // Fixed name used for the screen event registered in onCreate, separate from the localized
        // page name.
        return "Thunderstruck";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        // Localized title used for the toolbar text and passed to showMessage2 each time tracking
        // starts.
        return FbApplication.getDataController().getString(R.string.thunderstruck_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation, not on each view recreation, because it is in onCreate.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        layoutInflater = inflater;
        // Inflated with attachToRoot false: the container only supplies layout params, and the
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.screen_thunderstruck, container, false);
        // Binding has to come before onRetry, which reads layoutMain and the other bound fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        textScreenTitle.setText(getPageName());
        showEmptyState(textScreenTitle, viewToolbarSpace);
        // Draws whatever page the presenter already holds before load is requested, so a recreated
        // view shows existing data at once. With no page yet, the scroll view stays hidden.
        onRetry();

        presenter.load();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The order matters. Unregistering comes first. Animators are cancelled so they stop
        // writing to views. The thumbnail request is cancelled so Picasso does not deliver into a
        // released ImageView. Unbinding then nulls the fields so later callbacks return early.
        super.onDestroyView();
        presenter.unregisterScreen();
        cancelAnimations();
        Picasso.get().cancelRequest(imageVideoThumbnail);
        ButterKnife.unbind(this);
        // Dropping the inflater also keeps the bind helpers from inflating into a destroyed view.
        layoutInflater = null;
    }

    @Override
    public void onStart() {
        // started is set before super.onStart, so it already reads true for anything super.onStart
        // triggers. updateAnimationState then resumes animators only if resumed is also true.
        started = true;
        super.onStart();
        updateAnimationState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared after super.onStop; the following update pauses every animator and turns off
        // pattern drift.
        started = false;
        updateAnimationState();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Maps the LoadingView flag onto the presenter's show and hide calls; this class keeps no
        // loading state of its own.
        if (isLoading) {
            presenter.showLoading();
        } else {
            presenter.hideLoading();
        }
    }

    @Override
    public void onRetry() {
        // layoutMain is null before onCreateView binds and after onDestroyView unbinds, so a call
        // outside that window does nothing.
        if (layoutMain == null) {
            return;
        }
        ThunderstruckPage account = presenter.getAccount();
        // The no-data text and the scroll view are set independently. With no page and
        // isAccountMissing false, for example before loading finishes, both are hidden.
        textNoData.setVisibility(presenter.isAccountMissing() ? View.VISIBLE : View.GONE);
        scrollPage.setVisibility(account != null ? View.VISIBLE : View.GONE);
        if (account != null) {
            // Cancelling must come before the binds. bindHero starts a ring pulse for the current
            // phase and adds it to animators, so cancelling afterwards would stop the new pulse
            // too. Because of this order, repeated retries never stack animators.
            cancelAnimations();
            bindHero(account.getHero(), account.getTimeline());
            bindAnnouncement(account.getAnnouncement());
            bindPrizes(account.getPrizes());
            bindVideo(account.getVideo());
            bindBadges(account.getBadges());
            bindHowTo(account.getHowTo());
            bindForum(account.getForum());
            bindSignIn(account.getSignIn());
            // Hero loops start right after binding, and the update that follows pauses everything
            // at once if the fragment is not both started and resumed.
            startHeroAnimations();
            updateAnimationState();
        }
    }

    /**
     * hero is used without a null check; only the timeline may be null.
     */
    private void bindHero(ThunderstruckHero hero, @Nullable ThunderstruckTimeline timeline) {
        bindPhases(timeline);
        textHeroEyebrow.setText(hero.getEyebrow());
        textHeroEyebrow.setCompoundDrawablesRelative(getGoldDrawable(R.drawable.ic_thunderstruck_bolt, 12), null, null, null);
        textHeroTitle.setText(hero.getTitle());
        textHeroIntro.setText(hero.getIntro());
        bindLinks(containerHeroLinks, hero.getLinks());
        imageHeroToken.setContentDescription(hero.getTokenDescription());
        // The token image is requested at 240dp converted to pixels, and the same URL feeds the
        // shadow view so both show the same image.
        String tokenImageUrl = hero.getTokenImage().urlFor(ViewUtils3.dpToPx(240f));
        ViewUtils3.loadImage(tokenImageUrl, imageHeroToken);
        // RenderEffect needs API 31, so the blurred shadow is only set up there. On lower versions
        // this method leaves the shadow view as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            imageHeroTokenShadow.setVisibility(View.VISIBLE);
            // SRC_IN keeps the image's alpha but replaces its colors with translucent black,
            // turning the token into a silhouette that the 15dp blur softens into a shadow. DECAL
            // treats pixels outside the image as transparent while blurring.
            imageHeroTokenShadow.setColorFilter(0x8C000000, PorterDuff.Mode.SRC_IN);
            float radius = ViewUtils3.dpToPx(15f);
            imageHeroTokenShadow.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.DECAL));
            ViewUtils3.loadImage(tokenImageUrl, imageHeroTokenShadow);
        }
    }

    private void bindPhases(@Nullable ThunderstruckTimeline timeline) {
        // Old phase views are removed before the null check, so a null timeline leaves the
        // container empty as well as hidden.
        containerPhases.removeAllViews();
        containerPhases.setVisibility(timeline == null ? View.GONE : View.VISIBLE);
        if (timeline == null) {
            return;
        }
        List<ThunderstruckPhase> phases = timeline.getPhases();
        for (int index = 0; index < phases.size(); index++) {
            // Only the final phase gets last set to true, which hides its connector line. With
            // three phases, indexes 0 and 1 draw lines and index 2 does not.
            containerPhases.addView(createPhaseView(phases.get(index), timeline.getHereLabel(), index == phases.size() - 1));
        }
    }

    private View createPhaseView(ThunderstruckPhase phase, String hereLabel, boolean last) {
        // Inflated against containerPhases to get layout params, but not attached; bindPhases adds
        // it.
        View view = layoutInflater.inflate(R.layout.item_thunderstruck_phase, containerPhases, false);
        TextView hereText = view.findViewById(R.id.text_here);
        ImageView dot = view.findViewById(R.id.image_dot);
        View line = view.findViewById(R.id.view_line);
        TextView name = view.findViewById(R.id.text_name);
        PhaseStatus status = phase.getStatus();
        boolean current = status == PhaseStatus.CURRENT;
        hereText.setText(hereLabel);
        hereText.setCompoundDrawablesRelative(getTintedDrawable(R.drawable.ic_thunderstruck_bolt, 10, R.color.thunderstruck_storm), null, null, null);
        hereText.setVisibility(current ? View.VISIBLE : View.GONE);
        // Done and current phases share the filled dot background and differ in icon and
        // connector. The default branch covers every other status: it clears the icon and dims the
        // name.
        switch (status) {
            case DONE:
                dot.setBackgroundResource(R.drawable.bg_thunderstruck_dot_done);
                dot.setImageResource(R.drawable.ic_check_bold);
                line.setBackgroundResource(R.color.thunderstruck_gold);
                break;
            case CURRENT:
                dot.setBackgroundResource(R.drawable.bg_thunderstruck_dot_done);
                dot.setImageResource(R.drawable.ic_thunderstruck_bolt);
                line.setBackgroundResource(R.drawable.bg_thunderstruck_line_current);
                // The ring pulse joins the shared animator list, so it is paused, resumed and
                // cancelled together with the hero loops.
                startRingPulse(view.findViewById(R.id.view_ring));
                break;
            default:
                dot.setBackgroundResource(R.drawable.bg_thunderstruck_dot_upcoming);
                dot.setImageDrawable(null);
                line.setBackgroundResource(R.color.thunderstruck_line);
                name.setTextColor(ColorHelper.getColor(requireContext(), R.color.thunderstruck_text_55));
                break;
        }
        // The last phase also loses its padding, so no space trails the end of the timeline.
        if (last) {
            line.setVisibility(View.GONE);
            view.setPadding(0, 0, 0, 0);
        }
        name.setText(phase.getName());
        ((TextView) view.findViewById(R.id.text_date)).setText(phase.getDate());
        return view;
    }

    private void bindAnnouncement(@Nullable ThunderstruckAnnouncement announcement) {
        layoutAnnouncement.setVisibility(announcement == null ? View.GONE : View.VISIBLE);
        // Cleared before the null check, so a null announcement leaves no stale paragraphs or
        // groups behind.
        containerAnnouncement.removeAllViews();
        if (announcement == null) {
            return;
        }
        textAnnouncementTitle.setText(announcement.getTitle());

        // Paragraphs are added first, then groups, each group being a title plus gold-bolt
        // entries. All of them stack in containerAnnouncement in this order.
        for (String paragraph : announcement.getParagraphs()) {
            TextView paragraphView = (TextView) layoutInflater.inflate(R.layout.item_thunderstruck_announcement_paragraph, containerAnnouncement, false);
            paragraphView.setText(paragraph);
            containerAnnouncement.addView(paragraphView);
        }

        for (ThunderstruckAnnouncementGroup group : announcement.getGroups()) {
            View groupView = layoutInflater.inflate(R.layout.item_thunderstruck_announcement_group, containerAnnouncement, false);
            ((TextView) groupView.findViewById(R.id.text_title)).setText(group.getTitle());
            LinearLayout entries = groupView.findViewById(R.id.container_entries);
            for (String entry : group.getEntries()) {
                View entryView = layoutInflater.inflate(R.layout.item_thunderstruck_announcement_entry, entries, false);
                TextView entryText = entryView.findViewById(R.id.text_entry);
                entryText.setText(entry);
                entryText.setCompoundDrawablesRelative(getGoldDrawable(R.drawable.ic_thunderstruck_bolt, 12), null, null, null);
                entries.addView(entryView);
            }
            containerAnnouncement.addView(groupView);
        }
        // The link container is hidden when the list is empty. bindLinks still clears it, so no
        // old links remain inside.
        containerAnnouncementLinks.setVisibility(announcement.getLinks().isEmpty() ? View.GONE : View.VISIBLE);
        bindLinks(containerAnnouncementLinks, announcement.getLinks());
    }

    private void bindPrizes(@Nullable ThunderstruckPrizes prizes) {
        layoutPrizes.setVisibility(prizes == null ? View.GONE : View.VISIBLE);
        // Cleared before the null check, so hiding the section also drops old draw cards.
        containerDraws.removeAllViews();
        if (prizes == null) {
            return;
        }
        textPrizesTitle.setText(prizes.getTitle());

        for (ThunderstruckDraw draw : prizes.getDraws()) {
            containerDraws.addView(createDrawView(draw));
        }
        ThunderstruckLink terms = prizes.getTerms();
        textPrizesTerms.setText(terms.getText());
        textPrizesTerms.setCompoundDrawablesRelative(getGoldDrawable(R.drawable.ic_thunderstruck_document, 12), null, null, null);
        // The listener captures this binding's terms link, so a later rebind replaces it with the
        // new one.
        textPrizesTerms.setOnClickListener(view -> onPrizesTermsClicked(terms, view));
    }

    private View createDrawView(ThunderstruckDraw draw) {
        View view = layoutInflater.inflate(R.layout.item_thunderstruck_draw, containerDraws, false);
        // Clips the card's contents to its outline so the pattern view follows the card's shape.
        view.setClipToOutline(true);
        ((ThunderstruckPatternView) view.findViewById(R.id.view_pattern)).setImages(draw.getImages());
        ((TextView) view.findViewById(R.id.text_date)).setText(draw.getDate());
        ((TextView) view.findViewById(R.id.text_name)).setText(draw.getName());
        ((TextView) view.findViewById(R.id.text_description)).setText(draw.getDescription());

        LinearLayout prizes = view.findViewById(R.id.container_prizes);
        for (ThunderstruckPrize prize : draw.getPrizes()) {
            View prizeView = layoutInflater.inflate(R.layout.item_thunderstruck_prize, prizes, false);
            ((TextView) prizeView.findViewById(R.id.text_quantity)).setText(prize.getQuantity());
            ((TextView) prizeView.findViewById(R.id.text_prize)).setText(prize.getPrize());
            prizes.addView(prizeView);
        }
        return view;
    }

    private void bindVideo(@Nullable ThunderstruckVideo video) {
        layoutVideo.setVisibility(video == null ? View.GONE : View.VISIBLE);
        if (video == null) {
            return;
        }
        textVideoTitle.setText(video.getTitle());
        layoutVideoCard.setContentDescription(video.getTitle());
        layoutVideoCard.setOnClickListener(view -> onVideoCardClicked(video, view));
        layoutVideoCard.setClipToOutline(true);
        // Any earlier request is cancelled and the image cleared before loading, so an older
        // thumbnail can neither stay visible nor arrive late over the new one. The scrim stays
        // hidden until onVideoThumbnailLoaded runs.
        Picasso.get().cancelRequest(imageVideoThumbnail);
        imageVideoThumbnail.setImageDrawable(null);
        viewVideoScrim.setVisibility(View.GONE);
        ViewUtils3.loadImageWithCallback(video.getThumbnailUrl(), imageVideoThumbnail, this::onVideoThumbnailLoaded);
    }

    private void bindBadges(@Nullable ThunderstruckBadges badges) {
        layoutBadges.setVisibility(badges == null ? View.GONE : View.VISIBLE);
        if (badges == null) {
            return;
        }

        textBadgesTitle.setText(badges.getTitle());
        textBadgesIntro.setText(badges.getIntro());
        bindProgress(badges.getProgress());
        containerBadges.removeAllViews();
        List<ThunderstruckBadge> items = badges.getBadges();
        int margin = ViewUtils3.dpToPx(12f);
        // Badges are laid out two per row. With five badges, rows start at indexes 0, 2 and 4. In
        // the last row, the second cell (column 5) is inflated but set INVISIBLE, so it keeps its
        // space and the lone badge is laid out as if it had a neighbor.
        for (int index = 0; index < items.size(); index += 2) {
            LinearLayout row = new LinearLayout(requireContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = index; column < index + 2; column++) {
                // Inflating with the row as parent gives LinearLayout params, which the margin
                // cast below relies on.
                View view = layoutInflater.inflate(R.layout.item_thunderstruck_badge, row, false);
                if (column < items.size()) {
                    bindBadge(view, items.get(column));
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                // Only the second cell gets a 12dp start margin, and only rows after the first get
                // a 12dp top margin. This puts spacing between items but not at the outer edges.
                if (column > index) {
                    ((LinearLayout.LayoutParams) view.getLayoutParams()).setMarginStart(margin);
                }
                row.addView(view);
            }

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (index > 0) {
                rowParams.topMargin = margin;
            }
            containerBadges.addView(row, rowParams);
        }
    }

    private void bindProgress(@Nullable ThunderstruckProgress progress) {
        layoutProgress.setVisibility(progress == null ? View.GONE : View.VISIBLE);
        if (progress == null) {
            return;
        }
        textProgress.setText(progress.getTitle());
        // Clamps before using the values as weights: max is at least 1, and current lies between 0
        // and max. For example, current 3 and max 10 give weights 3 and 7. Max 0 becomes 1, and
        // current 7 with max 5 becomes 5 with a rest weight of 0, which is a full bar.
        int max = Math.max(progress.getMax(), 1);
        int current = Math.min(Math.max(progress.getCurrent(), 0), max);
        ((LinearLayout.LayoutParams) viewProgressFill.getLayoutParams()).weight = current;
        ((LinearLayout.LayoutParams) viewProgressRest.getLayoutParams()).weight = max - current;
        // Changing a weight on existing layout params does not trigger a layout pass by itself, so
        // one is requested here.
        viewProgressFill.requestLayout();
        textProgressLink.setText(progress.getLink().getText());
        textProgressLink.setCompoundDrawablesRelative(null, null, getGoldDrawable(R.drawable.ic_thunderstruck_chevron, 9), null);
        textProgressLink.setOnClickListener(view -> onProgressLinkClicked(progress, view));
    }

    private void bindBadge(View view, ThunderstruckBadge badge) {
        ImageView image = view.findViewById(R.id.image_icon);
        image.setContentDescription(badge.getName());
        // Badge icons are requested at 96dp in pixels; the check mark and glow appear only on
        // completed badges.
        ViewUtils3.loadImage(badge.getIcon().urlFor(ViewUtils3.dpToPx(96f)), image);
        view.findViewById(R.id.image_completed).setVisibility(badge.isCompleted() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.view_glow).setVisibility(badge.isCompleted() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.text_name)).setText(badge.getName());
        ((TextView) view.findViewById(R.id.text_description)).setText(badge.getDescription());
    }

    private void bindHowTo(@Nullable ThunderstruckHowTo howTo) {
        layoutHowTo.setVisibility(howTo == null ? View.GONE : View.VISIBLE);
        if (howTo == null) {
            return;
        }
        textHowToTitle.setText(howTo.getTitle());
        containerSteps.removeAllViews();
        List<String> steps = howTo.getSteps();
        // Step numbers are shown from 1, so the first step at index 0 reads "1".
        for (int index = 0; index < steps.size(); index++) {
            View view = layoutInflater.inflate(R.layout.item_thunderstruck_step, containerSteps, false);
            ((TextView) view.findViewById(R.id.text_number)).setText(String.valueOf(index + 1));
            ((TextView) view.findViewById(R.id.text_step)).setText(steps.get(index));
            containerSteps.addView(view);
        }

        // The terms button always comes first. It is built as a non-primary link, then gets its
        // own background and padding: 20dp at the sides, 10dp top and bottom. It has a 14dp
        // document icon at the start and a chevron at the end; the chevron passes size 0, so it
        // keeps its intrinsic size. The extra link, when present, is styled as primary.
        containerHowToLinks.removeAllViews();
        TextView terms = createLinkView(containerHowToLinks, howTo.getTerms(), false);
        terms.setBackgroundResource(R.drawable.bg_thunderstruck_terms_button);
        int padding10 = ViewUtils3.dpToPx(10f);
        int padding20 = ViewUtils3.dpToPx(20f);
        terms.setPaddingRelative(padding20, padding10, padding20, padding10);
        terms.setCompoundDrawablesRelative(getTintedDrawable(R.drawable.ic_thunderstruck_document, 14,
                        R.color.thunderstruck_text), null,
                getTintedDrawable(R.drawable.ic_thunderstruck_chevron, 0,
                        R.color.thunderstruck_text), null);
        containerHowToLinks.addView(terms);
        if (howTo.getExtraLink() != null) {
            containerHowToLinks.addView(createLinkView(containerHowToLinks, howTo.getExtraLink(), true));
        }
    }

    private void bindForum(@Nullable ThunderstruckForum forum) {
        layoutForum.setVisibility(forum == null ? View.GONE : View.VISIBLE);
        if (forum == null) {
            return;
        }
        layoutForum.setClipToOutline(true);
        // The forum image is requested at the full screen width in pixels.
        int width = requireContext().getResources().getDisplayMetrics().widthPixels;
        ViewUtils3.loadImage(forum.getImage().urlFor(width), imageForum);
        textForumTitle.setText(forum.getTitle());
        textForumDescription.setText(forum.getDescription());
        // The single forum link is wrapped in a list so it goes through bindLinks and is styled as
        // primary.
        bindLinks(containerForumLinks, Collections.singletonList(forum.getLink()));
    }

    private void bindSignIn(@Nullable ThunderstruckSignIn signIn) {
        layoutSignIn.setVisibility(signIn == null ? View.GONE : View.VISIBLE);
        if (signIn == null) {
            return;
        }
        textSignInTitle.setText(signIn.getTitle());
        textSignInDescription.setText(signIn.getDescription());
        bindLinks(containerSignInLinks, signIn.getLinks());
    }

    private void bindLinks(ViewGroup parent, List<ThunderstruckLink> links) {
        // Clears the parent first so a rebind replaces old links; only the link at index 0 is
        // primary.
        parent.removeAllViews();
        for (int index = 0; index < links.size(); index++) {
            parent.addView(createLinkView(parent, links.get(index), index == 0));
        }
    }

    private TextView createLinkView(ViewGroup parent, ThunderstruckLink link, boolean primary) {
        TextView textView = (TextView) layoutInflater.inflate(R.layout.item_thunderstruck_link, parent, false);
        textView.setText(link.getText());
        // Primary links use the storm color and primary background; others use the text color and
        // secondary background. The same color is applied to the text and, as a single-color state
        // list, passed to TintHelper.
        int colorId = primary ? R.color.thunderstruck_storm : R.color.thunderstruck_text;
        textView.setTextColor(ColorHelper.getColor(requireContext(), colorId));
        TintHelper.applyTint(textView, ColorStateList.valueOf(ColorHelper.getColor(requireContext(), colorId)));
        textView.setBackgroundResource(primary ? R.drawable.bg_thunderstruck_link_primary : R.drawable.bg_thunderstruck_link_secondary);
        textView.setOnClickListener(view -> onLinkClicked(link, view));
        return textView;
    }

    private void onLinkClicked(ThunderstruckLink link, View view) {
        // General links, prize terms and the progress link all go to presenter.handleLoginResult
        // with the tapped link; only the video card goes to openUrl.
        presenter.handleLoginResult(link);
    }

    private void onPrizesTermsClicked(ThunderstruckLink link, View view) {
        presenter.handleLoginResult(link);
    }

    private void onProgressLinkClicked(ThunderstruckProgress progress, View view) {
        presenter.handleLoginResult(progress.getLink());
    }

    private void onVideoCardClicked(ThunderstruckVideo video, View view) {
        presenter.openUrl(video.getUrl());
    }

    private void onVideoThumbnailLoaded(Bitmap bitmap) {
        // The bitmap itself is unused; the callback only reveals the scrim once a thumbnail has
        // loaded.
        viewVideoScrim.setVisibility(View.VISIBLE);
    }

    private void startHeroAnimations() {
        // When the animator duration scale is zero, no loops are created and the views are left in
        // a fixed state: glow fully opaque and flash invisible.
        if (!isAnimatorScaleEnabled()) {
            viewTokenGlow.setAlpha(1f);
            viewHeroFlash.setAlpha(0f);
            return;
        }
        // The token floats up 12dp and tilts from -2 to 2 degrees. With REVERSE and 2500ms each
        // way, one full up-and-down cycle takes 5000ms.
        ValueAnimator token = ObjectAnimator.ofPropertyValuesHolder(
                layoutToken,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -ViewUtils3.dpToPx(12f)),
                PropertyValuesHolder.ofFloat(View.ROTATION, -2f, 2f));
        token.setDuration(2500L);
        token.setInterpolator(new AccelerateDecelerateInterpolator());
        token.setRepeatCount(ValueAnimator.INFINITE);
        token.setRepeatMode(ValueAnimator.REVERSE);

        // The glow swells from 95% to 108% scale and brightens from 55% to full alpha, taking
        // 1750ms each way.
        ValueAnimator glow = ObjectAnimator.ofPropertyValuesHolder(
                viewTokenGlow,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f, 1.08f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f, 1.08f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.55f, 1f));
        glow.setDuration(1750L);
        glow.setInterpolator(new AccelerateDecelerateInterpolator());
        glow.setRepeatCount(ValueAnimator.INFINITE);
        glow.setRepeatMode(ValueAnimator.REVERSE);

        // Under the linear interpolator, keyframe fractions map directly to time over the 7000ms
        // cycle. The flash stays dark until 6160ms, peaks at 6300ms, drops to 0.2 at 6440ms,
        // rebounds to 0.8 at 6580ms, and fades out by 7000ms. It then restarts, giving one double
        // strike every seven seconds.
        Keyframe strikeQuiet = Keyframe.ofFloat(0f, 0f);
        Keyframe strikeQuietEnd = Keyframe.ofFloat(0.88f, 0f);
        Keyframe strikeBright = Keyframe.ofFloat(0.9f, 1f);
        Keyframe strikeDrop = Keyframe.ofFloat(0.92f, 0.2f);
        Keyframe strikeEcho = Keyframe.ofFloat(0.94f, 0.8f);
        Keyframe strikeEnd = Keyframe.ofFloat(1f, 0f);
        ValueAnimator flash = ObjectAnimator.ofPropertyValuesHolder(
                viewHeroFlash,
                PropertyValuesHolder.ofKeyframe(View.ALPHA,
                        strikeQuiet, strikeQuietEnd, strikeBright, strikeDrop, strikeEcho, strikeEnd));
        flash.setDuration(7000L);
        flash.setInterpolator(new LinearInterpolator());
        flash.setRepeatCount(ValueAnimator.INFINITE);

        // Each loop is added to animators as it starts, so cancelAnimations and
        // updateAnimationState can reach it.
        for (ValueAnimator animator : new ValueAnimator[]{token, glow, flash}) {
            animators.add(animator);
            animator.start();
        }
    }

    private void startRingPulse(View view) {
        // The ring is made visible even when animation is off, but its alpha is set to 0, so it
        // shows nothing in that case.
        view.setVisibility(View.VISIBLE);
        if (!isAnimatorScaleEnabled()) {
            view.setAlpha(0f);
            return;
        }
        // Each 2400ms cycle grows the ring from 1 to about 1.86 times its size while fading it
        // from opaque to clear. The repeat mode is left at restart, so every cycle begins small
        // again.
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.8571428f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.8571428f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        animator.setDuration(2400L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animators.add(animator);
        animator.start();
    }

    /**
     * Cancelled animators are dropped from the list so a later updateAnimationState cannot resume
     * them.
     */
    private void cancelAnimations() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }

    // Animations run only while the fragment is both started and shown to the user.
    private void updateAnimationState() {
        // Also reached from onStart, onStop and the tracking callbacks, which can run while the
        // views are unbound.
        if (layoutMain == null) {
            return;
        }
        boolean active = started && resumed;
        for (ValueAnimator animator : animators) {
            if (active) {
                animator.resume();
            } else {
                animator.pause();
            }
        }
        // Pattern drift follows the same rule plus the animator scale setting. It relies on every
        // child of containerDraws coming from createDrawView and so having a view_pattern.
        boolean drifting = active && isAnimatorScaleEnabled();
        for (int index = 0; index < containerDraws.getChildCount(); index++) {
            ((ThunderstruckPatternView) containerDraws.getChildAt(index).findViewById(R.id.view_pattern))
                    .setDrifting(drifting);
        }
    }

    private boolean isAnimatorScaleEnabled() {
        // Reads the global animator duration scale, defaulting to 1 when unset. Only exactly zero
        // counts as disabled, so a scale of 0.5 still animates.
        return Settings.Global.getFloat(requireContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    private Drawable getGoldDrawable(int drawableResId, int sizeDp) {
        return getTintedDrawable(drawableResId, sizeDp, R.color.thunderstruck_gold);
    }

    private Drawable getTintedDrawable(int drawableResId, int sizeDp, int colorResId) {
        // mutate gives this drawable its own state, so tinting and resizing it does not change
        // other drawables loaded from the same resource.
        Drawable drawable = ColorHelper.getDrawable(requireContext(), drawableResId).mutate();
        drawable.setTint(ColorHelper.getColor(requireContext(), colorResId));
        // setCompoundDrawablesRelative uses the bounds already set, so bounds are always assigned
        // here. A positive size gives a square of that many dp; 0 falls back to the intrinsic
        // size.
        if (sizeDp > 0) {
            int sizePx = ViewUtils3.dpToPx(sizeDp);
            drawable.setBounds(0, 0, sizePx, sizePx);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    @Override
    protected void stopTracking() {
        super.stopTracking();
        // Marking the fragment not resumed pauses every animator and stops pattern drift; this
        // callback, not onPause, drives that flag.
        resumed = false;
        updateAnimationState();
    }

    @Override
    protected void startTracking() {
        super.startTracking();
        // resumed is set before the update, so animators resume here only if onStart has already
        // set started.
        resumed = true;
        showMessage2(getPageName());
        updateAnimationState();
    }

}
