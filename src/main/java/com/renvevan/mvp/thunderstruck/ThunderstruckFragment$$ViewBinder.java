/*
 * Connects the fragment's view fields to the views of its inflated layout, and later disconnects
 * them. bind looks up each id in the source through the ButterKnife finder and stores the result
 * on the target. unbind sets the same fields back to null so the fragment holds no views once its
 * view is destroyed. The fragment calls bind from onCreateView with the inflated root as source,
 * and calls unbind from onDestroyView. Between those two calls every field is non-null, and the
 * fragment treats a null layoutMain as meaning the views are gone.
 */
package com.renvevan.mvp.thunderstruck;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter accepts any subclass of ThunderstruckFragment, so the binder can fill
 * inherited fields. Those fields must stay visible from this package, because they are assigned
 * directly here.
 */
public class ThunderstruckFragment$$ViewBinder<T extends ThunderstruckFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up the ids in the order the fields are declared. Every lookup is required, so a layout
     * missing any of these ids makes bind throw with the quoted field description. Fields assigned
     * before the failing lookup stay set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the field's declared type, here ViewGroup, and
        // reports the same quoted description when it does not match. That description has to be
        // updated along with the field name if the field is renamed.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textScreenTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        // Fields declared as plain View need no type check, so the result of findRequiredView is
        // only cast to View.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        target.scrollPage = finder.castView((View) finder.findRequiredView(source, R.id.scroll_page, "field 'scrollPage'"), R.id.scroll_page, "field 'scrollPage'");
        target.textNoData = finder.castView((View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
        // From here on the bindings follow the page's sections in order: hero, announcement,
        // prizes, video, badges with progress, how-to, forum and sign-in. Each section root is
        // bound as a plain View because the fragment mainly switches its visibility.
        target.layoutHero = (View) finder.findRequiredView(source, R.id.layout_hero, "field 'layoutHero'");
        target.viewHeroFlash = (View) finder.findRequiredView(source, R.id.view_hero_flash, "field 'viewHeroFlash'");
        // Containers bound as LinearLayout or ViewGroup are the parents the fragment clears and
        // inflates item rows into. Their declared types must match the layout, or castView rejects
        // them here.
        target.containerPhases = finder.castView((View) finder.findRequiredView(source, R.id.container_phases, "field 'containerPhases'"), R.id.container_phases, "field 'containerPhases'");
        target.textHeroEyebrow = finder.castView((View) finder.findRequiredView(source, R.id.text_hero_eyebrow, "field 'textHeroEyebrow'"), R.id.text_hero_eyebrow, "field 'textHeroEyebrow'");
        target.textHeroTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_hero_title, "field 'textHeroTitle'"), R.id.text_hero_title, "field 'textHeroTitle'");
        target.textHeroIntro = finder.castView((View) finder.findRequiredView(source, R.id.text_hero_intro, "field 'textHeroIntro'"), R.id.text_hero_intro, "field 'textHeroIntro'");
        target.containerHeroLinks = finder.castView((View) finder.findRequiredView(source, R.id.container_hero_links, "field 'containerHeroLinks'"), R.id.container_hero_links, "field 'containerHeroLinks'");
        // The glow and token group are plain Views because the fragment only animates their scale,
        // alpha, translation and rotation properties.
        target.viewTokenGlow = (View) finder.findRequiredView(source, R.id.view_token_glow, "field 'viewTokenGlow'");
        target.layoutToken = (View) finder.findRequiredView(source, R.id.layout_token, "field 'layoutToken'");
        target.imageHeroToken = finder.castView((View) finder.findRequiredView(source, R.id.image_hero_token, "field 'imageHeroToken'"), R.id.image_hero_token, "field 'imageHeroToken'");
        target.imageHeroTokenShadow = finder.castView((View) finder.findRequiredView(source, R.id.image_hero_token_shadow, "field 'imageHeroTokenShadow'"), R.id.image_hero_token_shadow, "field 'imageHeroTokenShadow'");
        target.layoutAnnouncement = (View) finder.findRequiredView(source, R.id.layout_announcement, "field 'layoutAnnouncement'");
        target.textAnnouncementTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_announcement_title, "field 'textAnnouncementTitle'"), R.id.text_announcement_title, "field 'textAnnouncementTitle'");
        target.containerAnnouncement = finder.castView((View) finder.findRequiredView(source, R.id.container_announcement, "field 'containerAnnouncement'"), R.id.container_announcement, "field 'containerAnnouncement'");
        target.containerAnnouncementLinks = finder.castView((View) finder.findRequiredView(source, R.id.container_announcement_links, "field 'containerAnnouncementLinks'"), R.id.container_announcement_links, "field 'containerAnnouncementLinks'");
        target.layoutPrizes = (View) finder.findRequiredView(source, R.id.layout_prizes, "field 'layoutPrizes'");
        target.textPrizesTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_prizes_title, "field 'textPrizesTitle'"), R.id.text_prizes_title, "field 'textPrizesTitle'");
        target.containerDraws = finder.castView((View) finder.findRequiredView(source, R.id.container_draws, "field 'containerDraws'"), R.id.container_draws, "field 'containerDraws'");
        target.textPrizesTerms = finder.castView((View) finder.findRequiredView(source, R.id.text_prizes_terms, "field 'textPrizesTerms'"), R.id.text_prizes_terms, "field 'textPrizesTerms'");
        target.layoutVideo = (View) finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
        target.textVideoTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_video_title, "field 'textVideoTitle'"), R.id.text_video_title, "field 'textVideoTitle'");
        target.layoutVideoCard = (View) finder.findRequiredView(source, R.id.layout_video_card, "field 'layoutVideoCard'");
        // The fragment also passes this ImageView to Picasso to cancel a pending thumbnail
        // request, both on rebind and in onDestroyView.
        target.imageVideoThumbnail = finder.castView((View) finder.findRequiredView(source, R.id.image_video_thumbnail, "field 'imageVideoThumbnail'"), R.id.image_video_thumbnail, "field 'imageVideoThumbnail'");
        target.viewVideoScrim = (View) finder.findRequiredView(source, R.id.view_video_scrim, "field 'viewVideoScrim'");
        target.layoutBadges = (View) finder.findRequiredView(source, R.id.layout_badges, "field 'layoutBadges'");
        target.textBadgesTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_badges_title, "field 'textBadgesTitle'"), R.id.text_badges_title, "field 'textBadgesTitle'");
        target.textBadgesIntro = finder.castView((View) finder.findRequiredView(source, R.id.text_badges_intro, "field 'textBadgesIntro'"), R.id.text_badges_intro, "field 'textBadgesIntro'");
        target.layoutProgress = (View) finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
        target.textProgress = finder.castView((View) finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'"), R.id.text_progress, "field 'textProgress'");
        // The fill and rest views are plain Views whose LinearLayout weights the fragment rewrites
        // to draw the progress bar. Their layout params must therefore be LinearLayout params, or
        // the fragment's cast fails.
        target.viewProgressFill = (View) finder.findRequiredView(source, R.id.view_progress_fill, "field 'viewProgressFill'");
        target.viewProgressRest = (View) finder.findRequiredView(source, R.id.view_progress_rest, "field 'viewProgressRest'");
        target.textProgressLink = finder.castView((View) finder.findRequiredView(source, R.id.text_progress_link, "field 'textProgressLink'"), R.id.text_progress_link, "field 'textProgressLink'");
        target.containerBadges = finder.castView((View) finder.findRequiredView(source, R.id.container_badges, "field 'containerBadges'"), R.id.container_badges, "field 'containerBadges'");
        target.layoutHowTo = (View) finder.findRequiredView(source, R.id.layout_how_to, "field 'layoutHowTo'");
        target.textHowToTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_how_to_title, "field 'textHowToTitle'"), R.id.text_how_to_title, "field 'textHowToTitle'");
        target.containerSteps = finder.castView((View) finder.findRequiredView(source, R.id.container_steps, "field 'containerSteps'"), R.id.container_steps, "field 'containerSteps'");
        target.containerHowToLinks = finder.castView((View) finder.findRequiredView(source, R.id.container_how_to_links, "field 'containerHowToLinks'"), R.id.container_how_to_links, "field 'containerHowToLinks'");
        target.layoutForum = (View) finder.findRequiredView(source, R.id.layout_forum, "field 'layoutForum'");
        target.imageForum = finder.castView((View) finder.findRequiredView(source, R.id.image_forum, "field 'imageForum'"), R.id.image_forum, "field 'imageForum'");
        target.textForumTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_forum_title, "field 'textForumTitle'"), R.id.text_forum_title, "field 'textForumTitle'");
        target.textForumDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_forum_description, "field 'textForumDescription'"), R.id.text_forum_description, "field 'textForumDescription'");
        target.containerForumLinks = finder.castView((View) finder.findRequiredView(source, R.id.container_forum_links, "field 'containerForumLinks'"), R.id.container_forum_links, "field 'containerForumLinks'");
        target.layoutSignIn = (View) finder.findRequiredView(source, R.id.layout_sign_in, "field 'layoutSignIn'");
        target.textSignInTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_sign_in_title, "field 'textSignInTitle'"), R.id.text_sign_in_title, "field 'textSignInTitle'");
        target.textSignInDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_sign_in_description, "field 'textSignInDescription'"), R.id.text_sign_in_description, "field 'textSignInDescription'");
        target.containerSignInLinks = finder.castView((View) finder.findRequiredView(source, R.id.container_sign_in_links, "field 'containerSignInLinks'"), R.id.container_sign_in_links, "field 'containerSignInLinks'");
    }

    /**
     * Clears exactly the fields bind sets, in the same order. It does not touch animators, image
     * requests or the presenter; the fragment releases those itself in onDestroyView before
     * calling unbind.
     */
    @Override
    public void unbind(T target) {
        // Once layoutMain is null, the fragment's onRetry and updateAnimationState return early,
        // so this assignment has to stay even if others move.
        target.layoutMain = null;
        target.textScreenTitle = null;
        target.viewToolbarSpace = null;
        target.scrollPage = null;
        target.textNoData = null;
        target.layoutHero = null;
        target.viewHeroFlash = null;
        target.containerPhases = null;
        target.textHeroEyebrow = null;
        target.textHeroTitle = null;
        target.textHeroIntro = null;
        target.containerHeroLinks = null;
        target.viewTokenGlow = null;
        target.layoutToken = null;
        target.imageHeroToken = null;
        target.imageHeroTokenShadow = null;
        target.layoutAnnouncement = null;
        target.textAnnouncementTitle = null;
        target.containerAnnouncement = null;
        target.containerAnnouncementLinks = null;
        target.layoutPrizes = null;
        target.textPrizesTitle = null;
        target.containerDraws = null;
        target.textPrizesTerms = null;
        target.layoutVideo = null;
        target.textVideoTitle = null;
        target.layoutVideoCard = null;
        target.imageVideoThumbnail = null;
        target.viewVideoScrim = null;
        target.layoutBadges = null;
        target.textBadgesTitle = null;
        target.textBadgesIntro = null;
        target.layoutProgress = null;
        target.textProgress = null;
        target.viewProgressFill = null;
        target.viewProgressRest = null;
        target.textProgressLink = null;
        target.containerBadges = null;
        target.layoutHowTo = null;
        target.textHowToTitle = null;
        target.containerSteps = null;
        target.containerHowToLinks = null;
        target.layoutForum = null;
        target.imageForum = null;
        target.textForumTitle = null;
        target.textForumDescription = null;
        target.containerForumLinks = null;
        target.layoutSignIn = null;
        target.textSignInTitle = null;
        target.textSignInDescription = null;
        target.containerSignInLinks = null;
    }
}
