/*
 * Shows one player's details in a list row: the card with stats and chemistry style, badges and
 * names for nation, club and league, the card version, foot, height, age, body type, origin, play
 * styles or traits, and position roles. bind takes the player and presenter from the model and
 * resets per-row state, then bindPlayer fills each section in turn, showing dashes for missing
 * values. The nation, club and league rows and the origin text get click handlers only when the
 * action handler allows navigation. The play styles and traits sections are mutually exclusive,
 * depending on the player's year. The constructor binds all views through ButterKnife before any
 * bind call.
 */
package com.renvevan.mvp.player.info_item.info;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.PlayStyleView;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ChemistryHelper;
import app.core.DateUtils;
import app.core.EmptyMarker10;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.DataStore;
import app.core.PlayerActionHandler;
import app.core.PlayerInfoModel;
import app.core.PlayerInformationData;
import app.core.PlayerPresenter;
import app.core.Stats;
import app.core.PlayerStatsUtil;
import app.core.PositionRole;
import app.core.ViewUtils3;

/**
 * The holder is reused for other rows. Every section therefore resets or overwrites its views on
 * each bind, so values from the previous player do not remain.
 */
public class PlayerInfoInfoItemViewHolder extends BaseViewHolder<PlayerInfoModel> implements EmptyMarker10 {

    @BindString(R.string.foot)
    String footText;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.card_player)
    GenerationsPitchCardView cardPlayer;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.text_nation)
    TextView textNation;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.text_club)
    TextView textClub;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.text_league)
    TextView textLeague;
    @Bind(R.id.text_version)
    TextView textVersion;
    @Bind(R.id.image_version)
    ImageView imageVersion;
    @Bind(R.id.text_skills)
    TextView textSkills;
    @Bind(R.id.text_weak_foot)
    TextView textWeakFoot;
    @Bind(R.id.text_pref_foot)
    TextView textPrefFoot;
    @Bind(R.id.image_pref_foot)
    AppCompatImageView imagePrefFoot;
    @Bind(R.id.text_height)
    TextView textHeight;
    @Bind(R.id.text_body_type)
    TextView textBodyType;
    @Bind(R.id.text_age)
    TextView textAge;
    @Bind(R.id.text_origin)
    TextView textOrigin;
    @Bind(R.id.layout_playstyles)
    ViewGroup layoutPlayStyles;
    @Bind(R.id.scroll_play_styles)
    HorizontalScrollView scrollPlayStyles;
    /**
     * Shown and hidden together with scrollPlayStyles.
     */
    @Bind(R.id.view_playstyles)
    View viewPlayStyles;
    @Bind(R.id.layout_traits_specialities)
    ViewGroup layoutTraitsSpecialities;
    @Bind(R.id.text_traits)
    TextView textTraits;
    @Bind(R.id.text_specialities)
    TextView textSpecialities;
    @Bind(R.id.layout_nation)
    ViewGroup layoutNation;
    @Bind(R.id.layout_club)
    ViewGroup layoutClub;
    @Bind(R.id.layout_league)
    ViewGroup layoutLeague;
    @Bind(R.id.layout_version)
    ViewGroup layoutVersion;
    @Bind(R.id.layout_roles_left)
    ViewGroup layoutRolesLeft;
    @Bind(R.id.layout_roles_right)
    ViewGroup layoutRolesRight;

    /**
     * Set only in bind. bindVersion and the nation, club and league click handlers read this field
     * rather than their parameter, so bind has to run before bindPlayer.
     */
    private PlayerInformationData player;
    /**
     * Presenter taken from the model. When it is null, taps on the card do nothing.
     */
    private PlayerPresenter cardListener;
    private ClipboardManager clipboardManager = null;
    private boolean initialized = false;

    /**
     * One handler per holder, kept across binds. bind calls detach(this) on it before binding the
     * next player.
     */
    private PlayerActionHandler actionHandler = new PlayerActionHandler();

    public PlayerInfoInfoItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Loads the badge only for a non-null club and otherwise clears the drawable, so a recycled
     * row does not keep the previous badge. The handler takes the club id from the parameter but
     * builds its year label from this.player.
     */
    private void bindClub(final PlayerInformationData player) {
        if (player.getClub() != null) {
            ViewUtils3.loadImage(RenvevanUrls.clubBadgeUrl(player.getClub(), player.getYear()), imageClub);
        } else {
            imageClub.setImageDrawable(null);
        }
        final String clubName = ViewUtils3.valueOrDash(PlayerStatsUtil.getClubName(player));
        textClub.setText(clubName);
        if (actionHandler.canNavigate()) {
            layoutClub.setOnClickListener(view -> {
                DataStore notificationActions = FbApplication.getInstance().getDataStore();
                // Sends the club id and the same name-or-dash text the row shows, with the year
                // label from formatPlayerName.
                notificationActions.onPlayerSelected(739, formatPlayerName(this.player), player.getClub(), clubName);
            });
        }
    }


    /**
     * Follows the same steps as bindClub, using the league's id, name and badge and a different
     * first argument to onPlayerSelected.
     */
    private void bindLeague(final PlayerInformationData player) {
        if (player.getLeague() != null) {
            ViewUtils3.loadImage(RenvevanUrls.leagueBadgeUrl(player.getLeague(), player.getYear()), imageLeague);
        } else {
            imageLeague.setImageDrawable(null);
        }
        final String leagueName = ViewUtils3.valueOrDash(PlayerStatsUtil.getLeagueName(player));
        textLeague.setText(leagueName);
        if (actionHandler.canNavigate()) {
            layoutLeague.setOnClickListener(view -> {
                DataStore notificationActions = FbApplication.getInstance().getDataStore();
                notificationActions.onPlayerSelected(962, formatPlayerName(this.player), player.getLeague(), leagueName);
            });
        }
    }

    /**
     * Follows the same steps as bindClub, using the nation's id, name and badge and a different
     * first argument to onPlayerSelected.
     */
    private void bindNation(final PlayerInformationData player) {
        if (player.getNation() != null) {
            ViewUtils3.loadImage(RenvevanUrls.nationBadgeUrl(player.getNation(), player.getYear()), imageNation);
        } else {
            imageNation.setImageDrawable(null);
        }
        final String nationName = ViewUtils3.valueOrDash(PlayerStatsUtil.getNationName(player));
        textNation.setText(nationName);
        if (actionHandler.canNavigate()) {
            layoutNation.setOnClickListener(view -> {
                DataStore notificationActions = FbApplication.getInstance().getDataStore();
                notificationActions.onPlayerSelected(768, formatPlayerName(this.player), player.getNation(), nationName);
            });
        }
    }

    /**
     * Returns a year label: formatEvoYear when the player has an evolution key, formatYear
     * otherwise.
     */
    private String formatPlayerName(PlayerInformationData player2) {
        if (player2.hasEvolutionKey()) {
            return ViewUtils3.formatEvoYear(player2.getYear());
        }
        return ViewUtils3.formatYear(player2.getYear());
    }

    /**
     * Shows the squad id, or a dash when it is null or empty.
     */
    private void bindOrigin(final PlayerInformationData player) {
        String origin = player.getSquadId();
        if (origin == null || origin.length() == 0) origin = "-";
        textOrigin.setText(origin);
        if (player.getSquadId() != null && actionHandler.canNavigate()) {
            textOrigin.setOnClickListener(view -> {
                actionHandler.onOriginClicked(player.getSquadId());
            });
        } else {
            // Clears a handler left on this recycled view by an earlier bind when there is no
            // squad id or navigation is not allowed.
            textOrigin.setOnClickListener(null);
        }
    }

    /**
     * Formats the age that DateUtils computes from the birth date into the player_years_old
     * string. A null or empty date gives an empty string.
     */
    private String formatAge(String birthDate) {
        if (birthDate != null && !birthDate.isEmpty()) {
            return FbApplication.getDataController().getFormattedString(R.string.player_years_old, DateUtils.ageInYears(birthDate));
        } else {
            return "";
        }
    }

    /**
     * A null type gives an empty string. Any other value goes through the data controller's
     * translate.
     */
    private String formatBodyType(String type) {
        if (type == null) return "";
        return FbApplication.getDataController().translate(type);
    }

    /**
     * The anchor view is not used. Only the chosen play style reaches the action handler.
     */
    private void onPlayStyleClick(PlayStyleModel playStyle, View anchor) {
        actionHandler.onPlayStyleSelected(playStyle);
    }

    /**
     * Per-row state is reset first, because the holder may still hold another row's data.
     */
    @Override
    public void bind(PlayerInfoModel data, int position, ItemClickListener listener) {
        actionHandler.detach(this);
        clipboardManager = null;
        initialized = false;
        // player must be assigned before bindPlayer, because bindVersion and the click handlers
        // read this.player.
        player = data.getContent().getPlayer();
        cardListener = data.getContent().getPresenter();
        bindPlayer(player);
    }

    /**
     * A null player returns at once and leaves every view as the previous bind set it. Otherwise
     * the card is bound first, then each section in a fixed order.
     */
    public void bindPlayer(final PlayerInformationData player) {
        if (player == null) return;
        ViewUtils3.bindCard(cardPlayer, player);
        // Uses the player's own chem style when it is set; otherwise ChemistryHelper computes the
        // stats.
        Stats stats2 = player.getChemStyle() == null ? ChemistryHelper.getChemStats(player) : player.getChemStyle();
        cardPlayer.setInfoStats(stats2);
        cardPlayer.setInfoChemStyle(PlayerStatsUtil.findCardById(player.getSelectedChemStyleName()));

        bindClub(player);
        bindNation(player);
        bindLeague(player);
        bindVersion(player);
        textSkills.setText(ViewUtils3.valueOrDash(player.getSkills()));
        textWeakFoot.setText(ViewUtils3.valueOrDash(player.getWeakFoot()));
        textPrefFoot.setText(ViewUtils3.valueOrDash(player.getPlayerFoot()));
        // Only a foot value equal to "left", ignoring case, shows the left-foot icon. Any other
        // value shows the right-foot icon.
        if (ViewUtils3.equalsIgnoreCase(player.getPlayerFoot(), "left")) {
            imagePrefFoot.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_left_foot));
        } else {
            imagePrefFoot.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_right_foot));
        }
        textHeight.setText(ViewUtils3.valueOrDash(player.getPlayerHeight()));
        bindOrigin(player);
        textAge.setText(ViewUtils3.valueOrDash(formatAge(player.getPlayerDob())));
        textBodyType.setText(ViewUtils3.valueOrDash(formatBodyType(player.getBodyType())));
        bindPlayStyles(player);
        bindTraitsSpecialities(player);
        bindRoles(player);
    }

    /**
     * The section shows only when isYearFrom23 is true and the list is non-null. An empty list
     * shows the section with no chips.
     */
    private void bindPlayStyles(PlayerInformationData player) {
        // The player's play styles are serialized and then rebuilt as models for the player's
        // year. The list is built before the year check decides whether the section shows.
        List<PlayStyleModel> stylesList = PlayerStatsUtil.getPlayStyleModels(PlayerStatsUtil.serializeAllPlaystyles(player), player.getYear());
        if (ViewUtils3.isYearFrom23(player.getYear()) && stylesList != null) {
            scrollPlayStyles.setVisibility(View.VISIBLE);
            viewPlayStyles.setVisibility(View.VISIBLE);
            // Old chips are removed first, so a recycled row does not add onto the previous
            // player's chips.
            layoutPlayStyles.removeAllViews();
            for (final PlayStyleModel model : stylesList) {
                PlayStyleView psView = new PlayStyleView(layoutPlayStyles.getContext());
                psView.setPlayStyle(model, player.getYear());
                // Each listener captures its own model, because the loop variable is final per
                // iteration.
                psView.setOnClickListener(view -> onPlayStyleClick(model, view));
                layoutPlayStyles.addView(psView);
                // Called after addView, so the chip already has layout params from its parent.
                // Only the third margin argument is set, to 16dp converted to pixels.
                ViewUtils3.setMargins(psView, null, null, ViewUtils3.dpToPx(16.0f), null);
            }
        } else {
            scrollPlayStyles.setVisibility(View.GONE);
            viewPlayStyles.setVisibility(View.GONE);
        }
    }

    /**
     * Both columns are cleared on every bind, so a null role list leaves them empty. Roles
     * alternate columns: with A, B and C, the left column gets A and C and the right column gets
     * B.
     */
    private void bindRoles(PlayerInformationData player) {
        layoutRolesLeft.removeAllViews();
        layoutRolesRight.removeAllViews();
        if (player.getRolesPerPosition() != null) {
            // roles alternate between the left and the right column
            boolean left = true;
            for (PositionRole pos : player.getRolesPerPosition()) {
                if (left) {
                    PlayerStatsUtil.addRoleHeader(layoutRolesLeft, pos);
                } else {
                    PlayerStatsUtil.addRoleHeader(layoutRolesRight, pos);
                }
                left = !left;
            }
        }
    }

    private void bindTraitsSpecialities(final PlayerInformationData player) {
        // Uses the same isYearFrom23 check as playstyles but hides this section when it is true,
        // so the two sections never show together.
        if (ViewUtils3.isYearFrom23(player.getYear())) {
            layoutTraitsSpecialities.setVisibility(View.GONE);
        } else {
            layoutTraitsSpecialities.setVisibility(View.VISIBLE);
            // Removes every u' and turns each ', into a comma before the text is shown. A null
            // value shows a dash. Specialities get the same treatment below.
            if (player.getTraits() != null) textTraits.setText(player.getTraits().replace("u'", "").replace("',", ","));
            else textTraits.setText("-");
            if (player.getSpecialities() != null) textSpecialities.setText(player.getSpecialities().replace("u'", "").replace("',", ","));
            else textSpecialities.setText("-");
        }
    }

    private void bindVersion(PlayerInformationData player) {
        // The lookup uses the rare type and rating of this.player, with nulls turned into empty
        // strings, and the year of the parameter.
        CardItem foundItem = FbApplication.getDataController().findVersion(ViewUtils3.nullToEmpty(this.player.getRareType()), ViewUtils3.nullToEmpty(this.player.getPlayerRating()), player.getYear());
        if (foundItem != null) {
            imageVersion.setVisibility(View.VISIBLE);
            textVersion.setVisibility(View.VISIBLE);
            // A placeholder item shows the shared placeholder bitmap and clears the version name.
            if (foundItem.isPlaceholder()) {
                imageVersion.setImageBitmap(FbApplication.getDataController().getPlaceholderBitmap());
                textVersion.setText(null);
            } else {
                String url;
                // Uses the player's own card image only when one exists and no custom rare type is
                // set. Otherwise the URL is built from the year and the found item's image id.
                if (this.player.getCardImageOrLarge() != null && this.player.getCustomRareType() == null) {
                    url = this.player.getCardImageOrLarge();
                } else {
                    url = RenvevanUrls.cardImageUrl(player.getYear(), foundItem.getImageId());
                }
                ViewUtils3.loadImage(url, imageVersion);
                textVersion.setText(foundItem.getVersionName());
                String.format(Locale.ENGLISH, "%s,%s", foundItem.getVersionName(), url);
            }
        } else {
            // With no matching version, both views are hidden. layoutVersion keeps its current
            // visibility.
            imageVersion.setVisibility(View.GONE);
            textVersion.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife wires this to the card click in the constructor. refreshPlayerData is called
     * only when a presenter is set.
     */
    @OnClick(R.id.card_player)
    public void onPlayerCard() {
        if (cardListener != null) {
            cardListener.refreshPlayerData();
        }
    }
}
