// Stand-in for the consent SDK (com.lansano.otpublishers, not served by any registry here): the
// events of the SDK's banner and preference centre, told to every listener added to the SDK.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {

    public abstract void allSDKViewsDismissed(String interactionType);

    public abstract void onHideBanner();

    public abstract void onShowBanner(OTUIDisplayReason otuiDisplayReason);

    public abstract void onHidePreferenceCenter();

    public abstract void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason);

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterRejectAll();

    public abstract void onVendorListVendorConsentChanged(String vendorId, int consentStatus);

    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterest);

    public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterest);

    public abstract void onBannerClickedRejectAll();

    public abstract void onBannerClickedAcceptAll();

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onHideVendorList();

    public abstract void onShowVendorList();

    public abstract void onVendorConfirmChoices();
}
