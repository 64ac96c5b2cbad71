/*
 * Connects a ProfileFragment to its inflated layout. bind looks up each view by resource id inside
 * source, casts it to the type of the matching field on target and stores it there. For views that
 * have a handler, bind also attaches a debouncing click listener that calls one of the fragment's
 * methods. Every lookup is required, so a layout missing any of these ids fails inside bind, not
 * later at a null field. unbind sets the stored fields back to null, and bind must run before the
 * fragment reads any of them.
 */
package com.renvevan.mvp.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.ProfileWeekStreakView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T, so one binder serves ProfileFragment and any subclass of it. It writes the
 * fragment's package-private fields directly, which is why it sits in the same package.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * In ProfileFragment.onCreateView, source is the root view of screen_profile. The quoted
     * description strings only feed the error message raised when an id is missing or has the
     * wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when source holds no view with this id. castView throws when the
        // view can't be assigned to the field's declared type. Renaming or retyping layout_main in
        // the layout therefore crashes here rather than leaving layoutMain null.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // An id that carries both a field and a click handler is looked up once into view. That
        // one view is then cast into the field and given the listener, and the description names
        // both users so a missing id reports each.
        View view = (View) finder.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onLogout'");
        target.layoutLogout = finder.castView(view, R.id.layout_logout, "field 'layoutLogout'");
        // DebouncingOnClickListener ignores further clicks, from this listener or any other
        // debouncing one, until a reset posted to the main thread has run. This stops a quick
        // double tap from calling onLogout twice within that window.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogout();
            }
        });
        // A field-only binding like this one sets no listener and leaves view alone. view keeps
        // holding the logout layout until the next handler binding reassigns it.
        target.layoutLoggedUser = finder.castView((View) finder.findRequiredView(source, R.id.layout_logged_user, "field 'layoutLoggedUser'"), R.id.layout_logged_user, "field 'layoutLoggedUser'");
        // image_avatar is both a field and a click target. Tapping it asks the presenter for the
        // profile image dialog through onAvatarImage.
        view = (View) finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onAvatarImage'");
        target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAvatarImage();
            }
        });
        target.textLoggedUser = finder.castView((View) finder.findRequiredView(source, R.id.text_logged_user, "field 'textLoggedUser'"), R.id.text_logged_user, "field 'textLoggedUser'");
        target.textInitials = finder.castView((View) finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'"), R.id.text_initials, "field 'textInitials'");
        target.imageAvatarBg = finder.castView((View) finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'"), R.id.image_avatar_bg, "field 'imageAvatarBg'");
        target.imageAvatarClub = finder.castView((View) finder.findRequiredView(source, R.id.image_avatar_club, "field 'imageAvatarClub'"), R.id.image_avatar_club, "field 'imageAvatarClub'");
        target.imageAvatarNation = finder.castView((View) finder.findRequiredView(source, R.id.image_avatar_nation, "field 'imageAvatarNation'"), R.id.image_avatar_nation, "field 'imageAvatarNation'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.imageBg = finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.imageProfileLevel = finder.castView((View) finder.findRequiredView(source, R.id.image_profile_level, "field 'imageProfileLevel'"), R.id.image_profile_level, "field 'imageProfileLevel'");
        // image_level works the same way: the field is kept for showProfileData to set the level
        // bitmap, and the tap opens streak help.
        view = (View) finder.findRequiredView(source, R.id.image_level, "field 'imageLevel' and method 'onImageLevel'");
        target.imageLevel = finder.castView(view, R.id.image_level, "field 'imageLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageLevel();
            }
        });
        target.textLevel = finder.castView((View) finder.findRequiredView(source, R.id.text_level, "field 'textLevel'"), R.id.text_level, "field 'textLevel'");
        target.textXp = finder.castView((View) finder.findRequiredView(source, R.id.text_xp, "field 'textXp'"), R.id.text_xp, "field 'textXp'");
        target.textJoined = finder.castView((View) finder.findRequiredView(source, R.id.text_joined, "field 'textJoined'"), R.id.text_joined, "field 'textJoined'");
        target.textKarma = finder.castView((View) finder.findRequiredView(source, R.id.text_karma, "field 'textKarma'"), R.id.text_karma, "field 'textKarma'");
        target.textLongestStreak = finder.castView((View) finder.findRequiredView(source, R.id.text_longest_streak, "field 'textLongestStreak'"), R.id.text_longest_streak, "field 'textLongestStreak'");
        target.textAchievements = finder.castView((View) finder.findRequiredView(source, R.id.text_achievements, "field 'textAchievements'"), R.id.text_achievements, "field 'textAchievements'");
        // containerLongestStreak and containerKarma are declared as plain View, so no castView
        // step is needed. Their click listeners are not set here; showProfileData attaches them
        // only when the matching values are present.
        target.containerLongestStreak = (View) finder.findRequiredView(source, R.id.container_longest_streak, "field 'containerLongestStreak'");
        // The id view_weak_streak and the field name differ. Binding follows the id, so renaming
        // the layout id means changing this lookup too.
        target.profileWeekStreakView = finder.castView((View) finder.findRequiredView(source, R.id.view_weak_streak, "field 'profileWeekStreakView'"), R.id.view_weak_streak, "field 'profileWeekStreakView'");
        target.containerKarma = (View) finder.findRequiredView(source, R.id.container_karma, "field 'containerKarma'");
        target.textLogout = finder.castView((View) finder.findRequiredView(source, R.id.text_logout, "field 'textLogout'"), R.id.text_logout, "field 'textLogout'");
        target.imageImportSquadBg = finder.castView((View) finder.findRequiredView(source, R.id.image_import_squad_bg, "field 'imageImportSquadBg'"), R.id.image_import_squad_bg, "field 'imageImportSquadBg'");
        target.imageEaLogo = finder.castView((View) finder.findRequiredView(source, R.id.image_ea_logo, "field 'imageEaLogo'"), R.id.image_ea_logo, "field 'imageEaLogo'");
        target.layoutImportEaClub = finder.castView((View) finder.findRequiredView(source, R.id.layout_import_ea_club, "field 'layoutImportEaClub'"), R.id.layout_import_ea_club, "field 'layoutImportEaClub'");
        target.layoutEaClubData = finder.castView((View) finder.findRequiredView(source, R.id.layout_ea_club_data, "field 'layoutEaClubData'"), R.id.layout_ea_club_data, "field 'layoutEaClubData'");
        target.textEaClubName = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_name, "field 'textEaClubName'"), R.id.text_ea_club_name, "field 'textEaClubName'");
        target.textEaClubImportTime = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_import_time, "field 'textEaClubImportTime'"), R.id.text_ea_club_import_time, "field 'textEaClubImportTime'");
        target.textEaClubImportDate = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_import_date, "field 'textEaClubImportDate'"), R.id.text_ea_club_import_date, "field 'textEaClubImportDate'");
        // The id is text_club_value but the field is textEaClubValue; only the id matters for the
        // lookup.
        target.textEaClubValue = finder.castView((View) finder.findRequiredView(source, R.id.text_club_value, "field 'textEaClubValue'"), R.id.text_club_value, "field 'textEaClubValue'");
        target.imageEaClubMetaRating = finder.castView((View) finder.findRequiredView(source, R.id.image_ea_club_meta_rating, "field 'imageEaClubMetaRating'"), R.id.image_ea_club_meta_rating, "field 'imageEaClubMetaRating'");
        target.textEaClubMetaRating = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_meta_rating, "field 'textEaClubMetaRating'"), R.id.text_ea_club_meta_rating, "field 'textEaClubMetaRating'");
        target.textEaClubRank = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_rank, "field 'textEaClubRank'"), R.id.text_ea_club_rank, "field 'textEaClubRank'");
        target.textEaClubAtk = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_atk, "field 'textEaClubAtk'"), R.id.text_ea_club_atk, "field 'textEaClubAtk'");
        target.textEaClubMid = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_mid, "field 'textEaClubMid'"), R.id.text_ea_club_mid, "field 'textEaClubMid'");
        target.textEaClubDef = finder.castView((View) finder.findRequiredView(source, R.id.text_ea_club_def, "field 'textEaClubDef'"), R.id.text_ea_club_def, "field 'textEaClubDef'");
        target.imageEaClubInfo = finder.castView((View) finder.findRequiredView(source, R.id.image_ea_club_info, "field 'imageEaClubInfo'"), R.id.image_ea_club_info, "field 'imageEaClubInfo'");
        // The three player card views are cast to GenerationsPitchCardView. bindClubPlayerCards
        // fills them in order with at most one player each.
        target.cardEaClubPlayer1 = finder.castView((View) finder.findRequiredView(source, R.id.card_ea_club_player_1, "field 'cardEaClubPlayer1'"), R.id.card_ea_club_player_1, "field 'cardEaClubPlayer1'");
        target.cardEaClubPlayer2 = finder.castView((View) finder.findRequiredView(source, R.id.card_ea_club_player_2, "field 'cardEaClubPlayer2'"), R.id.card_ea_club_player_2, "field 'cardEaClubPlayer2'");
        target.cardEaClubPlayer3 = finder.castView((View) finder.findRequiredView(source, R.id.card_ea_club_player_3, "field 'cardEaClubPlayer3'"), R.id.card_ea_club_player_3, "field 'cardEaClubPlayer3'");
        // The id text_connect_to_ea_account_title backs textConnectToEaAccount, which shows the
        // import status headline chosen by getImportStateText.
        target.textConnectToEaAccount = finder.castView((View) finder.findRequiredView(source, R.id.text_connect_to_ea_account_title, "field 'textConnectToEaAccount'"), R.id.text_connect_to_ea_account_title, "field 'textConnectToEaAccount'");
        // layoutImportButton is bound from layout_import_squad and gets no listener here.
        // showImportStatus enables it and sets or clears its listener according to the status
        // string.
        target.layoutImportButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_import_squad, "field 'layoutImportButton'"), R.id.layout_import_squad, "field 'layoutImportButton'");
        // textErrorDetails keeps whatever visibility the layout gives it until showImportStatus
        // first sets it.
        target.textErrorDetails = finder.castView((View) finder.findRequiredView(source, R.id.text_error_details, "field 'textErrorDetails'"), R.id.text_error_details, "field 'textErrorDetails'");
        // Views bound only for a click have no field. They are looked up, given a listener and
        // then dropped, so unbind has nothing to clear for them, and a missing id still fails
        // bind.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // The achievements container, settings and notifications buttons all lead to the app
        // navigator through their fragment handlers.
        view = (View) finder.findRequiredView(source, R.id.container_achievements, "method 'onAchievements'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAchievements();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_settings, "method 'onSettings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettings();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_notifications, "method 'onNotifications'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotifications();
            }
        });
        // The my squads, my tactics and my generations squads rows call handlers that go through
        // presenter.showProfileBanner with different MenuItem2 values.
        view = (View) finder.findRequiredView(source, R.id.layout_my_squads, "method 'onMySquads'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMySquads();
            }
        });
        // The my evolutions row is the one of these rows whose handler opens the navigator
        // directly instead of the presenter banner.
        view = (View) finder.findRequiredView(source, R.id.layout_my_evolutions, "method 'onMyEvolutions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyEvolutions();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_my_tactics, "method 'onMyTactics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyTactics();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_my_generations_squads, "method 'onMyGenerationsSquads'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyGenerationsSquads();
            }
        });
    }

    /**
     * Nulls each field that bind assigned, so the fragment stops referring to views from a
     * torn-down layout. The listeners set in bind are not removed here and stay on the views
     * themselves. A new bind must run before any of these fields is read again.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutLogout = null;
        target.layoutLoggedUser = null;
        target.imageAvatar = null;
        target.textLoggedUser = null;
        target.textInitials = null;
        target.imageAvatarBg = null;
        target.imageAvatarClub = null;
        target.imageAvatarNation = null;
        target.textTitle = null;
        target.imageBg = null;
        target.imageProfileLevel = null;
        target.imageLevel = null;
        target.textLevel = null;
        target.textXp = null;
        target.textJoined = null;
        target.textKarma = null;
        target.textLongestStreak = null;
        target.textAchievements = null;
        target.containerLongestStreak = null;
        target.profileWeekStreakView = null;
        target.containerKarma = null;
        target.textLogout = null;
        target.imageImportSquadBg = null;
        target.imageEaLogo = null;
        target.layoutImportEaClub = null;
        target.layoutEaClubData = null;
        target.textEaClubName = null;
        target.textEaClubImportTime = null;
        target.textEaClubImportDate = null;
        target.textEaClubValue = null;
        target.imageEaClubMetaRating = null;
        target.textEaClubMetaRating = null;
        target.textEaClubRank = null;
        target.textEaClubAtk = null;
        target.textEaClubMid = null;
        target.textEaClubDef = null;
        target.imageEaClubInfo = null;
        target.cardEaClubPlayer1 = null;
        target.cardEaClubPlayer2 = null;
        target.cardEaClubPlayer3 = null;
        target.textConnectToEaAccount = null;
        target.layoutImportButton = null;
        target.textErrorDetails = null;
    }
}
