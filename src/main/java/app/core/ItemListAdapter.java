/*
 * Keeps one list of Countable rows for a RecyclerView and uses each row's getCount value both as
 * its view type and as the layout resource it inflates. onCreateViewHolder inflates that layout
 * and picks the matching holder from one large switch. onBindViewHolder then hands the row, its
 * position and the shared ItemClickListener to the holder's bind. The list is replaced wholesale
 * through setItems, which uses DiffUtil when a ListDiffCallback was supplied, or edited in place
 * through the append, insert and remove methods, each of which reports its change to RecyclerView
 * next to the list edit. Feed ad holders are also told when they enter or leave the window.
 */
package app.core;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;
import com.renvevan.ads.ad_items.AdsItemViewHolder;
import com.renvevan.ads.ad_items.FeedScreenAdItemViewHolder;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder1;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder2;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder1;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder2;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder1;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder2;
import com.renvevan.common.filter_drawers.FilterTitleViewHolder;
import com.renvevan.common.filter_drawers.cln.FilterCln2ItemsViewHolder;
import com.renvevan.common.filter_drawers.cln.FilterCln3ItemsViewHolder;
import com.renvevan.common.filter_drawers.common_list.FilterEvoCategoriesViewHolder;
import com.renvevan.common.filter_drawers.evolution.FilterEvolutionViewHolder;
import com.renvevan.common.filter_drawers.filter_rating.FilterRatingViewHolder;
import com.renvevan.common.filter_drawers.formation.Formation3ItemsViewHolder;
import com.renvevan.common.filter_drawers.meta_rating.FilterMetaRating2ItemsViewHolder;
import com.renvevan.common.filter_drawers.misc.FilterBodyTypeViewHolder;
import com.renvevan.common.filter_drawers.my_club.FilterMyClubCardTypeViewHolder;
import com.renvevan.common.filter_drawers.playstyles.FilterPlayStyle2ItemsViewHolder;
import com.renvevan.common.filter_drawers.roles.FilterRoles2ItemsViewHolder;
import com.renvevan.common.filter_drawers.stats.PlayerListFilterStatItemViewHolder;
import com.renvevan.common.filter_drawers.version.FilterVersionViewHolder;
import com.renvevan.common.filter_drawers.year.FilterYearViewHolder;
import com.renvevan.common.list_spaces.HorizontalSpaceItemViewHolder;
import com.renvevan.common.list_spaces.VerticalSpaceItemViewHolder;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconViewHolder;
import com.renvevan.common.selection_list_dialog.SelectionListItemViewHolder;
import com.renvevan.common.view_holders.FullCardGridViewHolder;
import com.renvevan.mvp.activity.BottomBarItemViewHolder;
import com.renvevan.mvp.best_chemistry.BestChemistryItemViewHolder;
import com.renvevan.mvp.best_chemistry.BestChemistryVerticalItemViewHolder;
import com.renvevan.mvp.best_chemistry.details.BestChemistryDetailsItemViewHolder;
import com.renvevan.mvp.best_chemistry.details.BestChemistryOptionItemViewHolder;
import com.renvevan.mvp.builder.BuilderRecommendedPlayerViewHolder;
import com.renvevan.mvp.builder.BuilderSearchViewHolder;
import com.renvevan.mvp.builder.ChemistryPanelViewHolder;
import com.renvevan.mvp.builder.SuggestionItemViewHolder;
import com.renvevan.mvp.builder.SuggestionItemViewHolderNew;
import com.renvevan.mvp.builder.evolutions.EvolutionPlayersItemViewHolder;
import com.renvevan.mvp.squad_battles.SquadBattlesFeaturedViewHolder;
import com.renvevan.mvp.squad_battles.SquadBattlesRewardTiresViewHolder;
import com.renvevan.mvp.squad_battles.SquadBattlesTop200ViewHolder;
import com.renvevan.mvp.card_creator.dialogs.player.CardCreatorPlayerViewHolder;
import com.renvevan.mvp.card_creator.dialogs.stats.CardCreatorRolesViewHolder;
import com.renvevan.mvp.card_creator.history.CardCreatorDataItemViewHolder;
import com.renvevan.mvp.cheapest_by_rating.dialogs.position.CheapestPositionItemViewHolder;
import com.renvevan.mvp.cheapest_by_rating.dialogs.version.FilterVersionItemViewHolder;
import com.renvevan.mvp.cheapest_by_rating.players_fragment.CheapestPlayerItemViewHolder;
import com.renvevan.mvp.chemstyle.items.ChemStyleResetItemViewHolder;
import com.renvevan.mvp.chemstyle.items.ChemStyleSimpleItemViewHolder;
import com.renvevan.mvp.chemstyle.items.ChemStyleTypeItemViewHolder;
import com.renvevan.mvp.club_import.dialogs.items.ClubImportSpotlightHeaderViewHolder;
import com.renvevan.mvp.club_import.dialogs.items.ClubImportSpotlightHighlightViewHolder;
import com.renvevan.mvp.club_import.dialogs.items.ClubImportSpotlightInfoViewHolder;
import com.renvevan.mvp.club_import.tabs.club.ClubImportCardsAndValueViewHolder;
import com.renvevan.mvp.club_import.tabs.club.ClubImportInfoViewHolder;
import com.renvevan.mvp.club_import.tabs.club.ClubImportInsightViewHolder;
import com.renvevan.mvp.club_import.tabs.players.ClubImportPlayerViewHolder;
import com.renvevan.mvp.common.ads.BcFooterItemViewHolder;
import com.renvevan.mvp.common.comments.header.CommentsHeaderItemViewHolder;
import com.renvevan.mvp.common.dialogs.emoji.grid_fragment.EmojiItemViewHolder;
import com.renvevan.mvp.common.dialogs.new_comment.CommentTagSuggestionItemViewHolder;
import com.renvevan.mvp.community.details.tabs.forums.CommunityDetailsForumsViewHolder;
import com.renvevan.mvp.community.details.tabs.forums.details.CommunityTopicHeaderViewHolder;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeEvolutionViewHolder;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeEvolutionsViewHolder;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeHeaderViewHolder;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomePlayerViewHolder;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomePlayersViewHolder;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsTitleViewHolder;
import com.renvevan.mvp.community.details.tabs.home.dialogs.CommunityMatchViewHolder;
import com.renvevan.mvp.community.details.tabs.squads.CommunityDetailsSquadViewHolder;
import com.renvevan.mvp.community.list.CommunityHubListViewHolder;
import com.renvevan.mvp.community_squads.CommunitySquadsItemViewHolder;
import com.renvevan.mvp.community_tactics.CommunityTacticsItemViewHolder;
import com.renvevan.mvp.compare.ComparePlayerItemViewHolder;
import com.renvevan.mvp.compare.empty.CompareEmptyViewHolder;
import com.renvevan.mvp.compare.info.CompareInfoViewHolder;
import com.renvevan.mvp.compare.load.CompareLoadViewHolder;
import com.renvevan.mvp.compare.price.ComparePriceViewHolder;
import com.renvevan.mvp.compare.rpp.CompareMetaRatingViewHolder;
import com.renvevan.mvp.compare.rpp.CompareRppViewHolder;
import com.renvevan.mvp.compare.top.CompareTopViewHolder;
import com.renvevan.mvp.comparison_three.pages.ComparisonThreeInfoViewHolder;
import com.renvevan.mvp.comparison_three.pages.ComparisonThreePgpViewHolder;
import com.renvevan.mvp.comparison_three.pages.ComparisonThreePriceViewHolder;
import com.renvevan.mvp.comparison_three.pages.ComparisonThreeRppViewHolder;
import com.renvevan.mvp.comparison_three.pages.ComparisonThreeStatsViewHolder;
import com.renvevan.mvp.division_rivals.DivisionItemViewHolder;
import com.renvevan.mvp.division_rivals.DivisionRankOptionDetailsItemViewHolder;
import com.renvevan.mvp.division_rivals.DivisionRankOptionItemViewHolder;
import com.renvevan.mvp.evolution_builder.AddEvolutionBuilderPlayerViewHolder;
import com.renvevan.mvp.evolution_builder.EvolutionBuilderStepsViewHolder;
import com.renvevan.mvp.evolution_details.players.EvolutionsPlayerListItemViewHolder;
import com.renvevan.mvp.evolution_details.preview.EvolutionPopular3PlayersViewHolder;
import com.renvevan.mvp.evolution_details.preview.EvolutionPopularListViewHolder;
import com.renvevan.mvp.evolution_details.summary.EvolutionsLevelItemViewHolder;
import com.renvevan.mvp.evolution_details.summary.EvolutionsPathViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.evolutions.viewholder.EvolutionsMainItemViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.AddMyEvolutionPlayerViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.AddMyWatchlistViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.MyEvolutionPlayerViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.MyUpgradeViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.players.MyPlayersListViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.my_evo.upgrades.MyEvolutionUpgradeFullViewHolder;
import com.renvevan.mvp.evolution_hub.tabs.players.Global3PlayersFullCardsViewHolder;
import com.renvevan.mvp.favorites.list.FavoritesItemViewHolder;
import com.renvevan.mvp.feed.viewholders.AdFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.EvolutionFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.ObjectiveGroupFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.ObjectiveSeasonFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.PlayerTrackerFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.PromoSquadFeedViewHolder;
import com.renvevan.mvp.feed.viewholders.SbcFeedViewHolder;
import com.renvevan.mvp.gallery_sets.GallerySetViewHolder;
import com.renvevan.mvp.generations.all_versions.GenerationsItemViewHolder;
import com.renvevan.mvp.generations_builder.custom_player_dialog.CustomDialogVersionViewHolder;
import com.renvevan.mvp.global_search.GlobalSearchRecentPlayersViewHolder;
import com.renvevan.mvp.global_search.PlayerFullItemViewHolder;
import com.renvevan.mvp.home.cheapest.HomeCheapestItemViewHolder;
import com.renvevan.mvp.home.evolution.HomeEvolutionItemViewHolder;
import com.renvevan.mvp.home.feed.HomeFeedGalleryItemViewHolder;
import com.renvevan.mvp.home.objectives.HomeObjectivesItemViewHolder;
import com.renvevan.mvp.home.sbc.HomeSbcItemViewHolder;
import com.renvevan.mvp.home.tabs.HomeTabViewHolder;
import com.renvevan.mvp.home.tabs.categories.Home3PlayersViewHolder;
import com.renvevan.mvp.home.tabs.cheapest.HomeCheapestHeaderViewHolder;
import com.renvevan.mvp.import_analyser.filter_items.ImportAnalyzerCoinsViewHolder;
import com.renvevan.mvp.import_analyser.filter_items.ImportAnalyzerPackViewHolder;
import com.renvevan.mvp.import_analyser.filter_items.ImportAnalyzerRewardTypeViewHolder;
import com.renvevan.mvp.import_analyser.filter_items.ImportAnalyzerSetViewHolder;
import com.renvevan.mvp.import_analysis_results.ImportAnalysisSquadViewHolder;
import com.renvevan.mvp.import_analysis_results.ImportAnalysisViewHolder;
import com.renvevan.mvp.import_home.analyzed_sbc.ImportAnalyzedSbcViewHolder;
import com.renvevan.mvp.import_home.consumables.ImportConsumablesViewHolder;
import com.renvevan.mvp.import_home.performance.ImportPerformanceViewHolder;
import com.renvevan.mvp.import_home.profit.ImportProfitViewHolder;
import com.renvevan.mvp.import_home.squad.ImportSquadViewHolder;
import com.renvevan.mvp.import_home.top.ImportTopViewHolder;
import com.renvevan.mvp.import_home.top_games.ImportTopGamesViewHolder;
import com.renvevan.mvp.import_home.tradepile.ImportTradpileViewHolder;
import com.renvevan.mvp.import_home.trading.ImportTradingViewHolder;
import com.renvevan.mvp.items.tabs.consumables.ConsumablesItemViewHolder;
import com.renvevan.mvp.items.tabs.manager_prices.ManagerPricesItemViewHolder;
import com.renvevan.mvp.language.LanguageItemViewHolder;
import com.renvevan.mvp.leftmenu.LeftMenuItemViewHolder;
import com.renvevan.mvp.loaded.LoadedShopViewHolder;
import com.renvevan.mvp.manager.ManagerItemViewHolder;
import com.renvevan.mvp.market.IndexPlayerItemViewHolder;
import com.renvevan.mvp.my_squadlist.MySquadListItemViewHolder;
import com.renvevan.mvp.news.NewsTopViewHolder;
import com.renvevan.mvp.news.NewsTopicViewHolder;
import com.renvevan.mvp.news.NewsViewHolder;
import com.renvevan.mvp.notifications.market.NotificationMarketItemViewHolder;
import com.renvevan.mvp.notifications.market.add_market.NotificationAddMarketViewHolder;
import com.renvevan.mvp.notifications.players.NotificationPlayerItemViewHolder;
import com.renvevan.mvp.notifications.players.add_player.NotificationPlayerSearchViewHolder;
import com.renvevan.mvp.notifications.sbc.NotificationSbcItemViewHolder;
import com.renvevan.mvp.notifications.squads.NotificationSquadItemViewHolder;
import com.renvevan.mvp.notifications.market.index_dialog.MarketIndexItemViewHolder;
import com.renvevan.mvp.objectives.details.ObjectivesDetailsItemViewHolder;
import com.renvevan.mvp.objectives.season_objectives.ObjectiveItemViewHolder;
import com.renvevan.mvp.objectives.season.ObjectiveSeasonItemViewHolder;
import com.renvevan.mvp.objectives.milestones.ObjectiveMilestoneItemViewHolder;
import com.renvevan.mvp.player.RareTypeItemViewHolder;
import com.renvevan.mvp.player.chemstyles.PlayerChemStylesItemViewHolder;
import com.renvevan.mvp.player.comments.CommentItemViewHolder;
import com.renvevan.mvp.player.comments_header_item.PlayerCommentsHeaderItemViewHolder;
import com.renvevan.mvp.player.comments_reviews_item.PlayerCommentsReviewsItemViewHolder;
import com.renvevan.mvp.player.evolution.PlayerEvolutionsViewHolder;
import com.renvevan.mvp.player.evolution_all_paths.PlayerEvolutionsAllPathsHeaderViewHolder;
import com.renvevan.mvp.player.evolution_all_paths.PlayerEvolutionsAllPathsViewHolder;
import com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerEvolutionsAllPathHorizontalViewHolder;
import com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerEvolutionsAllPathsHeaderHorizontalViewHolder;
import com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerEvolutionsHorizontalViewHolder;
import com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerMainEvolutionsHorizontalViewHolder;
import com.renvevan.mvp.player.info_item.PlayerPriceItemViewHolder;
import com.renvevan.mvp.player.info_item.graphs.PlayerInfoGraphItemViewHolder;
import com.renvevan.mvp.player.info_item.info.PlayerInfoInfoItemViewHolder;
import com.renvevan.mvp.player.info_item.rpp.PlayerInfoRppItemViewHolder;
import com.renvevan.mvp.player.info_item.stats.PlayerInfoStatsItemViewHolder;
import com.renvevan.mvp.player.latest_sales.PlayerScreenLatestSalesBottomItemViewHolder;
import com.renvevan.mvp.player.latest_sales.PlayerScreenLatestSalesItemViewHolder;
import com.renvevan.mvp.player.latest_sales.PlayerScreenLatestSalesTopItemViewHolder;
import com.renvevan.mvp.player.main_info_item.PlayerMainInfoItemViewHolder;
import com.renvevan.mvp.player.market_sales.MarketSalesViewHolder;
import com.renvevan.mvp.player.objectives.PlayerObjectivesItemViewHolder;
import com.renvevan.mvp.player.objectives.items.PlayerObjectivesItemItemViewHolder;
import com.renvevan.mvp.player.pager.non_graph.stats.MainStatsListItemViewHolder;
import com.renvevan.mvp.player.pager.non_graph.stats.RegularStatsListItemViewHolder;
import com.renvevan.mvp.player.playstyles.PlayerPlayStylesItemViewHolder;
import com.renvevan.mvp.player.playstyles_item.PlayerScreenPlayStylesItemViewHolder;
import com.renvevan.mvp.player.rewarded_ad.PlayerScreenRewardedAdBannerViewHolder;
import com.renvevan.mvp.player.roles.PlayerScreenRolesItemViewHolder;
import com.renvevan.mvp.player.rpp_max.RppMaxChemItemViewHolder;
import com.renvevan.mvp.player.rpp_max.RppMaxItemViewHolder;
import com.renvevan.mvp.player.similar.SimilarPlayerViewHolder;
import com.renvevan.mvp.player.tracker.PlayerScreenTrackerHeaderItemViewHolder;
import com.renvevan.mvp.player.tracker.PlayerScreenTrackerMatchItemViewHolder;
import com.renvevan.mvp.player.tracker.PlayerScreenTrackerRequirementItemViewHolder;
import com.renvevan.mvp.player.tracker.PlayerScreenTrackerTitleItemViewHolder;
import com.renvevan.mvp.player_links.list.PlayerLinksListViewHolder;
import com.renvevan.mvp.player_prices.PricePlayerItemViewHolder;
import com.renvevan.mvp.players_list.PlayersListLeftItemViewHolder;
import com.renvevan.mvp.players_list.load.tabs.FavoriteFilterItemViewHolder;
import com.renvevan.mvp.players_list.load.tabs.RecentFilterItemViewHolder;
import com.renvevan.mvp.card_generator.dialogs.version_backend_assets.VersionItemViewHolder_backendAssets;
import com.renvevan.mvp.players_list.tabs.PlayersListFirstItemViewHolder;
import com.renvevan.mvp.players_list.tabs.PlayersListFourthItemViewHolder;
import com.renvevan.mvp.players_list.tabs.PlayersListSecondItemViewHolder;
import com.renvevan.mvp.players_list.tabs.PlayersListThirdItemViewHolder;
import com.renvevan.mvp.price_ranges.PriceRangesViewHolder;
import com.renvevan.mvp.profile.achievements.AchievementCategoriesViewHolder;
import com.renvevan.mvp.profile.achievements.AchievementViewHolder;
import com.renvevan.mvp.reviews.ReviewItemViewHolder;
import com.renvevan.mvp.sbc.challenges.SbcChallengesItemViewHolder;
import com.renvevan.mvp.sbc.main.SbcSetItemViewHolder;
import com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverViewHolder;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadAdItemViewHolder;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadItemViewHolder;
import com.renvevan.mvp.sbc_best_value.SbcBestValueViewHolder;
import com.renvevan.mvp.sbc_best_value.dialogs.categories.SbcBestValuesCategoriesDialogViewHolder;
import com.renvevan.mvp.sbc_community.ChallengeFilterViewHolder;
import com.renvevan.mvp.sbc_community.SbcCommunityViewHolder;
import com.renvevan.mvp.sbc_community.SetFilterViewHolder;
import com.renvevan.mvp.sbc_community.dialogs.set_challenges.SetsChallengesDialogViewHolder;
import com.renvevan.mvp.sbc_rating.SbcRatingHeaderViewHolder;
import com.renvevan.mvp.sbc_rating.dialogs.SbcRatingCalculationsViewHolder;
import com.renvevan.mvp.sbc_rating.tabs.SbcRatingViewHolder;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetails3PlayersViewHolder;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetailsViewHolder;
import com.renvevan.mvp.scanner.packs.tabs.ScannerPacksRecentViewHolder;
import com.renvevan.mvp.scanner.packs.tabs.ScannerPacksSavedViewHolder;
import com.renvevan.mvp.search.SearchViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.body_type.FilterChooserBodyTypeItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.cardversions.GenericFilterChooserCardVersionsItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.club.FilterChooserClubItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.leagues.FilterChooserLeagueItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.nation.FilterChooserNationItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.stats.GenericListFilterStatItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.chooser.traits.FilterChooserTraitsItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.accelerate.FilterAccelerateViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.cardversions.FilterCardVersionsItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.exclude.FilterExcludeItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.foot.FilterFootItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.gender.FilterGenderItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.height.FilterHeightWeightItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.intl_reputation.FilterIntlReputationItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.positions.FilterPositionItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.price.FilterPriceItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rating.FilterRatingRangeViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.real_face.FilterRealFaceViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rpp.FilterRppItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.skillsweakfoot.FilterSkillsWeakFootItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.sorting.FilterSortingItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.specific_skills_weak_foot.FilterSpecificSkillsWeakFootItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats.FilterStatsItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary.FilterStatsSummaryItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary.GenericListFilterStatSummaryItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.title.FilterTitleItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.workrates.FilterWorkRatesItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.playstyles.FilterPlayStylesItemViewHolder;
import com.renvevan.mvp.search_and_filters.filter.previous_dialog.WatchedSquadItemViewHolder;
import com.renvevan.mvp.singletotw.SingleTotwItemViewHolder;
import com.renvevan.mvp.stats_calculator.EditStatItemViewHolder;
import com.renvevan.mvp.stats_calculator.StatsChemMainListItemViewHolder;
import com.renvevan.mvp.stats_calculator.StatsChemRegularListItemViewHolder;
import com.renvevan.mvp.swap.swap_players.SwapDealsPlayerItemViewHolder;
import com.renvevan.mvp.swap.swap_rewards.SwapRewardsPackItemViewHolder;
import com.renvevan.mvp.swap.swap_rewards.SwapRewardsPlayerItemViewHolder;
import com.renvevan.mvp.swap_tracker.SwapTrackerViewHolder;
import com.renvevan.mvp.token_store.TokenStoreObjectiveGroupViewHolder;
import com.renvevan.mvp.token_store.TokenStorePurchaseViewHolder;
import com.renvevan.mvp.token_store.TokenStoreSbcSetViewHolder;
import com.renvevan.mvp.totwlist.TotwItemViewHolder;
import com.renvevan.mvp.tracker_hub.tabs.hub.TrackerRaretypeViewHolder;
import com.renvevan.mvp.tracker_hub.tabs.players.TrackerPlayerViewHolder;
import com.renvevan.mvp.tracker_hub.tabs.upgrades.TrackerUpgradeViewHolder;
import com.renvevan.mvp.user_rankings.UserRankingsEntryViewHolder;
import com.renvevan.mvp.user_rankings.UserRankingsSearchResultViewHolder;
import com.renvevan.mvp.weekly_objectives.list.WeeklyObjectiveItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows reach the screen only through the getCount value of each Countable: getItemViewType returns
 * it, and onCreateViewHolder passes that same number to LayoutInflater.inflate as a layout
 * resource id before matching it in the switch. A row type can be shown only if its getCount
 * returns one of the layout ids handled below. Several layouts deliberately share one holder
 * class, so adding a layout means adding a case and, if its views differ, a holder able to find
 * them.
 */
public class ItemListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Shared by every row: onBindViewHolder passes this same reference into each holder's bind, so
     * one listener receives the clicks for the whole list. It is null when the adapter was built
     * with the no-argument constructor, and the holders then receive null.
     */
    protected final ItemClickListener listener;
    /**
     * The one backing list. The field is final, so it is never swapped for another list; every
     * method edits it in place, and getItems returns this same object to callers.
     */
    protected final List<Countable> items = new ArrayList<>();
    /**
     * Chooses the branch in setItems: null (the default, kept by the one- and no-argument
     * constructors) means a full notifyDataSetChanged, while a non-null callback means DiffUtil
     * works out per-row changes.
     */
    protected ListDiffCallback diffCallback = null;

    /**
     * Only this constructor sets diffCallback, so only adapters built here get DiffUtil-based
     * updates from setItems.
     */
    public ItemListAdapter(ItemClickListener listener, ListDiffCallback diffCallback) {
        this.listener = listener;
        this.diffCallback = diffCallback;
    }

    /**
     * Leaves diffCallback null, so setItems on this adapter always falls back to
     * notifyDataSetChanged.
     */
    public ItemListAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates with a null listener, so holders bound by this adapter get null as their click
     * listener and no diff callback is set.
     */
    public ItemListAdapter() {
        this(null);
    }

    /**
     * Adds rows at the end, but not right away: the list edit and its notification run later on
     * the calling thread's message loop. Code that reads getItemCount or getItems straight after
     * this call still sees the old size.
     */
    public void appendItems(List<? extends Countable> items) {
        // Returning before posting means an empty or null batch never queues a task and never
        // sends a zero-length insert notification.
        if (items == null || items.isEmpty()) return;

        // The no-argument Handler constructor binds to the Looper of the thread that calls this
        // method, so the call must come from a thread that has a Looper, normally the main thread;
        // the task then runs after work already queued there, such as a pending layout pass.
        new Handler().post(() -> {
            // The parameter is also called items and shadows the field, which is why the field is
            // reached through ItemListAdapter.this; a plain items.addAll(items) here would add the
            // batch to itself.
            ItemListAdapter.this.items.addAll(items);
            // The start index is worked out after addAll, as new size minus batch size. With 10
            // rows and a batch of 3, the list grows to 13 and the call reports 3 rows inserted
            // from index 10, which are exactly the new slots.
            ItemListAdapter.this.notifyItemRangeInserted(ItemListAdapter.this.items.size() - items.size(), items.size());
        });
    }

    /**
     * Behaves exactly like appendItems: the same empty check, the same posted add and the same
     * range notification at the end of the list.
     */
    public void appendEntries(List<? extends Countable> items) {
        // A null or empty batch is dropped before anything is posted.
        if (items == null || items.isEmpty()) return;

        // Posted to the calling thread's Looper, so the rows appear only after this call returns
        // and the queued task runs.
        new Handler().post(() -> {
            ItemListAdapter.this.items.addAll(items);
            // Start index is the grown size minus the batch size; with 4 rows and a batch of 2
            // this reports 2 rows inserted from index 4.
            ItemListAdapter.this.notifyItemRangeInserted(ItemListAdapter.this.items.size() - items.size(), items.size());
        });
    }

    /**
     * Same posted append, for the typed row lists of the paged search screens.
     */
    public void appendTypedItems(List<? extends Countable> items) {
        // Same early return as the other append methods: nothing is posted for a null or empty
        // batch.
        if (items == null || items.isEmpty()) return;

        // Deferred through a Handler on the calling thread's Looper like the other two append
        // methods, so the rows are visible to getItemCount only after the task runs.
        new Handler().post(() -> {
            ItemListAdapter.this.items.addAll(items);
            // Reports the range from the old end: with 0 rows and a batch of 5, the list becomes 5
            // long and the call reports 5 rows inserted at index 0.
            ItemListAdapter.this.notifyItemRangeInserted(ItemListAdapter.this.items.size() - items.size(), items.size());
        });
    }

    /**
     * Replaces the whole list synchronously, unlike the append methods. With a diff callback
     * RecyclerView receives per-row insert, remove, move and change events; without one it
     * receives a single full refresh.
     */
    public void setItems(List<? extends Countable> newItems) {
        // A null argument is treated as an empty list, so setItems(null) empties the adapter
        // rather than failing. With a diff callback every old row is then reported removed;
        // without one the full refresh shows an empty list.
        if (newItems == null) newItems = new ArrayList<>();

        // The presence of a callback is the only thing that picks the DiffUtil path; it is fixed
        // by the constructor used.
        if (diffCallback != null) {
            // The callback receives the current backing list and the new one before the diff runs,
            // and the backing list is not cleared until the diff result exists, so the comparison
            // is made against the rows RecyclerView is still showing.
            diffCallback.updateLists(items, newItems);

            // Perform the diff calculation
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

            //setting the new list
            items.clear();
            // The list must hold the new rows before dispatchUpdatesTo runs, so that RecyclerView,
            // asking for the count and binding rows during the update, reads the new contents at
            // the new positions.
            items.addAll(newItems);

            //update the views
            result.dispatchUpdatesTo(this);

        } else {
            // No diff is available here, so the list is simply emptied and refilled from newItems.
            items.clear();
            // The new rows are copied into the backing list, so later changes to the caller's
            // newItems list do not affect the adapter.
            items.addAll(newItems);

            // Tells RecyclerView every row may have changed; it rebinds all visible rows and plays
            // no per-row animations.
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list at once and always triggers a full refresh, even when a diff callback is
     * set and even when the list was already empty.
     */
    public void clearItems() {
        // Any rows still waiting in a posted append task are not affected; they are added when
        // that task runs, after this clear.
        items.clear();
        // A full refresh is used rather than a ranged removal, so RecyclerView drops every holder
        // binding without per-row removal animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is read live from the backing list, so it changes as soon as any method edits
        // the list, including the posted append tasks when they run.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's getCount value, which onCreateViewHolder inflates as a layout
        // id; two rows share holders only when their getCount values match. RecyclerView calls
        // this only for positions inside getItemCount, so getItem returns a row here.
        return getItem(position).getCount();
    }

    /**
     * Removes the last row through removeItemDelayed. On an empty adapter the position is
     * -1 and removeItemDelayed ignores it.
     */
    public void removeLastItem() {
        // Going through removeItemDelayed also rebinds the row that becomes last; with 6 rows, row
        // 5 is removed and row 4 is refreshed.
        removeItemDelayed(getItemCount() - 1);
    }

    /**
     * Bounds-checked access: any position outside 0 to size minus 1 yields null instead of
     * throwing, so callers such as hasLoadingFooter can probe freely but must handle null.
     */
    public Countable getItem(int position) {
        // Example: with 3 rows, positions -1 and 3 both return null, and positions 0 to 2 return
        // rows.
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * Returns the listener given at construction, which is null for adapters built without one.
     */
    public ItemClickListener getListener() {
        return listener;
    }

    /**
     * Returns the backing list itself. Edits made through it are not reported to RecyclerView; a
     * caller that changes it must send the matching notify call or use the adapter's own insert
     * and remove methods.
     */
    public List<Countable> getItems() {
        return items;
    }

    /**
     * Adds a LoadingFooterItem as the new last row right away, so hasLoadingFooter is true as soon
     * as this returns. Calling it twice adds two footers, since nothing here checks for an
     * existing one.
     */
    public void appendLoadingFooter() {
        // Passing getItemCount as the position takes the append branch of insertItemDelayed, which
        // reports the insert at that same index.
        insertItemDelayed(getItemCount(), new LoadingFooterItem());
    }

    /**
     * Despite the name, the row is inserted and reported synchronously. Valid positions run from 0
     * to the current size inclusive, the size meaning the end; anything else is ignored without
     * notice. Unlike insertItem, the row above is not rebound.
     */
    public void insertItemDelayed(int position, Countable item) {
        // Example: with 5 rows, positions 0 to 5 are accepted and -1 or 6 return silently.
        if (position < 0 || position > items.size()) return;

        // Inserting at the end uses add without an index, and the notification uses size minus 1
        // after the add, which equals the requested position: with 5 rows, position 5 becomes
        // index 5.
        if (position == items.size()) {
            items.add(item);
            // Reported before returning, so the list and RecyclerView's count agree by the time
            // the next frame lays out.
            notifyItemInserted(items.size() - 1);
            return;
        }

        // A mid-list insert is also reported in the same call, so the count RecyclerView sees
        // always matches the list.
        items.add(position, item);
        // Rows from position onward shift down by one; notifyItemInserted tells RecyclerView to
        // move them rather than rebind everything. With rows A, B, C and an insert at 1, the new
        // row sits at 1 and B and C move to 2 and 3.
        notifyItemInserted(position);
    }

    /**
     * Inserts right away within the same bounds as insertItemDelayed, then also asks the row just
     * above the new one to rebind, so it can redraw anything that depends on what follows it.
     */
    public void insertItem(int position, Countable item) {
        // Positions below 0 or above the current size are ignored without notice; the size itself
        // means append.
        if (position < 0 || position > items.size()) return;

        // At the end, add without an index appends; otherwise the row is placed at position and
        // later rows shift down.
        if (position == items.size()) {
            items.add(item);
        } else {
            items.add(position, item);
        }

        // In both branches the new row ends up at position, so one notification covers both cases.
        notifyItemInserted(position);
        // Position 0 has no row above it, so only inserts after the first row rebind a neighbour.
        // Example: inserting at 3 reports row 3 inserted and row 2 changed.
        if (position > 0) notifyItemChanged(position - 1);
    }

    /**
     * Detects a loading footer only as the last row; a footer anywhere else is not found.
     */
    public boolean hasLoadingFooter() {
        // On an empty adapter this is -1, and the next check stops before getItem is consulted.
        int position = getItemCount() - 1;
        // The instanceof test is false for null, so even without the bounds check a missing row
        // would read as no footer.
        return position >= 0 && getItem(position) instanceof LoadingFooterItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // RecyclerView binds only positions inside the current count, so getItem returns the row
        // shown at this position.
        Countable item = getItem(position);
        // The holder receives the row, its adapter position at bind time and the shared listener;
        // holders keep the position only until the next rebind, so insert and remove methods that
        // shift rows must notify for it to stay current.
        holder.bind(item, position, listener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The layout to inflate is the view type itself, which getItemViewType took from the row's
        // getCount.
        View view;
        try {
            // The parent is passed so the layout's root receives its layout parameters, and
            // attachToRoot is false because RecyclerView adds the view to the parent itself;
            // attaching here would add it twice.
            view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        } catch (OutOfMemoryError e) {
            // Running out of memory during inflation is passed on to the caller, so the real cause
            // is reported.
            throw e;
        }

        // Picks the holder class for the inflated layout. Several cases share one holder because
        // their layouts are variants, for example different orientations or sizes, that the same
        // holder can bind.
        switch (viewType) {
            // The first block covers the player detail sections: price, stats, info, graph, main
            // info, chem styles, objectives, evolutions and playstyle rows each have a dedicated
            // holder.
            case R.layout.item_player_info_rpp: {
                return new PlayerInfoRppItemViewHolder(view);
            }
            case R.layout.item_player_info_price: {
                return new PlayerPriceItemViewHolder(view);
            }
            case R.layout.item_player_info_stats: {
                return new PlayerInfoStatsItemViewHolder(view);
            }
            case R.layout.item_player_info_info: {
                return new PlayerInfoInfoItemViewHolder(view);
            }
            case R.layout.item_player_info_graph: {
                return new PlayerInfoGraphItemViewHolder(view);
            }
            // The empty-state layout gets a NoDataViewHolder, so a screen can show a no-data row
            // by giving a Countable whose getCount returns this layout.
            case R.layout.item_no_data: {
                return new NoDataViewHolder(view);
            }
            case R.layout.item_player_main_info: {
                return new PlayerMainInfoItemViewHolder(view);
            }
            case R.layout.item_player_chem_styles: {
                return new PlayerChemStylesItemViewHolder(view);
            }
            case R.layout.item_player_objectives: {
                return new PlayerObjectivesItemViewHolder(view);
            }
            case R.layout.item_player_evolutions: {
                return new PlayerEvolutionsViewHolder(view);
            }
            case R.layout.item_player_playstyle: {
                return new PlayerPlayStylesItemViewHolder(view);
            }
            case R.layout.item_loaded_product: {
                return new LoadedShopViewHolder(view);
            }
            // Both left-menu layouts bind with the same holder; only the inflated layout differs,
            // so the holder must find its views in either.
            case R.layout.item_left_menu: {
                return new LeftMenuItemViewHolder(view);
            }
            // Second left-menu variant, bound by the same LeftMenuItemViewHolder as the first.
            case R.layout.item_left_menu_loaded: {
                return new LeftMenuItemViewHolder(view);
            }
            // Suggestion rows come in list and table layouts; the older pair binds with
            // SuggestionItemViewHolder and the pair ending in new binds with
            // SuggestionItemViewHolderNew.
            case R.layout.item_suggestion_player: {
                return new SuggestionItemViewHolder(view);
            }
            case R.layout.item_suggestion_player_table_view: {
                return new SuggestionItemViewHolder(view);
            }
            // The newer suggestion layouts, list and table, both go to
            // SuggestionItemViewHolderNew.
            case R.layout.item_suggestion_player_new: {
                return new SuggestionItemViewHolderNew(view);
            }
            case R.layout.item_suggestion_player_table_view_new: {
                return new SuggestionItemViewHolderNew(view);
            }
            case R.layout.item_chemistry_panel: {
                return new ChemistryPanelViewHolder(view);
            }
            case R.layout.item_price_player: {
                return new PricePlayerItemViewHolder(view);
            }
            case R.layout.item_index_player: {
                return new IndexPlayerItemViewHolder(view);
            }
            // Plain ad rows use AdsItemViewHolder; other ad layouts further down have their own
            // holders.
            case R.layout.item_ads: {
                return new AdsItemViewHolder(view);
            }
            case R.layout.item_bottom_bar: {
                return new BottomBarItemViewHolder(view);
            }
            case R.layout.item_home_cheapest_header: {
                return new HomeCheapestHeaderViewHolder(view);
            }
            // Two stacked case labels: the cheapest-player layout and its home-screen variant
            // share one holder.
            case R.layout.item_cheapest_player:
            case R.layout.item_cheapest_player_for_home: {
                return new CheapestPlayerItemViewHolder(view);
            }
            case R.layout.item_evolution_main: {
                return new EvolutionsMainItemViewHolder(view);
            }
            case R.layout.item_totw: {
                return new TotwItemViewHolder(view);
            }
            // Both news layouts, the regular one and the home variant, bind with NewsViewHolder.
            case R.layout.item_news: {
                return new NewsViewHolder(view);
            }
            case R.layout.item_news_for_home: {
                return new NewsViewHolder(view);
            }
            case R.layout.item_player_latest_sales: {
                return new PlayerScreenLatestSalesItemViewHolder(view);
            }
            case R.layout.item_season_objective: {
                return new ObjectiveItemViewHolder(view);
            }
            case R.layout.item_objective_season: {
                return new ObjectiveSeasonItemViewHolder(view);
            }
            case R.layout.item_objective_milestone: {
                return new ObjectiveMilestoneItemViewHolder(view);
            }
            // Comments and replies share CommentItemViewHolder; the reply layout differs only in
            // how it is drawn.
            case R.layout.item_comment: {
                return new CommentItemViewHolder(view);
            }
            case R.layout.item_reply: {
                return new CommentItemViewHolder(view);
            }
            case R.layout.item_comment_tag_suggestion: {
                return new CommentTagSuggestionItemViewHolder(view);
            }
            case R.layout.item_builder_evolution_players: {
                return new EvolutionPlayersItemViewHolder(view);
            }
            case R.layout.item_squad_battles_featured: {
                return new SquadBattlesFeaturedViewHolder(view);
            }
            case R.layout.item_squad_battles_reward_tier: {
                return new SquadBattlesRewardTiresViewHolder(view);
            }
            case R.layout.item_squad_battles_top_200: {
                return new SquadBattlesTop200ViewHolder(view);
            }
            // Search results with and without a delete icon share SearchViewHolder.
            case R.layout.item_search_player: {
                return new SearchViewHolder(view);
            }
            case R.layout.item_search_player_with_delete_icon: {
                return new SearchViewHolder(view);
            }
            case R.layout.item_builder_search_player: {
                return new BuilderSearchViewHolder(view);
            }
            case R.layout.item_watched_squad: {
                return new WatchedSquadItemViewHolder(view);
            }
            case R.layout.item_favorites: {
                return new FavoritesItemViewHolder(view);
            }
            case R.layout.item_season_objective_inner: {
                return new ObjectivesDetailsItemViewHolder(view);
            }
            case R.layout.item_builder_recommended_player: {
                return new BuilderRecommendedPlayerViewHolder(view);
            }
            case R.layout.item_recent_filter: {
                return new RecentFilterItemViewHolder(view);
            }
            case R.layout.item_favorite_filter: {
                return new FavoriteFilterItemViewHolder(view);
            }
            case R.layout.item_news_topic: {
                return new NewsTopicViewHolder(view);
            }
            case R.layout.item_news_top: {
                return new NewsTopViewHolder(view);
            }
            case R.layout.item_review: {
                return new ReviewItemViewHolder(view);
            }
            case R.layout.item_comments_header: {
                return new CommentsHeaderItemViewHolder(view);
            }
            case R.layout.item_player_comments_header: {
                return new PlayerCommentsHeaderItemViewHolder(view);
            }
            case R.layout.item_comments_reviews: {
                return new PlayerCommentsReviewsItemViewHolder(view);
            }
            // The feed ad holder created here is the one onViewAttachedToWindow and
            // onViewDetachedFromWindow look for by type.
            case R.layout.item_feed_ad: {
                return new AdFeedViewHolder(view);
            }
            case R.layout.item_home_objective: {
                return new HomeObjectivesItemViewHolder(view);
            }
            // Holder for the loading footer layout used at the end of paged lists.
            case R.layout.item_loading_footer: {
                return new LoadingFooterViewHolder(view);
            }
            case R.layout.item_home_sbc: {
                return new HomeSbcItemViewHolder(view);
            }
            case R.layout.item_home_evolution: {
                return new HomeEvolutionItemViewHolder(view);
            }
            case R.layout.item_player_row_stat_main: {
                return new MainStatsListItemViewHolder(view);
            }
            case R.layout.item_player_row_stat_regular: {
                return new RegularStatsListItemViewHolder(view);
            }
            case R.layout.item_tracker_rare_type: {
                return new TrackerRaretypeViewHolder(view);
            }
            case R.layout.item_tracker_player: {
                return new TrackerPlayerViewHolder(view);
            }
            case R.layout.item_tracker_upgrade: {
                return new TrackerUpgradeViewHolder(view);
            }
            case R.layout.item_evolution_level: {
                return new EvolutionsLevelItemViewHolder(view);
            }
            // Both evolution player list layouts, plain and with a view-all action, share one
            // holder.
            case R.layout.item_evolution_player_list:
            case R.layout.item_evolution_player_list_view_all: {
                return new EvolutionsPlayerListItemViewHolder(view);
            }
            case R.layout.item_evolutions_path: {
                return new EvolutionsPathViewHolder(view);
            }
            // Spacer rows in either direction have their own holders so a list can mix real rows
            // and gaps.
            case R.layout.item_horizontal_space: {
                return new HorizontalSpaceItemViewHolder(view);
            }
            case R.layout.item_vertical_space: {
                return new VerticalSpaceItemViewHolder(view);
            }
            // Player screen ad rows come in three numbered variants, each with its own holder
            // class.
            case R.layout.item_player_screen_ads: {
                return new PlayerScreenAdsItemViewHolder(view);
            }
            case R.layout.item_player_screen_ads_1: {
                return new PlayerScreenAdsItemViewHolder1(view);
            }
            case R.layout.item_player_screen_ads_2: {
                return new PlayerScreenAdsItemViewHolder2(view);
            }
            // The match_parent layouts reuse the same three holders as the wrap-sized ones; only
            // the inflated layout differs.
            case R.layout.item_player_screen_ads_match_parent: {
                return new PlayerScreenAdsItemViewHolder(view);
            }
            case R.layout.item_player_screen_ads_1_match_parent: {
                return new PlayerScreenAdsItemViewHolder1(view);
            }
            case R.layout.item_player_screen_ads_2_match_parent: {
                return new PlayerScreenAdsItemViewHolder2(view);
            }
            case R.layout.item_filter_height_weight: {
                return new FilterHeightWeightItemViewHolder(view);
            }
            // Stat summary rows and their titles share one holder, as do stat rows and stat titles
            // in the next case.
            case R.layout.item_filter_stat_summary:
            case R.layout.item_filter_stat_summary_title: {
                return new GenericListFilterStatSummaryItemViewHolder(view);
            }
            // Stat and stat-title layouts both bind with GenericListFilterStatItemViewHolder.
            case R.layout.item_filter_stat_title:
            case R.layout.item_filter_stat: {
                return new GenericListFilterStatItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_traits: {
                return new FilterChooserTraitsItemViewHolder(view);
            }
            case R.layout.item_community_forums: {
                return new CommunityDetailsForumsViewHolder(view);
            }
            case R.layout.item_player_roles: {
                return new PlayerScreenRolesItemViewHolder(view);
            }
            case R.layout.item_player_playstyles: {
                return new PlayerScreenPlayStylesItemViewHolder(view);
            }
            case R.layout.item_player_rewarded_ad_banner: {
                return new PlayerScreenRewardedAdBannerViewHolder(view);
            }
            case R.layout.item_player_evolutions_horizontal: {
                return new PlayerEvolutionsHorizontalViewHolder(view);
            }
            case R.layout.item_player_main_evolutions_horizontal: {
                return new PlayerMainEvolutionsHorizontalViewHolder(view);
            }
            case R.layout.item_chem_style_type: {
                return new ChemStyleTypeItemViewHolder(view);
            }
            case R.layout.item_chem_style_simple: {
                return new ChemStyleSimpleItemViewHolder(view);
            }
            case R.layout.item_chem_style_reset: {
                return new ChemStyleResetItemViewHolder(view);
            }
            case R.layout.item_community_topic_header: {
                return new CommunityTopicHeaderViewHolder(view);
            }
            case R.layout.item_filter_title: {
                return new FilterTitleItemViewHolder(view);
            }
            // Two position filter layouts share one holder.
            case R.layout.item_filter_position_fifa_23:
            case R.layout.item_filter_position: {
                return new FilterPositionItemViewHolder(view);
            }
            case R.layout.item_filter_cln_3_items: {
                return new FilterCln3ItemsViewHolder(view);
            }
            case R.layout.item_filter_cln_2_items: {
                return new FilterCln2ItemsViewHolder(view);
            }
            case R.layout.item_filter_rating: {
                return new FilterRatingViewHolder(view);
            }
            case R.layout.item_filter_version: {
                return new FilterVersionViewHolder(view);
            }
            // Five layouts for main chem stats, plain and comparison in horizontal and vertical
            // form, each also with an ltr variant, all bind with StatsChemMainListItemViewHolder.
            case R.layout.item_stats_chem_main:
            case R.layout.item_stats_chem_main_compare_horizontal:
            case R.layout.item_stats_chem_main_compare_vertical:
            case R.layout.item_stats_chem_main_compare_horizontal_ltr:
            case R.layout.item_stats_chem_main_compare_vertical_ltr: {
                return new StatsChemMainListItemViewHolder(view);
            }
            // The regular-stat counterpart of the block above: five layouts, one holder,
            // StatsChemRegularListItemViewHolder.
            case R.layout.item_stats_chem_regular:
            case R.layout.item_stats_chem_regular_compare_horizontal:
            case R.layout.item_stats_chem_regular_compare_vertical:
            case R.layout.item_stats_chem_regular_compare_horizontal_ltr:
            case R.layout.item_stats_chem_regular_compare_vertical_ltr: {
                return new StatsChemRegularListItemViewHolder(view);
            }
            case R.layout.item_full_card_grid: {
                return new FullCardGridViewHolder(view);
            }
            case R.layout.item_filter_playstyle_2_items: {
                return new FilterPlayStyle2ItemsViewHolder(view);
            }
            case R.layout.item_edit_stat: {
                return new EditStatItemViewHolder(view);
            }
            case R.layout.item_evolution_builder_steps: {
                return new EvolutionBuilderStepsViewHolder(view);
            }
            case R.layout.item_add_evolution_builder_player: {
                return new AddEvolutionBuilderPlayerViewHolder(view);
            }
            case R.layout.item_evolution_popular_player_list: {
                return new EvolutionPopularListViewHolder(view);
            }
            case R.layout.item_evolution_popular_3_players: {
                return new EvolutionPopular3PlayersViewHolder(view);
            }
            case R.layout.item_consumables_new: {
                return new ConsumablesItemViewHolder(view);
            }
            case R.layout.item_thunderstruck_story_tile: {
                return new ThunderstruckStoryTileViewHolder(view);
            }
            case R.layout.item_price_ranges: {
                return new PriceRangesViewHolder(view);
            }
            case R.layout.item_player_tracker_header: {
                return new PlayerScreenTrackerHeaderItemViewHolder(view);
            }
            case R.layout.item_player_tracker_requirements: {
                return new PlayerScreenTrackerRequirementItemViewHolder(view);
            }
            case R.layout.item_player_tracker_title: {
                return new PlayerScreenTrackerTitleItemViewHolder(view);
            }
            case R.layout.item_player_tracker_match: {
                return new PlayerScreenTrackerMatchItemViewHolder(view);
            }
            case R.layout.item_filter_sorting: {
                return new FilterSortingItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_body_type: {
                return new FilterChooserBodyTypeItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_card_version: {
                return new GenericFilterChooserCardVersionsItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_club: {
                return new FilterChooserClubItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_league: {
                return new FilterChooserLeagueItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_nation: {
                return new FilterChooserNationItemViewHolder(view);
            }
            case R.layout.item_filter_chooser_play_style: {
                return new FilterPlayStylesItemViewHolder(view);
            }
            case R.layout.item_filter_foot: {
                return new FilterFootItemViewHolder(view);
            }
            case R.layout.item_filter_work_rates: {
                return new FilterWorkRatesItemViewHolder(view);
            }
            case R.layout.item_filter_gender: {
                return new FilterGenderItemViewHolder(view);
            }
            case R.layout.item_filter_intl_reputation: {
                return new FilterIntlReputationItemViewHolder(view);
            }
            case R.layout.item_filter_body_type: {
                return new FilterBodyTypeViewHolder(view);
            }
            case R.layout.item_filter_real_face: {
                return new FilterRealFaceViewHolder(view);
            }
            case R.layout.item_filter_card_versions: {
                return new FilterCardVersionsItemViewHolder(view);
            }
            case R.layout.item_filter_exclude: {
                return new FilterExcludeItemViewHolder(view);
            }
            case R.layout.item_filter_skills_weak_foot: {
                return new FilterSkillsWeakFootItemViewHolder(view);
            }
            case R.layout.item_filter_stats_summary: {
                return new FilterStatsSummaryItemViewHolder(view);
            }
            case R.layout.item_filter_specific_skills_weak_foot: {
                return new FilterSpecificSkillsWeakFootItemViewHolder(view);
            }
            case R.layout.item_filter_accelerate: {
                return new FilterAccelerateViewHolder(view);
            }
            case R.layout.item_filter_price: {
                return new FilterPriceItemViewHolder(view);
            }
            case R.layout.item_filter_rating_range: {
                return new FilterRatingRangeViewHolder(view);
            }
            case R.layout.item_filter_rpp: {
                return new FilterRppItemViewHolder(view);
            }
            case R.layout.item_filter_stats: {
                return new FilterStatsItemViewHolder(view);
            }
            case R.layout.item_filter_set_challenge: {
                return new SetsChallengesDialogViewHolder(view);
            }
            case R.layout.item_rpp_max: {
                return new RppMaxItemViewHolder(view);
            }
            case R.layout.item_rpp_max_chem: {
                return new RppMaxChemItemViewHolder(view);
            }
            // The compare screen pairs vertical and horizontal layouts on one holder for the
            // empty, player, info and price rows.
            case R.layout.item_compare_empty_vertical:
            case R.layout.item_compare_empty_horizontal: {
                return new CompareEmptyViewHolder(view);
            }
            case R.layout.item_compare_load: {
                return new CompareLoadViewHolder(view);
            }
            case R.layout.item_compare_top: {
                return new CompareTopViewHolder(view);
            }
            case R.layout.item_compare_player_horizontal:
            case R.layout.item_compare_player_vertical: {
                return new ComparePlayerItemViewHolder(view);
            }
            case R.layout.item_compare_info_vertical:
            case R.layout.item_compare_info_horizontal: {
                return new CompareInfoViewHolder(view);
            }
            case R.layout.item_compare_price_vertical:
            case R.layout.item_compare_price_horizontal: {
                return new ComparePriceViewHolder(view);
            }
            // RPP and meta rating compare rows have their own holders and a single layout each.
            case R.layout.item_compare_rpp: {
                return new CompareRppViewHolder(view);
            }
            case R.layout.item_compare_meta_rating: {
                return new CompareMetaRatingViewHolder(view);
            }
            // Rows for the three-way comparison pages, one holder per section.
            case R.layout.item_comparison_three_stats: {
                return new ComparisonThreeStatsViewHolder(view);
            }
            case R.layout.item_comparison_three_rpp: {
                return new ComparisonThreeRppViewHolder(view);
            }
            case R.layout.item_comparison_three_pgp: {
                return new ComparisonThreePgpViewHolder(view);
            }
            case R.layout.item_comparison_three_info: {
                return new ComparisonThreeInfoViewHolder(view);
            }
            case R.layout.item_comparison_three_price: {
                return new ComparisonThreePriceViewHolder(view);
            }
            case R.layout.item_rare_type: {
                return new RareTypeItemViewHolder(view);
            }
            case R.layout.item_player_evolutions_all_path_horizontal: {
                return new PlayerEvolutionsAllPathHorizontalViewHolder(view);
            }
            case R.layout.item_player_evolutions_all_paths: {
                return new PlayerEvolutionsAllPathsViewHolder(view);
            }
            case R.layout.item_player_evolutions_all_paths_header: {
                return new PlayerEvolutionsAllPathsHeaderViewHolder(view);
            }
            case R.layout.item_player_evolutions_all_paths_header_horizontal: {
                return new PlayerEvolutionsAllPathsHeaderHorizontalViewHolder(view);
            }
            case R.layout.item_swap_dial_player: {
                return new SwapDealsPlayerItemViewHolder(view);
            }
            case R.layout.item_swap_rewards_pack: {
                return new SwapRewardsPackItemViewHolder(view);
            }
            case R.layout.item_swap_rewards_player: {
                return new SwapRewardsPlayerItemViewHolder(view);
            }
            case R.layout.item_swap_tracker: {
                return new SwapTrackerViewHolder(view);
            }
            case R.layout.item_generations: {
                return new GenerationsItemViewHolder(view);
            }
            // Generation ad rows come in three numbered variants, each with its own holder.
            case R.layout.item_generations_all_versions_ads: {
                return new GenerationsAllVersionsAdsItemViewHolder(view);
            }
            case R.layout.item_generations_all_versions_ads_1: {
                return new GenerationsAllVersionsAdsItemViewHolder1(view);
            }
            case R.layout.item_generations_all_versions_ads_2: {
                return new GenerationsAllVersionsAdsItemViewHolder2(view);
            }
            case R.layout.item_manager_price: {
                return new ManagerPricesItemViewHolder(view);
            }
            case R.layout.item_language: {
                return new LanguageItemViewHolder(view);
            }
            // Plain and radio text-with-icon rows share CommonTextWithIconViewHolder.
            case R.layout.item_text_with_icon:
            case R.layout.item_text_with_icon_radio: {
                return new CommonTextWithIconViewHolder(view);
            }
            case R.layout.item_gallery_set: {
                return new GallerySetViewHolder(view);
            }
            case R.layout.item_similar_player: {
                return new SimilarPlayerViewHolder(view);
            }
            case R.layout.item_feed_player_tracker: {
                return new PlayerTrackerFeedViewHolder(view);
            }
            case R.layout.item_feed_evolution: {
                return new EvolutionFeedViewHolder(view);
            }
            case R.layout.item_feed_sbc: {
                return new SbcFeedViewHolder(view);
            }
            case R.layout.item_feed_objective_season: {
                return new ObjectiveSeasonFeedViewHolder(view);
            }
            case R.layout.item_feed_objective_group: {
                return new ObjectiveGroupFeedViewHolder(view);
            }
            case R.layout.item_feed_promo_squad: {
                return new PromoSquadFeedViewHolder(view);
            }
            // Empty state used inside the feed, distinct from the general no-data row above.
            case R.layout.item_feed_empty: {
                return new FeedEmptyViewHolder(view);
            }
            case R.layout.item_sbc_set: {
                return new SbcSetItemViewHolder(view);
            }
            case R.layout.item_import_analyzer: {
                return new ImportAnalysisViewHolder(view);
            }
            case R.layout.item_sbc_streamlined_solver: {
                return new SbcStreamlinedSolverViewHolder(view);
            }
            // Multi-size ad rows, three numbered variants with separate holders.
            case R.layout.item_multi_size_ads: {
                return new MultiSizeAdsItemViewHolder(view);
            }
            case R.layout.item_multi_size_ads_1: {
                return new MultiSizeAdsItemViewHolder1(view);
            }
            case R.layout.item_multi_size_ads_2: {
                return new MultiSizeAdsItemViewHolder2(view);
            }
            case R.layout.item_player_latest_sales_top: {
                return new PlayerScreenLatestSalesTopItemViewHolder(view);
            }
            case R.layout.item_player_latest_sales_bottom: {
                return new PlayerScreenLatestSalesBottomItemViewHolder(view);
            }
            case R.layout.item_my_squad: {
                return new MySquadListItemViewHolder(view);
            }
            case R.layout.item_player_links_list: {
                return new PlayerLinksListViewHolder(view);
            }
            case R.layout.item_card_creator_data: {
                return new CardCreatorDataItemViewHolder(view);
            }
            case R.layout.item_card_creator_role: {
                return new CardCreatorRolesViewHolder(view);
            }
            case R.layout.item_card_creator_player: {
                return new CardCreatorPlayerViewHolder(view);
            }
            case R.layout.item_players_list_first: {
                return new PlayersListFirstItemViewHolder(view);
            }
            case R.layout.item_players_list_second: {
                return new PlayersListSecondItemViewHolder(view);
            }
            case R.layout.item_players_list_third: {
                return new PlayersListThirdItemViewHolder(view);
            }
            // Player list rows with and without options share PlayerFullItemViewHolder.
            case R.layout.item_players_list_full_without_options:
            case R.layout.item_players_list_full_with_options: {
                return new PlayerFullItemViewHolder(view);
            }
            case R.layout.item_community_details_home_player: {
                return new CommunityDetailsHomePlayerViewHolder(view);
            }
            case R.layout.item_community_details_home_players: {
                return new CommunityDetailsHomePlayersViewHolder(view);
            }
            case R.layout.item_community_details_squad: {
                return new CommunityDetailsSquadViewHolder(view);
            }
            case R.layout.item_community_details_home_evolution: {
                return new CommunityDetailsHomeEvolutionViewHolder(view);
            }
            case R.layout.item_community_details_home_evolutions: {
                return new CommunityDetailsHomeEvolutionsViewHolder(view);
            }
            case R.layout.item_sbc_rating: {
                return new SbcRatingViewHolder(view);
            }
            case R.layout.item_sbc_rating_header: {
                return new SbcRatingHeaderViewHolder(view);
            }
            case R.layout.item_sbc_rating_calculation: {
                return new SbcRatingCalculationsViewHolder(view);
            }
            case R.layout.item_import_analyzer_coins: {
                return new ImportAnalyzerCoinsViewHolder(view);
            }
            case R.layout.item_import_analyzer_pack: {
                return new ImportAnalyzerPackViewHolder(view);
            }
            case R.layout.item_import_analyzer_squad: {
                return new ImportAnalysisSquadViewHolder(view);
            }
            case R.layout.item_import_analyzer_set: {
                return new ImportAnalyzerSetViewHolder(view);
            }
            case R.layout.item_import_analyzer_reward_types: {
                return new ImportAnalyzerRewardTypeViewHolder(view);
            }
            case R.layout.item_single_totw: {
                return new SingleTotwItemViewHolder(view);
            }
            case R.layout.item_user_rankings_search_result: {
                return new UserRankingsSearchResultViewHolder(view);
            }
            case R.layout.item_user_rankings_entry: {
                return new UserRankingsEntryViewHolder(view);
            }
            // Club import home rows: squad, profit, top, trading, tradepile, performance and top
            // games each have their own holder.
            case R.layout.item_import_squad_player: {
                return new ImportSquadViewHolder(view);
            }
            case R.layout.item_import_profit_player: {
                return new ImportProfitViewHolder(view);
            }
            case R.layout.item_import_top_player: {
                return new ImportTopViewHolder(view);
            }
            case R.layout.item_import_trading_player: {
                return new ImportTradingViewHolder(view);
            }
            case R.layout.item_import_tradepile_player: {
                return new ImportTradpileViewHolder(view);
            }
            case R.layout.item_import_performance_player: {
                return new ImportPerformanceViewHolder(view);
            }
            case R.layout.item_import_top_games_player: {
                return new ImportTopGamesViewHolder(view);
            }
            case R.layout.item_my_evolution_player: {
                return new MyEvolutionPlayerViewHolder(view);
            }
            case R.layout.item_add_my_evolution_player: {
                return new AddMyEvolutionPlayerViewHolder(view);
            }
            case R.layout.item_my_players_list: {
                return new MyPlayersListViewHolder(view);
            }
            case R.layout.item_import_consumable: {
                return new ImportConsumablesViewHolder(view);
            }
            case R.layout.item_my_upgrade: {
                return new MyUpgradeViewHolder(view);
            }
            case R.layout.item_my_upgrade_full: {
                return new MyEvolutionUpgradeFullViewHolder(view);
            }
            case R.layout.item_add_my_watchlist: {
                return new AddMyWatchlistViewHolder(view);
            }
            // The consumables total layout reuses the holder of the single consumable row.
            case R.layout.item_import_consumable_total: {
                return new ImportConsumablesViewHolder(view);
            }
            case R.layout.item_division: {
                return new DivisionItemViewHolder(view);
            }
            case R.layout.item_division_rank_option: {
                return new DivisionRankOptionItemViewHolder(view);
            }
            case R.layout.item_division_rank_option_details: {
                return new DivisionRankOptionDetailsItemViewHolder(view);
            }
            case R.layout.item_global_search_recent_3_players: {
                return new GlobalSearchRecentPlayersViewHolder(view);
            }
            case R.layout.item_global_3_players_full_cards_with_actions: {
                return new Global3PlayersFullCardsViewHolder(view);
            }
            case R.layout.item_filter_title_player_list: {
                return new FilterTitleViewHolder(view);
            }
            case R.layout.item_market_sales: {
                return new MarketSalesViewHolder(view);
            }
            case R.layout.item_custom_dialog_version: {
                return new CustomDialogVersionViewHolder(view);
            }
            case R.layout.item_import_analyzed_sbc: {
                return new ImportAnalyzedSbcViewHolder(view);
            }
            case R.layout.item_scanner_pack_saved: {
                return new ScannerPacksSavedViewHolder(view);
            }
            // Latest and previous scanner packs both bind with ScannerPacksRecentViewHolder.
            case R.layout.item_scanner_pack_latest: {
                return new ScannerPacksRecentViewHolder(view);
            }
            case R.layout.item_scanner_pack_previous: {
                return new ScannerPacksRecentViewHolder(view);
            }
            case R.layout.item_filter_evo_categories: {
                return new FilterEvoCategoriesViewHolder(view);
            }
            case R.layout.item_sbc_filter_set: {
                return new SetFilterViewHolder(view);
            }
            case R.layout.item_sbc_challenge: {
                return new SbcChallengesItemViewHolder(view);
            }
            case R.layout.item_challenge_filter: {
                return new ChallengeFilterViewHolder(view);
            }
            case R.layout.item_sbc_community: {
                return new SbcCommunityViewHolder(view);
            }
            case R.layout.item_scanner_result_list: {
                return new ScannerPackDetailsViewHolder(view);
            }
            case R.layout.item_scanner_result_3_players: {
                return new ScannerPackDetails3PlayersViewHolder(view);
            }
            case R.layout.item_sbc_top_squad: {
                return new SbcTopSquadItemViewHolder(view);
            }
            case R.layout.item_sbc_top_squad_ads: {
                return new SbcTopSquadAdItemViewHolder(view);
            }
            case R.layout.item_achievement: {
                return new AchievementViewHolder(view);
            }
            case R.layout.item_achievement_category: {
                return new AchievementCategoriesViewHolder(view);
            }
            case R.layout.item_player_objective_item: {
                return new PlayerObjectivesItemItemViewHolder(view);
            }
            case R.layout.item_notification_sbc: {
                return new NotificationSbcItemViewHolder(view);
            }
            case R.layout.item_notification_squad: {
                return new NotificationSquadItemViewHolder(view);
            }
            case R.layout.item_market_index: {
                return new MarketIndexItemViewHolder(view);
            }
            case R.layout.item_notification_player_search: {
                return new NotificationPlayerSearchViewHolder(view);
            }
            case R.layout.item_notification_market_search: {
                return new NotificationAddMarketViewHolder(view);
            }
            case R.layout.item_notification_player: {
                return new NotificationPlayerItemViewHolder(view);
            }
            case R.layout.item_notification_market: {
                return new NotificationMarketItemViewHolder(view);
            }
            case R.layout.item_club_import_spotlight_header: {
                return new ClubImportSpotlightHeaderViewHolder(view);
            }
            case R.layout.item_club_import_spotlight_info: {
                return new ClubImportSpotlightInfoViewHolder(view);
            }
            case R.layout.item_club_import_spotlight_highlight: {
                return new ClubImportSpotlightHighlightViewHolder(view);
            }
            case R.layout.item_club_import_cards_and_value: {
                return new ClubImportCardsAndValueViewHolder(view);
            }
            case R.layout.item_club_import_info: {
                return new ClubImportInfoViewHolder(view);
            }
            case R.layout.item_club_import_insight: {
                return new ClubImportInsightViewHolder(view);
            }
            case R.layout.item_club_import_player: {
                return new ClubImportPlayerViewHolder(view);
            }
            case R.layout.item_selection_list: {
                return new SelectionListItemViewHolder(view);
            }
            case R.layout.item_bc_footer_ad: {
                return new BcFooterItemViewHolder(view);
            }
            case R.layout.item_home_tab_player: {
                return new HomeTabViewHolder(view);
            }
            case R.layout.item_home_cheapest: {
                return new HomeCheapestItemViewHolder(view);
            }
            case R.layout.item_community_squad: {
                return new CommunitySquadsItemViewHolder(view);
            }
            case R.layout.item_community_tactics: {
                return new CommunityTacticsItemViewHolder(view);
            }
            // Title and plain stat rows in the players list filter share one holder.
            case R.layout.item_players_list_filter_stat_title: {
                return new PlayerListFilterStatItemViewHolder(view);
            }
            case R.layout.item_players_list_filter_stat: {
                return new PlayerListFilterStatItemViewHolder(view);
            }
            case R.layout.item_token_store_objective_group: {
                return new TokenStoreObjectiveGroupViewHolder(view);
            }
            case R.layout.item_token_store_spend: {
                return new TokenStorePurchaseViewHolder(view);
            }
            case R.layout.item_token_store_sbc_set: {
                return new TokenStoreSbcSetViewHolder(view);
            }
            case R.layout.item_community_details_home_header: {
                return new CommunityDetailsHomeHeaderViewHolder(view);
            }
            case R.layout.item_community_details_home_squads_title: {
                return new CommunityDetailsTitleViewHolder(view);
            }
            case R.layout.item_community_hub_list: {
                return new CommunityHubListViewHolder(view);
            }
            // Two match layouts, regular and top, share CommunityMatchViewHolder.
            case R.layout.item_community_match:
            case R.layout.item_community_match_top: {
                return new CommunityMatchViewHolder(view);
            }
            case R.layout.item_emoji: {
                return new EmojiItemViewHolder(view);
            }
            case R.layout.item_feed_screen_ads: {
                return new FeedScreenAdItemViewHolder(view);
            }
            case R.layout.item_filter_cheapest_position: {
                return new CheapestPositionItemViewHolder(view);
            }
            case R.layout.item_filter_cheapest_version: {
                return new FilterVersionItemViewHolder(view);
            }
            case R.layout.item_filter_evolution: {
                return new FilterEvolutionViewHolder(view);
            }
            case R.layout.item_filter_meta_rating_2_items: {
                return new FilterMetaRating2ItemsViewHolder(view);
            }
            case R.layout.item_filter_my_club_card_type: {
                return new FilterMyClubCardTypeViewHolder(view);
            }
            case R.layout.item_filter_role_2_items: {
                return new FilterRoles2ItemsViewHolder(view);
            }
            case R.layout.item_filter_year: {
                return new FilterYearViewHolder(view);
            }
            case R.layout.item_formation_3_items: {
                return new Formation3ItemsViewHolder(view);
            }
            case R.layout.item_home_3_players: {
                return new Home3PlayersViewHolder(view);
            }
            case R.layout.item_home_feed_gallery: {
                return new HomeFeedGalleryItemViewHolder(view);
            }
            case R.layout.item_manager: {
                return new ManagerItemViewHolder(view);
            }
            case R.layout.item_players_list_fourth: {
                return new PlayersListFourthItemViewHolder(view);
            }
            case R.layout.item_players_list_left: {
                return new PlayersListLeftItemViewHolder(view);
            }
            case R.layout.item_sbc_best_value: {
                return new SbcBestValueViewHolder(view);
            }
            case R.layout.item_sbc_best_values_category: {
                return new SbcBestValuesCategoriesDialogViewHolder(view);
            }
            case R.layout.item_weekly_objective: {
                return new WeeklyObjectiveItemViewHolder(view);
            }
            case R.layout.item_best_chemistry: {
                return new BestChemistryItemViewHolder(view);
            }
            case R.layout.item_best_chemistry_vertical: {
                return new BestChemistryVerticalItemViewHolder(view);
            }
            case R.layout.item_best_chemistry_details: {
                return new BestChemistryDetailsItemViewHolder(view);
            }
            case R.layout.item_best_chemistry_option: {
                return new BestChemistryOptionItemViewHolder(view);
            }
            // Last case: the backend asset version layout, bound by its own holder.
            case R.layout.item_generator_backend_asset: {
                return new VersionItemViewHolder_backendAssets(view);
            }
        }

        // A view type matching none of the cases above ends here, and null is returned instead of
        // a holder.
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // The base behaviour runs first, before the ad holder is updated.
        super.onViewAttachedToWindow(holder);
        // Only feed ad holders react to attach; every other holder gets just the base behaviour.
        if (holder instanceof AdFeedViewHolder) {
            AdFeedViewHolder adFeedViewHolder = (AdFeedViewHolder) holder;
            // The visible flag is set before refreshAd is called, so the holder already counts as
            // on screen when the refresh starts.
            adFeedViewHolder.setViewHolderVisible(true);
            // The ad is refreshed each time the row scrolls back into view, not only when it is
            // first bound.
            adFeedViewHolder.refreshAd();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // Base behaviour first, then the feed ad holder is marked hidden.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof AdFeedViewHolder) {
            AdFeedViewHolder adFeedViewHolder = (AdFeedViewHolder) holder;
            // Only the flag is cleared on detach; no refresh is made here, the next refresh coming
            // when the row is attached again.
            adFeedViewHolder.setViewHolderVisible(false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Only the base behaviour runs; holders get no extra cleanup from this adapter when
        // recycled.
        super.onViewRecycled(holder);
    }

    /**
     * Removes from the list at once and reports the change in the same call.
     * Out-of-range positions are ignored, including -1 from removeLastItem on an empty adapter.
     */
    public void removeItemDelayed(int position) {
        // Valid positions are 0 to size minus 1; anything else returns without a notification.
        if (position < 0 || position >= items.size()) return;

        // The list shrinks and RecyclerView is told in the same call, so the counts agree.
        items.remove(position);

        // After removal the row that was above keeps its index, so position minus 1 still names
        // it; it is rebound so it can redraw anything that depended on the removed row. Position 0
        // has no row above.
        if (position > 0) notifyItemChanged(position - 1);
        // Example: with rows A, B, C, D and position 2, C is removed, row 1 (B) is marked changed
        // and row 2 is reported removed, leaving A, B, D.
        notifyItemRemoved(position);
    }

    /**
     * Removes synchronously like removeItemDelayed and rebinds the same neighbour; the two differ
     * only in the order of the notifications.
     */
    public void removeItem(int position) {
        // Positions outside 0 to size minus 1 are ignored without notice.
        if (position < 0 || position >= items.size()) return;

        // Rows after position shift up by one.
        items.remove(position);
        // Removal is reported first here, then the change on the row above; both describe the list
        // after the removal.
        notifyItemRemoved(position);
        // The row above keeps its index after removal, so with 5 rows and position 4, row 4 goes
        // and row 3 is rebound as the new last row.
        if (position > 0) notifyItemChanged(position - 1);
    }
}
