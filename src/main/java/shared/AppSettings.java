package shared;

import app.YearConfig;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import app.core.PreferencesManager;
import app.core.RenvevanUrls;
import com.renvevan.FbApplication;
import com.renvevan.util.ThemeHelper;
import java.util.Locale;
import x.AppUrls;

/**
 * The years and image addresses the card renderers in Utils read, taken from the app's URL
 * builders and the current year.
 */
public class AppSettings {

    private static final String[] UNLISTED_NAMES = new String[0];

    public static String getDefaultVersion() {
        return YearConfig.getDefaultYear();
    }

    public static String getDefaultYear() {
        return YearConfig.getDefaultYear();
    }

    public static String getCurrentYear() {
        return RenvevanUrls.getCurrentYear();
    }

    /** The newest year the app has data for: the current year. */
    public static String getLatestYear() {
        return RenvevanUrls.getCurrentYear();
    }

    /** The value a text field holds before the user sets it. */
    public static String getDefaultValue() {
        return "";
    }

    public static String[] getUnlistedNames() {
        return UNLISTED_NAMES;
    }

    /** Alternative (light) badges are used while the light theme shows. */
    public static boolean isAltMode() {
        return !ThemeHelper.isDarkTheme();
    }

    public static String getCardImageUrl(String year, String imageId) {
        return AppUrls.cardImageUrl(year, imageId);
    }

    public static String getSmallCardImageUrl(String year, String imageId) {
        return AppUrls.tinyCardImageUrl(year, imageId);
    }

    public static String getNationImageUrl(String nationId, String year) {
        return AppUrls.nationBadgeUrl(nationId, year);
    }

    public static String getClubImageUrl(String clubId, String year) {
        return AppUrls.clubBadgeUrl(clubId, year);
    }

    public static String getClubImageUrlDefault(String clubId, String year) {
        return AppUrls.clubBadgeUrl(clubId, year);
    }

    public static String getClubImageUrlAlt(String clubId, String year) {
        return AppUrls.darkClubBadgeUrl(clubId, year);
    }

    public static String getClubImageUrlMain(String clubId, String year) {
        return AppUrls.lightClubBadgeUrl(clubId, year);
    }

    public static String getLeagueImageUrl(String leagueId, String year) {
        return AppUrls.leagueBadgeUrl(leagueId, year);
    }

    public static String getLeagueImageUrlDefault(String leagueId, String year) {
        return AppUrls.leagueBadgeUrl(leagueId, year);
    }

    public static String getLeagueImageUrlAlt(String leagueId, String year) {
        return AppUrls.darkLeagueBadgeUrl(leagueId, year);
    }

    public static String getLeagueImageUrlMain(String leagueId, String year) {
        return AppUrls.lightLeagueBadgeUrl(leagueId, year);
    }

    public static String getManagerImagesUrl(String version) {
        return AppUrls.staffImagesUrl(version);
    }

    public static String getPlayStyleImageUrl(String name, String year, boolean plusVariant) {
        return AppUrls.playStyleIconUrl(name, year, plusVariant);
    }

    /** One frame of a position animation, e.g. ".../fifa25/img/positions/ST_3/2.png". */
    public static String buildPositionImageUrl(String position, String version, int index, String extension) {
        return String.format(Locale.ENGLISH, "%s%s/img/positions/%s/%d.%s", AppUrls.cdnBaseUrl, version, position, index,
                extension == null ? "png" : extension);
    }

    // The user's settings the screens read, as PreferencesManager stores them.

    public static boolean isDarkMode() {
        return PreferencesManager.isDarkMode();
    }

    public static boolean isDarkModeEnabled() {
        return PreferencesManager.isDarkModeEnabled();
    }

    public static boolean isDarkTheme() {
        return PreferencesManager.isDarkTheme();
    }

    public static boolean isDarkThemeEnabled() {
        return PreferencesManager.isDarkTheme();
    }

    public static boolean isLightTheme() {
        return !PreferencesManager.isDarkTheme();
    }

    /** The last measured soft keyboard height. */
    public static int getKeyboardHeight() {
        return PreferencesManager.getKeyboardHeight();
    }

    /**
     * How the phone number is verified, as the app config sets it (SettingsUpdater):
     * 1 text only, 2 call only, 3 the user chooses; 1 until the config arrives.
     */
    public static int getVerificationOption() {
        return prefs().getInt("preferences.verification.option", 1);
    }

    /** The app config's fingerprint (device verification) feature flag. */
    public static boolean isOptimizerEnabled() {
        return prefs().getBoolean("preferences.backend.optimizer.allowed.key", false);
    }

    public static boolean isDeviceVerificationEnabled() {
        return prefs().getBoolean("preferences.fingerprint.feature.key", false);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(FbApplication.getInstance());
    }
}
