/*
 * A drawer menu view that inflates its layout, binds its child views, fills a main list with quick
 * links and tools, and lays a sub-menu panel over that list; the panel's rows are rebuilt each
 * time a main row is tapped. Most rows go through navigateToSection, which logs an analytics
 * event, resets the main list, hides the sub-menu, closes the drawer through GlobalActivity and
 * posts an OpenBuilderEvent 200 ms later. A few rows instead call the navigator directly after the
 * same delay. The header switches between a signed-in profile and a guest state depending on
 * whether a squad is loaded, and updateMyClubVisibility must be called again when that changes.
 * The My Club row shows a spinner while it waits for GlobalActivity's state callbacks.
 */
package com.renvevan.mvp.leftmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SideMenuItem;
import com.renvevan.mvp.activity.GlobalActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import app.core.AnalyticsTracker;
import app.core.RenvevanUrls;
import app.core.AppServices;
import app.core.ImageLoader;
import app.core.MenuItem2;
import app.core.OpenBuilderEvent;
import app.core.ShowLoginEvent;
import app.core.User;
import app.core.ViewUtils3;

public class SideMenuViewNew extends RelativeLayout {

    @Bind(R.id.layout_main_menu)
    ViewGroup layoutMainMenu;
    /**
     * Container for the top-level rows; populateMainMenu clears and refills it.
     */
    @Bind(R.id.layout_list_items)
    ViewGroup layoutListItems;
    @Bind(R.id.container_players)
    View containerPlayers;
    @Bind(R.id.container_builder)
    View containerBuilder;
    @Bind(R.id.container_sbc)
    View containerSbc;
    @Bind(R.id.container_evolution)
    View containerEvolution;
    @Bind(R.id.container_objectives)
    View containerObjectives;
    @Bind(R.id.container_squads)
    View containerSquads;
    @Bind(R.id.button_thunderstruck)
    View buttonThunderstruck;
    @Bind(R.id.container_market)
    View containerMarket;
    @Bind(R.id.container_tracker)
    View containerTracker;
    @Bind(R.id.container_loaded)
    View containerLoaded;
    /**
     * Quick-link rows, rebuilt together with layoutTools by populateQuickLinks.
     */
    @Bind(R.id.layout_quick_links)
    ViewGroup layoutQuickLinks;
    @Bind(R.id.layout_tools)
    ViewGroup layoutTools;

    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.text_xp)
    TextView textXp;
    @Bind(R.id.text_login_profile)
    TextView textLoginProfile;
    @Bind(R.id.text_initials)
    TextView textInitials;
    @Bind(R.id.text_guest)
    TextView textGuest;
    @Bind(R.id.image_profile_level)
    ImageView imageProfileLevel;
    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;
    @Bind(R.id.image_avatar_bg)
    CircleImageView imageAvatarBg;

    /**
     * The sub-menu panel. Its visibility alone decides whether a sub-menu counts as shown, for
     * both isSubMenuShown and hideSubMenuIfShown.
     */
    @Bind(R.id.layout_sub_menu)
    ViewGroup layoutSubMenu;
    /**
     * Rows of the current sub-menu; each show*SubMenu method clears this before adding its own
     * rows.
     */
    @Bind(R.id.layout_sub_list_items)
    ViewGroup layoutSubListItems;
    @Bind(R.id.text_sub_menu_title)
    TextView textSubMenuTitle;

    @Bind(R.id.image_loaded)
    ImageView imageLoaded;

    /**
     * A ConstraintLayout Group, so one visibility call shows or hides every view it references
     * together with the My Club row.
     */
    @Bind(R.id.group_my_club)
    Group groupMyClub;
    @Bind(R.id.container_my_club)
    View containerMyClub;
    /**
     * Besides showing progress, this view's visibility is the busy flag that loadMyClub checks to
     * ignore repeat taps.
     */
    @Bind(R.id.progress_my_club)
    ProgressBar progressMyClub;
    @Bind(R.id.image_my_club_arrow)
    View imageMyClubArrow;

    private View.OnClickListener playersSubMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPlayersSubMenu();
        }
    };

    /**
     * Main-list rows use listeners like this one, which swap in a sub-menu instead of navigating.
     * The listeners that call navigateToSection serve sub-menu rows, quick links, tools and the
     * dashboard containers.
     */
    private View.OnClickListener playersMenuItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPlayersSubMenu();
        }
    };

    private View.OnClickListener squadBuilderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showSquadBuilderSubMenu();
        }
    };

    private View.OnClickListener sbcListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showSbcSubMenu();
        }
    };

    private View.OnClickListener evolutionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showEvolutionSubMenu();
        }
    };

    /**
     * Used only by the objectives dashboard container; no row in the main list or in a sub-menu
     * points here.
     */
    private View.OnClickListener objectivesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.OBJECTIVES);
        }
    };

    private View.OnClickListener tokenStoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.TOKEN_STORE);
        }
    };

    private View.OnClickListener totwListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.TOTW);
        }
    };

    private View.OnClickListener marketListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMarketSubMenu();
        }
    };

    private View.OnClickListener communityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCommunitySubMenu();
        }
    };

    private View.OnClickListener minigamesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMinigamesSubMenu();
        }
    };

    private View.OnClickListener loadedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.LOADED);
        }
    };

    private View.OnClickListener newsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.NEWS);
        }
    };

    private View.OnClickListener premiumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.PREMIUM);
        }
    };

    private View.OnClickListener mysteryShirtListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.MYSTERY_SHIRT);
        }
    };

    private View.OnClickListener scannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.SCANNER);
        }
    };

    private View.OnClickListener higherOrLowerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.HIGHER_OR_LOWER);
        }
    };

    private View.OnClickListener guessThePlayerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.GUESS_THE_PLAYER);
        }
    };

    private View.OnClickListener cardGeneratorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.CARD_GENERATOR);
        }
    };

    private View.OnClickListener notificationsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.NOTIFICATIONS);
        }
    };

    private View.OnClickListener playersListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.PLAYERS_LIST);
        }
    };

    private View.OnClickListener trackerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.TRACKER_HUB);
        }
    };

    private View.OnClickListener compareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.COMPARE);
        }
    };

    private View.OnClickListener favoritesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.FAVORITES);
        }
    };

    private View.OnClickListener generationsFavoritesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.GENERATIONS_FAVORITES);
        }
    };

    private View.OnClickListener reviewsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.REVIEWS);
        }
    };

    private View.OnClickListener newBuilderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.NEW_BUILDER);
        }
    };

    private View.OnClickListener tacticBuilderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.TACTIC_BUILDER);
        }
    };

    private View.OnClickListener communitySquadsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.COMMUNITY_SQUADS);
        }
    };

    private View.OnClickListener communityTacticsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.COMMUNITY_TACTICS);
        }
    };

    private View.OnClickListener customBuilderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.CUSTOM_BUILDER);
        }
    };

    private View.OnClickListener previousYearBuilderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.PREVIOUS_YEAR_BUILDER);
        }
    };

    private View.OnClickListener sbcActiveChallengesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.SBC_ACTIVE_CHALLENGES);
        }
    };

    private View.OnClickListener cheapestByRatingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.CHEAPEST_BY_RATING);
        }
    };

    private View.OnClickListener sbcRatingCombinationsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.SBC_RATING_COMBINATIONS);
        }
    };

    private View.OnClickListener sbcCommunitySolutionsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.SBC_COMMUNITY_SOLUTIONS);
        }
    };

    private View.OnClickListener sbcBestValueListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.SBC_BEST_VALUE);
        }
    };

    private View.OnClickListener galleryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.GALLERY_SETS);
        }
    };

    private View.OnClickListener thunderstruckListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.THUNDERSTRUCK);
        }
    };

    private View.OnClickListener evoBuilderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.EVOLUTIONS_BUILDER);
        }
    };

    private View.OnClickListener evolutionHubListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.EVOLUTION);
        }
    };

    /**
     * Bypasses navigateToSection, so this row logs no analytics event, leaves the main list and
     * sub-menu as they are, and asks the navigator directly for My Evolutions with the current
     * version. With no GlobalActivity instance the tap does nothing at all.
     */
    private View.OnClickListener myEvolutionsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalActivity.getInstance() == null) {
                return;
            }
            GlobalActivity.getInstance().closeBurgerMenu();
            // The 200 ms delay lets the drawer start closing before the new screen opens, the same
            // gap navigateToSection uses.
            new Handler().postDelayed(() -> FbApplication.getAppComponent().getNavigator()
                    .openMyEvolutions(RenvevanUrls.getVersion()), 200);
        }
    };

    private View.OnClickListener evolvedPlayersListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.EVOLUTION_PLAYERS);
        }
    };

    private View.OnClickListener marketIndexesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.MARKET);
        }
    };

    private View.OnClickListener itemsPricesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.ITEMS);
        }
    };

    private View.OnClickListener priceRangesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.PRICE_RANGES);
        }
    };

    /**
     * Like the My Evolutions row, the three community rows skip navigateToSection. The number
     * passed to openCommunity is the only thing that tells the clubs, leagues and nations rows
     * apart.
     */
    private View.OnClickListener communityClubsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalActivity.getInstance() == null) {
                return;
            }
            GlobalActivity.getInstance().closeBurgerMenu();
            new Handler().postDelayed(() -> FbApplication.getAppComponent().getNavigator().openCommunity(509), 200);
        }
    };

    private View.OnClickListener communityLeaguesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalActivity.getInstance() == null) {
                return;
            }
            GlobalActivity.getInstance().closeBurgerMenu();
            new Handler().postDelayed(() -> FbApplication.getAppComponent().getNavigator().openCommunity(225), 200);
        }
    };

    private View.OnClickListener communityNationsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalActivity.getInstance() == null) {
                return;
            }
            GlobalActivity.getInstance().closeBurgerMenu();
            new Handler().postDelayed(() -> FbApplication.getAppComponent().getNavigator().openCommunity(634), 200);
        }
    };

    private View.OnClickListener userRankingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateToSection(MenuItem2.USER_RANKINGS);
        }
    };

    /**
     * Layout-inflation constructor; it delegates with -1 as the default style attribute.
     */
    public SideMenuViewNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SideMenuViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout as children of this view. ButterKnife.bind must come after
        // it so the @Bind fields are found; every step below reads those fields and would hit null
        // if the order were swapped.
        inflate(context, R.layout.component_side_menu_new, this);
        ButterKnife.bind(this, this);

        // The logo bitmap comes from the data controller under a string key rather than from a
        // drawable resource.
        imageLoaded.setImageBitmap(FbApplication.getDataController().getUIBitmap("loaded_logo"));
        // The header and My Club row are set once here. Later sign-in or squad changes are not
        // picked up until someone calls updateMyClubVisibility again.
        updateMyClubVisibility();
        bindContainerClicks();
        populateMainMenu();
    }

    /**
     * Runs from the constructor and from every navigateToSection call, so it clears the list first
     * to avoid stacking duplicate rows. Each of the seven rows has a chevron and no secondary
     * icon, and each opens a sub-menu.
     */
    private void populateMainMenu() {
        layoutListItems.removeAllViews();
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_players, R.string.drawer_players_24, true, -1, playersMenuItemListener);
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_squad_builder, R.string.nav_squad_builders, true, -1, squadBuilderListener);
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_sbcs, R.string.nav_sbcs, true, -1, sbcListener);
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_evolutions, R.string.evolution_hub_bottom_title, true, -1, evolutionListener);
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_market, R.string.drawer_market, true, -1, marketListener);
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_community, R.string.side_menu_community, true, -1, communityListener);
        addSideMenuItem(layoutListItems, R.drawable.ic_side_menu_minigames, R.string.side_menu_minigames, true, -1, minigamesListener);
        populateQuickLinks(layoutQuickLinks, layoutTools);
    }

    /**
     * The parameters shadow the fields of the same name; the only caller passes those fields. The
     * premium row uses the badge variant so its label colour can be set, and only the mystery
     * shirt row also has a secondary icon.
     */
    private void populateQuickLinks(ViewGroup layoutQuickLinks, ViewGroup layoutTools) {
        layoutQuickLinks.removeAllViews();
        addSideMenuItemWithBadge(layoutQuickLinks, R.drawable.ic_navigation_premium, R.string.side_menu_subscription, false, R.drawable.ic_side_menu_subscription_second_icon, FbApplication.getDataController().getColorSafe(R.color.label), premiumListener);
        addSideMenuItem(layoutQuickLinks, R.drawable.ic_mystery_shirt, R.string.mystery_shirt_title, false, R.drawable.ic_side_menu_mystery_shirt_second_icon, mysteryShirtListener);
        addSideMenuItem(layoutQuickLinks, R.drawable.ic_side_menu_news, R.string.drawer_news, false, -1, newsListener);
        addSideMenuItem(layoutQuickLinks, R.drawable.ic_side_menu_token_store, R.string.token_store_title, false, -1, tokenStoreListener);

        layoutTools.removeAllViews();
        addSideMenuItem(layoutTools, R.drawable.ic_side_menu_pack_scan, R.string.scanner_level, false, -1, scannerListener);
        addSideMenuItem(layoutTools, R.drawable.ic_side_menu_gallery, R.string.gallery_sets_title, false, -1, galleryListener);
        addSideMenuItem(layoutTools, R.drawable.ic_side_menu_card_creator, R.string.card_creator_title, false, -1, cardGeneratorListener);
        addSideMenuItem(layoutTools, R.drawable.ic_notifications_white, R.string.side_menu_price_notifications, false, -1, notificationsListener);
    }

    /**
     * Shows the submenu of a bottom bar section (players, SBC, squad builders, evolutions), as a
     * tap on its row does; any other item leaves the main list.
     */
    public void showSubMenuFor(MenuItem2 item) {
        if (item == MenuItem2.PLAYERS) {
            showPlayersSubMenu();
        } else if (item == MenuItem2.SBC) {
            showSbcSubMenu();
        } else if (item == MenuItem2.CUSTOM_SQUAD_BUILDER || item == MenuItem2.TACTICS) {
            showSquadBuilderSubMenu();
        } else if (item == MenuItem2.EVOLUTION_SUB_MENU) {
            showEvolutionSubMenu();
        }
    }

    /**
     * Every show*SubMenu method follows the same order: set the title, clear the rows, add rows
     * with no icon (-1) and no chevron, then make the panel visible. Clearing first keeps repeated
     * taps from stacking rows.
     */
    private void showSquadBuilderSubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.nav_squad_builders));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.nav_squad_builders, false, -1, newBuilderListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_tactics_builder, false, -1, tacticBuilderListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_community_squads, false, -1, communitySquadsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_community_tactics, false, -1, communityTacticsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.custom_builder_title, false, -1, customBuilderListener);

        // This title is built at runtime, so it uses the String variant of the adder. The format
        // string must take one %s-compatible argument for RenvevanUrls.getPreviousVersion(). This
        // call formats with the default locale.
        String previousYearBuilderTitle = String.format(FbApplication.getDataController().getString(R.string.nav_previous_year_squad_builder), RenvevanUrls.getPreviousVersion());
        addSideMenuItemWithText(layoutSubListItems, -1, previousYearBuilderTitle, false, -1, previousYearBuilderListener);
        showSubMenu();
    }

    /**
     * The clubs, leagues and nations rows here use listeners that call the navigator directly,
     * while the rankings row goes through navigateToSection.
     */
    private void showCommunitySubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.side_menu_community));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_community_clubs, false, -1, communityClubsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_community_leagues, false, -1, communityLeaguesListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_community_nations, false, -1, communityNationsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.user_rankings_title, false, -1, userRankingsListener);
        showSubMenu();
    }

    private void showMinigamesSubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.side_menu_minigames));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.higher_or_lower_title, false, -1, higherOrLowerListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.guess_the_player_title, false, -1, guessThePlayerListener);
        showSubMenu();
    }

    private void showMarketSubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.drawer_market));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_market_indexes, false, -1, marketIndexesListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_items_prices, false, -1, itemsPricesListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_price_ranges, false, -1, priceRangesListener);
        showSubMenu();
    }

    private void showEvolutionSubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.evolution_hub_bottom_title));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.evo_builder_title, false, -1, evoBuilderListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.evolution_hub_title, false, -1, evolutionHubListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.evolution_hub_my_evolutions_title, false, -1, myEvolutionsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.evolved_players, false, -1, evolvedPlayersListener);
        showSubMenu();
    }

    private void showPlayersSubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.drawer_players_24));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_players_list, false, -1, playersListListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.side_menu_tracker, false, -1, trackerListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.compare_title, false, -1, compareListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_favorites, false, -1, favoritesListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_generations_favorites, false, -1, generationsFavoritesListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_reviews, false, -1, reviewsListener);
        showSubMenu();
    }

    private void showSbcSubMenu() {
        textSubMenuTitle.setText(FbApplication.getDataController().getString(R.string.nav_sbcs));
        layoutSubListItems.removeAllViews();
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_sbc_solutions, false, -1, sbcActiveChallengesListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_cheapest_by_rating, false, -1, cheapestByRatingListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_sbc_rating_combinations, false, -1, sbcRatingCombinationsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_sbc_community_solutions, false, -1, sbcCommunitySolutionsListener);
        addSideMenuItem(layoutSubListItems, -1, R.string.drawer_sbc_best_value, false, -1, sbcBestValueListener);
        showSubMenu();
    }

    /**
     * Precondition: getCurrentSquad must return a user, because user is dereferenced without a
     * null check. The only caller, updateMyClubVisibility, calls this only when hasSquadLoaded is
     * true.
     */
    private void populateUserProfile() {
        textGuest.setVisibility(GONE);
        User user = FbApplication.getDataController().getCurrentSquad();
        textUserName.setText(user.getUsername());

        // With no avatar image, the user's initials are shown in its place; with one, the initials
        // view is hidden so the two never overlap.
        if (user.getAvatar() != null) {
            ViewUtils3.loadAvatar(user.getAvatar(), imageAvatar);
            textInitials.setVisibility(GONE);
        } else {
            textInitials.setText(ViewUtils3.getInitials(user.getUsername()));
            textInitials.setVisibility(VISIBLE);
        }
        ViewUtils3.loadAvatarBackground(imageAvatarBg, user.getAvatarBackground());
        // The background loader runs first. When the user has no avatar background, a fixed
        // drawable is then applied as the view's background.
        if (user.getAvatarBackground() == null) {
            imageAvatarBg.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_comment_avatar));
        }

        // getLevel returns a boxed number, and intValue on the next lines would throw on null, so
        // this check must come before any use of the level. With no level the header uses the same
        // placeholder look as the guest profile.
        if (user.getLevel() != null) {
            imageProfileLevel.setImageDrawable(ImageLoader.getLevelDrawable(user.getLevel()));
            textLevel.setText(ImageLoader.getLevelText(user.getLevel()));
            textLevel.setTextColor(FbApplication.getDataController().getColorSafe(ImageLoader.getLevelColor(user.getLevel().intValue())));
            textLevel.setBackground(ImageLoader.getLevelBackground(user.getLevel()));
        } else {
            imageProfileLevel.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_no_user_level));
            textLevel.setTextColor(FbApplication.getDataController().getColorSafe(R.color.white));
            textLevel.setText(FbApplication.getDataController().getString(R.string.side_menu_no_level));
            textLevel.setBackground(ImageLoader.getLevelBackground(1));
        }

        updateXpText(user);

        textLoginProfile.setText(FbApplication.getDataController().getString(R.string.side_menu_profile));
        textLoginProfile.setBackground(FbApplication.getDataController().getDrawable(R.drawable.button_grey_8));
        textLoginProfile.setTextColor(FbApplication.getDataController().getColorSafe(R.color.button_light));
        // These listeners are attached on every call because showGuestProfile sets them to null.
        // Going from guest to signed-in therefore makes the header clickable again, with each part
        // opening the profile.
        textLoginProfile.setOnClickListener(this::onLoginProfileClick);
        imageAvatar.setOnClickListener(this::onAvatarClick);
        textUserName.setOnClickListener(this::onUserNameClick);
        textLevel.setOnClickListener(this::onLevelClick);
        textXp.setOnClickListener(this::onXpClick);
    }

    /**
     * Resets every header view that populateUserProfile sets, so switching from signed-in to guest
     * leaves no stale avatar, level, XP text or click listeners behind.
     */
    private void showGuestProfile() {
        textGuest.setVisibility(VISIBLE);
        textInitials.setVisibility(GONE);

        imageAvatar.setImageBitmap(null);
        imageAvatarBg.setImageBitmap(null);
        imageAvatarBg.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_side_menu_avatar));

        textUserName.setText(FbApplication.getDataController().getString(R.string.side_menu_no_profile));

        imageProfileLevel.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_no_user_level));
        textLevel.setTextColor(FbApplication.getDataController().getColorSafe(R.color.white));
        textLevel.setText(FbApplication.getDataController().getString(R.string.side_menu_no_level));
        textLevel.setBackground(ImageLoader.getLevelBackground(1));
        textXp.setText(FbApplication.getDataController().getString(R.string.side_menu_no_xp));

        textLoginProfile.setText(FbApplication.getDataController().getString(R.string.side_menu_login_signup));
        textLoginProfile.setBackground(FbApplication.getDataController().getDrawable(R.drawable.button_green_8));
        textLoginProfile.setTextColor(FbApplication.getDataController().getColorSafe(R.color.bg_main_dark_new));
        // In guest mode the button posts a ShowLoginEvent carrying the login popup title instead
        // of opening the profile.
        textLoginProfile.setOnClickListener(v -> AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title))));
        imageAvatar.setOnClickListener(null);
        textUserName.setOnClickListener(null);
        textLevel.setOnClickListener(null);
        textXp.setOnClickListener(null);
    }

    /**
     * Picks one of three XP texts: the no-XP string for a null user; "<xp>XP" when no next-level
     * target is known; otherwise "<xp>/<next>XP" with the "<next>XP" part highlighted.
     */
    private void updateXpText(User user) {
        if (user == null) {
            textXp.setText(FbApplication.getDataController().getString(R.string.side_menu_no_xp));
            return;
        }

        // The null check must come first because comparing with 0 unboxes the value; the || stops
        // before that comparison when the value is null.
        if (user.getXpForNextLevel() == null || user.getXpForNextLevel() == 0) {
            textXp.setText(String.format(Locale.ENGLISH, "%sXP", ViewUtils3.formatNumber(user.getXp())));
            return;
        }

        // Example: with xp 1200 and a target of 2000, the text becomes formatNumber(1200) + "/" +
        // formatNumber(2000) + "XP". The highlighted part is formatNumber(2000) + "XP", which has
        // to match the end of that text exactly for highlightText to find it. Locale.ENGLISH only
        // governs the pattern; number formatting is left to formatNumber.
        textXp.setText(String.format(Locale.ENGLISH, "%s/%sXP", ViewUtils3.formatNumber(user.getXp()), ViewUtils3.formatNumber(user.getXpForNextLevel())));
        String toAdd = String.format(Locale.ENGLISH, "%sXP", ViewUtils3.formatNumber(user.getXpForNextLevel()));
        ViewUtils3.highlightText(textXp, toAdd, FbApplication.getDataController().getColorSafe(R.color.next_level_xp));
    }

    /**
     * The dashboard shortcuts go straight to a section instead of opening a sub-menu, reusing the
     * sub-menu row listeners. The same listener can serve both a container and a row.
     */
    private void bindContainerClicks() {
        containerPlayers.setOnClickListener(playersListListener);
        containerBuilder.setOnClickListener(newBuilderListener);
        containerSbc.setOnClickListener(sbcActiveChallengesListener);
        containerEvolution.setOnClickListener(evolutionHubListener);
        containerObjectives.setOnClickListener(objectivesListener);
        containerSquads.setOnClickListener(totwListener);
        containerMarket.setOnClickListener(marketIndexesListener);
        containerTracker.setOnClickListener(trackerListener);
        containerLoaded.setOnClickListener(loadedListener);
        buttonThunderstruck.setOnClickListener(thunderstruckListener);
    }

    /**
     * Public so callers can refresh the header and My Club row after sign-in or squad state
     * changes. In guest mode the row's listener is cleared, so the hidden row cannot start
     * loadMyClub.
     */
    public void updateMyClubVisibility() {
        if (FbApplication.getDataController().hasSquadLoaded()) {
            populateUserProfile();
            groupMyClub.setVisibility(VISIBLE);
            containerMyClub.setOnClickListener(this::onMyClubClick);
        } else {
            showGuestProfile();
            groupMyClub.setVisibility(GONE);
            containerMyClub.setOnClickListener(null);
        }
    }

    @OnClick(R.id.image_close)
    public void onPosition() {
        closeMenu();
    }

    @OnClick(R.id.layout_sub_menu_back)
    public void onSubMenuBack() {
        hideSubMenu();
    }

    /**
     * Asks the navigator for settings first, then closes the drawer and hides any open sub-menu.
     */
    @OnClick(R.id.image_settings)
    void onSettings() {
        FbApplication.getAppComponent().getNavigator().openSettings();
        closeMenu();
    }

    @OnClick(R.id.image_notifications)
    void onNotifications() {
        FbApplication.getAppComponent().getNavigator().openNotifications();
        closeMenu();
    }

    private void onLoginProfileClick(View v) {
        closeMenuAndOpenProfile();
    }

    private void onAvatarClick(View v) {
        closeMenuAndOpenProfile();
    }

    private void onUserNameClick(View v) {
        closeMenuAndOpenProfile();
    }

    private void onLevelClick(View v) {
        closeMenuAndOpenProfile();
    }

    private void onXpClick(View v) {
        closeMenuAndOpenProfile();
    }

    private void onMyClubClick(View v) {
        loadMyClub();
    }

    /**
     * Despite its name, this closes the drawer and then opens My Club through the navigator. It is
     * reached only from the onHidden path of loadMyClub.
     */
    private void closeMenuAndRefreshData() {
        closeMenu();
        FbApplication.getAppComponent().getNavigator().openMyClub();
    }

    private void closeMenuAndOpenProfile() {
        closeMenu();
        FbApplication.getAppComponent().getNavigator().openProfile();
    }

    /**
     * Returns early with no GlobalActivity instance, or while the spinner is showing, so a second
     * tap during a pending load registers no second listener. The spinner stays on until one of
     * the three callbacks below turns it off.
     */
    private void loadMyClub() {
        if (GlobalActivity.getInstance() == null || progressMyClub.getVisibility() == VISIBLE) {
            return;
        }
        setMyClubLoading(true);
        GlobalActivity.getInstance().setUpdateListener(new GlobalActivity.StateListener() {

            @Override
            public void onShown() {
                setMyClubLoading(false);
            }

            // onHidden closes the drawer first, then waits 200 ms before opening My Club and
            // clearing the spinner.
            @Override
            public void onHidden() {
                closeMenu();
                postDelayed(this::refreshMyClubMenu, 200);
            }

            // A dismissal sends the user to the profile screen instead of My Club.
            @Override
            public void onDismissed() {
                setMyClubLoading(false);
                closeMenuAndOpenProfile();
            }

            private void refreshMyClubMenu() {
                closeMenuAndRefreshData();
                setMyClubLoading(false);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift while the
     * spinner replaces it.
     */
    private void setMyClubLoading(boolean loading) {
        progressMyClub.setVisibility(loading ? VISIBLE : GONE);
        imageMyClubArrow.setVisibility(loading ? INVISIBLE : VISIBLE);
    }

    /**
     * -1 marks "no drawable" for both icon arguments, giving null to setData. The row is attached
     * to the container before its data and listener are set.
     */
    private SideMenuItem addSideMenuItem(ViewGroup container, int iconResId, int titleResId, boolean chevron, int secondaryIconResId, View.OnClickListener listener) {
        SideMenuItem item = new SideMenuItem(container.getContext());
        container.addView(item);
        Drawable icon = iconResId != -1 ? FbApplication.getDataController().getDrawable(iconResId) : null;
        Drawable secondaryIcon = secondaryIconResId != -1 ? FbApplication.getDataController().getDrawable(secondaryIconResId) : null;
        item.setData(icon, FbApplication.getDataController().getString(titleResId), chevron, secondaryIcon);
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * Same steps as addSideMenuItem, but the row gets badgeColor through setDataWithColor, and
     * nothing is returned.
     */
    private void addSideMenuItemWithBadge(ViewGroup container, int iconResId, int titleResId, boolean chevron, int secondaryIconResId, int badgeColor,
                                          View.OnClickListener listener) {
        SideMenuItem item = new SideMenuItem(container.getContext());
        container.addView(item);
        Drawable icon = iconResId != -1 ? FbApplication.getDataController().getDrawable(iconResId) : null;
        Drawable secondaryIcon = secondaryIconResId != -1 ? FbApplication.getDataController().getDrawable(secondaryIconResId) : null;
        item.setDataWithColor(icon, FbApplication.getDataController().getString(titleResId), chevron, secondaryIcon, badgeColor);
        item.setOnClickListener(listener);
    }

    /**
     * Takes a ready-made title string for rows whose text is built at runtime; it also returns
     * nothing.
     */
    private void addSideMenuItemWithText(ViewGroup container, int iconResId, String title, boolean chevron, int secondaryIconResId, View.OnClickListener listener) {
        SideMenuItem item = new SideMenuItem(container.getContext());
        container.addView(item);
        Drawable icon = iconResId != -1 ? FbApplication.getDataController().getDrawable(iconResId) : null;
        Drawable secondaryIcon = secondaryIconResId != -1 ? FbApplication.getDataController().getDrawable(secondaryIconResId) : null;
        item.setData(icon, title, chevron, secondaryIcon);
        item.setOnClickListener(listener);
    }

    private void showSubMenu() {
        layoutSubMenu.setVisibility(VISIBLE);
    }

    private void hideSubMenu() {
        layoutSubMenu.setVisibility(GONE);
    }

    /**
     * The sub-menu is hidden even when there is no GlobalActivity instance, so the panel state
     * resets either way; only closing the drawer needs the activity.
     */
    private void closeMenu() {
        hideSubMenuIfShown();
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        GlobalActivity.getInstance().closeBurgerMenu();
    }

    /**
     * Order matters: log the MenuItem2 name, rebuild the main list, hide the sub-menu, close the
     * drawer, then post the OpenBuilderEvent after 200 ms. With no GlobalActivity instance the
     * analytics event and the menu reset still happen, but no navigation event is posted.
     */
    private void navigateToSection(MenuItem2 menuItem) {
        AnalyticsTracker.getInstance(getContext()).trackMenuItem(menuItem.getName());
        populateMainMenu();
        hideSubMenuIfShown();
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        GlobalActivity.getInstance().closeBurgerMenu();
        AppServices.registerDelayed(new OpenBuilderEvent(menuItem), 200);
    }

    /**
     * A public wrapper so callers outside the view can collapse the panel; it does nothing when
     * the panel is not VISIBLE.
     */
    public void hideSubMenuIfShown() {
        if (layoutSubMenu.getVisibility() != VISIBLE) {
            return;
        }
        hideSubMenu();
    }

    /**
     * INVISIBLE counts as not shown here, because only VISIBLE is tested.
     */
    public boolean isSubMenuShown() {
        return layoutSubMenu.getVisibility() == VISIBLE;
    }
}
