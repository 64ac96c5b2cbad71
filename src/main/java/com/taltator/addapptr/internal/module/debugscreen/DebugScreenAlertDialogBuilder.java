/*
 * Builds the debug dialog: it inflates a custom layout, sets up the header and logo for the
 * configured alignment, fills a text view with an HTML report, and adds a Close button. Each
 * report section appears when the configuration is null or its matching toggle is on, so a null
 * configuration shows everything but hides all three logo areas. The report is built once in the
 * constructor, so it reflects the debug info as it is at construction. Close can invoke the
 * supplied callback to turn the screen off.
 */
package com.taltator.addapptr.internal.module.debugscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltator.addapptr.AATKitDebugScreenConfiguration;
import com.taltator.addapptr.AdNetwork;
import com.taltator.addapptr.R;
import com.taltator.addapptr.internal.Version;
import com.taltator.addapptr.internal.ad.Ad;
import com.taltator.addapptr.internal.http.AdRequestParams;

import java.util.List;

import kotlin.jvm.functions.Function0;

import x.CollectionsKt;
import x.StringsKt;
import x.Unit;

@SuppressLint("CutPasteId")
public final class DebugScreenAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Both fields are assigned before createHtmlFromDebugInfoObject runs, and that method reads
     * both.
     */
    private final AATKitDebugInfo debugInfoObject;
    private final AATKitDebugScreenConfiguration configuration;

    public DebugScreenAlertDialogBuilder(Activity activity, AATKitDebugScreenConfiguration configuration, AATKitDebugInfo debugInfoObject, Function0<Unit> disableDebugScreen) {
        super(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        this.configuration = configuration;
        this.debugInfoObject = debugInfoObject;

        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with no parent and handed to the builder as the dialog's content
        // view.
        View customView = inflater.inflate(R.layout.aatkit_debug_dialog, null);
        setView(customView);

        if (configuration != null) {
            // Each alignment hides the other two logo containers and puts the title in the
            // matching header. A drawable takes precedence over a resource id, and with neither,
            // the image view stays as the layout defines it.
            switch (configuration.getLogoAlignment$AATKit_release()) {
                case Left:
                    customView.findViewById(R.id.logo_right).setVisibility(View.GONE);
                    customView.findViewById(R.id.logo_center).setVisibility(View.GONE);
                    ((TextView) customView.findViewById(R.id.header_left)).setText(configuration.getTitle());

                    // The image is looked up inside the visible logo container.
                    View view = customView.findViewById(R.id.logo_left).findViewById(R.id.app_logo_left);
                    ImageView appLogoLeft = (ImageView) view;

                    if (configuration.getAppLogoDrawable() != null) {
                        appLogoLeft.setImageDrawable(configuration.getAppLogoDrawable());
                    } else if (configuration.getAppLogoFromResources() != null) {
                        // The Integer is unboxed when passed to setImageResource; the null check
                        // above prevents unboxing a null.
                        Integer fromResources = configuration.getAppLogoFromResources();
                        appLogoLeft.setImageResource(fromResources);
                    }
                    break;

                case Center:
                    customView.findViewById(R.id.logo_right).setVisibility(View.GONE);
                    customView.findViewById(R.id.logo_left).setVisibility(View.GONE);
                    ((TextView) customView.findViewById(R.id.header_center)).setText(configuration.getTitle());

                    view = customView.findViewById(R.id.logo_center).findViewById(R.id.app_logo_center);
                    ImageView appLogoCenter = (ImageView) view;

                    if (configuration.getAppLogoDrawable() != null) {
                        appLogoCenter.setImageDrawable(configuration.getAppLogoDrawable());
                    } else if (configuration.getAppLogoFromResources() != null) {
                        Integer fromResources = configuration.getAppLogoFromResources();
                        appLogoCenter.setImageResource(fromResources);
                    }
                    break;

                case Right:
                    customView.findViewById(R.id.logo_center).setVisibility(View.GONE);
                    customView.findViewById(R.id.logo_left).setVisibility(View.GONE);
                    ((TextView) customView.findViewById(R.id.header_right)).setText(configuration.getTitle());

                    view = customView.findViewById(R.id.logo_right).findViewById(R.id.app_logo_right);
                    ImageView appLogoRight = (ImageView) view;

                    if (configuration.getAppLogoDrawable() != null) {
                        appLogoRight.setImageDrawable(configuration.getAppLogoDrawable());
                    } else if (configuration.getAppLogoFromResources() != null) {
                        Integer fromResources = configuration.getAppLogoFromResources();
                        appLogoRight.setImageResource(fromResources);
                    }
                    break;
            }
        } else {
            // Without configuration there is no logo and no header title.
            customView.findViewById(R.id.logo_right).setVisibility(View.GONE);
            customView.findViewById(R.id.logo_left).setVisibility(View.GONE);
            customView.findViewById(R.id.logo_center).setVisibility(View.GONE);
        }

        TextView textView = customView.findViewById(R.id.debugDialogMessage);
        // The message must be built after the fields are set, because the HTML sections depend on
        // configuration and debugInfoObject.
        createHtmlFromDebugInfoObject(textView);

        setNeutralButton("Close", (dialog, which) -> {
            // The checkbox is read at click time, so its state when Close is pressed decides
            // whether disableDebugScreen runs; the dialog is cancelled either way.
            CheckBox disableDebugScreenCheckbox = customView.findViewById(R.id.doNotShowAgainCheckbox);
            if (disableDebugScreenCheckbox.isChecked()) {
                disableDebugScreen.invoke();
            }
            dialog.cancel();
        });
    }

    /**
     * Appends one HTML section after another, separating lines with br tags, then sets the parsed
     * result on textView. Each section checks configuration for null first, so without a
     * configuration every section is included.
     */
    private void createHtmlFromDebugInfoObject(TextView textView) {
        StringBuilder s = new StringBuilder();
        s.append("<b>AATKit Version: </b>");
        s.append(Version.FULL_NAME);
        s.append("<br>");
        if (configuration == null || configuration.getShowBundleId()) {
            s.append("<b>App ID: </b>");
            s.append(AdRequestParams.INSTANCE.getAppID());
            s.append("<br>");
        }
        if (configuration == null || configuration.getShowTestMode()) {
            // A test bundle id wins over a test id, and a null or zero test id means live mode.
            // For example, bundle null and id 0 give "Live Mode", while bundle null and id 5 give
            // "Using test ID: 5".
            if (debugInfoObject.getTestBundleId() != null) {
                s.append("<b>Using test bundle: </b>");
                s.append(debugInfoObject.getTestBundleId());
                s.append("<br>");
            } else if (debugInfoObject.getTestId() == null || debugInfoObject.getTestId() == 0) {
                s.append("<b>Live Mode</b><br>");
            } else {
                s.append("<b>Using test ID: </b>");
                s.append(debugInfoObject.getTestId());
                s.append("<br>");
            }
        }

        if (configuration == null || configuration.getShowConsent()) {
            s.append("<b>Consent: </b>");
            String consentInfo = debugInfoObject.getConsentInfo();
            // A missing consent is shown as the literal text null rather than leaving the line
            // blank.
            if (consentInfo == null) {
                consentInfo = "null";
            }
            s.append(consentInfo);
            s.append("<br><br>");
        }

        if (configuration == null || configuration.getShowLoadedAndLoadingAds()) {
            s.append("<b>Currently loaded ads: </b><br>");
            for (PlacementDebugInfo placementDebugInfo : debugInfoObject.getPlacementDebugInfo()) {
                // The placement type line is skipped when the type is empty; the placement name is
                // always printed.
                if (placementDebugInfo.getPlacementType().length() > 0) {
                    s.append("Placement: " + placementDebugInfo.getPlacementType() + "<br>");
                }
                s.append("\t Placement Name: " + placementDebugInfo.getPlacementName() + "<br>");
                PlacementDebugInfo.FrequencyCappingDebugInfo frequencyCappingDebugInfo = placementDebugInfo.getActiveFrequencyCapping();
                if (frequencyCappingDebugInfo != null) {
                    // Newlines in the capping description become br tags so its lines survive HTML
                    // rendering; mask 4 with a trailing null selects the default for the
                    // ignore-case argument.
                    s.append("\t Active Frequency Capping: " +
                            StringsKt.replace$default(
                                    DebugScreenHelper.Companion.describeFrequencyCapping(frequencyCappingDebugInfo),
                                    "\n",
                                    "<br>",
                                    false,
                                    4,
                                    null
                            )
                            + "<br>");
                }
                // A zero interval means the line is left out.
                if (placementDebugInfo.getBannerAutoReloadInterval() != 0) {
                    s.append("\t Banner AutoReload Interval: " + placementDebugInfo.getBannerAutoReloadInterval() + "<br>");
                }
                // Remaining time is printed only together with a non-zero initial delay.
                if (placementDebugInfo.getInitialDelay() != 0) {
                    s.append("\t InitialDelay: " + placementDebugInfo.getInitialDelay() + "<br>");
                    s.append("\t\t RemainingTime: " + placementDebugInfo.getRemainingTime() + "<br>");
                }
                s.append("\t IsAdQualityEnabled: " + placementDebugInfo.isAdQualityActive() + "<br>");

                if (placementDebugInfo.getLoadedAdNetworkName().length() > 0) {
                    s.append("\t LoadedAdNetworkName: " + placementDebugInfo.getLoadedAdNetworkName() + "<br>");
                }
                s.append("\t IsLoadingNewAd: " + placementDebugInfo.isLoadingNewAd() + "<br>");
                CharSequence lastShownAdNetworkName = placementDebugInfo.getLastShownAdNetworkName();
                // The last-shown network is left out when it is null or empty.
                if (!(lastShownAdNetworkName == null || lastShownAdNetworkName.length() == 0)) {
                    s.append("\t LastShownAdNetworkName: " + placementDebugInfo.getLastShownAdNetworkName() + "<br>");
                }
                List<Ad> adsAttachedToLayout = placementDebugInfo.getAdsAttachedToLayout();
                if (adsAttachedToLayout != null && !adsAttachedToLayout.isEmpty()) {
                    s.append("\t Ads attached to layout: ");
                    // Mask 31 uses the defaults for separator, prefix, postfix, limit and
                    // truncation text, so two ads on networks A and B print as "A, B".
                    s.append(CollectionsKt.joinToString$default(adsAttachedToLayout, null, null, null, 0, null, DebugScreenAlertDialogBuilder$createHtmlFromDebugInfoObject$2$1.INSTANCE, 31, null));
                    s.append("<br>");
                }
            }
        }

        if (configuration == null || configuration.getShowAvailableNetworks()) {
            // Each network list prints its heading only when it has entries, then one entry per
            // line using the network's toString.
            if (!debugInfoObject.getAvailableAdNetworks().isEmpty()) {
                s.append("<br><b>Available networks:</b><br>");
                for (AdNetwork available : debugInfoObject.getAvailableAdNetworks()) {
                    s.append(available.toString());
                    s.append("<br>");
                }
            }
        }

        if (configuration == null || configuration.getShowDisabledNetworks()) {
            if (!debugInfoObject.getDisabledAdNetworks().isEmpty()) {
                s.append("<br><b>Networks disabled from code:</b><br>");
                for (AdNetwork disabled : debugInfoObject.getDisabledAdNetworks()) {
                    s.append(disabled.toString());
                    s.append("<br>");
                }
            }
        }

        if (configuration == null || configuration.getShowRemovedNetworkSDKs()) {
            if (!debugInfoObject.getRemovedAdNetworks().isEmpty()) {
                s.append("<br><b>Networks with removed SDKs:</b><br>");
                for (AdNetwork adNetwork : debugInfoObject.getRemovedAdNetworks()) {
                    s.append(adNetwork.toString());
                    s.append("<br>");
                }
            }
        }

        if (configuration == null || configuration.getShowUnsupportedNetworks()) {
            if (!debugInfoObject.getUnsupportedAdNetworks().isEmpty()) {
                s.append("<br><b>Networks not supported on this device:</b><br>");
                for (AdNetwork unsupported : debugInfoObject.getUnsupportedAdNetworks()) {
                    s.append(unsupported.toString());
                    s.append("<br>");
                }
            }
        }

        if (configuration == null || configuration.getShowExtraSDKs()) {
            if (!debugInfoObject.getExtraSDKs().isEmpty()) {
                s.append("<br><b>Extra SDKs:</b><br>");
                for (String extraSDK : debugInfoObject.getExtraSDKs()) {
                    s.append(extraSDK);
                    s.append("<br>");
                }
            }
        }

        if (configuration == null || configuration.getShowAdvertisingId()) {
            // These final sections open with a br instead of closing with one, so no line break
            // trails the last entry; a null advertising id is shown as Unavailable.
            s.append("<br><b>Advertising ID: </b>");
            String advertisingId = debugInfoObject.getAdvertisingId();
            if (advertisingId == null) {
                advertisingId = "Unavailable";
            }
            s.append(advertisingId);
        }

        if (configuration == null || configuration.getShowDeviceType()) {
            s.append("<br><b>Device type: </b>");
            s.append(debugInfoObject.getDeviceType());
        }
        // The built sections are wrapped in an XML declaration and an html and body pair before
        // parsing.
        String debugInfoText = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><body>" + s + "</body></html>";
        // The fromHtml overload with a flags argument exists only from API 24; older devices use
        // the overload without flags, with no image getter and no tag handler.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(debugInfoText, 63, null, null));
        } else {
            textView.setText(Html.fromHtml(debugInfoText, null, null));
        }
        // Making the text selectable lets the user copy values such as the advertising ID out of
        // the dialog.
        textView.setTextIsSelectable(true);
    }
}
