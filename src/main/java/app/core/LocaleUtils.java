package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app language the user picked in settings (stored in the preferences) and the layout
 * direction it brings. Without a pick the device language is used.
 */
public class LocaleUtils {

    private static final String KEY_LANGUAGE = "preferences.app.language";

    private LocaleUtils() {
    }

    /** The device's own locale, unaffected by the default locale set here. */
    private static Locale deviceLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The picked language code, null when the device language is used. */
    private static String pickedLanguage(Context context) {
        return context == null ? null : preferences(context).getString(KEY_LANGUAGE, null);
    }

    /** The language the app shows, as a code such as "en". */
    private static String languageCode() {
        String picked = pickedLanguage(FbApplication.getInstance());
        return picked != null ? picked : Locale.getDefault().getLanguage();
    }

    /** Stores the picked language and makes it the default locale. */
    public static void setLanguage(String language) {
        preferences(FbApplication.getInstance()).edit().putString(KEY_LANGUAGE, language).apply();
        if (language != null) {
            Locale.setDefault(new Locale(language));
        }
    }

    /** Forgets the default locale set earlier, so the picked language is read again. */
    public static void reset() {
        String picked = pickedLanguage(FbApplication.getInstance());
        Locale.setDefault(picked != null ? new Locale(picked) : deviceLocale());
    }

    /** The context with the picked language applied; the context itself when none is picked. */
    public static Context applyLocale(Context context) {
        String picked = pickedLanguage(context);
        if (picked == null) {
            return context;
        }
        Locale locale = new Locale(picked);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context wrap(Context context) {
        return applyLocale(context);
    }

    /** True when the app language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(new Locale(languageCode())) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtlLocale() {
        return isRtl();
    }

    public static boolean isRtlLanguage() {
        return isRtl();
    }

    public static boolean isRtlLayout() {
        return isRtl();
    }

    public static boolean isRightToLeft() {
        return isRtl();
    }

    public static boolean isRtlEnabled() {
        return isRtl();
    }

    public static boolean isRtlSupported() {
        return isRtl();
    }

    public static boolean isRtlReverseEnabled() {
        return isRtl();
    }

    public static boolean isRtlLayoutForced() {
        return isRtl();
    }

    /** Right-to-left tabs start from their last tab. */
    public static boolean shouldStartFromLastTab() {
        return isRtl();
    }

    /** True when the user picked a language other than the device's. */
    public static boolean isLocaleForced() {
        String picked = pickedLanguage(FbApplication.getInstance());
        return picked != null && !picked.equals(deviceLocale().getLanguage());
    }

    public static boolean isEnglish() {
        return "en".equals(languageCode());
    }

    public static boolean isDefaultLocale() {
        return isEnglish();
    }

    public static boolean isDefaultLanguage() {
        return isEnglish();
    }

    /** English sorts by plain character order; other languages sort by their collation. */
    public static boolean isAsciiSort() {
        return isEnglish();
    }

    /** True when the app has a translation for the language (English is the source). */
    public static boolean isTranslationAvailable() {
        return !isEnglish();
    }

    public static boolean isTablet() {
        return ViewUtils3.isTablet(FbApplication.getInstance());
    }

    public static boolean isLandscape() {
        return FbApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Spanish internet providers block some content hosts during matches. */
    public static boolean isProblematicIsp() {
        return "ES".equalsIgnoreCase(Locale.getDefault().getCountry()) || "es".equals(languageCode());
    }

    /** The language's own name, e.g. "Deutsch" for "de". */
    public static String getDisplayName(String code) {
        if (code == null) {
            return "";
        }
        Locale locale = new Locale(code);
        String name = locale.getDisplayLanguage(locale);
        return name.isEmpty() ? code : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    public static String getLanguageName(String code) {
        return getDisplayName(code);
    }

    public static String getCurrentLanguage() {
        return getDisplayName(languageCode());
    }

    /** The app language's name; the English entry's label for English. */
    public static String getLanguage() {
        return isEnglish() ? FbApplication.getInstance().getString(R.string.language_EN) : getCurrentLanguage();
    }

    public static Bitmap getFlagBitmap(String code) {
        return ResourceLoader2.getInstance(FbApplication.getInstance()).getFlagBitmap(code);
    }

    /** The languages position names are translated into, e.g. "Deutsch, Français". */
    public static String getTranslationLanguages() {
        List<String> names = new ArrayList<>();
        for (String code : FbApplication.getInstance().getResources().getStringArray(R.array.country_codes)) {
            if (!"en".equals(code)) {
                names.add(getDisplayName(code));
            }
        }
        return TextUtils.join(", ", names);
    }
}
