package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Utility unit to detect the country.
 */

public class CountryDetector {

    /**
     * Detects a country ISO code from the network, the SIM or the default locale, in that order.
     *
     * @param context application context.
     * @return 2 letter upper-case ISO code of the detected country, or null if none is found.
     */
    public static String detectCountryCode(Context context) {
        // Sources are tried in order: network, then SIM, then default locale. The first valid code
        // wins.
        String countryCode = getNetworkCountryIso(context);
        if (isValidCountryCode(countryCode)) {
            return countryCode;
        }

        countryCode = getSimCountryIso(context);
        if (isValidCountryCode(countryCode)) {
            return countryCode;
        }

        // The locale country can be empty or a numeric region like "419", and both fail the check.
        // The check runs before upper-casing, so only codes already upper-case pass.
        countryCode = Locale.getDefault().getCountry();
        if (isValidCountryCode(countryCode)) {
            return countryCode.toUpperCase(Locale.US);
        }

        return null;
    }

    private static String getNetworkCountryIso(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Upper-casing under Locale.US keeps the result independent of the device locale.
                // An empty value fails validation and falls through to the next source.
                return telephonyManager.getNetworkCountryIso().toUpperCase(Locale.US);
            }
            return null;
        } catch (Exception e) {
            // Lookup failures are treated as an unknown country.
        }
        return null;
    }

    private static String getSimCountryIso(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.getSimCountryIso().toUpperCase(Locale.US);
            }
            return null;
        } catch (Exception e) {
            // Lookup failures are treated as an unknown country.
        }
        return null;
    }

    private static boolean isValidCountryCode(String value) {
        // Exactly two ASCII capitals. null, "" and "USA" are all rejected.
        return value != null && value.matches("^[A-Z]{2}$");
    }

}
