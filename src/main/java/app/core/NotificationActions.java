/*
 * Contract for the UI operations a notifications screen exposes to its callers: messages, errors,
 * warnings and toasts given as string resource ids or as literal text; loading and progress
 * indicators; a wide set of dialogs keyed by ids, titles, positions and values; and navigation to
 * players, squads, clubs, leagues, nations, SBCs, comparisons and URLs. Implementations decide how
 * each call is rendered. showLoading and hideLoading are separate calls, so the interface itself
 * does not pair them.
 */
package app.core;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;

import java.util.List;

public interface NotificationActions {
    /**
     * Takes a string resource id; showMessageText is the variant for literal text, and the same
     * split holds for error, info, warning and toast.
     */
    void showMessage(int messageResId);

    void showDetailsDialog(String title, String subtitle, String text);

    void showSquadDialog(int position, String id, Squad squad);

    void showLoading();

    void showMessageText(String text);

    void showConfirmDialog(String title, String text);

    void showRatingDialog(int rating, boolean enabled, String id, String title, String text);

    void showPriceDialog(String id, String platform, String price);

    void showInputDialog(String title, String hint);

    void hideLoading();

    void showLoginDialog();

    void showError(int messageResId);

    void showCountDialog(String id, int count);

    void showPositionDialog(String id, String name, int position);

    void showErrorText(String text);

    void showInfoText(String text);

    void showWarningText(String text);

    /**
     * The chemistry dialog receives its options list and the currently selected entry, plus an int
     * type the implementation interprets.
     */
    void showChemistryDialog(String id, String name, int position, List<String> options, String selected, int type);

    void showTitledMessage(String title, String text);

    void showTitledError(String title, String text);

    void showSquadOptionsDialog(Squad squad, String id, boolean editable, String source);

    void showToggleDialog(String id, int position, boolean checked);

    void openPlayerVersion(String playerId, String versionId);

    /**
     * Mixes a title given as a resource id with body text given as a literal string.
     */
    void showTitledMessageRes(int titleResId, String text);

    void showToastText(String text);

    void openUrl(String url);

    void showRateDialog();

    void showPremiumDialog();

    void showSettingsDialog();

    void showFilterDialog();

    /**
     * The listener is handed through to the SBC options dialog so its result reaches the caller
     * rather than this interface.
     */
    void showSbcAlertDialog(String sbcId, int position, NotificationSbcOptionsDialog.Listener listener);

    void showInfo(int messageResId);

    void showCommentDialog(String id, String title, String text);

    void showWarning(int messageResId);

    void showSortDialog();

    void showShareDialog();

    void openSquadBuilder(String squadId, String name);

    void showPlayerDialog(String id, String name, String rating, String position, String club, String nation);

    void showToast(int messageResId);

    void showRangeDialog(String id, String name, int min, int max);

    void showHelpDialog();

    void showAboutDialog();

    void showFeedbackDialog();

    void showReportDialog(String id, String reason, String text);

    void showLogoutDialog();

    void openPlayer(String playerId);

    void showDeleteDialog();

    void openSquad(String squadId);

    void showProgress(int messageResId);

    void showLevelDialog(String id, int level, String name);

    void showRewardDialog(int type, String id, String title, String text);

    void openSbc(String sbcId);

    void showClearDialog();

    void showResetDialog();

    void showRestoreDialog();

    void showSelectionDialog(SelectionItem item);

    void openLeague(String leagueId);

    void showUpgradeDialog();

    void openClub(String clubId);

    void showUpdateDialog();

    void showPageDialog(int page, int total);

    void showProfileDialog(UserProfile profile);

    /**
     * Each alert-set callback receives the notification, its list position and the callback type
     * of the matching options dialog.
     */
    void onSbcAlertSet(SbcNotification notification, int position, NotificationSbcOptionsDialog.Listener listener);

    void onMarketAlertSet(MarketNotification notification, int position, NotificationMarketOptionsDialog.Callback2 callback);

    void onPlayerAlertSet(PlayerPriceAlert notification, int position, NotificationPlayerOptionsDialog.Listener callback);

    void openComparison(String firstId, String secondId);

    void showPackDialog(int type, String id, String title, String text);

    void openNation(String nationId);

    void showVersionsDialog(String id, String name, String version);

    void showSyncDialog();

    void showObjectiveDialog(int type, String id, String title, String text);

    void showConsentDialog(String title, String text, boolean required);

    void shareLink(String title, String url);

    void closeDialog();

    /**
     * Same inputs as showSquadOptionsDialog plus the save options used for sharing.
     */
    void showSquadShareDialog(Squad squad, SquadSaveOptions options, boolean editable, String source);
}
