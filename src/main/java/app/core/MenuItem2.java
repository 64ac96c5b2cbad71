/*
 * Defines the app's menu entries, each carrying a key string, a title string resource, an icon
 * drawable resource, an optional bottom-bar title resource and a set of display flags. Static
 * factory methods build fixed arrays of these constants for the main list, each submenu and the
 * bottom bar, and they set flags with chained builder calls as they go. Each constant is a single
 * shared instance, so those calls and the public setters change state that every list and caller
 * sees, and flags build up in the order the factories run. getMenuItemByFragmentClass maps a
 * fragment class name back to its entry, while getTitle and isItemAvailable adjust the title and
 * availability from RenvevanUrls.getVersion() and the login state.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.calculator.CalculatorFragment;
import com.renvevan.mvp.card_creator.CardCreatorFragment;
import com.renvevan.mvp.cheapest_by_rating.CheapestByRatingFragment;
import com.renvevan.mvp.community_squads.CommunitySquadsFragment;
import com.renvevan.mvp.compare.CompareFragment;
import com.renvevan.mvp.evolution_builder.EvolutionBuilderFragment;
import com.renvevan.mvp.evolution_hub.EvolutionHubTabsFragment;
import com.renvevan.mvp.favorites.FavoritesFragment;
import com.renvevan.mvp.home.HomeFragmentNew;
import com.renvevan.mvp.market.MarketFragment;
import com.renvevan.mvp.my_squadlist.MySquadListFragment;
import com.renvevan.mvp.news.NewsFragment;
import com.renvevan.mvp.notifications.NotificationsTabsFragment;
import com.renvevan.mvp.objectives.ObjectivesTabsFragment;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import com.renvevan.mvp.price_ranges.PriceRangesFragment;
import com.renvevan.mvp.reviews.ReviewsFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;
import com.renvevan.mvp.sbc_best_value.SbcBestValueFragment;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;
import com.renvevan.mvp.sbc_rating.SbcRatingTabsFragment;
import com.renvevan.mvp.sbc_rating.tabs.SbcRatingFragment;
import com.renvevan.mvp.scanner.ScannerFragment;
import com.renvevan.mvp.stats_calculator.StatsCalculatorFragment;
import com.renvevan.mvp.totwlist.TotwListFragment;

public enum MenuItem2 {
    /**
     * Arguments are the key string, the title string resource and the icon drawable resource, plus
     * an optional bottom-bar title resource. The key is what getName returns and what isItemEqual
     * compares, and it need not match the constant's own name.
     */
    HOME("HOME", R.string.drawer_home, R.drawable.ic_bottom_bar_home),
    PLAYERS("PLAYERS", R.string.drawer_players_24, R.drawable.ic_players_list),
    NEWS("NEWS", R.string.drawer_news, R.drawable.ic_navigation_news),
    FAVORITES("FAVORITES", R.string.drawer_favorites, R.drawable.drawer_favorites),
    /**
     * GENERATIONS_FAVORITES reuses the key "FAVORITES", so isItemEqual reports it equal to
     * FAVORITES even though its title differs. Keys are shared the same way by
     * PREVIOUS_YEAR_EVOLUTION with EVOLUTION, EVOLUTIONS_BUILDER with PLAYERS_LIST,
     * OPEN_SOURCE_LICENSES with ABOUT, and TRACKER_HUB with MY_TACTICS.
     */
    GENERATIONS_FAVORITES("FAVORITES", R.string.drawer_generations_favorites, R.drawable.drawer_favorites),
    COMMUNITY_SQUADS("COMMUNITY_SQUADS", R.string.nav_current_year_community_squads, R.drawable.drawer_community_squads, R.string.bottom_bar_title_community_squads),
    MARKET("MARKET", R.string.drawer_market, R.drawable.ic_navigation_market),
    REVIEWS("REVIEWS", R.string.drawer_reviews, R.drawable.ic_drawer_reviews),
    CHANGE_PLATFORM("CHANGE_PLATFORM", R.string.drawer_change_platform, R.drawable.drawer_change_platform),
    /**
     * ITEMS.getName() returns "CONSUMABLES" while the inherited ITEMS.name() still returns
     * "ITEMS". The two values differ wherever the key is not the constant's name, as here and for
     * CUSTOM_BUILDER.
     */
    ITEMS("CONSUMABLES", R.string.items_title, R.drawable.ic_items),
    CALCULATOR("CALCULATOR", R.string.nav_tax_calculator, R.drawable.ic_navigation_calculator, R.string.tax_calculator_bottom_bar_title),
    TOTW("TOTW", R.string.nav_squads, R.drawable.ic_side_menu_squads, R.string.side_menu_squads),
    MY_SQUADS("MY_SQUADS", R.string.drawer_my_squads, R.drawable.drawer_my_squads, R.string.bottom_bar_title_my_squads),
    CUSTOM_SQUAD_BUILDER("CUSTOM_SQUAD_BUILDER", R.string.custom_builder_title, R.drawable.ic_navigation_custom_squad_builder, R.string.custom_builder_title),
    NEW_BUILDER("NEW_BUILDER", R.string.nav_squad_builders, R.drawable.ic_side_menu_squad_builder, R.string.bottom_bar_title_builder),
    SBC("SBC", R.string.nav_sbcs, R.drawable.drawer_sbc),
    PREMIUM("PREMIUM", R.string.nav_premium_no_trial, R.drawable.ic_navigation_premium),
    PRIVACY("PRIVACY", R.string.drawer_privacy, R.drawable.drawer_privacy),
    FAQ("FAQ", R.string.drawer_faq, R.drawable.drawer_faq),
    ABOUT("ABOUT", R.string.nav_about, R.drawable.drawer_about),
    HOME_PLAYERS("HOME_PLAYERS", R.string.nav_current_year_filter_player, R.drawable.ic_drawer_players_home),
    CHEAPEST_BY_RATING("CHEAPEST_BY_RATING", R.string.drawer_cheapest_by_rating, R.drawable.ic_bottom_bar_cheapest, R.string.bottom_bar_title_cheapest_by_rating),
    DIVISION_RIVALS("DIVISION_RIVALS", R.string.drawer_division_rivals, R.drawable.drawer_rivals),
    CARD_GENERATOR("CARD_GENERATOR", R.string.card_creator_title, R.drawable.ic_card_creator, R.string.card_creator_title),
    NOTIFICATIONS("NOTIFICATIONS", R.string.drawer_notifications, R.drawable.ic_navigation_notification),
    SWAP("SWAP", R.string.drawer_swap, R.drawable.drawer_swap),
    TOKEN_STORE("TOKEN_STORE", R.string.token_store_title, R.drawable.ic_side_menu_token_store, R.string.token_store_title),
    WEEKLY_OBJECTIVES("WEEKLY_OBJECTIVES", R.string.drawer_weekly_objectives, R.drawable.drawer_weekly),
    USER_RANKINGS("USER_RANKINGS", R.string.user_rankings_title, R.drawable.ic_trophy, R.string.user_rankings_title),
    GALLERY_SETS("GALLERY_SETS", R.string.gallery_sets_title, R.drawable.ic_side_menu_sbcs, R.string.gallery_sets_title),
    THUNDERSTRUCK("THUNDERSTRUCK", R.string.thunderstruck_title, R.drawable.ic_thunderstruck_bolt, R.string.thunderstruck_title),
    IMPORT("IMPORT", R.string.drawer_import, R.drawable.renvevan_updater_icon_red),
    IMPORT_HOME("IMPORT_HOME", R.string.drawer_import_home, R.drawable.renvevan_updater_icon_red),
    IMPORT_TUTORIAL("IMPORT_TUTORIAL", R.string.import_my_club, R.drawable.ic_refresh),
    IMPORT_ANALISE_RESULTS("IMPORT_ANALISE_RESULTS", R.string.import_analise_results_title, R.drawable.drawer_sbc),
    IMPORT_SBC_ANALYZER("IMPORT_SBC_ANALYZER", R.string.drawer_import_sbc_analyzer, R.drawable.renvevan_updater_icon_red),
    IMPORT_FAQ("IMPORT_FAQ", R.string.drawer_import_faq, R.drawable.drawer_faq),
    SBC_ACTIVE_CHALLENGES("SBC_ACTIVE_CHALLENGES", R.string.drawer_sbc_solutions, R.drawable.ic_side_menu_sbcs, R.string.bottom_bar_title_sbc),
    SBC_BEST_VALUE("SBC_BEST_VALUE", R.string.drawer_sbc_best_value, R.drawable.ic_drawer_sbc_best_values, R.string.bottom_bar_title_best_value_sbcs),
    SBC_COMMUNITY_SOLUTIONS("SBC_COMMUNITY_SOLUTIONS", R.string.drawer_sbc_community_solutions, R.drawable.ic_drawer_sbc_community, R.string.bottom_bar_title_community_solutions),
    SBC_RATING_COMBINATIONS("SBC_RATING_COMBINATIONS", R.string.drawer_sbc_rating_combinations, R.drawable.ic_drawer_sbc_combination, R.string.bottom_bar_title_rating_combinations),
    OBJECTIVES("OBJECTIVES", R.string.drawer_objectives, R.drawable.ic_objectives_xp),
    SETTINGS("SETTINGS", R.string.drawer_settings, R.drawable.ic_settings),
    BEST_CHEMISTRY("BEST_CHEMISTRY", R.string.drawer_best_chemistry, R.drawable.ic_navigation_chemistry_optimizer, R.string.bottom_bar_title_chemistry_optimizer),
    PRICE_RANGES("PRICE_RANGES", R.string.drawer_price_ranges, R.drawable.ic_bottom_bar_prices, R.string.bottom_bar_title_price_range_updates),
    COMPARE("COMPARE", R.string.compare_title, R.drawable.ic_compare),
    CUSTOM_BUILDER("GENERATIONS_BUILDER", R.string.custom_builder_title, R.drawable.ic_custom),
    MY_GENERATIONS_SQUADS("MY_GENERATIONS_SQUADS", R.string.generations_my_squads_title, R.drawable.ic_my_generations_squads, R.string.bottom_bar_title_my_generations_squads),
    FIFA22("FIFA22", R.string.previous_year_submenu_title, R.drawable.fut22_icon),
    FIFA22_PLAYERS("FIFA22_PLAYERS", R.string.nav_previous_year_filter_player, R.drawable.ic_drawer_players_home),
    PREVIOUS_YEAR_BUILDER("PREVIOUS_YEAR_BUILDER", R.string.nav_previous_year_squad_builder, R.drawable.drawer_builder),
    FIFA22_TOTW("FIFA22_TOTW", R.string.drawer_totw, R.drawable.drawer_totw),
    SWAP_TRACKER("SWAP_TRACKER", R.string.nav_swap_tracker, R.drawable.ic_loop, R.string.bottom_bar_title_swap_tracker),
    STATS_CALCULATOR("STATS_CALCULATOR", R.string.stats_calculator_title, R.drawable.ic_navigation_calculator, R.string.stats_calculator_bottom_bar_title),
    EVOLUTION_SUB_MENU("EVOLUTION_SUB_MENU", R.string.evolutions_title, R.drawable.ic_evolution_drawer, R.string.evolutions_title),
    EVOLUTION("EVOLUTION", R.string.evolution_hub_title, R.drawable.ic_side_menu_evolutions, R.string.evolution_hub_bottom_title),
    PREVIOUS_YEAR_EVOLUTION("EVOLUTION", R.string.evolution_hub_title, R.drawable.ic_evolution_drawer, R.string.evolution_hub_bottom_title),
    EVOLUTION_PLAYERS("EVOLUTION_PLAYERS", R.string.evolved_players, R.drawable.ic_drawer_players_home),
    CONSENT_SETTINGS("CONSENT_SETTINGS", R.string.consent_settings, R.drawable.ic_consent_settings),
    FC_NEXT_PLAYERS("FC_NEXT_PLAYERS", R.string.drawer_home_players, R.drawable.ic_drawer_players_home),
    FC_NEXT_MY_SQUADS("FC_NEXT_MY_SQUADS", R.string.drawer_my_squads, R.drawable.drawer_my_squads, R.string.bottom_bar_title_my_squads),
    PLAYERS_LIST("PLAYERS_LIST", R.string.nav_current_year_filter_player, R.drawable.ic_side_menu_players, R.string.players_list_bottom_title),
    EVOLUTIONS_BUILDER("PLAYERS_LIST", R.string.evo_builder_title, R.drawable.ic_evo_builder, R.string.evo_builder_bottom_bar_title),
    OPEN_SOURCE_LICENSES("ABOUT", R.string.open_source_licenses, R.drawable.drawer_about),
    TACTICS("TACTICS", R.string.drawer_tactics, R.drawable.ic_tactics),
    TACTIC_BUILDER("TACTIC_BUILDER", R.string.drawer_tactics, R.drawable.ic_tactics),
    TACTIC_BUILDER_BOTTOM_MENU("TACTIC_BUILDER_BOTTOM_MENU", R.string.drawer_tactics, R.drawable.ic_tactics),
    COMMUNITY_TACTICS("COMMUNITY_TACTICS", R.string.drawer_community_tactics, R.drawable.ic_tactics),
    MY_TACTICS("MY_TACTICS", R.string.drawer_my_tactics, R.drawable.ic_tactics),
    TRACKER_HUB("MY_TACTICS", R.string.tracker_hub_title, R.drawable.ic_tracker),
    COMMUNITY("COMMUNITY", R.string.community_title, R.drawable.ic_comments),
    HIGHER_OR_LOWER("HIGHER_OR_LOWER", R.string.higher_or_lower_title, R.drawable.ic_higher_lower),
    GUESS_THE_PLAYER("GUESS_THE_PLAYER", R.string.guess_the_player_title, R.drawable.ic_higher_lower),
    LOADED("LOADED", R.string.loaded_title, R.drawable.ic_higher_lower),
    MYSTERY_SHIRT("MYSTERY_SHIRT", R.string.mystery_shirt_title, R.drawable.ic_mystery_shirt),
    SQUAD_BUILDERS("SQUAD_BUILDERS", R.string.nav_squad_builders, R.drawable.drawer_home),
    DIVIDER("", R.string.home_cheapest_tab_title, R.drawable.drawer_home),
    MORE("MORE", R.string.nav_more, R.drawable.ic_navigation_more),
    SCANNER("SCANNER", R.string.scanner_level, R.drawable.ic_scanner),
    BOTTOM_BAR_MORE("BOTTOM_BAR_MORE", R.string.bottom_bar_more, R.drawable.ic_dots_horizontal);

    /**
     * These display flags sit on the shared constant, so every array and caller holding it sees
     * the same values. They start at these defaults and change only through the builder-style
     * methods and the public setters below.
     */
    private boolean topDivider = false;
    private boolean bottomDivider = false;
    private boolean isBold = false;
    private boolean isSubmenu = false;
    private boolean isExpanded = false;
    private boolean hasSubmenu = false;
    private boolean isPremium = false;
    private boolean isBeta = false;
    private boolean isNew = false;
    /**
     * This flag starts true and only forbidChangeColor clears it; no method here sets it back to
     * true.
     */
    private boolean isColorCanBeChanged = true;
    private boolean isHidden = false;
    private final String name;
    private final int title;
    private final int icon;
    /**
     * Holds -1 when the three-argument constructor was used, which marks that no bottom-bar title
     * was given.
     */
    private final int bottomTitle;

    MenuItem2(String name, int title, int icon) {
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.bottomTitle = -1;
    }

    MenuItem2(String name, int title, int icon, int bottomTitle) {
        this.name = name;
        this.title = title;
        this.icon = icon;
        this.bottomTitle = bottomTitle;
    }

    /**
     * Builds the main list in display order. Both branches hold the same entries in the same
     * order, apart from the two extra entries after HOME, which gives 26 items when the check
     * passes and 24 otherwise. To keep the lists in step, edit both.
     */
    static MenuItem2[] allItemsNew() {
        // The LOADED and MYSTERY_SHIRT entries are shown only when the date check passes
        if (ViewUtils3.checkDate("2026-04-20", "yyyy-MM-dd")) {
            return new MenuItem2[]{
                    HOME.bold(), LOADED.bold(), MYSTERY_SHIRT.bold(), HIGHER_OR_LOWER.bold(),
                    PREMIUM.bold(), SCANNER.bold(), EVOLUTIONS_BUILDER.bold(), PLAYERS.hasSubmenu().bold(), NEW_BUILDER.bold(),
                    TACTICS.hasSubmenu().bold(), SBC.hasSubmenu().bold(), CHEAPEST_BY_RATING.bold().forbidChangeColor(), TOTW.bold(),
                    EVOLUTION.bold(), PREVIOUS_YEAR_EVOLUTION.bold(), TRACKER_HUB.bold(), COMMUNITY.bold(),
                    CUSTOM_SQUAD_BUILDER.bold().hasSubmenu(), ITEMS.bold(), DIVIDER, OBJECTIVES.bold(),
                    MARKET.bold(), NEWS.bold(), NOTIFICATIONS.bold(), CARD_GENERATOR.bold(), MORE.bold().hasSubmenu()
            };
        }
        return new MenuItem2[]{
                HOME.bold(), HIGHER_OR_LOWER.bold(), PREMIUM.bold(), SCANNER.bold(), EVOLUTIONS_BUILDER.bold(), PLAYERS.hasSubmenu().bold(), NEW_BUILDER.bold(),
                TACTICS.hasSubmenu().bold(), SBC.hasSubmenu().bold(), CHEAPEST_BY_RATING.bold().forbidChangeColor(), TOTW.bold(),
                EVOLUTION.bold(), PREVIOUS_YEAR_EVOLUTION.bold(), TRACKER_HUB.bold(), COMMUNITY.bold(), CUSTOM_SQUAD_BUILDER.bold().hasSubmenu(), ITEMS.bold(),
                DIVIDER, OBJECTIVES.bold(), MARKET.bold(), NEWS.bold(), NOTIFICATIONS.bold(), CARD_GENERATOR.bold(),
                MORE.bold().hasSubmenu()
        };
    }

    /**
     * Returns the five default bottom-bar entries in slot order. Entries without chained calls,
     * such as HOME and PLAYERS_LIST, come back with whatever flags earlier calls left on them. For
     * example, PLAYERS_LIST already reports isSubmenu true if valuesPlayersSubs ran first.
     */
    public static MenuItem2[] bottomBarDefaultItems() {
        return new MenuItem2[]{
                HOME,
                PLAYERS_LIST,
                SBC_ACTIVE_CHALLENGES.submenu().hidden().forbidChangeColor(),
                NEW_BUILDER.forbidChangeColor(),
                EVOLUTION.forbidChangeColor()
        };
    }

    /**
     * Returns the 26 default entries of the bottom bar's overflow list in order. Several of them
     * were built with the three-argument constructor, for example SCANNER, COMPARE and NEWS, so
     * their getBottomTitle() is -1.
     */
    public static MenuItem2[] bottomBarMoreDefaultItems() {
        return new MenuItem2[]{
                SCANNER, EVOLUTIONS_BUILDER, NOTIFICATIONS, MARKET, CHEAPEST_BY_RATING.forbidChangeColor(),
                TACTIC_BUILDER_BOTTOM_MENU, COMPARE, FAVORITES, REVIEWS, PRICE_RANGES.forbidChangeColor(), SBC_BEST_VALUE,
                SBC_COMMUNITY_SOLUTIONS, SBC_RATING_COMBINATIONS, OBJECTIVES.forbidChangeColor(), NEWS,
                TOTW.forbidChangeColor(), COMMUNITY_SQUADS, CARD_GENERATOR,
                MY_SQUADS, MY_GENERATIONS_SQUADS, STATS_CALCULATOR, CALCULATOR, TRACKER_HUB, COMMUNITY, ITEMS, HIGHER_OR_LOWER
        };
    }

    /**
     * Matches a fully qualified class name against each fragment's Class.getName() by exact string
     * equality, tests in the order written and returns the first hit. A subclass of a listed
     * fragment has a different name and gets null. Both SbcRatingFragment and
     * SbcRatingTabsFragment resolve to SBC_RATING_COMBINATIONS, so several class names can lead to
     * one entry.
     */
    public static MenuItem2 getMenuItemByFragmentClass(String fragmentClassName) {
        // Needed because every test below calls equals on the argument, which would throw on null.
        if (fragmentClassName == null) return null;
        if (fragmentClassName.equals(HomeFragmentNew.class.getName())) {
            return HOME;
        }
        if (fragmentClassName.equals(PlayersListTabsFragment.class.getName())) {
            return PLAYERS_LIST;
        }
        if (fragmentClassName.equals(SbcMainFragment.class.getName())) {
            return SBC_ACTIVE_CHALLENGES;
        }
        if (fragmentClassName.equals(BuilderFragment.class.getName())) {
            return NEW_BUILDER;
        }
        if (fragmentClassName.equals(EvolutionHubTabsFragment.class.getName())) {
            return EVOLUTION;
        }
        if (fragmentClassName.equals(NotificationsTabsFragment.class.getName())) {
            return NOTIFICATIONS;
        }
        if (fragmentClassName.equals(MarketFragment.class.getName())) {
            return MARKET;
        }
        if (fragmentClassName.equals(CheapestByRatingFragment.class.getName())) {
            return CHEAPEST_BY_RATING;
        }
        if (fragmentClassName.equals(CompareFragment.class.getName())) {
            return COMPARE;
        }
        if (fragmentClassName.equals(FavoritesFragment.class.getName())) {
            return FAVORITES;
        }
        if (fragmentClassName.equals(ReviewsFragment.class.getName())) {
            return REVIEWS;
        }
        if (fragmentClassName.equals(PriceRangesFragment.class.getName())) {
            return PRICE_RANGES;
        }
        if (fragmentClassName.equals(SbcBestValueFragment.class.getName())) {
            return SBC_BEST_VALUE;
        }
        if (fragmentClassName.equals(SbcCommunityFragment.class.getName())) {
            return SBC_COMMUNITY_SOLUTIONS;
        }
        if (fragmentClassName.equals(SbcRatingFragment.class.getName())) {
            return SBC_RATING_COMBINATIONS;
        }
        if (fragmentClassName.equals(ObjectivesTabsFragment.class.getName())) {
            return OBJECTIVES;
        }
        if (fragmentClassName.equals(NewsFragment.class.getName())) {
            return NEWS;
        }
        if (fragmentClassName.equals(TotwListFragment.class.getName())) {
            return TOTW;
        }
        if (fragmentClassName.equals(CommunitySquadsFragment.class.getName())) {
            return COMMUNITY_SQUADS;
        }
        if (fragmentClassName.equals(CardCreatorFragment.class.getName())) {
            return CARD_GENERATOR;
        }
        if (fragmentClassName.equals(MySquadListFragment.class.getName())) {
            return MY_SQUADS;
        }
        if (fragmentClassName.equals(StatsCalculatorFragment.class.getName())) {
            return STATS_CALCULATOR;
        }
        if (fragmentClassName.equals(CalculatorFragment.class.getName())) {
            return CALCULATOR;
        }
        if (fragmentClassName.equals(ScannerFragment.class.getName())) {
            return SCANNER;
        }
        if (fragmentClassName.equals(EvolutionBuilderFragment.class.getName())) {
            return EVOLUTIONS_BUILDER;
        }
        if (fragmentClassName.equals(SbcRatingTabsFragment.class.getName())) {
            return SBC_RATING_COMBINATIONS;
        }
        // Any name not listed above, including an empty string, falls through to null, so callers
        // get no default entry.
        return null;
    }

    /**
     * submenu() and forbidChangeColor() mark the shared EVOLUTION constant. After this runs,
     * EVOLUTION also reports isSubmenu true when it appears in allItemsNew or
     * bottomBarDefaultItems.
     */
    static MenuItem2[] valuesEvolutionSubs() {
        return new MenuItem2[]{
                EVOLUTION.submenu().forbidChangeColor(),
                EVOLUTION_PLAYERS.submenu(),
        };
    }

    /**
     * PREVIOUS_YEAR_BUILDER loses color changes here on the shared constant, so it also stays
     * without them when valuesSquadBuildersSubs returns it.
     */
    static MenuItem2[] valuesFifa22Subs() {
        return new MenuItem2[]{
                FIFA22_PLAYERS.submenu(),
                PREVIOUS_YEAR_BUILDER.submenu().forbidChangeColor(),
        };
    }

    /**
     * Calling this again re-marks the same five constants, which changes nothing, because
     * submenu() only ever sets the flag to true.
     */
    static MenuItem2[] valuesImportSubs() {
        return new MenuItem2[]{
                IMPORT_HOME.submenu(),
                IMPORT_TUTORIAL.submenu(),
                IMPORT_ANALISE_RESULTS.submenu(),
                IMPORT_SBC_ANALYZER.submenu(),
                IMPORT_FAQ.submenu(),
        };
    }

    /**
     * ABOUT and OPEN_SOURCE_LICENSES share the key "ABOUT", so isItemEqual cannot tell these two
     * entries of this list apart.
     */
    static MenuItem2[] valuesMoreSubs() {
        return new MenuItem2[]{
                ABOUT.submenu(),
                STATS_CALCULATOR.submenu(),
                CALCULATOR.submenu(),
                FAQ.submenu(),
                OPEN_SOURCE_LICENSES.submenu(),
        };
    }

    /**
     * CHEAPEST_BY_RATING.submenu().normal() clears the bold flag that allItemsNew set on the same
     * constant, so isBold() reports whichever of the two methods ran last. For example,
     * allItemsNew followed by valuesPlayersSubs leaves it false, and the reverse order leaves it
     * true.
     */
    static MenuItem2[] valuesPlayersSubs() {
        return new MenuItem2[]{
                PLAYERS_LIST.submenu(),
                EVOLUTION_PLAYERS.submenu(),
                CHEAPEST_BY_RATING.submenu().normal(),
                COMPARE.submenu(),
                PRICE_RANGES.submenu(),
                REVIEWS.submenu(),
                FAVORITES.submenu(),
                GENERATIONS_FAVORITES.submenu()
        };
    }

    /**
     * The four SBC entries in display order. SBC_ACTIVE_CHALLENGES here is the same constant that
     * bottomBarDefaultItems marks hidden.
     */
    static MenuItem2[] valuesSbcSubs() {
        return new MenuItem2[]{
                SBC_ACTIVE_CHALLENGES.submenu(),
                SBC_COMMUNITY_SOLUTIONS.submenu(),
                SBC_RATING_COMBINATIONS.submenu(),
                SBC_BEST_VALUE.submenu(),
        };
    }

    /**
     * Entries shown regardless of login. The logged-in variant below adds the entries that
     * isItemAvailable withholds.
     */
    static MenuItem2[] valuesSquadBuildersSubs() {
        return new MenuItem2[]{
                PREVIOUS_YEAR_BUILDER.submenu(),
                CUSTOM_BUILDER.submenu(),
                COMMUNITY_SQUADS.submenu()
        };
    }

    /**
     * Adds MY_SQUADS and MY_GENERATIONS_SQUADS, which are the two entries in this list for which
     * isItemAvailable(false) returns false.
     */
    static MenuItem2[] valuesSquadBuildersSubsLoggedUser() {
        return new MenuItem2[]{
                PREVIOUS_YEAR_BUILDER.submenu(),
                CUSTOM_BUILDER.submenu(),
                COMMUNITY_SQUADS.submenu(),
                MY_SQUADS.submenu(),
                MY_GENERATIONS_SQUADS.submenu()
        };
    }

    /**
     * Logged-in tactics submenu. The list below differs only by omitting MY_TACTICS.
     */
    static MenuItem2[] valuesTacticsSubsLogged() {
        return new MenuItem2[]{
                TACTIC_BUILDER.submenu(),
                MY_TACTICS.submenu(),
                COMMUNITY_TACTICS.submenu(),
        };
    }

    static MenuItem2[] valuesTacticsSubsNotLogged() {
        return new MenuItem2[]{
                TACTIC_BUILDER.submenu(),
                COMMUNITY_TACTICS.submenu(),
        };
    }

    /**
     * Builder-style setters return this, so they chain on a constant inside the array literals.
     * The change applies to the singleton itself, not to a copy, and so it is global.
     */
    MenuItem2 bold() {
        this.isBold = true;
        return this;
    }

    MenuItem2 bottomDivider() {
        this.bottomDivider = true;
        return this;
    }

    /**
     * Nothing here restores isColorCanBeChanged once this has run.
     */
    MenuItem2 forbidChangeColor() {
        this.isColorCanBeChanged = false;
        return this;
    }

    /**
     * Returns -1 for constants built without a fourth constructor argument, for example SCANNER.
     */
    public int getBottomTitle() {
        return bottomTitle;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns the key from the constructor, not Enum.name(). For example, CUSTOM_BUILDER gives
     * "GENERATIONS_BUILDER".
     */
    public String getName() {
        return name;
    }

    /**
     * Two items switch to a different title when RenvevanUrls.getVersion() returns "24". Every other
     * item returns the title given at construction.
     */
    public int getTitle() {
        // equals on an enum constant is identity, so only PREVIOUS_YEAR_BUILDER takes this branch.
        // Because && short-circuits, RenvevanUrls.getVersion() is called only after that test
        // passes.
        if (this.equals(PREVIOUS_YEAR_BUILDER) && RenvevanUrls.getVersion().equals("24")) {
            return R.string.nav_previous_previous_year_squad_builder;
        }
        // Only COMMUNITY_SQUADS is affected here. Under any other version string it keeps its
        // constructor title, nav_current_year_community_squads.
        if (this.equals(COMMUNITY_SQUADS) && RenvevanUrls.getVersion().equals("24")) {
            return R.string.nav_previous_year_community_squads;
        }
        return title;
    }

    MenuItem2 hasSubmenu() {
        this.hasSubmenu = true;
        return this;
    }

    MenuItem2 hidden() {
        isHidden = true;
        return this;
    }

    public boolean isBeta() {
        return isBeta;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isBottomDivider() {
        return bottomDivider;
    }

    public boolean isColorCanBeChanged() {
        return isColorCanBeChanged;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isHasSubmenu() {
        return hasSubmenu;
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Returns false only for MY_SQUADS, MY_GENERATIONS_SQUADS and FC_NEXT_MY_SQUADS when isLogged
     * is false. For example, HOME.isItemAvailable(false) is true and
     * MY_SQUADS.isItemAvailable(false) is false.
     */
    public boolean isItemAvailable(boolean isLogged) {
        if (this.equals(MY_SQUADS) && !isLogged) {
            return false;
        }
        if (this.equals(MY_GENERATIONS_SQUADS) && !isLogged) {
            return false;
        }
        // For any item other than FC_NEXT_MY_SQUADS the left operand is true, so the result is
        // true. For FC_NEXT_MY_SQUADS the result equals isLogged.
        return !this.equals(FC_NEXT_MY_SQUADS) || isLogged;
    }

    public boolean isItemEqual(MenuItem2 anotherObject) {
        // Compares keys rather than identity, so distinct constants with the same key count as
        // equal, as with EVOLUTION and PREVIOUS_YEAR_EVOLUTION. A null argument yields false
        // instead of throwing.
        return getName() != null && anotherObject != null && anotherObject.getName() != null && getName().equals(anotherObject.getName());
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isSubmenu() {
        return isSubmenu;
    }

    public boolean isTopDivider() {
        return topDivider;
    }

    /**
     * Clears only the bold flag and leaves every other flag as it is.
     */
    MenuItem2 normal() {
        this.isBold = false;
        return this;
    }

    MenuItem2 setBeta() {
        isBeta = true;
        return this;
    }

    /**
     * Public runtime setters return nothing. Unlike the builders, they can turn a flag back off,
     * so setHidden(false) undoes hidden().
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    MenuItem2 setNew() {
        isNew = true;
        return this;
    }

    MenuItem2 setPremium() {
        this.isPremium = true;
        return this;
    }

    /**
     * No method here clears isSubmenu, so once any factory marks a constant it stays a submenu
     * entry in every list.
     */
    MenuItem2 submenu() {
        this.isSubmenu = true;
        return this;
    }

    /**
     * Sets topDivider on the shared constant, the same way bottomDivider() sets its own flag.
     */
    MenuItem2 topDivider() {
        this.topDivider = true;
        return this;
    }
}
