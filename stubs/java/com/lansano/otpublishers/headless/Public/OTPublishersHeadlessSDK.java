// Stand-in for the consent SDK (com.lansano.otpublishers, not served by any registry here). It
// downloads nothing: a start records the domain and language it was given and takes the country
// from the device's locale. Its banner and preference centre are plain dialogs listing the four
// consent groups (C0001 strictly necessary, always on; C0002 performance; C0003 functional; C0004
// targeting); what the user picks there is stored, told to the event listeners and announced with
// the "OTConsentUpdated" broadcast, and the status getters answer from it.
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {

    private static final String PREFS_NAME = "com.lansano.otpublishers.headless.standin";
    private static final String KEY_DOMAIN_ID = "domain_id";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_CONSENT_TIME = "consent_time";
    private static final String KEY_GROUP_PREFIX = "group_";
    private static final String CONSENT_UPDATED_ACTION = "OTConsentUpdated";

    private static final String NECESSARY_GROUP = "C0001";
    /** The groups the user can switch, in the order the preference centre lists them. */
    private static final String[] CHOICE_GROUPS = {"C0002", "C0003", "C0004"};
    private static final String[] CHOICE_GROUP_NAMES = {"Performance cookies", "Functional cookies", "Targeting cookies"};

    private final Context context;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Records the domain and language and answers on the main looper: success when a domain id was
     * given, failure otherwise. sdkParams and loadOffline change nothing here.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, Object sdkParams, boolean loadOffline, OTCallback callback) {
        if (TextUtils.isEmpty(domainId)) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onFailure(new OTResponse("OneTrust", 400, "No domain id given"));
                }
            });
            return;
        }
        prefs.edit()
                .putString(KEY_DOMAIN_ID, domainId)
                .putString(KEY_LANGUAGE, languageCode)
                .putString(KEY_COUNTRY, Locale.getDefault().getCountry())
                .apply();
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess(new OTResponse("OneTrust", 200, "Data for " + domainId + " (" + languageCode + ") ready"));
            }
        });
    }

    private boolean isDataLoaded() {
        return prefs.contains(KEY_DOMAIN_ID);
    }

    /** Due once data is loaded and until the user has made a choice. */
    public boolean shouldShowBanner() {
        return isDataLoaded() && !prefs.contains(KEY_CONSENT_TIME);
    }

    /**
     * 1 consent given, 0 not given, -1 a group the SDK does not know or no data loaded yet. The
     * strictly necessary group is always given; the others stay 0 until the user allows them.
     */
    public int getConsentStatusForGroupId(String groupId) {
        if (!isDataLoaded()) {
            return -1;
        }
        if (NECESSARY_GROUP.equals(groupId)) {
            return 1;
        }
        for (String group : CHOICE_GROUPS) {
            if (group.equals(groupId)) {
                return prefs.getInt(KEY_GROUP_PREFIX + group, 0);
            }
        }
        return -1;
    }

    /**
     * The stand-in loads no vendor lists, so no vendor is found in any of them: null.
     */
    public JSONObject getVendorDetails(String vendorListMode, String vendorId) {
        return null;
    }

    public OTGeolocationModel getLastDataDownloadedLocation() {
        if (!isDataLoaded()) {
            return null;
        }
        return new OTGeolocationModel(prefs.getString(KEY_COUNTRY, ""));
    }

    public void addEventListener(OTEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Shows the banner over the activity when it is due; uiType is not looked at. */
    public void setupUI(Activity activity, int uiType) {
        if (activity == null || activity.isFinishing() || !shouldShowBanner()) {
            return;
        }
        showBanner(activity);
    }

    public void showPreferenceCenterUI(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showPreferenceCenter(activity);
    }

    private void showBanner(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Your privacy choices")
                .setMessage("We and our partners use cookies and similar technologies to measure the app, "
                        + "remember your settings and show ads. Allow all, reject all but the strictly "
                        + "necessary ones, or choose by category.")
                .setCancelable(false)
                .setPositiveButton("Accept all", (d, which) -> {
                    saveChoices(new boolean[]{true, true, true});
                    for (OTEventListener listener : listeners) {
                        listener.onBannerClickedAcceptAll();
                    }
                    closeBanner("Banner - Allow All");
                })
                .setNegativeButton("Reject all", (d, which) -> {
                    saveChoices(new boolean[]{false, false, false});
                    for (OTEventListener listener : listeners) {
                        listener.onBannerClickedRejectAll();
                    }
                    closeBanner("Banner - Reject All");
                })
                .setNeutralButton("Manage choices", (d, which) -> {
                    for (OTEventListener listener : listeners) {
                        listener.onHideBanner();
                    }
                    showPreferenceCenter(activity);
                })
                .create();
        dialog.show();
        for (OTEventListener listener : listeners) {
            listener.onShowBanner(new OTUIDisplayReason(101, "Consent required"));
        }
    }

    private void closeBanner(String interactionType) {
        for (OTEventListener listener : listeners) {
            listener.onHideBanner();
            listener.allSDKViewsDismissed(interactionType);
        }
        announceConsentUpdated();
    }

    private void showPreferenceCenter(Activity activity) {
        boolean[] checked = new boolean[CHOICE_GROUPS.length];
        for (int i = 0; i < CHOICE_GROUPS.length; i++) {
            checked[i] = getConsentStatusForGroupId(CHOICE_GROUPS[i]) == 1;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy preference centre (strictly necessary cookies: always active)")
                .setMultiChoiceItems(CHOICE_GROUP_NAMES, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Confirm my choices", (d, which) -> {
                    saveChoices(checked);
                    for (OTEventListener listener : listeners) {
                        listener.onPreferenceCenterConfirmChoices();
                    }
                    closePreferenceCenter("Preference Center - Confirm");
                })
                .setNeutralButton("Allow all", (d, which) -> {
                    saveChoices(new boolean[]{true, true, true});
                    for (OTEventListener listener : listeners) {
                        listener.onPreferenceCenterAcceptAll();
                    }
                    closePreferenceCenter("Preference Center - Allow All");
                })
                .setNegativeButton("Reject all", (d, which) -> {
                    saveChoices(new boolean[]{false, false, false});
                    for (OTEventListener listener : listeners) {
                        listener.onPreferenceCenterRejectAll();
                    }
                    closePreferenceCenter("Preference Center - Reject All");
                })
                .create();
        // Closing with back leaves the stored choices as they were.
        dialog.setOnCancelListener(d -> {
            for (OTEventListener listener : listeners) {
                listener.onHidePreferenceCenter();
                listener.allSDKViewsDismissed("Preference Center - Close");
            }
        });
        dialog.show();
        for (OTEventListener listener : listeners) {
            listener.onShowPreferenceCenter(new OTUIDisplayReason(102, "Preference centre requested"));
        }
    }

    private void closePreferenceCenter(String interactionType) {
        for (OTEventListener listener : listeners) {
            listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed(interactionType);
        }
        announceConsentUpdated();
    }

    /**
     * Stores one status per switchable group and the time of the choice; every group whose status
     * changed is told to the listeners.
     */
    private void saveChoices(boolean[] allowed) {
        int[] previous = new int[CHOICE_GROUPS.length];
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < CHOICE_GROUPS.length; i++) {
            previous[i] = prefs.getInt(KEY_GROUP_PREFIX + CHOICE_GROUPS[i], 0);
            editor.putInt(KEY_GROUP_PREFIX + CHOICE_GROUPS[i], allowed[i] ? 1 : 0);
        }
        editor.putLong(KEY_CONSENT_TIME, System.currentTimeMillis());
        editor.commit();
        for (int i = 0; i < CHOICE_GROUPS.length; i++) {
            int status = allowed[i] ? 1 : 0;
            if (status != previous[i]) {
                for (OTEventListener listener : listeners) {
                    listener.onPreferenceCenterPurposeConsentChanged(CHOICE_GROUPS[i], status);
                }
            }
        }
    }

    private void announceConsentUpdated() {
        context.sendBroadcast(new Intent(CONSENT_UPDATED_ACTION).setPackage(context.getPackageName()));
    }
}
