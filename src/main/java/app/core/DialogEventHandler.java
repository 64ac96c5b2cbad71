/*
 * Turns application events into dialogs. Each public onEvent method is a greenrobot EventBus
 * subscriber on the main thread: it reads strings and data from the event and opens a dialog, a
 * dialog fragment or a confirmation prompt. The button callbacks of those dialogs raise further
 * events through AppServices rather than acting directly. Most dialogs go through
 * dismissCurrentDialog and then showDialog, so one tracked dialog replaces the last; others call
 * show() directly and stay out of that tracking. The login, login-code and logged-user-content
 * dialogs each have their own field to refuse duplicates, and fragment-based dialogs are found by
 * class-name tag and replaced.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.add_player.AddPlayerDialog;
import com.renvevan.common.filter_drawers.build.FilterBuildDialog;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.filter_drawers.combo.FilterComboDialog;
import com.renvevan.common.filter_drawers.common_list.FilterEvoCategoriesDialog;
import com.renvevan.common.filter_drawers.evolution.FilterEvolutionDialog;
import com.renvevan.common.filter_drawers.filter_rating.FilterRatingDialog;
import com.renvevan.common.filter_drawers.foot.FilterFootDialog;
import com.renvevan.common.filter_drawers.formation.FormationDialog;
import com.renvevan.common.filter_drawers.meta_rating.FilterMetaRatingDialog;
import com.renvevan.common.filter_drawers.misc.FilterMiscDialog;
import com.renvevan.common.filter_drawers.my_club.FilterMyClubCardTypeDialog;
import com.renvevan.common.filter_drawers.name.FilterNameDialog;
import com.renvevan.common.filter_drawers.playstyles.FilterPlayStylesDialog;
import com.renvevan.common.filter_drawers.position.FilterPositionDialog;
import com.renvevan.common.filter_drawers.price.FilterPriceDialog;
import com.renvevan.common.filter_drawers.roles.FilterRolesDialog;
import com.renvevan.common.filter_drawers.skill_wf.FilterSkillWfDialog;
import com.renvevan.common.filter_drawers.stats.FilterStatsDialog;
import com.renvevan.common.filter_drawers.version.FilterVersionDialog;
import com.renvevan.common.filter_drawers.workrate.FilterWorkRateDialog;
import com.renvevan.common.filter_drawers.year.FilterYearDialog;
import com.renvevan.common.list_dialog.ListDialog;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;
import com.renvevan.common.player_selection.CommonSelectPlayerDialogFragment;
import com.renvevan.common.selection_list_dialog.SelectionListDialog;
import com.renvevan.common.subscription.LinkSubscriptionDialog;
import com.renvevan.common.subscription.RewardedAdsFree2MinutesWarningToastDialog;
import com.renvevan.common.subscription.SubscriptionLinkedToastDialog;
import com.renvevan.controller.NotificationsController;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.chemistry.ChemistryDialog;
import com.renvevan.mvp.builder.manager.BuilderManagerSelectionDialog;
import com.renvevan.mvp.builder.manager_options.BuilderManagerOptionsDialog;
import com.renvevan.mvp.builder.player_options.BuilderPlayerOptionsDialog;
import com.renvevan.mvp.builder.prices.BuilderPricesDialog;
import com.renvevan.mvp.builder.squad_options.SquadOptionDialog;
import com.renvevan.mvp.card_creator.dialogs.cosmetics.CardCreatorCosmeticsDialog;
import com.renvevan.mvp.card_creator.dialogs.player.CardCreatorPlayerDialog;
import com.renvevan.mvp.card_creator.dialogs.stats.CardCreatorStatsDialog;
import com.renvevan.mvp.card_creator.dialogs.style.CardCreatorStyleDialog;
import com.renvevan.mvp.cheapest_by_rating.dialogs.club.ClubDialog;
import com.renvevan.mvp.cheapest_by_rating.dialogs.league.CheapestLeagueDialog;
import com.renvevan.mvp.cheapest_by_rating.dialogs.nation.NationDialog;
import com.renvevan.mvp.cheapest_by_rating.dialogs.position.CheapestPositionDialog;
import com.renvevan.mvp.cheapest_by_rating.dialogs.version.CheapestVersionDialog;
import com.renvevan.mvp.chemstyle.ChemStyleBoostsDialog;
import com.renvevan.mvp.chemstyle.ChemStyleSelectorDialog;
import com.renvevan.mvp.club_import.dialogs.ClubImportSpotlightDialog;
import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;
import com.renvevan.mvp.common.dialogs.emoji.EmojiDialogFragment;
import com.renvevan.mvp.common.dialogs.formation.SquadFormationDialog;
import com.renvevan.mvp.common.dialogs.list_icons.ListIconsDialog;
import com.renvevan.mvp.common.dialogs.message.AchievementDialog;
import com.renvevan.mvp.common.dialogs.message.CameraAccessDialog;
import com.renvevan.mvp.common.dialogs.message.CommonEditDialog24;
import com.renvevan.mvp.common.dialogs.message.CommonMessageDialog;
import com.renvevan.mvp.common.dialogs.message.CommonMessageDialog24;
import com.renvevan.mvp.common.dialogs.message.CommonMessageDialogNew;
import com.renvevan.mvp.common.dialogs.message.CommonMessageWithTitleDialog24;
import com.renvevan.mvp.common.dialogs.message.CommonTwoOptionsDialog24;
import com.renvevan.mvp.common.dialogs.message.CommonYesNoDialog24;
import com.renvevan.mvp.common.dialogs.message.CommonYesNoDialog24WithGreenButton;
import com.renvevan.mvp.common.dialogs.message.CommonYesNoDialog24WithRedButton;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.common.dialogs.new_comment.NewCommentDialogFragment;
import com.renvevan.mvp.common.dialogs.premium.SubscriptionDowngradeDialog;
import com.renvevan.mvp.common.dialogs.save.CommonSaveDialog;
import com.renvevan.mvp.common.dialogs.slide_edit.SlideEditDialog;
import com.renvevan.mvp.community.details.dialogs.CommunityTopicPublicationDialog;
import com.renvevan.mvp.community.details.tabs.forums.details.dialogs.CommunityTopicStatsDialog;
import com.renvevan.mvp.community.details.tabs.home.dialogs.CommunityHomeMatchesDialog;
import com.renvevan.mvp.community_squads.dialogs.CommunitySquadCLNDialog;
import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsBuildUpDialog;
import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsDefensiveApproachDialog;
import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsPlatformDialog;
import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsSortingDialog;
import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionCostDialog;
import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionExpiredDialog;
import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionSortingDialog;
import com.renvevan.mvp.evolution_builder.pathways.EvoBuilderPathwaysDialog;
import com.renvevan.mvp.evolution_builder.search.EvoBuilderSearchDialog;
import com.renvevan.mvp.evolution_details.summary.EvolutionRequirementsDialog;
import com.renvevan.mvp.evolution_details.summary.EvolutionUpgradesDialog;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;
import com.renvevan.mvp.evolution_hub.dialogs.evolve.EvolveDialog;
import com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades.SortUpgradesDialog;
import com.renvevan.mvp.feed.comments.CommentDialogFragment;
import com.renvevan.mvp.feed.dialogs.FeedBetaDialog;
import com.renvevan.mvp.gallery_sets.GallerySetPickerDialog;
import com.renvevan.mvp.gallery_sets.GallerySetPlayerDialog;
import com.renvevan.mvp.gallery_sets.GallerySetRewardsDialog;
import com.renvevan.mvp.gallery_sets.GallerySetTagDialog;
import com.renvevan.mvp.generations.dialogs.GenerationsAllVersionFilterDialog;
import com.renvevan.mvp.generations_builder.custom_player_dialog.CustomPlayerDialog;
import com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog.CustomVersionDialog;
import com.renvevan.mvp.higher_or_lower.HigherOrLowerInfoDialog;
import com.renvevan.mvp.home.dialogs.RewardVideoDialog;
import com.renvevan.mvp.import_analyser.filter_items.price.CommonFilterPriceDialog;
import com.renvevan.mvp.import_home.guide.ImportGuideDialog;
import com.renvevan.mvp.language.LanguageDialog;
import com.renvevan.mvp.login.LoginFragment;
import com.renvevan.mvp.my_squadlist.dialogs.MySquadsChemistryDialog;
import com.renvevan.mvp.my_squadlist.dialogs.MySquadsRatingDialog;
import com.renvevan.mvp.my_squadlist.dialogs.price_presets.MySquadsPricePresetsDialog;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.player.calculator.PlayerCalculatorDialog;
import com.renvevan.mvp.player.comments.UserContentAgreementDialog;
import com.renvevan.mvp.player.info_item.dialogs.MetaRatingDialog;
import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesSoldDialog;
import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesTypeDialog;
import com.renvevan.mvp.player.objectives.dialog.PlayerObjectivesDialog;
import com.renvevan.mvp.player.playstyles.PlayerPlayStyleDialog;
import com.renvevan.mvp.player.roles.PlayerRoleDialog;
import com.renvevan.mvp.player.rpp_max.PlayerRppMaxDialog;
import com.renvevan.mvp.player.tracker.dialogs.TrackerHighestUpgradesDialog;
import com.renvevan.mvp.player_prices.PlayersPricesDialog;
import com.renvevan.mvp.players_list.PlayersListStartDialog;
import com.renvevan.mvp.profile.LoggedUserContentDialog;
import com.renvevan.mvp.profile.dialogs.ConnectEaAccountDialog;
import com.renvevan.mvp.profile.dialogs.ProfileAchievementDialog;
import com.renvevan.mvp.profile.dialogs.ProfileKarmaDialog;
import com.renvevan.mvp.profile.dialogs.ProfileLevelsDialog;
import com.renvevan.mvp.profile.dialogs.ProfileStreakBonusDialog;
import com.renvevan.mvp.profile.dialogs.ProfileStreakDialog;
import com.renvevan.mvp.profile.dialogs.edit_profile_image.EditProfileImageDialog;
import com.renvevan.mvp.recent.RecentDialog;
import com.renvevan.mvp.reviews.details.ReviewDetailsDialog;
import com.renvevan.mvp.sbc.SbcSolutionsDetailsDialog;
import com.renvevan.mvp.sbc.challenges.SbcChallengeRequirementsDialog;
import com.renvevan.mvp.sbc.challenges.SbcSetDetailsDialog;
import com.renvevan.mvp.sbc_best_value.dialogs.SbcBestValuesOptionsDialog;
import com.renvevan.mvp.sbc_best_value.dialogs.categories.SbcBestValuesCategoriesDialog;
import com.renvevan.mvp.sbc_community.dialogs.options.SbcCommunityOptionsDialog;
import com.renvevan.mvp.sbc_community.dialogs.price.SbcCommunityPricePresetsDialog;
import com.renvevan.mvp.sbc_community.dialogs.set_challenges.SetsChallengesDialog;
import com.renvevan.mvp.sbc_rating.dialogs.SbcRatingCalculationsDialog;
import com.renvevan.mvp.sbc_rating.dialogs.SbcRatingStartDialog;
import com.renvevan.mvp.scanner.dialogs.SortScannerPacksDialog;
import com.renvevan.mvp.scanner.pack_details.ScannerPackStartDialog;
import com.renvevan.mvp.scanner.pack_details_search.ScannerAddPlayerDialog;
import com.renvevan.mvp.search_and_filters.filter.previous_dialog.PreviousFiltersDialog;
import com.renvevan.mvp.settings.dialogs.DisconnectEaAccountDialog;
import com.renvevan.mvp.settings.dialogs.EaTosDialog;
import com.renvevan.mvp.settings.dialogs.login.LoginDialog;
import com.renvevan.mvp.settings.dialogs.login_code.LoginCodeDialog;
import com.renvevan.mvp.singletotw.squad.dialogues.TotwInfoDialog;
import com.renvevan.mvp.singletotw.squad.dialogues.TotwSubsDialog;
import com.renvevan.mvp.subscription.SubscriptionDetailsDialog;
import com.renvevan.mvp.swap_tracker.news.SwapTrackerNewsDialog;
import com.renvevan.mvp.tactic_builder.dialogs.PositionTacticDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticActionsDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticBuilderOptionsDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticImportDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticSetupDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticsListDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticPublicationDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsNudgeDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsStartDialog;
import com.renvevan.mvp.tracker_hub.tabs.dialogs.TrackerPlayersSortingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseScreen, which supplies registerEventBus and unregisterScreen. Every handler is
 * declared with ThreadMode.MAIN, so EventBus delivers each one on the main thread and it may build
 * and show views directly.
 */
public class DialogEventHandler extends BaseScreen {

    /**
     * The single dialog tracked for replacement: showDialog stores it here and
     * dismissCurrentDialog closes it. The reference is kept after dismissal, so it can point at a
     * closed dialog. Dialogs opened with a direct show() call never land here, so they stay open
     * when the tracked dialog is replaced.
     */
    private Dialog currentDialog;
    /**
     * Kept apart from currentDialog so that replacing the tracked dialog never closes the login
     * form. Only ShowLoginEvent assigns it, and always with a LoginDialog; the instanceof checks
     * below guard each cast to LoginDialog.
     */
    private Dialog loginDialog;
    /**
     * Kept only so a second copy is refused while one is on screen; null until the first
     * LoggedUserContentHolder event arrives.
     */
    private LoggedUserContentDialog loggedUserContentDialog = null;
    /**
     * Same duplicate guard as the field above, for the login-code dialog; null until the first
     * LoginCodeHolder event.
     */
    private LoginCodeDialog loginCodeDialog = null;
    /**
     * Host activity, used as the Context for nearly every dialog and as the source of the fragment
     * manager. The handlers read it without a null check, so it must stay set for as long as
     * events can arrive.
     */
    private GlobalActivity activity;

    /**
     * Arguments of the last new-comment dialog, kept so that ReopenCommentEvent can rebuild the
     * same dialog. Null until showNewCommentDialog first runs, and then replaced on each call.
     */
    @Nullable
    private Bundle savedCommentBundle;

    /**
     * Only stores the activity; no dialog or subscription is created here.
     */
    public DialogEventHandler(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
    }

    /**
     * unregisterScreen runs before the activity reference is dropped, because every handler below
     * dereferences activity. Reversing the two steps would leave a window in which a handler could
     * see null.
     */
    public void release() {
        unregisterScreen();
        activity = null;
    }

    /**
     * Returns the last dialog passed to showDialog, which may already be dismissed, or null before
     * the first one. A dialog opened with a direct show() call is never returned here.
     */
    public Dialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * True only while the dialog created by ShowLoginEvent is on screen; a dismissed or
     * never-created login dialog gives false.
     */
    public boolean isLoginDialogShowing() {
        return loginDialog != null && loginDialog instanceof LoginDialog && loginDialog.isShowing();
    }

    /**
     * Forwards the message to the open login dialog. When no login dialog is showing, the message
     * is dropped and nothing else is shown.
     */
    public void showLoginError(String message) {
        if (loginDialog != null && loginDialog instanceof LoginDialog && loginDialog.isShowing()) {
            ((LoginDialog) loginDialog).showMessage(message);
        }
    }

    /**
     * Calls showLoginCodeDelayed on the open login dialog; with no login dialog on screen the call
     * does nothing.
     */
    public void resetLoginDialog() {
        if (loginDialog != null && loginDialog instanceof LoginDialog && loginDialog.isShowing()) {
            ((LoginDialog) loginDialog).showLoginCodeDelayed();
        }
    }

    // event handlers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InternetConnectionErrorEvent event) {
        // Prompt for a lost connection. onThirdButton raises StartActivityEvent for the system
        // Wi-Fi settings screen, while onFirstButton and onCancel both raise CloseDialogEvent;
        // onSecondButton has no label here and does nothing.
        showConfirmDialog(
                FbApplication.getDataController().getResString(R.string.internet_connection_error_content),
                FbApplication.getDataController().getResString(R.string.open_wifi_settings),
                FbApplication.getDataController().getResString(R.string.word_close),
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        AppServices.register(new CloseDialogEvent());
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        // The settings intent is wrapped in an event instead of being started
                        // here, so this class never calls startActivity itself.
                        AppServices.register(new StartActivityEvent(new Intent(Settings.ACTION_WIFI_SETTINGS)));
                    }

                    @Override
                    public void onCancel() {
                        AppServices.register(new CloseDialogEvent());
                    }
                });
    }

    /**
     * Retry prompt for a server error: onThirdButton raises Marker3, onFirstButton raises
     * CloseDialogEvent, and dismissing without a button leaves everything as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerErrorEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.server_error_content);
        String title = FbApplication.getDataController().getResString(R.string.server_error_title);
        String closeButton = FbApplication.getDataController().getResString(R.string.word_close);
        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_retry),
                closeButton,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        AppServices.register(new CloseDialogEvent());
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new Marker3());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Only a confirm label is passed. onThirdButton raises StartUpdateEvent; dismissing raises
     * CloseDialogEvent, the same event the error prompts above raise on their close paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAvailableEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.update_is_available_content);
        String title = FbApplication.getDataController().getResString(R.string.update_is_available);
        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_update),
                null,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new StartUpdateEvent());
                    }

                    @Override
                    public void onCancel() {
                        AppServices.register(new CloseDialogEvent());
                    }
                });
    }

    /**
     * Opened with a direct show(), so it is not stored in currentDialog and stays open when a
     * later handler replaces the tracked dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPlayersPricesEvent event) {
        PlayersPricesDialog dialog = new PlayersPricesDialog(activity);
        dialog.show();
    }

    /**
     * The squad is cleared only from onThirdButton, which raises ClearSquadEvent; the no button,
     * the unused middle button and cancelling all leave the squad untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearSquadConfirmEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.clear_squad_message);
        String title = FbApplication.getDataController().getResString(R.string.confirm_action_title);
        final String no = FbApplication.getDataController().getResString(R.string.word_no);
        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_yes),
                no,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new ClearSquadEvent());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Same shape as the clear-squad prompt. Confirming raises DeleteManagerEvent with null and
     * false; no other path changes anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteManagerConfirmEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.delete_manager_message);
        String title = FbApplication.getDataController().getResString(R.string.confirm_action_title);
        final String no = FbApplication.getDataController().getResString(R.string.word_no);
        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_yes),
                no,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new DeleteManagerEvent(null, false));
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Looks up the serialized squad saved under this squad type and lets openSquadBuilder decide
     * whether to offer it back. A null lookup leads straight to a fresh squad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadTypeHolder event) {
        String savedSquadHash = FbApplication.getDataController().getSquadName(event.getSquadType());
        openSquadBuilder(event.getSquadType(), savedSquadHash);
    }

    /**
     * The OK path closes the tracked prompt itself before raising RefreshUserEvent, so the prompt
     * is gone before any refresh work triggered by that event begins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginNeededEvent event) {
        String msg = FbApplication.getDataController().getResString(R.string.user_login_needed_message);
        showConfirmDialog(
                msg,
                FbApplication.getDataController().getResString(R.string.word_ok),
                null,
                null,
                new MessageCallback() {

                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        dismissCurrentDialog();
                        AppServices.register(new RefreshUserEvent());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Sorting-order picker. The shared filter list is refreshed when present, then position 0 sets
     * descending and position 1 ascending, each with its own tracking event. For any position the
     * list is posted and SelectTabEvent(0) raised. Example: choosing the second label sets
     * ascending to true, tracks "Asc order chosen", posts the list and selects tab 0. A position
     * other than 0 or 1 changes no order but still posts the list and switches tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortingOrderEvent event) {
        String[] sortingValues = FbApplication.getDataController().getResStringArray(R.array.sorting_order);

        final FilterListEvent filterList = PremiumUtils.getFilterList();
        if (filterList != null) {
            filterList.refresh();
        }

        showOptionsDialog(
                FbApplication.getDataController().getResString(R.string.sorting_order_title),
                null,
                FbApplication.getDataController().getResString(R.string.word_cancel),
                sortingValues,
                new OptionListener() {
                    @Override
                    public void onOptionSelected(int position) {
                        switch (position) {
                            case 0:
                                filterList.setAscending(false);
                                AppServices.register(new TrackUserActionEvent("Filter", "Desc order chosen"));
                                break;
                            case 1:
                                filterList.setAscending(true);
                                AppServices.register(new TrackUserActionEvent("Filter", "Asc order chosen"));
                                break;
                        }
                        AppServices.post(filterList);
                        AppServices.register(new SelectTabEvent(0));
                    }

                    @Override
                    public void onNone() {
                        // NOP
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent01 event) {
        throw null;
    }

    /**
     * Uses the year of the screen currently shown. Opened directly, so it is not tracked and
     * DismissDialogEvent does not close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChemStyleSelectorEvent event) {
        new ChemStyleSelectorDialog(activity, true, FbApplication.getInstance().getCurrentScreenYear()).show();
    }

    /**
     * Closes only the tracked dialog. Untracked dialogs, the login and login-code dialogs and
     * every dialog fragment stay open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissDialogEvent event) {
        dismissCurrentDialog();
    }

    /**
     * Only the confirm path acts, by raising CloseDialogEvent; the no button and cancelling leave
     * the app running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseAppConfirmEvent event) {

        showConfirmDialog(
                FbApplication.getDataController().getResString(R.string.common_close_app),
                FbApplication.getDataController().getResString(R.string.word_yes),
                FbApplication.getDataController().getResString(R.string.word_no),
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new CloseDialogEvent());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Opened directly, outside currentDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageSelectEvent event) {
        new LanguageDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent02 event) {
        throw null;
    }

    /**
     * A null language shows nothing. The language is copied into a local that the anonymous
     * listener reads later. The applying branch stores it with LocaleUtils first, then raises
     * ReloadLanguageEvent and RestartAppEvent in that order, so the restart follows the stored
     * setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageChangedEvent event) {

        if (event.getLanguage() == null) {
            return;
        }

        final String language = event.getLanguage();

        String text = FbApplication.getDataController().getResString(R.string.language_warning);
        String title = FbApplication.getDataController().getResString(R.string.settings_language_title);
        String yes = FbApplication.getDataController().getResString(R.string.word_yes);
        String no = FbApplication.getDataController().getResString(R.string.word_no);
        showYesNoDialog(title, text, yes, no, new YesNoListener() {

            @Override
            public void onYes() {

            }

            @Override
            public void onNo() {
                LocaleUtils.setLanguage(language);
                AppServices.register(new ReloadLanguageEvent());
                AppServices.register(new RestartAppEvent());
            }
        });
    }

    /**
     * The formation from the event goes straight to the dialog, which is opened directly and not
     * tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadFormationEvent event) {
        new SquadFormationDialog(activity, event.getFormation()).show();
    }

    /**
     * Untracked dialog showing the review carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewDetailsEvent event) {
        new ReviewDetailsDialog(activity, event.getReview()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent03 event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent04 event) {
        throw null;
    }

    /**
     * The club, nation, league, position and version pickers that follow are all opened with a
     * direct show(), so none is stored in currentDialog and a DismissDialogEvent does not close
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubSelectEvent event) {
        new ClubDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationSelectEvent event) {
        new NationDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueSelectEvent event) {
        new CheapestLeagueDialog(activity).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderC event) {
        new CheapestPositionDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VersionSelectEvent event) {
        // Of these pickers, only this one receives a listener from its event; the others are built
        // from the activity alone.
        new CheapestVersionDialog(activity, event.getListener()).show();
    }

    /**
     * This and the other login-required events differ only in the string used as prompt text;
     * showLoginToVotePrompt supplies the three labels, the register and login actions and the
     * delayed LoginRefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginToVoteEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.login_to_vote_title);

        showLoginToVotePrompt(msg);
    }


    /**
     * Same prompt as above, with the text for a challenge feature that needs a signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcLoginEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.sbc_not_logged);

        showLoginToVotePrompt(msg);
    }

    /**
     * Same prompt, with the text shown when commenting fails for lack of a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentsLoginErrorEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.comments_login_error);

        showLoginToVotePrompt(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcLoyaltiesEvent event) {
        FbApplication.getDataController().getResString(R.string.sbc_with_loyalties);
        throw null;
    }

    /**
     * Built with the activity alone, unlike showUserAgreementDialog, which uses
     * GlobalActivity.getInstance() and an AgreeListener that opens the preference center on
     * acceptance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserContentAgreementEvent event) {
        new UserContentAgreementDialog(activity).show();
    }

    /**
     * The listener is set only when the event carries one, so a null listener never reaches
     * setListener. The dialog is opened directly and not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListDialogItem event) {
        ListDialog dialog = new ListDialog(activity, event.getTitle(), event.getItems());
        if (event.getListener() != null) {
            dialog.setListener(event.getListener());
        }
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent06 event) {
        throw null;
    }

    /**
     * Declared sticky, so an event posted while this handler is not registered is delivered once
     * it registers. This handler does not remove the event from the sticky store. All four
     * callbacks are empty, so the dialog only informs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StickyMessageEvent event) {

        showConfirmDialog(
                event.getMessage(),
                FbApplication.getDataController().getResString(R.string.word_ok),
                null,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        // NOP
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent07 event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent08 event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderA event) {
        throw null;
    }

    /**
     * Shown on the light theme, because the flag passed is false. Only the confirm button raises
     * ReloginConfirmedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthorizationFailedEvent event) {

        showConfirmDialogWithFlag(
                FbApplication.getDataController().getResString(R.string.authorization_failed_relogin),
                FbApplication.getDataController().getResString(R.string.word_ok),
                null,
                null, false,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new ReloginConfirmedEvent());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Same login prompt, with the text used when linking needs a signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkLoginEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.link_login_title);

        showLoginToVotePrompt(msg);
    }

    /**
     * Same three labels and button actions as showLoginToVotePrompt, but the text comes from the
     * event and neither button schedules the delayed LoginRefreshEvent that the helper raises.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPromptEvent event) {

        String msg = event.getMessage();

        final String login = FbApplication.getDataController().getResString(R.string.login_to_vote_login);
        final String register = FbApplication.getDataController().getResString(R.string.login_to_vote_register);

        showConfirmDialog(
                msg,
                FbApplication.getDataController().getResString(R.string.login_to_vote_cancel),
                register,
                login,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.fansite.example/account/register");
                    }

                    @Override
                    public void onSecondButton() {
                        // The drawer is closed before the login screen is requested, so the
                        // fragment does not open behind an open drawer.
                        activity.closeDrawer();
                        AppServices.register(new FragmentRequest(LoginFragment.class));
                    }

                    @Override
                    public void onThirdButton() {
                        // NOP
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Same login prompt, with the text for marking swaps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwapLoginEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.swap_login_to_mark_title);

        showLoginToVotePrompt(msg);
    }

    /**
     * Same login prompt, with the text for marking weekly objectives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginRequiredEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.weekly_objectives_login_to_mark_title);

        showLoginToVotePrompt(msg);
    }

    /**
     * Opened directly and not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PreviousFiltersEvent event) {
        new PreviousFiltersDialog(activity).show();
    }

    /**
     * Asks for a name and saves the event's filter under it. The name check and the save run later
     * on a Handler, after RecyclerTouchEvent has been raised. An invalid name yields an error
     * toast; a valid one adds a history entry, shows a success toast and raises a tracking event.
     * The two toasts are raised as ShowToast24Event, which the handler in this class shows as a
     * Toast24Dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveFiltersEvent event) {

        String title = FbApplication.getDataController().getResString(R.string.filters_saving_popup_title);
        String cancel = FbApplication.getDataController().getResString(R.string.word_cancel);
        String save = FbApplication.getDataController().getResString(R.string.word_save);

        showInputMessageDialog(title, FbApplication.getDataController().getResString(R.string.filters_name),
                "", save, cancel, new InputListener() {
                    @Override
                    public void onTextConfirmed(final String text) {
                        AppServices.register(new RecyclerTouchEvent());
                        // The check is deferred by 200 ms through a Handler on the calling
                        // thread's looper; the lambda captures both the typed text and the
                        // original event.
                        new Handler().postDelayed(() -> {
                            // The class allows ASCII letters, digits, underscore, space and the
                            // listed symbols. Example: "Top GK 2" matches and is saved, while
                            // "Élite" fails on the accented letter and only the error toast
                            // appears. Because of the trailing star, an empty name matches and is
                            // saved as an empty name.
                            if (!text.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getResString(R.string.filters_name_error), 431));
                            } else {
                                // The saved entry pairs the filter and category carried by the
                                // original event with the typed name; the success toast and
                                // TrackCommonEvent follow only this branch.
                                FavoriteFilter filter = new FavoriteFilter(event.getFilter(), text, event.getCategory());
                                AppServices.register(new HistoryEntryAddedEvent(filter));
                                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getResString(R.string.filters_saving_success), 896));
                                AppServices.register(new TrackCommonEvent("filter_save"));
                            }
                        }, 200);
                    }

                    @Override
                    public void onNeutral() {
                        // NOP
                    }
                });
    }

    /**
     * Deletion is only requested here: onThirdButton raises DeleteFilterConfirmEvent with the
     * event's filter id, and no other path acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteFilterEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.filters_delete_confirmation);

        showConfirmDialog(
                msg,
                FbApplication.getDataController().getResString(R.string.word_yes),
                FbApplication.getDataController().getResString(R.string.word_no),
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        AppServices.register(new DeleteFilterConfirmEvent(event.getFilterId()));
                    }

                    @Override
                    public void onCancel() {
                        // NOP

                    }
                });
    }

    /**
     * Opened directly and not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentEvent event) {
        new RecentDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojiEvent event) {
        try {
            // Any emoji fragment already added under its class-name tag is removed first, so the
            // fragment manager does not keep an older copy under the same tag. An exception thrown
            // inside the block is printed rather than passed on.
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            DialogFragment emojiFragment = (DialogFragment) supportFragmentManager.findFragmentByTag(EmojiDialogFragment.class.getName());
            if (emojiFragment != null) {
                supportFragmentManager.beginTransaction().remove(emojiFragment).commit();
            }
            EmojiDialogFragment dialogFragment = new EmojiDialogFragment();
            Bundle bundle = new Bundle();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the text carried by the event as the prompt title, with the usual register and login
     * buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginMessageEvent event) {

        String msg = event.getMessage();

        showLoginToVotePrompt(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent10 event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent11 event) {
        throw null;
    }

    /**
     * Same login prompt, with the text for the import feature.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportLoginEvent event) {

        String msg = FbApplication.getDataController().getResString(R.string.import_need_to_login);

        showLoginToVotePrompt(msg);
    }

    /**
     * Opened directly and not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportGuideEvent event) {
        new ImportGuideDialog(activity).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListIconsEvent event) {
        // The search, grid and span-count settings are taken from the event unchanged; the dialog
        // is opened directly and not tracked.
        new ListIconsDialog(activity, event.getTitle(), event.getItems(), event.isSearchEnabled(), event.getSearchHint(), event.isGrid(), event.getSpanCount()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonFilterPriceEvent event) {
        // The price ranges from the event go to the dialog unchanged; not tracked.
        new CommonFilterPriceDialog(activity, event.getPriceRanges()).show();
    }

    /**
     * Unlike the ListDialogItem handler, this one passes a list type and attaches no listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowListDialogEvent event) {
        ListDialog dialog = new ListDialog(activity, event.getTitle(), event.getItems(), event.getType());
        dialog.show();
    }

    /**
     * Replaces any open player-selection fragment with a new one titled from resources, using the
     * class name as the tag for both lookup and show. Fragment transactions can throw, for
     * instance IllegalStateException after the activity's state has been saved; such an exception
     * is printed and no dialog appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectPlayerEvent event) {
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            DialogFragment dialogFragment = (DialogFragment) supportFragmentManager.findFragmentByTag(CommonSelectPlayerDialogFragment.class.getName());
            if (dialogFragment != null) {
                // commit() is asynchronous, but both this removal and the show below go through
                // the same fragment manager, which runs committed transactions in order.
                supportFragmentManager.beginTransaction().remove(dialogFragment).commit();
            }
            String title = FbApplication.getDataController().getResString(R.string.sbc_select_player_title);
            CommonSelectPlayerDialogFragment newDialogFragment = CommonSelectPlayerDialogFragment.newInstance(title);
            newDialogFragment.show(supportFragmentManager, CommonSelectPlayerDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPlaceholder event) {

        if (PreferencesManager.isDefaultEnabled()) {
            new AlertDialog.Builder(activity, R.style.alertDialogDark);
            throw null;
        }
        new AlertDialog.Builder(activity, R.style.alertDialogLight);
        throw null;
    }

    /**
     * Revocation prompt. Only onThirdButton acts: it clears the content-agreement flag, marks it
     * as just revoked, withdraws notification consent and then shows the agreement dialog again.
     * Every other path leaves consent unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrivacyConsentEvent event) {

        String text = FbApplication.getDataController().getResString(R.string.privacy_text);

        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_yes),
                FbApplication.getDataController().getResString(R.string.word_no),
                null,
                new MessageCallback() {

                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        // The three state changes happen before the agreement dialog opens, so
                        // that dialog already sees the revoked state.
                        PreferencesManager.setUsersContentAgreementAgreed(false);
                        PreferencesManager.setUsersContentAgreementJustRevoked(true);
                        NotificationsController.getInstance().setConsent(false);
                        showUserAgreement();
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Every outcome, cancelling included, first dismisses the tracked prompt itself; only
     * onThirdButton goes on to open a store page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InstallFcmEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.dialog_install_fcm);
        final String no = FbApplication.getDataController().getResString(R.string.word_no);
        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_yes),
                no,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        dismissCurrentDialog();
                    }

                    @Override
                    public void onSecondButton() {
                        dismissCurrentDialog();
                    }

                    @Override
                    public void onThirdButton() {
                        dismissCurrentDialog();
                        // falls back to the web store page when no market app handles the link
                        if (!ViewUtils3.openUrl(FbApplication.getInstance(), "market://details?id=com.example.companion")) {
                            ViewUtils3.openUrl(FbApplication.getInstance(), "https://play.google.com/store/apps/details?id=com.example.companion");
                        }
                    }

                    @Override
                    public void onCancel() {
                        dismissCurrentDialog();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent12 event) {
        FbApplication.getDataController().getResString(R.string.best_chemistry_found);
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservedMarker event) {
        String text = FbApplication.getDataController().getResString(R.string.best_chemistry_update_old_squad_message);
        String cancel = FbApplication.getDataController().getResString(R.string.word_cancel);

        showConfirmDialog(
                text,
                FbApplication.getDataController().getResString(R.string.word_update),
                cancel,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        throw null;
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Chooses between the new-squad dialog and the save-or-update dialog and fixes the squad type
     * to save under. Example: a CURRENT_YEAR_BUILDER event whose squad has a name and an id falls
     * through to the last branch and opens the save dialog for CURRENT_YEAR_BUILDER. A COMMUNITY
     * event always opens the new-squad dialog, but saves under PREVIOUS_YEAR_BUILDER.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveSquadEvent event) {
        // For generations and custom squads a null squad shows nothing, a squad without an id gets
        // the new-squad dialog, and the true flag selects the "saving locally" title.
        if (event.getSquadType().equals(SquadType.GENERATIONS) || event.getSquadType().equals(SquadType.CUSTOM)) {
            if (event.getSquad() == null) {
                return;
            }
            if (event.getSquad().getId() == null) {
                showSaveNewSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), event.getSquadType(), true);
            } else {
                showSaveSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), event.getSquadType(), false);
            }
        } else {
            // A profile squad is checked against the squad's own type rather than the event's: no
            // id opens the new-squad dialog with the locally-saving title, otherwise the save
            // dialog opens; both return at once.
            if (event.getSquad() != null && event.getSquad().getType() == SquadType.PROFILE_SQUAD) {
                if (event.getSquad().getId() == null) {
                    showSaveNewSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), event.getSquadType(), true);
                    return;
                }
                showSaveSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), event.getSquadType(), false);
                return;
            }
            // Draft and community events, and any squad without a name, are treated as new squads;
            // unlike the branches above, the flag stays false here, so the plain name title is
            // used.
            if (event.getSquadType().equals(SquadType.DRAFT)
                    || event.getSquadType().equals(SquadType.COMMUNITY)
                    || event.getSquad().getName() == null) {
                if (event.getSquadType().equals(SquadType.COMMUNITY)) {
                    showSaveNewSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), SquadType.PREVIOUS_YEAR_BUILDER, false);
                } else {
                    showSaveNewSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), event.getSquadType(), false);
                }
            } else if (event.getSquadType().equals(SquadType.BEST_CHEMISTRY)) {
                // Best-chemistry squads open the save dialog but are saved under
                // PREVIOUS_YEAR_BUILDER rather than under their own type.
                showSaveSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), SquadType.PREVIOUS_YEAR_BUILDER, false);
            } else {
                showSaveSquadDialog(event.getSquad(), event.getSaveOptions(), event.getSaveInfo(), event.getSquadType(), false);
            }
        }
    }

    /**
     * Opened directly and not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionListEvent event) {
        SelectionListDialog dialog = new SelectionListDialog(event.getType(), activity, event.getTitle(), event.getItems());
        dialog.show();
    }

    /**
     * With no message or no listener nothing is shown, so the listener is never left without a
     * call. Labels are fixed to yes and no. The yes button (onThirdButton) calls onYes and the no
     * button (onFirstButton) calls onNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmActionEvent event) {
        if (event.getMessage() == null || event.getListener() == null) {
            return;
        }

        final String cancel = FbApplication.getDataController().getResString(R.string.word_no);
        String confirm = FbApplication.getDataController().getResString(R.string.word_yes);
        showConfirmDialog(event.getMessage(),
                confirm,
                cancel, null, new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        event.getListener().onNo();
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        event.getListener().onYes();
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Hands every field of the event to showEditDialog, which replaces the tracked dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEditMessageEvent event) {
        showEditDialog(event.getTitle(), event.getHint(), event.getTextInEditText(), event.getPositive(), event.getNegative(), event.getListener());
    }

    /**
     * Like ConfirmActionEvent, but both labels come from the event; a null message or a null
     * listener shows nothing, so the listener is never left waiting on a prompt that was never
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmDialogData event) {
        if (event.getMessage() == null || event.getListener() == null) {
            return;
        }

        showConfirmDialog(event.getMessage(),
                event.getConfirmLabel(),
                event.getCancelLabel(), null, new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        event.getListener().onNo();
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        event.getListener().onYes();
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * A null player shows nothing; the flag is passed to the dialog unchanged, and the dialog is
     * not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchPlayerHolder event) {
        if (event.getPlayer() == null) {
            return;
        }
        new CustomPlayerDialog(activity, event.getPlayer(), event.isFlagged()).show();
    }

    /**
     * A null callback shows nothing, since the dialog would have nowhere to report the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomVersionEvent event) {
        if (event.getCallback() == null) {
            return;
        }
        // A missing version is written back into the event as the current version, so the same
        // event object reports that default afterwards.
        if (event.getVersion() == null) {
            event.setVersion(RenvevanUrls.getVersion());
        }
        // Cards are loaded for that version and filtered by createPlayerItems; a null card list
        // gives an empty dialog rather than an error.
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(event.getVersion());
        List<SquadPlayerItem> playerItems = createPlayerItems(cards, event.getVersion(), event.isFlagged());

        // Built with GlobalActivity.getInstance() instead of the activity field and shown
        // directly, so it is not tracked in currentDialog.
        CustomVersionDialog dialog = new CustomVersionDialog(
                GlobalActivity.getInstance(),
                FbApplication.getDataController().getResString(R.string.custom_dialog_version_selection_title),
                playerItems,
                true,
                FbApplication.getDataController().getResString(R.string.custom_dialog_search_version_hint),
                true,
                3,
                event.getVersion(),
                event.isFlagged(),
                event.isShowYear(),
                event.getCallback());
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent13 event) {
        throw null;
    }

    /**
     * Delete confirmation for one of the user's squads. The no button, onFirstButton, raises
     * RemoveSquadEvent for the position only when the event asks for removal on cancel. The
     * confirm path needs a squad id, raises DeleteMySquadEvent with year, id and position and then
     * drops the squad from SquadCache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteSquadEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.delete_squad_message);
        ConfirmDialogParams params = new ConfirmDialogParams(text,
                null,
                FbApplication.getDataController().getResString(R.string.my_squads_delete),
                FbApplication.getDataController().getResString(R.string.my_squads_cancel),
                true,
                true,
                new MessageCallback() {

                    @Override
                    public void onFirstButton() {
                        if (event.isRemoveOnCancel()) {
                            AppServices.register(new RemoveSquadEvent(event.getPosition()));
                        }
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        // Without an id there is nothing to delete, so the confirm path stops
                        // before raising anything or touching the cache.
                        if (event.getSquadId() == null) {
                            return;
                        }
                        // The delete event is raised before the cache entry is removed.
                        AppServices.register(new DeleteMySquadEvent(event.getYear(), event.getSquadId(), event.getPosition()));
                        SquadCache.removeEntry(event.getSquadId());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
        // The params are raised rather than shown here; the ConfirmDialogParams handler in this
        // class is what turns such an object into a CommonYesNoDialog24.
        AppServices.register(params);
    }

    /**
     * Same flow as DeleteSquadEvent, but the confirmed delete raises DeleteSquadLocalEvent, whose
     * arguments take the squad type last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteSquadAltEvent event) {
        String text = FbApplication.getDataController().getResString(R.string.delete_squad_message);
        ConfirmDialogParams params = new ConfirmDialogParams(
                text,
                null,
                FbApplication.getDataController().getResString(R.string.my_squads_delete),
                FbApplication.getDataController().getResString(R.string.my_squads_cancel),
                true,
                true,
                new MessageCallback() {

                    @Override
                    public void onFirstButton() {
                        if (event.isRemoveOnCancel()) {
                            AppServices.register(new RemoveSquadEvent(event.getPosition()));
                        }
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        if (event.getSquadId() == null) {
                            return;
                        }
                        AppServices.register(new DeleteSquadLocalEvent(event.getSquadId(), event.getPosition(), event.getSquadType()));
                        SquadCache.removeEntry(event.getSquadId());
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
        AppServices.register(params);
    }

    /**
     * The list data from the event goes straight to the dialog, which is opened directly and not
     * tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwapTrackerNewsEvent event) {
        SwapTrackerNewsDialog dialog = new SwapTrackerNewsDialog(activity, event.getListData());
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SlideEditEvent event) {
        // The value, its minimum and maximum and the position are passed unchanged; no range check
        // is done here.
        SlideEditDialog dialog = new SlideEditDialog(activity, event.getTitle(), event.getSubtitle(), event.getValue(), event.getMinValue(), event.getMaxValue(), event.getPosition(), event.getListener());
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent14 event) {
        throw null;
    }

    /**
     * Uses the Context carried by the event when there is one, otherwise the activity; both
     * branches build the same dialog from the same fields and open it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextWithIconEvent event) {
        if (event.getContext() != null) {
            CommonTextWithIconDialog dialog = new CommonTextWithIconDialog(event.getContext(), event.getTitle(), event.getItems(), event.isSearchEnabled(), event.getSearchHint(), event.isFixedHeight(), event.getDescription(), event.getListener());
            dialog.show();
        } else {
            CommonTextWithIconDialog dialog = new CommonTextWithIconDialog(activity, event.getTitle(), event.getItems(), event.isSearchEnabled(), event.getSearchHint(), event.isFixedHeight(), event.getDescription(), event.getListener());
            dialog.show();
        }
    }

    /**
     * Replaces the tracked dialog with the new message dialog, keeping the style, cancelable flag
     * and callback from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageNewEvent event) {
        dismissCurrentDialog();
        showDialog(new CommonMessageDialogNew(activity, event.getTitle(), event.getMessage(), event.getStyle(),
                event.isCancelable(), event.getCallback()));
    }

    /**
     * Delegates to showYesNoDialog, which replaces the tracked dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YesNoEvent event) {
        showYesNoDialog(event.getTitle(), event.getMessage(), event.getYesLabel(),
                event.getNoLabel(), event.getListener());
    }

    /**
     * Every callback is empty, so the dialog only informs. The explicit dismiss here is repeated
     * inside showConfirmDialog, where it finds nothing showing and returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OkMessageEvent event) {
        dismissCurrentDialog();
        showConfirmDialog(
                event.getMessage(),
                FbApplication.getDataController().getResString(R.string.word_ok),
                null,
                null,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // NOP
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        // NOP
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * From here to the play-style handler, each dialog is opened directly and never stored in
     * currentDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcSetDetailsEvent event) {
        // The set with its total, left and completed counts goes to the dialog unchanged.
        new SbcSetDetailsDialog(activity, event.getSet(), event.getTotal(), event.getLeft(), event.getCompleted()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerCalculatorEvent event) {
        new PlayerCalculatorDialog(activity, event.getPlayer()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerRppMaxEvent event) {
        new PlayerRppMaxDialog(activity, event.getPlayer()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayStyleEvent event) {
        new PlayerPlayStyleDialog(activity, event.getPlayStyle()).show();
    }

    /**
     * Replaces the tracked dialog; the button label, cancelable flag and listener come from the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message24Event event) {
        dismissCurrentDialog();
        showDialog(new CommonMessageDialog24(activity, event.getMessage(), event.getButtonLabel(), event.isCancelable(), event.getListener()));
    }

    /**
     * Receives the params built by the delete-squad handlers as well as any other sender, and
     * replaces the tracked dialog with a CommonYesNoDialog24 built from every field of the params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmDialogParams event) {
        dismissCurrentDialog();
        showDialog(new CommonYesNoDialog24(activity, event.getMessage(), event.getTitle(),
                event.getYesLabel(), event.getNoLabel(), event.isCancelable(), event.isDismissOnAction(), event.getCallback()));
    }

    /**
     * Untracked dialog built from the event's squad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotwSubsEvent event) {
        new TotwSubsDialog(activity, event.getSquad()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotwInfoEvent event) {
        new TotwInfoDialog(activity, event.getValue()).show();
    }

    /**
     * The callback from the event goes to the dialog; nothing in this class observes the chosen
     * style. Not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChemistryStyleDialogEvent event) {
        new PlayerChemistryDialogCommon(activity, event.getPlayer(), event.getCallback()).show();
    }

    /**
     * Untracked; the title, listener and starting name come from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveDialogEvent event) {
        new CommonSaveDialog(activity, event.getTitle(), event.getListener(), event.getName()).show();
    }

    /**
     * Picks one of four Toast24Dialog constructors by whether a second line and an action are
     * present. Example: a null second line with an action set takes the second outer branch and
     * passes null as the second line together with the action and its listener. With neither set,
     * the shortest constructor gets just the text and type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowToast24Event event) {
        dismissCurrentDialog();
        if (event.getSecondLineText() != null) {
            if (event.getAction() != null) {
                showDialog(new Toast24Dialog(activity, event.getMessageText(), event.getSecondLineText(), event.getType(), event.getAction(), event.getOnActionListener()));
            } else {
                showDialog(new Toast24Dialog(activity, event.getMessageText(), event.getSecondLineText(), event.getType()));
            }
        } else {
            if (event.getAction() != null) {
                showDialog(new Toast24Dialog(activity, event.getMessageText(), null, event.getType(), event.getAction(), event.getOnActionListener()));
            } else {
                showDialog(new Toast24Dialog(activity, event.getMessageText(), event.getType()));
            }
        }
    }

    /**
     * Replaces the tracked dialog with a two-option dialog using the event's title, message,
     * button text and callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwoOptionsDialogData event) {
        dismissCurrentDialog();
        showDialog(new CommonTwoOptionsDialog24(activity, event.getTitle(),
                event.getMessage(), event.getButtonText(), event.getCallback()));
    }

    /**
     * The evolution and upgrade dialogs that follow, and the challenge requirements dialog, are
     * opened directly and not tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvolutionRequirementsEvent event) {
        new EvolutionRequirementsDialog(activity, event.getEvolution()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvolutionUpgradesEvent event) {
        new EvolutionUpgradesDialog(activity, event.getTitle(), event.getPathway(), event.getUpgrades(), event.getPrice(), event.getPoints(), event.getUnlockWithin(), event.getExpires()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DualSourcePair event) {
        new SbcChallengeRequirementsDialog(activity, event.getPrimary(), event.getSecondary()).show();
    }

    /**
     * Shows the login form unless one is already on screen, so repeated events keep the first form
     * and its typed input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowLoginEvent event) {
        if (loginDialog != null && loginDialog instanceof LoginDialog && loginDialog.isShowing()) {
            return;
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        // A new LoginDialog is made for each shown login, so title, subtitle, button text and the
        // save-credentials flag are set on a fresh instance; a null subtitle or button text is
        // simply not set.
        loginDialog = new LoginDialog(activity);

        ((LoginDialog) loginDialog).setDialogTitle(event.getTitle());
        if (event.getSubtitle() != null) {
            ((LoginDialog) loginDialog).setSubtitle(event.getSubtitle());
        }
        if (event.getButtonText() != null) {
            ((LoginDialog) loginDialog).setLoginButtonText(event.getButtonText());
        }
        ((LoginDialog) loginDialog).setSaveCredentials(event.isSaveCredentials());
        loginDialog.show();
    }

    /**
     * Opens a new-comment dialog of type 2, using the event's index as the presenter hash and its
     * label as the year. The keys are written as string literals, so they have to stay identical
     * to the ones NewCommentDialogFragment reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedLabel event) {
        Bundle bundle = new Bundle();
        bundle.putInt("NewCommentDialogFragment.BUNDLE_KEY_DIALOG_TYPE", 2);
        bundle.putInt("NewCommentDialogFragment.BUNDLE_KEY_PRESENTER_HASH", event.getIndex());
        bundle.putString("NewCommentDialogFragment.BUNDLE_KEY_YEAR", event.getLabel());
        showNewCommentDialog(bundle, null, null);
    }

    /**
     * Opens a reply of type 314: besides presenter hash and year, the bundle carries the user
     * name, comment level and top-thread flag from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewCommentReplyEvent event) {
        Bundle bundle = new Bundle();
        bundle.putInt("NewCommentDialogFragment.BUNDLE_KEY_DIALOG_TYPE", 314);
        bundle.putInt("NewCommentDialogFragment.BUNDLE_KEY_PRESENTER_HASH", event.getPresenterHash());
        bundle.putString("NewCommentDialogFragment.BUNDLE_KEY_COMMENT_USER_NAME", event.getUserName());
        bundle.putInt("NewCommentDialogFragment.BUNDLE_KEY_COMMENT_LEVEL", event.getLevel());
        bundle.putBoolean("NewCommentDialogFragment.BUNDLE_KEY_IS_TOP_THREAD", event.isTopThread());
        bundle.putString("NewCommentDialogFragment.BUNDLE_KEY_YEAR", event.getYear());
        showNewCommentDialog(bundle, null, null);
    }

    /**
     * With nothing saved, only a toast with the event's text appears. Otherwise the dialog is
     * rebuilt from a copy of the saved bundle and given the event's items and text as pending
     * suggestions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReopenCommentEvent event) {
        if (savedCommentBundle == null) {
            AppServices.register(new ShowToast24Event(event.getText(), 562));
            return;
        }
        // A copy is passed because showNewCommentDialog stores its argument as the new saved
        // bundle.
        showNewCommentDialog(new Bundle(savedCommentBundle), event.getItems(), event.getText());
    }

    /**
     * Chooses the constructor by whether a year is given; both pass the enabled flag and the year
     * option.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YearFilterItem event) {
        dismissCurrentDialog();
        if (event.getYear() != null) {
            showDialog(new FilterYearDialog(activity, event.isEnabled(), event.getYear(), event.getYearOption()));
        } else {
            showDialog(new FilterYearDialog(activity, event.isEnabled(), event.getYearOption()));
        }
    }

    /**
     * Each filter handler from here on closes the tracked dialog before opening its own, so
     * opening one filter closes a filter dialog that is still on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterNameEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterNameDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterVersionEvent event) {
        dismissCurrentDialog();
        // Every option of the version filter, from year and game version to the preselection and
        // listener, comes from the event.
        showDialog(new FilterVersionDialog(activity, event.getYear(), event.getGameVersion(), event.isShowYearFilter(), event.isShowSwitch(), event.isShowApplyReset(), event.isShowAll(), event.getYearIndex(), event.getPreselected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPositionGroup event) {
        dismissCurrentDialog();
        showDialog(new FilterPositionDialog(activity, event.getTitle(), event.getItems(), event.getCallback()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterClnEvent event) {
        dismissCurrentDialog();
        // The type, apply-on-select flag, year and items come from the event; the no-progress
        // variant further down builds the same dialog without closing the tracked one first.
        showDialog(new FilterClnDialog(activity, event.getType(), event.isApplyOnSelect(), event.getYear(), event.getItems(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPriceSelection event) {
        dismissCurrentDialog();
        showDialog(new FilterPriceDialog(activity, event.getLabel(), event.getItems(), event.getCallback()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterStatsEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterStatsDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterSkillWfEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterSkillWfDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterRatingEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterRatingDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayStyleFilterItem event) {
        dismissCurrentDialog();
        // The play-style filter receives its options and selector from the event, the same shape
        // the meta-rating filter uses.
        showDialog(new FilterPlayStylesDialog(activity, event.getTitle(), event.getOptions(), event.getSelector()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterFootEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterFootDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterWorkRateEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterWorkRateDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterBuildEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterBuildDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterMiscEvent event) {
        dismissCurrentDialog();
        // The misc filter is the only one in this group that also takes a type from the event.
        showDialog(new FilterMiscDialog(activity, event.getTitle(), event.getType(), event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvolutionFilterOpenEvent event) {
        dismissCurrentDialog();
        // Built into a local first, then tracked through showDialog like the rest.
        FilterEvolutionDialog dialog = new FilterEvolutionDialog(activity, event.getTitle(), event.getSelected(), event.getListener());
        showDialog(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterComboEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterComboDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayersListEvent event) {
        dismissCurrentDialog();
        // The players-list start dialog gets only the listener from the event.
        showDialog(new PlayersListStartDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScannerAddPlayerEvent event) {
        // Opened directly and not tracked, so a later filter or option dialog will not close it.
        new ScannerAddPlayerDialog(activity, event.getPlayerName(), event.getListener()).show();
    }

    /**
     * Replaces the tracked dialog; the camera dialog takes no data from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraAccessEvent event) {
        dismissCurrentDialog();
        showDialog(new CameraAccessDialog(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerRoleEvent event) {
        // Opened directly and not tracked.
        new PlayerRoleDialog(activity, event.getValue()).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterRolesEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterRolesDialog(activity, event.getTitle(), event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddPlayerEvent event) {
        dismissCurrentDialog();
        // The add-player dialog gets the type, year and listener from the event and becomes the
        // tracked dialog.
        showDialog(new AddPlayerDialog(activity, event.getType(), event.getYear(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemActionEvent event) {
        dismissCurrentDialog();
        // The player and position from the event go to the action dialog, which reports back
        // through the event's listener.
        showDialog(new PlayerActionDialog(activity, event.getPlayer(), event.getPosition(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvolveDialogItem event) {
        dismissCurrentDialog();
        // Card id, name, image URL and rating go to the evolve dialog unchanged.
        showDialog(new EvolveDialog(activity, event.getCardId(), event.getCardName(), event.getImageUrl(), event.getRating(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortUpgradesEvent event) {
        dismissCurrentDialog();
        showDialog(new SortUpgradesDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpiredFilterOpenEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterEvolutionExpiredDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CostFilterOpenEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterEvolutionCostDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvolutionSortingEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterEvolutionSortingDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvoBuilderSearchEvent event) {
        dismissCurrentDialog();
        // The recently-viewed, search-filter and current-years-only flags go to the search dialog
        // unchanged.
        showDialog(new EvoBuilderSearchDialog(activity, event.isShowRecentlyViewed(), event.isSearchFilterEnabled(), event.isCurrentYearsOnly(), event.getListener()));
    }

    /**
     * Listener calls are null-checked, so an event without a listener still shows the input but
     * reports nothing. A confirmed name is forwarded 200 ms after RecyclerTouchEvent, while a
     * neutral press is forwarded at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScannerPackNameEvent event) {
        String title = FbApplication.getDataController().getResString(R.string.scanner_enter_pack_name);
        String cancel = FbApplication.getDataController().getResString(R.string.scanner_cancel);
        String save = FbApplication.getDataController().getResString(R.string.scanner_save);

        showInputMessageDialog(title, FbApplication.getDataController().getResString(R.string.scanner_enter_pack_name_hint),
                "", save, cancel, new InputListener() {
                    @Override
                    public void onTextConfirmed(final String text) {
                        AppServices.register(new RecyclerTouchEvent());
                        new Handler().postDelayed(() -> {
                            if (event.getListener() != null) {
                                event.getListener().onTextConfirmed(text);
                            }
                        }, 200);
                    }

                    @Override
                    public void onNeutral() {
                        if (event.getListener() != null) {
                            event.getListener().onNeutral();
                        }
                    }
                });
    }

    /**
     * Shown without closing the tracked dialog first, so the previous tracked dialog stays open
     * but is no longer referenced by currentDialog and a later replacement will not close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScannerPackStartEvent event) {
        showDialog(new ScannerPackStartDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortDialogEvent event) {
        dismissCurrentDialog();
        showDialog(new SortScannerPacksDialog(activity, event.getSelected(), event.getListener()));
    }

    /**
     * The check looks at the reference alone, not at isShowing, and it runs before the tracked
     * dialog is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionDowngradeEvent event) {
        // prevents stacking several downgrade dialogs
        if (currentDialog != null && currentDialog instanceof SubscriptionDowngradeDialog) {
            return;
        }
        dismissCurrentDialog();
        showDialog(new SubscriptionDowngradeDialog(activity, event.getListener()));
    }

    /**
     * The formation, chemistry, price, squad-option and builder player and manager dialogs below
     * all replace the tracked dialog with data and listeners taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FormationEvent event) {
        dismissCurrentDialog();
        showDialog(new FormationDialog(activity, event.getYear(), event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChemistryDialogEvent event) {
        dismissCurrentDialog();
        showDialog(new ChemistryDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilderPricesEvent event) {
        dismissCurrentDialog();
        showDialog(new BuilderPricesDialog(activity, event.getSquad()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadOptionEvent event) {
        dismissCurrentDialog();
        showDialog(new SquadOptionDialog(activity, event.getSquad(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilderPlayerOptionsEvent event) {
        dismissCurrentDialog();
        // The player's position, fill-pitch flag, chemistry, selection type and untradable flag
        // are passed as given.
        showDialog(new BuilderPlayerOptionsDialog(activity, event.getPlayer(), event.getPosition(), event.isFillPitch(), event.getChemistry(),
                event.getSelectionType(), event.isUntradable(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilderManagerSelectionEvent event) {
        dismissCurrentDialog();
        showDialog(new BuilderManagerSelectionDialog(activity, event.getYear(), event.getSelected(), event.isOpenLeague(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilderManagerOptionsEvent event) {
        dismissCurrentDialog();
        showDialog(new BuilderManagerOptionsDialog(activity, event.getManager(), event.getYear(), event.getListener()));
    }

    /**
     * Solution details for one challenge of a set, shown as the tracked dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcSolutionsEvent event) {
        dismissCurrentDialog();
        showDialog(new SbcSolutionsDetailsDialog(activity, event.getSet(), event.getChallenge()));
    }

    /**
     * The three notification option handlers pass a mode from the event along with the player,
     * market or challenge item and its listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayerOptionsEvent event) {
        dismissCurrentDialog();
        showDialog(new NotificationPlayerOptionsDialog(activity, event.getPlayer(), event.getMode(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationMarketOptionsEvent event) {
        dismissCurrentDialog();
        showDialog(new NotificationMarketOptionsDialog(activity, event.getMarket(), event.getMarketPrice(), event.getMode(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSbcOptionsEvent event) {
        dismissCurrentDialog();
        showDialog(new NotificationSbcOptionsDialog(activity, event.getSbc(), event.getMode(), event.getListener()));
    }

    /**
     * The squad-list chemistry and rating dialogs get their items and current selection from the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MySquadsChemistryEvent event) {
        dismissCurrentDialog();
        showDialog(new MySquadsChemistryDialog(activity, event.getTitle(), event.getItems(), event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MySquadsRatingEvent event) {
        dismissCurrentDialog();
        showDialog(new MySquadsRatingDialog(activity, event.getItems(), event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyHolder2 event) {
        dismissCurrentDialog();
        throw null;
    }

    /**
     * The price presets dialog gets the items and callback from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PricePresetGroup event) {
        dismissCurrentDialog();
        showDialog(new MySquadsPricePresetsDialog(activity, event.getItems(), event.getCallback()));
    }

    /**
     * The clubs, leagues and nations lists from the event go to the dialog unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunitySquadClnEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunitySquadCLNDialog(activity, event.getClubs(), event.getLeagues(), event.getNations(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetChallengeFilterItem event) {
        dismissCurrentDialog();
        showDialog(new SetsChallengesDialog(activity, event.getPosition(), event.getTitle(), event.getSelector()));
    }

    /**
     * Only the minimum and maximum price bounds and the listener are passed; no check on their
     * order is done here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcCommunityPricePresetsEvent event) {
        dismissCurrentDialog();
        showDialog(new SbcCommunityPricePresetsDialog(activity, event.getMinPrice(), event.getMaxPrice(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcOptionsArgs event) {
        dismissCurrentDialog();
        showDialog(new SbcCommunityOptionsDialog(activity, event.getChallenge(), event.getOptionsListener()));
    }

    /**
     * The categories dialog gets the selected id so it can show the current choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcBestValuesCategoriesEvent event) {
        dismissCurrentDialog();
        showDialog(new SbcBestValuesCategoriesDialog(activity, event.getSelectedId(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderEvent16 event) {
        dismissCurrentDialog();
        throw null;
    }

    /**
     * The tactic dialogs that follow replace the tracked dialog and take tactic, formation, year
     * and flags from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionTacticEvent event) {
        dismissCurrentDialog();
        showDialog(new PositionTacticDialog(activity, event.getPosition(), event.getTactic(), event.getFormation(), event.isEditable(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticBuilderOptionsEvent event) {
        dismissCurrentDialog();
        // The saved, published, owner, logged-in and community flags are passed as given.
        showDialog(new TacticBuilderOptionsDialog(activity, event.getTactic(), event.getFormation(), event.getName(), event.getYear(), event.isSaved(), event.isPublished(), event.isOwner(), event.isLoggedIn(), event.isCommunity(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticsListEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticsListDialog(activity, event.getTactics(), event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticActionsEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticActionsDialog(activity, event.getTactic(), event.isPublished(), event.getPosition(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticSetupEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticSetupDialog(activity, event.getTactic(), event.getFormation(), event.getYear(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticImportEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticImportDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticPublicationEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticPublicationDialog(activity, event.getTactic(), event.getTitle(), event.getDescription(), event.getListener()));
    }

    /**
     * With no locally saved tactic, the builder opens empty for the current version. Otherwise a
     * prompt offers to continue or start fresh: onFirstButton clears the saved JSON and opens an
     * empty builder, while onThirdButton rebuilds the tactic from that JSON and opens it.
     * Cancelling keeps the saved JSON for the next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveTacticEvent event) {
        String unsavedSquad = PreferencesManager.getTacticLocalSaving();
        if (unsavedSquad == null) {
            FbApplication.getInstance().getDataStore().showTacticBuilder(null, null, true, RenvevanUrls.getVersion());
        } else {
            String text = FbApplication.getDataController().getResString(R.string.tactics_unsaved_message);
            String updated = FbApplication.getDataController().getResString(R.string.tactics_unsaved_new);
            String fresh = FbApplication.getDataController().getResString(R.string.tactics_unsaved_continue);
            showConfirmDialog(
                    text,
                    fresh,
                    updated,
                    null,
                    new MessageCallback() {
                        @Override
                        public void onFirstButton() {
                            // Cleared before the builder opens, so a later SaveTacticEvent finds
                            // nothing to offer and opens the builder directly.
                            PreferencesManager.setTacticLocalSaving(null);
                            FbApplication.getInstance().getDataStore().showTacticBuilder(null, null, true, RenvevanUrls.getVersion());
                        }

                        @Override
                        public void onSecondButton() {
                            // NOP
                        }

                        @Override
                        public void onThirdButton() {
                            FbApplication.getInstance().getDataStore().showTacticBuilder(null, PositionTacticUtils.fromJson(unsavedSquad), true, RenvevanUrls.getVersion());
                        }

                        @Override
                        public void onCancel() {
                            // NOP
                        }
                    });
        }
    }

    /**
     * Every field of the request, from challenge and filter to options, goes to the best-values
     * options dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcBestValuesRequest event) {
        dismissCurrentDialog();
        showDialog(new SbcBestValuesOptionsDialog(activity, event.getSbc(), event.getFilter(), event.getName(),
                event.getImage(), event.getTrophy(), event.getItems(), event.getOptions()));
    }

    /**
     * Ratings and target go to the calculations dialog along with the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcRatingCalculationsEvent event) {
        dismissCurrentDialog();
        showDialog(new SbcRatingCalculationsDialog(activity, event.getRatings(), event.getTarget(), event.getListener()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcRatingStartEvent event) {
        // Opened directly and not tracked.
        new SbcRatingStartDialog(activity, event.getListener()).show();
    }

    /**
     * Both tactic start and nudge dialogs replace the tracked dialog and report through the
     * event's listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticsStartEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticsStartDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TacticsNudgeEvent event) {
        dismissCurrentDialog();
        showDialog(new TacticsNudgeDialog(activity, event.getListener()));
    }

    /**
     * The four community tactics filters below pass the current selection and listener from the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTacticsSortingEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunityTacticsSortingDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTacticsPlatformEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunityTacticsPlatformDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTacticsBuildUpEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunityTacticsBuildUpDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTacticsDefensiveEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunityTacticsDefensiveApproachDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackerHighestUpgradesEvent event) {
        // Opened directly and not tracked.
        new TrackerHighestUpgradesDialog(activity, event.getUpgrades()).show();
    }

    /**
     * The card creator dialogs that follow replace the tracked dialog and send edits back through
     * the event's listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCreatorPlayerParams event) {
        dismissCurrentDialog();
        showDialog(new CardCreatorPlayerDialog(activity, event.getPlayer(), event.getLabel(),
                event.getCallback(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCreatorStatsEvent event) {
        dismissCurrentDialog();
        showDialog(new CardCreatorStatsDialog(activity, event.getPlayer(), event.getPacTitle(), event.getShoTitle(), event.getPasTitle(), event.getDriTitle(), event.getDefTitle(), event.getPhyTitle(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCreatorCosmeticsEvent event) {
        dismissCurrentDialog();
        // Each hide flag from the event is passed separately, together with the chem style.
        showDialog(new CardCreatorCosmeticsDialog(activity, event.getPlayer(), event.getChemStyle(), event.isHideClub(), event.isHideLeague(), event.isHideNation(),
                event.isHideAllCln(), event.isHideStrongFoot(), event.isHideWeakFoot(), event.isHideSkills(), event.isHideAllRatings(), event.getListener()));
    }

    /**
     * Unlike FilterClnEvent, this one does not close the tracked dialog first; the new dialog
     * becomes currentDialog and the previous one stays open untracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterClnNoProgressEvent event) {
        showDialog(new FilterClnDialog(activity, event.getType(), event.isApplyOnSelect(), event.getYear(), event.getItems(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCreatorStyleEvent event) {
        dismissCurrentDialog();
        // Current colours and their defaults are passed in pairs, with the custom-artboard flag
        // first.
        showDialog(new CardCreatorStyleDialog(activity, event.isCustomArtboarded(), event.getTopColor(), event.getBottomColor(), event.getOutlineColor(), event.getTopDefaultColor(), event.getBottomDefaultColor(), event.getOutlineDefaultColor(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWithTitleEvent event) {
        dismissCurrentDialog();
        // Replaces the tracked dialog with a titled message dialog whose labels and listener come
        // from the event.
        showDialog(new CommonMessageWithTitleDialog24(activity, event.getTitle(), event.getMessage(), event.getPositiveLabel(), event.getNegativeLabel(), event.getListener()));
    }

    /**
     * The red and green variants take the same fields as the ConfirmDialogParams handler,
     * differing only in the dialog class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YesNo24RedEvent event) {
        dismissCurrentDialog();
        showDialog(new CommonYesNoDialog24WithRedButton(activity, event.getMessage(), event.getTitle(),
                event.getYesLabel(), event.getNoLabel(), event.isCancelable(), event.isDismissOnAction(), event.getCallback()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YesNo24GreenEvent event) {
        dismissCurrentDialog();
        showDialog(new CommonYesNoDialog24WithGreenButton(activity, event.getMessage(), event.getTitle(),
                event.getYesLabel(), event.getNoLabel(), event.isCancelable(), event.isDismissOnAction(), event.getCallback()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackerPlayersSortingEvent event) {
        dismissCurrentDialog();
        showDialog(new TrackerPlayersSortingDialog(activity, event.getSelected(), event.getListener()));
    }

    /**
     * Player and community topic dialogs below replace the tracked dialog and are built from a
     * single event field, except the publication dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerObjectivesEvent event) {
        dismissCurrentDialog();
        showDialog(new PlayerObjectivesDialog(activity, event.getPlayer()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTopicStatsEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunityTopicStatsDialog(activity, event.getTopic()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityTopicPublicationEvent event) {
        dismissCurrentDialog();
        // The minimum and maximum title and body lengths go to the publication dialog; the limits
        // are not checked here.
        showDialog(new CommunityTopicPublicationDialog(activity, event.getMinTitleLength(), event.getMaxTitleLength(), event.getMinBodyLength(), event.getMaxBodyLength(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityHomeMatchesEvent event) {
        dismissCurrentDialog();
        showDialog(new CommunityHomeMatchesDialog(activity, event.getMatches()));
    }

    /**
     * The meta-rating and market-sales dialogs replace the tracked dialog with the selection and
     * listener from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MetaRatingEvent event) {
        dismissCurrentDialog();
        showDialog(new MetaRatingDialog(activity, event.getPlayer(), event.getRatings(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MetaRatingFilterEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterMetaRatingDialog(activity, event.getTitle(), event.getOptions(), event.getSelector()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarketSalesSoldEvent event) {
        dismissCurrentDialog();
        showDialog(new MarketSalesSoldDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarketSalesTypeEvent event) {
        dismissCurrentDialog();
        showDialog(new MarketSalesTypeDialog(activity, event.getSelected(), event.getListener()));
    }

    /**
     * The profile streak, levels, karma and achievement dialogs replace the tracked dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileStreakEvent event) {
        dismissCurrentDialog();
        showDialog(new ProfileStreakDialog(activity, event.getStreak(), event.getBestStreak(), event.getDays(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileLevelsEvent event) {
        dismissCurrentDialog();
        showDialog(new ProfileLevelsDialog(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileKarmaEvent event) {
        dismissCurrentDialog();
        showDialog(new ProfileKarmaDialog(activity, event.getKarma()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AchievementSelectedEvent event) {
        dismissCurrentDialog();
        showDialog(new ProfileAchievementDialog(activity, event.getAchievement()));
    }

    /**
     * The sticky copy is removed first, so registering again later does not show the same toast
     * twice. Showing is deferred by 1000 ms on the calling thread's looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowAchievementToastEvent event) {
        Logger.log("cookies ->  onEvent(ShowAchievementToastEvent event)");
        AppServices.removeStickyEvent(ShowAchievementToastEvent.class);
        new Handler().postDelayed(() -> showAchievementToast(event), 1000);
    }

    /**
     * Runs after the delay: closes whatever dialog is tracked at that moment and shows the
     * achievement dialog as the new tracked one.
     */
    private void showAchievementToast(ShowAchievementToastEvent event) {
        Logger.log("cookies -> closeCurrentDialog()");
        dismissCurrentDialog();
        Logger.log("cookies -> setAndShowCurrentDialog()");
        showDialog(new AchievementDialog(activity, event.getTitle(), event.getMessage()));
    }

    /**
     * Replaces the tracked dialog with the streak bonus dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileStreakBonusEvent event) {
        dismissCurrentDialog();
        showDialog(new ProfileStreakBonusDialog(activity, event.getBonus(), event.getListener()));
    }

    /**
     * Replaces the tracked dialog with the boosts of the event's chem style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChemStyleBoostsEvent event) {
        dismissCurrentDialog();
        showDialog(new ChemStyleBoostsDialog(activity, event.getChemStyle()));
    }

    /**
     * Replaces the tracked dialog with the all-versions filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenerationsVersionFilterEvent event) {
        dismissCurrentDialog();
        showDialog(new GenerationsAllVersionFilterDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HigherOrLowerInfoEvent event) {
        dismissCurrentDialog();
        showDialog(new HigherOrLowerInfoDialog(activity));
    }

    /**
     * The sticky copy is removed before anything is shown, so the link dialog appears once per
     * posted event even if this handler registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkSubscriptionEvent event) {
        AppServices.removeStickyEvent(LinkSubscriptionEvent.class);

        dismissCurrentDialog();
        showDialog(new LinkSubscriptionDialog(activity, event.getSubscription(), event.getListener()));
    }

    /**
     * Replaces the tracked dialog with a toast built from the event's label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelHolder event) {
        dismissCurrentDialog();
        showDialog(new SubscriptionLinkedToastDialog(activity, event.getLabel()));
    }
    /**
     * Replaces the tracked dialog; the reward video dialog reports through the event's listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardVideoEvent event) {
        dismissCurrentDialog();
        showDialog(new RewardVideoDialog(activity, event.getListener()));
    }
    /**
     * Replaces the tracked dialog with a warning that needs no data from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardedAdsWarningEvent event) {
        dismissCurrentDialog();
        showDialog(new RewardedAdsFree2MinutesWarningToastDialog(activity));
    }

    /**
     * Replaces the tracked dialog with the details of the event's subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionDetailsEvent event) {
        dismissCurrentDialog();
        showDialog(new SubscriptionDetailsDialog(activity, event.getSubscription()));
    }

    /**
     * Same tag-replacement pattern as the player selection fragment, but an exception here is
     * dropped without being printed, so a failed show leaves no trace.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentDialogEvent event) {
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            DialogFragment commentFragment = (DialogFragment) supportFragmentManager.findFragmentByTag(CommentDialogFragment.class.getName());
            if (commentFragment != null) {
                supportFragmentManager.beginTransaction().remove(commentFragment).commit();
            }

            CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(event.getType(), event.getItemId(), event.getTitle(), event.getYear());
            dialogFragment.show(supportFragmentManager, CommentDialogFragment.class.getName());
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Replaces the tracked dialog with the feed beta dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedBetaEvent event) {
        dismissCurrentDialog();
        showDialog(new FeedBetaDialog(activity));
    }

    /**
     * Refuses a second copy while one is on screen. The dialog is built with
     * GlobalActivity.getInstance() and kept in its own field, so replacing the tracked dialog does
     * not close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoggedUserContentHolder event) {

        if (loggedUserContentDialog != null && loggedUserContentDialog.isShowing()) {
            return;
        }

        loggedUserContentDialog = new LoggedUserContentDialog(GlobalActivity.getInstance(), event.getItem());
        loggedUserContentDialog.show();
    }

    /**
     * The account connect and disconnect dialogs and the terms dialog below replace the tracked
     * dialog and report through the event's listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisconnectEaEvent event) {
        dismissCurrentDialog();
        showDialog(new DisconnectEaAccountDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaTosEvent event) {
        dismissCurrentDialog();
        showDialog(new EaTosDialog(activity, event.getListener()));
    }

    /**
     * Same duplicate guard as the logged-user-content dialog; the code and callback from the event
     * go to a new dialog only when none is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCodeHolder event) {

        if (loginCodeDialog != null && loginCodeDialog.isShowing()) {
            return;
        }

        loginCodeDialog = new LoginCodeDialog(GlobalActivity.getInstance(), event.getCode(), event.getCallback());
        loginCodeDialog.show();
    }

    /**
     * Replaces the tracked dialog with the profile image editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditProfileImageEvent event) {
        dismissCurrentDialog();
        showDialog(new EditProfileImageDialog(activity, event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEaEvent event) {
        dismissCurrentDialog();
        showDialog(new ConnectEaAccountDialog(activity, event.getListener()));
    }

    /**
     * Replaces the tracked dialog with the card type filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterMyClubCardTypeEvent event) {
        dismissCurrentDialog();
        showDialog(new FilterMyClubCardTypeDialog(activity, event.getSelected(), event.getListener()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryFilterOpenEvent event) {
        dismissCurrentDialog();
        // The multi-select flag decides how the category dialog treats the selection it receives.
        FilterEvoCategoriesDialog dialog = new FilterEvoCategoriesDialog(activity, event.getTitle(), event.getItems(), event.getSelected(), event.isMultiSelect(), event.getListener());
        showDialog(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvoBuilderPathwaysEvent event) {
        dismissCurrentDialog();
        // Player, evolution, coins and points go to the pathways dialog unchanged.
        EvoBuilderPathwaysDialog dialog = new EvoBuilderPathwaysDialog(activity, event.getYear(), event.getPlayerId(), event.getEvolutionId(), event.getCoins(), event.getPoints(), event.getListener());
        showDialog(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaybackRequest event) {
        dismissCurrentDialog();
        // The source, loader, DRM session and duration from the event go to the rewards dialog as
        // given.
        showDialog(new GallerySetRewardsDialog(activity, event.getSource(), event.getLoader(),
                event.getDrmSession(), event.getDurationUs()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GallerySetPickerEvent event) {
        dismissCurrentDialog();
        // Required total, current minimum units, counted ids, remaining count, tags and price
        // settings all come from the event, along with the consumer that receives additions.
        showDialog(new GallerySetPickerDialog(activity, event.getTotalRequired(), event.getCurrentMinUnits(), event.getCountedIds(), event.getRemaining(),
                event.getTags(), event.getPricePlatform(), event.getPriceProvider(), event.getOnAddConsumer()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GallerySetPlayerEvent event) {
        dismissCurrentDialog();
        // The first-owner flag and both actions come from the event; the dialog decides which
        // action to offer.
        showDialog(new GallerySetPlayerDialog(activity, event.getPlayer(), event.getPriceProvider(), event.getPricePlatform(), event.isFirstOwner(), event.getOnFirstOwnerAction(), event.getOnRemoveAction()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GallerySetTagEvent event) {
        dismissCurrentDialog();
        // Replaces the tracked dialog with the details of a single tag.
        showDialog(new GallerySetTagDialog(activity, event.getTag()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubImportSpotlightEvent event) {
        dismissCurrentDialog();
        // Replaces the tracked dialog with the spotlight for the event's item id and type.
        showDialog(new ClubImportSpotlightDialog(activity, event.getItemId(), event.getItemType()));
    }

    // internal

    private void showUserAgreement() {
        // Only the revocation path of PrivacyConsentEvent calls this, and it just shows the
        // agreement dialog.
        showUserAgreementDialog();
    }

    /**
     * Built with GlobalActivity.getInstance() and opened directly, so it is neither tracked nor
     * closed by a later dialog replacement.
     */
    private void showUserAgreementDialog() {
        UserContentAgreementDialog dialog = new UserContentAgreementDialog(GlobalActivity.getInstance(), new UserContentAgreementDialog.AgreeListener() {
            @Override
            public void onAccepted() {
                // The activity instance is read again at accept time, when it may be null; in that
                // case accepting does nothing.
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showPreferenceCenter();
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the squad builder for a squad type, offering a saved squad back when one exists. The
     * saved hash is decoded and kept only if it has a player or a manager. The screen id and extra
     * come from the type. Without a usable saved squad the builder opens at once with a new squad;
     * otherwise a prompt lets the user start fresh or continue with the saved one.
     */
    private void openSquadBuilder(SquadType squadType, String savedSquadHash) {
        Squad existingSquad = null;
        if (savedSquadHash != null) {
            existingSquad = SquadHashHelper.decode(savedSquadHash);
            // A decoded squad with neither players nor a manager counts as no saved squad, so the
            // prompt is skipped.
            if (!existingSquad.hasAtLeastOnePlayer() && !existingSquad.hasManager()) {
                existingSquad = null;
            }
            if (existingSquad != null) {
                // The restored squad is marked new and its formation is swapped for the data
                // controller's formation of the same name, so the builder works with the current
                // formation object rather than the decoded copy.
                existingSquad.setNew(true);
                existingSquad.setFormation(FbApplication.getDataController().getFormation(existingSquad.getFormation().getName()));
            }
        }
        final Squad currentSquad = existingSquad;

        // Defaults used for every type not matched below: screen id 822 with the current version
        // as extra. Example: PREVIOUS_YEAR_BUILDER keeps 822 but uses the previous version; CUSTOM
        // and GENERATIONS use "all" and 847.
        int screenId = 822;
        String extra = RenvevanUrls.getVersion();

        if (squadType.equals(SquadType.CURRENT_YEAR_BUILDER)) {
            extra = RenvevanUrls.getVersion();
        } else if (squadType.equals(SquadType.PREVIOUS_YEAR_BUILDER)) {
            extra = RenvevanUrls.getPreviousVersion();
        } else if (squadType.equals(SquadType.CUSTOM) || squadType.equals(SquadType.GENERATIONS)) {
            extra = "all";
            screenId = 847;
        }

        // No saved squad: open a new squad of this type without asking.
        if (currentSquad == null) {
            FbApplication.getInstance().getDataStore().showSquadBuilder(screenId, extra, createSquad(squadType));
            return;
        }
        String msg = FbApplication.getDataController().getResString(R.string.unsaved_squad_message);
        final String cancel = FbApplication.getDataController().getResString(R.string.word_new);

        // Copies for the anonymous callback, which can only capture final or effectively final
        // locals, and extra and screenId are reassigned above.
        final String finalExtra = extra;
        final int finalScreenId = screenId;
        showConfirmDialog(
                msg,
                FbApplication.getDataController().getResString(R.string.word_continue),
                cancel,
                null,
                new MessageCallback() {

                    @Override
                    public void onFirstButton() {
                        FbApplication.getInstance().getDataStore().showSquadBuilder(finalScreenId, finalExtra, createSquad(squadType));
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        // The saved squad opens first and is then passed to postSquadUpdate, which
                        // raises the events that refresh it.
                        FbApplication.getInstance().getDataStore().showSquadBuilder(finalScreenId, finalExtra, currentSquad);
                        postSquadUpdate(currentSquad);
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Builds a blank squad on the formation named "433", marked new. The type written last is
     * squadType, so the earlier setType call has no lasting effect.
     */
    private Squad createSquad(SquadType squadType) {
        Squad squad = new Squad(FbApplication.getDataController().getFormation("433"));
        squad.setNew(true);
        squad.setType(SquadType.CURRENT_YEAR_BUILDER);
        squad.setType(squadType);
        return squad;
    }

    /**
     * Refreshes a restored squad. For current, previous and next year builder types with at least
     * one player, the card ids of the field players are joined and sent with the matching version
     * in a delayed PlayerIdsEvent. SquadUpdateEvent is posted in every case, so it goes out before
     * the delayed event. Example: a PREVIOUS_YEAR_BUILDER squad with eleven players raises
     * PlayerIdsEvent with the previous version after a 400 delay; a DRAFT squad gets only the
     * SquadUpdateEvent.
     */
    private void postSquadUpdate(Squad squad) {
        if (squad.hasAtLeastOnePlayer() && (squad.getType() != SquadType.GENERATIONS && squad.getType() != SquadType.CUSTOM)) {
            if (squad.getType() == SquadType.CURRENT_YEAR_BUILDER) {
                String url = RenvevanUrls.getVersion();
                // The card map values are copied into a list so they can be joined in a single
                // call.
                ArrayList<SearchPlayer> ids = new ArrayList<>(squad.getFieldPlayerToCardsMap().values());
                String cleanHash = ChemistryHelper.joinCardIds(ids);
                AppServices.registerDelayed(new PlayerIdsEvent(url, cleanHash), 400);
            } else if (squad.getType() == SquadType.PREVIOUS_YEAR_BUILDER) {
                String url = RenvevanUrls.getPreviousVersion();
                ArrayList<SearchPlayer> ids = new ArrayList<>(squad.getFieldPlayerToCardsMap().values());
                String cleanHash = ChemistryHelper.joinCardIds(ids);
                AppServices.registerDelayed(new PlayerIdsEvent(url, cleanHash), 400);
            } else if (squad.getType() == SquadType.NEXT_YEAR_BUILDER) {
                String url = RenvevanUrls.getNextVersionCapped();
                ArrayList<SearchPlayer> ids = new ArrayList<>(squad.getFieldPlayerToCardsMap().values());
                String cleanHash = ChemistryHelper.joinCardIds(ids);
                AppServices.registerDelayed(new PlayerIdsEvent(url, cleanHash), 400);
            }
        }
        AppServices.post(new SquadUpdateEvent(false, false, squad, false, true, false, false));
    }

    /**
     * Stores the dialog before showing it, so a caller's later dismissCurrentDialog reaches it. It
     * does not close the previous tracked dialog; callers call dismissCurrentDialog first when
     * they want a replacement.
     */
    private void showDialog(Dialog dialog) {
        currentDialog = dialog;
        currentDialog.show();
    }

    /**
     * A null or already hidden dialog is skipped. The reference is not cleared, so currentDialog
     * keeps pointing at the dismissed dialog until the next showDialog call.
     */
    private void dismissCurrentDialog() {
        if (currentDialog == null || !currentDialog.isShowing()) {
            return;
        }
        currentDialog.dismiss();
    }

    /**
     * Saves the bundle before anything can fail, so ReopenCommentEvent can rebuild the dialog even
     * if this show throws. Any fragment already under the class-name tag is removed, and the new
     * fragment gets its own copy of the bundle as arguments. Items are passed only when present,
     * together with the text. Exceptions are printed and no dialog appears.
     */
    private void showNewCommentDialog(Bundle bundle, @Nullable List<CommentPart> items, @Nullable String text) {
        savedCommentBundle = bundle;
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            DialogFragment previousFragment = (DialogFragment) supportFragmentManager.findFragmentByTag(NewCommentDialogFragment.class.getName());
            if (previousFragment != null) {
                supportFragmentManager.beginTransaction().remove(previousFragment).commit();
            }
            NewCommentDialogFragment dialogFragment = new NewCommentDialogFragment();
            // Bundle's copy constructor makes a new top-level map, so keys the fragment adds to
            // its arguments do not change the saved bundle.
            dialogFragment.setArguments(new Bundle(bundle));
            if (items != null) {
                dialogFragment.setPendingSuggestions(items, text);
            }
            dialogFragment.show(supportFragmentManager, NewCommentDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-input message dialog used by the filter-name and pack-name prompts; it replaces the
     * tracked dialog.
     */
    private void showInputMessageDialog(String title, String message, String content, String input, String listItemName, InputListener listener) {
        dismissCurrentDialog();
        showDialog(new CommonMessageDialog(activity, title, message, content, input, listItemName, listener));
    }

    /**
     * Edit dialog with a third label whose listener has three outcomes; used by
     * showSaveSquadDialog.
     */
    private void showEditDialogWithExtra(String title, String content, String input, String positive, String negative, String extra, EditListener listener) {
        dismissCurrentDialog();
        showDialog(new CommonEditDialog24(activity, title, content, input, positive, negative, extra, listener));
    }

    /**
     * Edit dialog with two labels whose listener has two outcomes; used for edit events and new
     * squad names.
     */
    private void showEditDialog(String title, String content, String input, String positive, String negative, InputListener listener) {
        dismissCurrentDialog();
        showDialog(new CommonEditDialog24(activity, title, content, input, positive, negative, listener));
    }

    /**
     * Option-list dialog used by the sorting-order picker; it replaces the tracked dialog.
     */
    private void showOptionsDialog(String title, String message, String cancel, String[] options, OptionListener listener) {
        dismissCurrentDialog();
        showDialog(new CommonMessageDialog(activity, title, message, cancel, options, listener));
    }

    /**
     * Shared login-required prompt. onFirstButton opens the web registration page and
     * onSecondButton closes the drawer and requests LoginFragment; both then raise
     * LoginRefreshEvent with a 500 delay. onThirdButton and cancelling do nothing.
     */
    private void showLoginToVotePrompt(String title) {
        final String login = FbApplication.getDataController().getResString(R.string.login_to_vote_login);
        final String register = FbApplication.getDataController().getResString(R.string.login_to_vote_register);

        showConfirmDialog(
                title,
                FbApplication.getDataController().getResString(R.string.login_to_vote_cancel),
                register,
                login,
                new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        ViewUtils3.openUrl(FbApplication.getInstance(), "https://www.fansite.example/account/register");
                        AppServices.registerDelayed(new LoginRefreshEvent(), 500);
                    }

                    @Override
                    public void onSecondButton() {
                        activity.closeDrawer();
                        AppServices.register(new FragmentRequest(LoginFragment.class));
                        AppServices.registerDelayed(new LoginRefreshEvent(), 500);
                    }

                    @Override
                    public void onThirdButton() {
                        // NOP
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Every confirm prompt in this class goes through here or the flag variant, so each one closes
     * the tracked dialog and becomes the tracked dialog itself.
     */
    private void showConfirmDialog(String message, String confirmLabel, String cancelLabel, String keepLabel, MessageCallback callback) {
        dismissCurrentDialog();
        showDialog(new CommonMessageDialog(activity, message, confirmLabel, cancelLabel, keepLabel, callback));
    }

    /**
     * Same as showConfirmDialog but passes the theme flag on to CommonMessageDialog.
     */
    private void showConfirmDialogWithFlag(String message, String confirmLabel,
                                           String cancelLabel, String keepLabel, boolean
                                                   isDarkTheme, MessageCallback callback) {
        dismissCurrentDialog();
        showDialog(new CommonMessageDialog(activity, message, confirmLabel,
                cancelLabel, keepLabel, isDarkTheme, callback));
    }

    /**
     * Asks for a name for a squad to be saved as new. The title depends on asSquadRequired and the
     * field starts with the squad's current name. A valid name clears the id, stores the name and
     * then raises the generations event for generations and custom squads or the save event for
     * all others. An invalid name raises RecyclerTouchEvent and an error event.
     */
    private void showSaveNewSquadDialog(final Squad squad, SquadSaveOptions saveOptions, SquadSaveInfo info, SquadType squadType, boolean asSquadRequired) {

        String title;
        if (asSquadRequired) {
            title = FbApplication.getDataController().getResString(R.string.generations_saving_squad_locally);
        } else {
            title = FbApplication.getDataController().getResString(R.string.enter_squad_name_title);
        }
        final String cancel = FbApplication.getDataController().getResString(R.string.word_cancel);
        String ok = FbApplication.getDataController().getResString(R.string.word_save);
        showEditDialog(
                title,
                FbApplication.getDataController().getResString(R.string.enter_squad_name),
                squad.getName(),
                ok,
                cancel,
                new InputListener() {
                    @Override
                    public void onNeutral() {
                        // NOP
                    }

                    @Override
                    public void onTextConfirmed(String newName) {
                        // Unlike the filter name and the update dialog, an empty name is refused
                        // here. Example: "" and "Équipe" both raise the error, while "My 433" is
                        // accepted.
                        if (newName.length() <= 0 || !newName.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                            AppServices.register(new RecyclerTouchEvent());
                            AppServices.register(new ErrorEvent(R.string.builder_squad_name_error, 268));
                        } else {
                            // The id is cleared so the save creates a new squad instead of
                            // overwriting the one the name came from.
                            squad.setId(null);
                            squad.setName(newName);
                            if (squadType == SquadType.GENERATIONS || squadType == SquadType.CUSTOM) {
                                AppServices.register(new GenerationsSquadNameEvent(squad, info, newName, true, squadType));
                            } else {
                                AppServices.register(new TrackUserActionEvent("Squad builder", "Save new squad performed"));
                                // Price, rating and chemistry come from the save info, and the
                                // save options from the original event.
                                AppServices.register(new DoSaveSquadEvent(squad, info.getPrice(), info.getRating(), info.getChemistry(), squadType, saveOptions));
                            }
                        }
                    }
                });
    }

    /**
     * Save-or-update dialog for a squad that already exists. The field starts with the squad's
     * current name and the name check is the same as for new squads, except that empty input
     * matches. The positive result clears the id, so the save creates a new squad and the
     * generations event gets true. The negative result keeps the id, so the existing squad is
     * saved again and that event gets false. Both results track the action the same way for
     * non-generations squads.
     */
    private void showSaveSquadDialog(final Squad squad, SquadSaveOptions saveOptions, SquadSaveInfo info, SquadType squadType, boolean asSquadRequired) {
        String title;

        if (asSquadRequired) {
            title = FbApplication.getDataController().getResString(R.string.generations_saving_squad_locally);
        } else {
            title = FbApplication.getDataController().getResString(R.string.enter_squad_name_title);
        }
        final String cancel = FbApplication.getDataController().getResString(R.string.word_new);
        final String ok = FbApplication.getDataController().getResString(R.string.word_update);
        String ok_update = FbApplication.getDataController().getResString(R.string.word_cancel);
        showEditDialogWithExtra(
                title,
                FbApplication.getDataController().getResString(R.string.enter_squad_name),
                squad.getName(),
                ok,
                cancel,
                ok_update,
                new EditListener() {

                    @Override
                    public void onPositiveText(String newName) {
                        // Same allowed characters as the other name checks; because of the
                        // trailing star, empty input passes.
                        if (!newName.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                            AppServices.register(new RecyclerTouchEvent());
                            AppServices.register(new ErrorEvent(R.string.builder_squad_name_error, 268));
                        } else {
                            squad.setId(null);
                            squad.setName(newName);
                            if (squadType == SquadType.GENERATIONS || squadType == SquadType.CUSTOM) {
                                AppServices.register(new GenerationsSquadNameEvent(squad, info, newName, true, squadType));
                            } else {
                                AppServices.register(new TrackUserActionEvent("Squad builder", "Save new squad performed"));
                                AppServices.register(new DoSaveSquadEvent(squad, info.getPrice(), info.getRating(), info.getChemistry(), squadType, saveOptions));
                            }
                        }
                    }

                    @Override
                    public void onNegativeText(String newName) {
                        if (!newName.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                            AppServices.register(new RecyclerTouchEvent());
                            AppServices.register(new ErrorEvent(R.string.builder_squad_name_error, 268));
                        } else {
                            // The id is left as it is, so the save targets the squad that is
                            // already stored.
                            squad.setName(newName);
                            if (squadType == SquadType.GENERATIONS || squadType == SquadType.CUSTOM) {
                                AppServices.register(new GenerationsSquadNameEvent(squad, info, newName, false, squadType));
                            } else {
                                AppServices.register(new TrackUserActionEvent("Squad builder", "Save new squad performed"));
                                AppServices.register(new DoSaveSquadEvent(squad, info.getPrice(), info.getRating(), info.getChemistry(), squadType, saveOptions));
                            }
                        }
                    }

                    @Override
                    public void onNeutralText(String newName) {
                        // NOP
                    }
                });
    }

    /**
     * Shows a confirm prompt with fixed yes and no strings; the listener may be null, in which
     * case the buttons do nothing. The dismiss here is repeated inside showConfirmDialog, where it
     * finds nothing showing and returns.
     */
    private void showYesNoDialog(String title, String message, String yes, String no, final YesNoListener listener) {
        dismissCurrentDialog();
        final String dismiss = FbApplication.getDataController().getResString(R.string.word_no);
        showConfirmDialog(
                message,
                FbApplication.getDataController().getResString(R.string.word_yes),
                dismiss, null, new MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        if (listener != null) {
                            listener.onYes();
                        }
                    }

                    @Override
                    public void onSecondButton() {
                        // NOP
                    }

                    @Override
                    public void onThirdButton() {
                        if (listener != null) {
                            listener.onNo();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }

    /**
     * Never returns null: a null card list or version yields an empty list. Keeps only cards whose
     * type is not 1 and whose status is 1. Example: cards with (type 1, status 1), (type 2, status
     * 1) and (type 2, status 0) leave one item, built from the second card with the given version
     * and flag.
     */
    private List<SquadPlayerItem> createPlayerItems(List<CardItem> positionCards, String version,
                                                    boolean isFilterFlagged) {

        List<SquadPlayerItem> playerItems = new ArrayList<>();
        if (positionCards == null || version == null) {
            return playerItems;
        }
        for (CardItem card : positionCards) {
            if (card.getType() != 1 && card.getStatus() == 1) {
                playerItems.add(new SquadPlayerItem(card.getId(), card.getName(), version, isFilterFlagged));
            }
        }
        return playerItems;
    }

    /**
     * Two-outcome callback used by showYesNoDialog and the confirm-action events.
     */
    public interface YesNoListener {
        void onYes();

        void onNo();
    }

    /**
     * Callback for single-input dialogs: the confirmed text or a neutral result with no text.
     */
    public interface InputListener {
        void onTextConfirmed(String text);

        void onNeutral();
    }

    /**
     * Callback for the three-label edit dialog; each outcome receives the current text, and the
     * save dialog treats positive and negative differently.
     */
    public interface EditListener {
        void onPositiveText(String text);

        void onNegativeText(String text);

        void onNeutralText(String text);
    }

    /**
     * Callback for option lists: the chosen position, or none.
     */
    public interface OptionListener {
        void onOptionSelected(int position);

        void onNone();
    }

    /**
     * Callback that reports a selected index, or none.
     */
    public interface IndexListener {
        void onIndexSelected(int position);

        void onNone();
    }

    /**
     * Two-outcome callback: confirm or dismiss.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onDismiss();
    }

    /**
     * Callback for CommonMessageDialog prompts. onCancel is separate from the three buttons; many
     * handlers leave it empty, so dismissing such a prompt without a button changes nothing.
     */
    public interface MessageCallback {
        void onFirstButton();

        void onSecondButton();

        void onThirdButton();

        void onCancel();
    }

}
