/*
 * Drives the user profile screen. onCreateView binds the layout, fills the user and avatar
 * sections from the current app user, attaches itself to an EaConnectPresenter and asks it for
 * connection state and profile data. Results come back through the ProfileView methods.
 * showProfileData fills level, XP, karma, streak and achievements and keeps squadCount and
 * isPrivate for later clicks. showImportStatus shows the import panel and points its button at
 * status loading or account connection, and showEaClub swaps that panel for club details and up to
 * three player cards. Clicks mostly forward to the presenter or the app navigator.
 */
package com.renvevan.mvp.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ProfileWeekStreakView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import core.AppConfig;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ConfigResponse;
import app.core.DailyReward;
import app.core.DataWrapper;
import app.core.EaConnectPresenter;
import app.core.ImageLoader;
import app.core.ItemTextUtils;
import app.core.MenuItem2;
import app.core.PlayerInformationData;
import app.core.PlayerItem2;
import app.core.ProfileData;
import app.core.ProfileView;
import app.core.RatingColors;
import app.core.ResultResponse;
import app.core.ScreenEvent;
import app.core.SquadCards;
import app.core.User;
import app.core.ViewUtils3;

public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * These view fields are filled by ProfileFragment$$ViewBinder.bind and set back to null by its
     * unbind. They are usable only after ButterKnife.bind in onCreateView.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_logout)
    ViewGroup layoutLogout;
    @Bind(R.id.layout_logged_user)
    ViewGroup layoutLoggedUser;
    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;
    @Bind(R.id.text_logged_user)
    TextView textLoggedUser;
    @Bind(R.id.text_initials)
    TextView textInitials;
    @Bind(R.id.image_avatar_bg)
    CircleImageView imageAvatarBg;
    @Bind(R.id.image_avatar_club)
    ImageView imageAvatarClub;
    @Bind(R.id.image_avatar_nation)
    ImageView imageAvatarNation;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_profile_level)
    ImageView imageProfileLevel;

    @Bind(R.id.image_level)
    ImageView imageLevel;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.text_xp)
    TextView textXp;
    @Bind(R.id.text_joined)
    TextView textJoined;
    @Bind(R.id.text_karma)
    TextView textKarma;
    @Bind(R.id.text_longest_streak)
    TextView textLongestStreak;
    @Bind(R.id.text_achievements)
    TextView textAchievements;

    /**
     * Declared as plain View because it is only used as a click target for the longest streak
     * panel.
     */
    @Bind(R.id.container_longest_streak)
    View containerLongestStreak;

    /**
     * Bound from the id view_weak_streak. onCreateView sets a placeholder week before
     * showProfileData sets the real streak.
     */
    @Bind(R.id.view_weak_streak)
    ProfileWeekStreakView profileWeekStreakView;
    @Bind(R.id.container_karma)
    View containerKarma;

    @Bind(R.id.text_logout)
    TextView textLogout;
    @Bind(R.id.image_import_squad_bg)
    ImageView imageImportSquadBg;
    @Bind(R.id.image_ea_logo)
    ImageView imageEaLogo;
    @Bind(R.id.layout_import_ea_club)
    ViewGroup layoutImportEaClub;
    @Bind(R.id.layout_ea_club_data)
    ViewGroup layoutEaClubData;
    @Bind(R.id.text_ea_club_name)
    TextView textEaClubName;
    @Bind(R.id.text_ea_club_import_time)
    TextView textEaClubImportTime;
    @Bind(R.id.text_ea_club_import_date)
    TextView textEaClubImportDate;
    @Bind(R.id.text_club_value)
    TextView textEaClubValue;
    @Bind(R.id.image_ea_club_meta_rating)
    ImageView imageEaClubMetaRating;
    @Bind(R.id.text_ea_club_meta_rating)
    TextView textEaClubMetaRating;
    @Bind(R.id.text_ea_club_rank)
    TextView textEaClubRank;
    @Bind(R.id.text_ea_club_atk)
    TextView textEaClubAtk;
    @Bind(R.id.text_ea_club_mid)
    TextView textEaClubMid;
    @Bind(R.id.text_ea_club_def)
    TextView textEaClubDef;
    @Bind(R.id.image_ea_club_info)
    ShapeableImageView imageEaClubInfo;
    @Bind(R.id.card_ea_club_player_1)
    GenerationsPitchCardView cardEaClubPlayer1;
    @Bind(R.id.card_ea_club_player_2)
    GenerationsPitchCardView cardEaClubPlayer2;
    @Bind(R.id.card_ea_club_player_3)
    GenerationsPitchCardView cardEaClubPlayer3;
    @Bind(R.id.text_connect_to_ea_account_title)
    TextView textConnectToEaAccount;
    /**
     * Bound from layout_import_squad; its enabled state and listener are rewritten on every
     * showImportStatus call.
     */
    @Bind(R.id.layout_import_squad)
    ViewGroup layoutImportButton;
    @Bind(R.id.text_error_details)
    TextView textErrorDetails;

    /**
     * One presenter per fragment instance, kept across view recreation. onCreateView attaches this
     * fragment to it each time a view is built.
     */
    private EaConnectPresenter presenter = new EaConnectPresenter();
    private String profileId = null;
    /**
     * squadCount and isPrivate stay null until showProfileData gets non-null data.
     * onConnectEaClick passes them as they are, nulls included.
     */
    private Integer squadCount = null;
    private Boolean isPrivate = null;

    /**
     * Sends the same onAccountChanged notification as onBack, but only after presenter.onLogout
     * has run.
     */
    @OnClick(R.id.layout_logout)
    void onLogout() {
        presenter.onLogout();
        presenter.onAccountChanged();
    }

    /**
     * Opens the navigator directly and passes the configured version from AppConfig.
     */
    @OnClick(R.id.layout_my_evolutions)
    void onMyEvolutions() {
        FbApplication.getAppComponent().getNavigator().openMyEvolutions(AppConfig.getVersion());
    }

    /**
     * Squads, tactics and generations squads share showProfileBanner and differ only in the
     * MenuItem2 value.
     */
    @OnClick(R.id.layout_my_squads)
    void onMySquads() {
        presenter.showProfileBanner(MenuItem2.MY_SQUADS);
    }

    @OnClick(R.id.layout_my_tactics)
    void onMyTactics() {
        presenter.showProfileBanner(MenuItem2.MY_TACTICS);
    }

    @OnClick(R.id.layout_my_generations_squads)
    void onMyGenerationsSquads() {
        presenter.showProfileBanner(MenuItem2.MY_GENERATIONS_SQUADS);
    }

    @OnClick(R.id.image_avatar)
    void onAvatarImage() {
        presenter.showEditProfileImageDialog();
    }

    /**
     * Does not pop or close the screen itself; it only sends onAccountChanged to the presenter.
     */
    @OnClick(R.id.image_back)
    void onBack() {
        presenter.onAccountChanged();
    }

    @OnClick(R.id.image_settings)
    void onSettings() {
        FbApplication.getAppComponent().getNavigator().openSettings();
    }

    @OnClick(R.id.image_notifications)
    void onNotifications() {
        FbApplication.getAppComponent().getNavigator().openNotifications();
    }

    @OnClick(R.id.container_achievements)
    void onAchievements() {
        FbApplication.getAppComponent().getNavigator().openAchievements();
    }

    @OnClick(R.id.image_level)
    void onImageLevel() {
        presenter.showStreakHelp();
    }

    /**
     * showImportStatus sets this as the button's listener only for READY or ERROR. A tap
     * re-requests status through loadEaStatus.
     */
    private void onImportSquadClick(View view) {
        presenter.loadEaStatus();
    }

    /**
     * Set as the listener only for EA_CONNECTION_REQUIRED. It passes the squadCount and isPrivate
     * from the last showProfileData, which are null if no profile data has arrived yet.
     */
    private void onConnectEaClick(View view) {
        presenter.onConnectEaAccount(squadCount, isPrivate);
    }

    /**
     * Bound as a lambda in showProfileData, so profileData is the snapshot from that call. A later
     * call with karma replaces it, but one without karma leaves the older listener and snapshot in
     * place.
     */
    private void onKarmaClick(ProfileData profileData, View view) {
        presenter.showStreakBenchmark(profileData.getKarma());
    }

    /**
     * Gets the streak days and longest streak from the profileData captured when showProfileData
     * set this listener.
     */
    private void onLongestStreakClick(ProfileData profileData, View view) {
        presenter.showStreakProgress(profileData.getStreakDays(), profileData.getLongestStreak());
    }

    /**
     * Turns the import status into the panel headline. A null wrapper, null data, null status or
     * any unlisted string gives null, and setText then shows an empty headline.
     */
    private String getImportStateText(DataWrapper status) {
        if (status == null || status.getData() == null) {
            return null;
        }
        String statusStr = status.getData().getStatus();
        if (statusStr == null) return null;

        // Comparisons are exact and case-sensitive. Only WAITING formats its resource, filling it
        // with formatWaitTime applied to the status start time.
        if (statusStr.equals("READY"))
            return FbApplication.getInstance().getStringResource(R.string.club_import_state_ready);
        else if (statusStr.equals("EA_CONNECTION_REQUIRED")) {
            return FbApplication.getInstance().getStringResource(R.string.ea_login_settings_connect_title);
        } else if (statusStr.equals("IMPORTING"))
            return FbApplication.getInstance().getStringResource(R.string.club_import_state_in_progress);
        else if (statusStr.equals("ERROR"))
            return FbApplication.getInstance().getStringResource(R.string.club_import_state_error);
        else if (statusStr.equals("WAITING"))
            return String.format(FbApplication.getInstance().getStringResource(R.string.club_import_state_waiting),
                    ViewUtils3.formatWaitTime(status.getData().getStartTime()));

        return null;
    }


    /**
     * A fixed, untranslated name that onCreate uses for the ScreenEvent, while getPageName gives
     * the localized text shown in textTitle.
     */
    @Override
    public String getTitle2() {
        return "Profile";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.side_menu_profile);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Returns the same presenter that handles every action on this screen.
     */
    @Override
    public EaConnectPresenter getTracker() {
        return presenter;
    }

    /**
     * The order matters: fields are usable only after ButterKnife.bind, and the presenter is
     * attached before the load calls so their results have a view to reach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class result is discarded; this screen inflates its own layout below with
        // attachToRoot false.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_profile, container, false);
        ButterKnife.bind(this, view);
        // The custom background bitmap named profile_bg is loaded only when the app reports that
        // one exists; otherwise imageBg keeps its layout image.
        if (FbApplication.getInstance().hasProfileBackground())
            imageBg.setImageBitmap(FbApplication.getInstance().loadBitmap("profile_bg"));
        textTitle.setText(getPageName());
        presenter.attachView(this);
        // updateLoggedUser calls updateAvatar again when a token is present. This first call still
        // fills the avatar for a user without a token, whose user block is then hidden.
        updateAvatar();
        updateLoggedUser();
        // The global activity may not exist yet, so the bottom bar is hidden only when an instance
        // is present.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideBottomBar();
        }
        // Placeholder week starting at day 1 with a streak of 0 and 7 days, shown until
        // showProfileData sets the real streak.
        profileWeekStreakView.setStreak(1, 0, 7, null);
        ViewUtils3.underlineText(textLogout);
        // Passes false here, while showLoading passes true to the same call.
        presenter.loadEaConnection(false);
        presenter.loadProfileData();
        return view;
    }

    /**
     * Registers a ScreenEvent named by getTitle2 once per fragment creation, before any view
     * exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenEvent screenEvent = new ScreenEvent(getTitle2());
        AppServices.register(screenEvent);
    }

    /**
     * Does nothing when there is no current user. The avatar image and the initials are exclusive:
     * an avatar hides textInitials, and no avatar shows initials built from the username.
     */
    @Override
    public void updateAvatar() {
        User user = FbApplication.getInstance().getCurrentUser();
        if (user == null) return;

        if (user.getAvatar() != null) {
            ViewUtils3.loadImage(user.getAvatar(), imageAvatar);
            textInitials.setVisibility(View.GONE);
        } else {
            textInitials.setText(ViewUtils3.initialsOf(user.getUsername()));
            textInitials.setVisibility(View.VISIBLE);
        }

        // Club and nation badges are shown only when the user has them, and hidden otherwise so a
        // previous user's badge does not linger.
        if (user.getFavoriteClub() != null) {
            imageAvatarClub.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(user.getFavoriteClub(), imageAvatarClub);
        } else {
            imageAvatarClub.setVisibility(View.GONE);
        }

        if (user.getFavoriteNation() != null) {
            imageAvatarNation.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(user.getFavoriteNation(), imageAvatarNation);
        } else
            imageAvatarNation.setVisibility(View.GONE);

        // loadBackground runs even for a null background. The explicit clear that follows makes
        // sure no earlier background drawable stays visible.
        ViewUtils3.loadBackground(imageAvatarBg, user.getAvatarBackground());
        if (user.getAvatarBackground() == null)
            imageAvatarBg.setBackgroundDrawable(null);
    }

    /**
     * A user without a token counts as logged out and the whole user block is hidden. Otherwise
     * the block is shown and the avatar and username are refreshed.
     */
    public void updateLoggedUser() {
        User user = FbApplication.getInstance().getCurrentUser();
        if (user == null || user.getToken() == null) {
            layoutLoggedUser.setVisibility(View.GONE);
        } else {
            layoutLoggedUser.setVisibility(View.VISIBLE);
            updateAvatar();
            textLoggedUser.setText(user.getUsername());
        }
    }

    /**
     * Null data leaves every view unchanged. Each value below updates its view only when present,
     * so a missing value keeps whatever that view showed before.
     */
    @Override
    public void showProfileData(ResultResponse resultResponse) {
        ProfileData profileData = resultResponse.getData();
        if (profileData != null) {
            profileId = profileData.getProfileId();
            squadCount = profileData.getSquadCount();
            isPrivate = profileData.isPrivate();
            // levelDrawable is called even when the level is null; the level bitmap, text, color
            // and background change only for a non-null level.
            imageProfileLevel.setImageDrawable(ImageLoader.levelDrawable(profileData.getLevel()));
            if (profileData.getLevel() != null) {
                imageLevel.setImageBitmap(ImageLoader.levelBitmap(profileData.getLevel()));
                textLevel.setText(ImageLoader.levelText(profileData.getLevel()));
                textLevel.setTextColor(FbApplication.getInstance().getColorResource(
                        ImageLoader.levelColor(profileData.getLevel())));
                textLevel.setBackground(ImageLoader.levelBackground(profileData.getLevel()));
            }
            // If formatNumber turns xp into A and the next level value into B, textXp reads "A/B
            // XP". A missing xp gives "/B XP", and both missing give "/".
            String xp = profileData.getXp() != null ? ViewUtils3.formatNumber(profileData.getXp()) : "";
            String xpForNext = profileData.getXpForNextLevel() != null ? String.format(Locale.ENGLISH,
                    "%s XP", ViewUtils3.formatNumber(profileData.getXpForNextLevel())) : "";
            textXp.setText(String.format(Locale.ENGLISH, "%s/%s", xp, xpForNext));
            // Colors the trailing next-level part of textXp, which is the same xpForNext string
            // appended above.
            ViewUtils3.colorizeSuffix(
                    textXp,
                    xpForNext,
                    FbApplication.getInstance().getColorResource(R.color.profile_xp_for_next_level)
            );
            if (profileData.getJoinDate() != null) {
                textJoined.setText(String.format(Locale.ENGLISH,
                        FbApplication.getInstance().getStringResource(R.string.profile_join_date),
                        ViewUtils3.formatJoinDate(profileData.getJoinDate())
                ));
            }

            // The karma container becomes clickable only once karma is known.
            if (profileData.getKarma() != null) {
                textKarma.setText(ViewUtils3.formatNumber(profileData.getKarma()));
                containerKarma.setOnClickListener(view -> onKarmaClick(profileData, view));
            }
            if (profileData.getLongestStreak() != null) {
                textLongestStreak.setText(ViewUtils3.formatNumber(profileData.getLongestStreak()));
                containerLongestStreak.setOnClickListener(view -> onLongestStreakClick(profileData, view));
                if (profileData.getLongestStreak() != null) {
                    // first day of the week the streak currently falls into
                    int startWeek = (profileData.getLongestStreak() / 7) * 7 + 1;
                    profileWeekStreakView.setStreak(startWeek, profileData.getLongestStreak(), 7, null);
                    if (profileData.getStreakDays() != null) {
                        // Day taps are wired only when streak days are known. Each tapped day's
                        // DailyReward goes to presenter.showStreakBonus.
                        profileWeekStreakView.setOnDayClickListener(startWeek, new ProfileWeekStreakView.StreakDayListener() {
                            @Override
                            public void onStreakDayClick(DailyReward reward) {
                                presenter.showStreakBonus(reward);
                            }
                        }, profileData.getStreakDays());
                    }
                }
            }
            if (profileData.getAchievements() != null) {
                textAchievements.setText(ViewUtils3.formatNumber(profileData.getAchievements()));
            }
        }
    }

    /**
     * Always shows the import panel and hides the club data panel, which reverses what showEaClub
     * does.
     */
    @Override
    public void showImportStatus(DataWrapper importStatus) {
        layoutImportEaClub.setVisibility(View.VISIBLE);
        layoutEaClubData.setVisibility(View.GONE);
        // The stadium and logo bitmaps load only while the views are still empty, so repeated
        // status updates reuse them.
        if (imageImportSquadBg.getDrawable() == null)
            imageImportSquadBg.setImageBitmap(FbApplication.getInstance().loadBitmap("bg_stadium"));
        if (imageEaLogo.getDrawable() == null)
            imageEaLogo.setImageBitmap(FbApplication.getInstance().loadBitmap("EA_logo_black"));
        textConnectToEaAccount.setText(getImportStateText(importStatus));

        // READY and ERROR enable the button to reload status, EA_CONNECTION_REQUIRED enables it to
        // start connecting, and WAITING with details disables it and shows those details. Any
        // other case, including WAITING without details or a null status, disables it with no
        // details shown.
        if (importStatus != null && importStatus.getData() != null &&
                (ViewUtils3.statusEquals(importStatus.getData().getStatus(), "READY") ||
                        ViewUtils3.statusEquals(importStatus.getData().getStatus(), "ERROR"))
        ) {
            textErrorDetails.setVisibility(View.GONE);
            layoutImportButton.setEnabled(true);
            layoutImportButton.setOnClickListener(this::onImportSquadClick);
        } else if (importStatus != null && importStatus.getData() != null &&
                ViewUtils3.statusEquals(importStatus.getData().getStatus(), "EA_CONNECTION_REQUIRED")
        ) {
            textErrorDetails.setVisibility(View.GONE);
            layoutImportButton.setEnabled(true);
            layoutImportButton.setOnClickListener(this::onConnectEaClick);
        } else if (importStatus != null && importStatus.getData() != null &&
                ViewUtils3.statusEquals(importStatus.getData().getStatus(), "WAITING") &&
                importStatus.getData().getDetails() != null
        ) {
            textErrorDetails.setVisibility(View.VISIBLE);
            textErrorDetails.setText(importStatus.getData().getDetails());
            layoutImportButton.setEnabled(false);
            // Clearing the listener along with disabling the button drops any handler left from an
            // earlier status.
            layoutImportButton.setOnClickListener(null);
        } else {
            textErrorDetails.setVisibility(View.GONE);
            layoutImportButton.setEnabled(false);
            layoutImportButton.setOnClickListener(null);
        }
    }

    /**
     * A null model or null data leaves both panels as they were. Otherwise the import panel is
     * hidden and the club panel is shown.
     */
    @Override
    public void showEaClub(ConfigResponse model) {
        if (model == null || model.getData() == null) {
            return;
        }
        layoutImportEaClub.setVisibility(View.GONE);
        layoutEaClubData.setVisibility(View.VISIBLE);
        textEaClubName.setText(model.getData().getClubName());
        setImportDateTime(model.getData().getImportDate());
        textEaClubValue.setText(ItemTextUtils.getPrice(model.getData()));
        if (model.getData().getRatings() != null) {
            // The rounded overall rating picks the icon while the text keeps one decimal; for
            // example, a parsed 84.6 gives icon 85 and text "84.6". All rating views keep their
            // old values when ratings are null.
            imageEaClubMetaRating.setImageDrawable(RatingColors.ratingIconDrawable(Math.round(
                    ViewUtils3.parseRating(model.getData().getRatings().getOverall()))));
            textEaClubMetaRating.setText(ViewUtils3.formatRating(model.getData().getRatings().getOverall(), "%.1f"));
            textEaClubRank.setText(String.format(Locale.ENGLISH,
                    FbApplication.getInstance().getStringResource(R.string.ea_club_import_club_rank),
                    model.getData().getRatings().getRank()));
            textEaClubAtk.setText(ViewUtils3.formatRating(model.getData().getRatings().getAttack(), "%.1f"));
            textEaClubMid.setText(ViewUtils3.formatRating(model.getData().getRatings().getMidfield(), "%.1f"));
            textEaClubDef.setText(ViewUtils3.formatRating(model.getData().getRatings().getDefense(), "%.1f"));
        }
        // The info background bitmap is loaded only while the view is still empty.
        if (imageEaClubInfo.getDrawable() == null)
            imageEaClubInfo.setImageBitmap(FbApplication.getInstance().loadBitmap("bg_ea_club_info"));
        bindClubPlayerCards(model);
        // The whole club data panel opens club details when tapped.
        layoutEaClubData.setOnClickListener(v -> FbApplication.getAppComponent().getNavigator().openClubDetails());
    }

    /**
     * Null or empty input leaves both views unchanged. Instant.parse needs an ISO-8601 instant and
     * throws on anything else, and nothing here catches it. Time and date are shown in the
     * device's default zone.
     */
    public void setImportDateTime(String isoTimestamp) {
        if (isoTimestamp == null || isoTimestamp.isEmpty()) {
            return;
        }

        Instant instant = Instant.parse(isoTimestamp);
        // "hh:mma" gives a two-digit 12-hour time with the marker lowercased, such as "03:07pm".
        // The date uses a two-digit day, month and year joined by dots.
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("hh:mma", Locale.US);
        String timeText = instant.atZone(ZoneId.systemDefault()).format(timeFormatter).toLowerCase(Locale.US);
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yy", Locale.getDefault());
        String dateText = instant.atZone(ZoneId.systemDefault()).format(dateFormatter);

        textEaClubImportTime.setText(timeText);
        textEaClubImportDate.setText(dateText);
    }

    /**
     * Fills the cards in order with the first three players found. A card with no player this time
     * keeps whatever it was last bound to.
     */
    private void bindClubPlayerCards(ConfigResponse model) {
        List<PlayerInformationData> players = collectClubPlayers(model, AppConfig.getVersion());
        if (!players.isEmpty()) {
            ViewUtils3.bindCard(cardEaClubPlayer1, players.get(0).toSearchPlayer(), true, false);
        }
        if (players.size() > 1) {
            ViewUtils3.bindCard(cardEaClubPlayer2, players.get(1).toSearchPlayer(), true, false);
        }
        if (players.size() > 2) {
            ViewUtils3.bindCard(cardEaClubPlayer3, players.get(2).toSearchPlayer(), true, false);
        }
    }

    /**
     * Goes through squad slots 0 to 22 in order. It skips empty slots, slots without card data and
     * cards whose player info for this version and variant is null, so the list keeps slot order
     * with gaps closed. A null model, data or squad gives an immutable empty list.
     */
    private List<PlayerInformationData> collectClubPlayers(ConfigResponse model, String version) {
        if (model == null || model.getData() == null || model.getData().getSquad() == null) {
            return Collections.emptyList();
        }
        SquadCards squad = model.getData().getSquad();
        PlayerItem2[] slots = new PlayerItem2[]{
                squad.getSlot0(), squad.getSlot1(), squad.getSlot2(), squad.getSlot3(),
                squad.getSlot4(), squad.getSlot5(), squad.getSlot6(), squad.getSlot7(),
                squad.getSlot8(), squad.getSlot9(), squad.getSlot10(), squad.getSlot11(),
                squad.getSlot12(), squad.getSlot13(), squad.getSlot14(), squad.getSlot15(),
                squad.getSlot16(), squad.getSlot17(), squad.getSlot18(), squad.getSlot19(),
                squad.getSlot20(), squad.getSlot21(), squad.getSlot22()
        };
        List<PlayerInformationData> players = new ArrayList<>();
        for (PlayerItem2 slot : slots) {
            if (slot == null || slot.getCardData() == null) {
                continue;
            }
            PlayerInformationData information = slot.getCardData().getPlayerInfo(version, slot.getVariant(), null);
            if (information != null) {
                players.add(information);
            }
        }
        return players;
    }

    /**
     * Reloads the account connection, passing true, unlike the false passed during onCreateView.
     */
    public void showLoading() {
        presenter.loadEaConnection(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }
}
