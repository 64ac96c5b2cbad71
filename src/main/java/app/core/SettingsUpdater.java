/*
 * Refreshes app settings from a SettingsApi. Each of five event types arrives on a background
 * thread, asks begin(Mode.SILENT) and, if allowed, calls fetchSettings with one shared callback.
 * On success the callback checks the response down to its config and copies the values into
 * PreferencesManager and a few static holders. It then resolves region flags against the detected
 * country, posts the config through PremiumUtils and finally publishes or clears the ads message.
 * Errors and incomplete responses both end by posting an AppConfig built with "error". Static
 * forwarders route to private instance methods that hold the region and offer rules.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import com.renvevan.FbApplication;
import core.AppConfig;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SettingsUpdater extends BaseController {
    /**
     * A single callback serves all five event handlers; it has no fields of its own, so each
     * outcome is read only from its arguments.
     */
    private SettingsApi.Callback callback = new SettingsApi.Callback() {
        @Override
        public void onError(Throwable exception) {
            // finish() runs first on both paths, before the response is inspected, so it also runs
            // when a response is then rejected as incomplete.
            finish();
            exception.printStackTrace();
            // Failure is reported by posting a new AppConfig("error"), the same signal the
            // incomplete-response path sends, so listeners see a network error and missing data
            // alike.
            PremiumUtils.post(new AppConfig("error"));
        }

        @Override
        public void onSuccess(SettingsResponse response) {
            finish();

            // Every later line dereferences result, data and config without further checks, so
            // this guard is what keeps them from throwing. Other children of data, such as
            // getAnimatedCards or getBuilderSettings, may still be null and are checked where they
            // are used.
            if (response == null || response.getResult() == null || response.getResult().getData() == null || response.getResult().getData().getConfig() == null) {
                PremiumUtils.post(new AppConfig("error"));
                return;
            }

            // Settings
            PreferencesManager.setNetworkTimeout(response.getResult().getData().getConfig().getNetworkTimeout());
            PreferencesManager.setSearchDelay(response.getResult().getData().getConfig().getSearchDelay());
            PreferencesManager.setCurrentTabText(response.getResult().getData().getConfig().getCurrentTabText());
            PreferencesManager.setCurrentAssetsYear(response.getResult().getData().getConfig().getCurrentAssetsYear());
            // The assets year is also handed to RenvevanUrls as its cached version.
            RenvevanUrls.setCachedVersion(response.getResult().getData().getConfig().getCurrentAssetsYear());
            PreferencesManager.setNewDeviceCache(response.getResult().getData().getConfig().getNewDeviceCache());
            PreferencesManager.setOldDeviceCache(response.getResult().getData().getConfig().getOldDeviceCache());
            PreferencesManager.setHideScrolledReplies(response.getResult().getData().getConfig().getHideScrolledReplies());
            // banner timings
            AppConfig stt = response.getResult().getData().getConfig();
            // Ad timing values are optional. A null getter leaves the preference untouched rather
            // than writing null, so an older stored value survives a response that omits the key.
            if (stt.getBottomAdForce() != null) {
                PreferencesManager.setBottomAdForce(stt.getBottomAdForce());
            }
            if (stt.getBottomAdMinViewTime() != null) {
                PreferencesManager.setBottomAdMinViewTime(stt.getBottomAdMinViewTime());
            }
            if (stt.getBottomBannerReloadSec() != null) {
                PreferencesManager.setBottomBannerReloadSec(stt.getBottomBannerReloadSec());
            }
            if (stt.getMiddleAdMinViewTime() != null) {
                PreferencesManager.setMiddleAdMinViewTime(stt.getMiddleAdMinViewTime());
            }
            if (stt.getMiddleBannerReloadSec() != null) {
                PreferencesManager.setMiddleBannerReloadSec(stt.getMiddleBannerReloadSec());
            }
            AdTimings.logSettings();
            PreferencesManager.setFcmButton(response.getResult().getData().getConfig().getFcmButton());
            PreferencesManager.setPparStatus(response.getResult().getData().getConfig().getPparStatus());
            PreferencesManager.setPparValue(response.getResult().getData().getConfig().getPparValue());
            PreferencesManager.setVerificationOption(response.getResult().getData().getConfig().getVerificationOption());
            PreferencesManager.setOpenAds(response.getResult().getData().getConfig().getOpenAds());
            PreferencesManager.setPremiumPopupActive(response.getResult().getData().getConfig().getPremiumPopupActive());
            PreferencesManager.setPremiumPopupUsingDelay(response.getResult().getData().getConfig().getPremiumPopupUsingDelay());
            PreferencesManager.setPremiumPopupDisplayDelay(response.getResult().getData().getConfig().getPremiumPopupDisplayDelay());
            // These two save calls receive the objects exactly as returned, possibly null. The BC
            // ads countries checked near the end are read back from PreferencesManager, not taken
            // from this object.
            PreferencesManager.saveHomeBox(response.getResult().getData().getHomeBox());
            PreferencesManager.saveBcAdsConfig(response.getResult().getData().getBcAdsConfig());

            // Regions
            checkPlatformAllowed(SettingsUpdater.this, response.getResult().getData().getRewardedAdRegions(), new BoolCallback() {
                @Override
                public void onResult(boolean success) {
                    PreferencesManager.setRewardedAdRegionsAllowed(success);
                }
            });
            // getAdAllowed returns a Boolean, and null counts as false. The null test comes first,
            // so unboxing never meets null.
            PreferencesManager.setAdAllowed(response.getResult().getData().getAdAllowed() != null && response.getResult().getData().getAdAllowed());

            PreferencesManager.setSnapshotBgUrl(response.getResult().getData().getSnapshotBgUrl());

            // Animations
            if (response.getResult().getData().getAnimatedCards() != null) {
                if (response.getResult().getData().getAnimatedCards().getFut24() != null)
                    PreferencesManager.setAnimatedCards24(response.getResult().getData().getAnimatedCards().getFut24().getCards());
                if (response.getResult().getData().getAnimatedCards().getFut25() != null)
                    PreferencesManager.setAnimatedCards25(response.getResult().getData().getAnimatedCards().getFut25().getCards());
            }

            // The hero flag and hero club are written to both ChemistryHelper and
            // PreferencesManager. The Fut23 and Fut24 blocks are skipped when null, while the
            // Builder25 to Builder27 settings are passed to their save methods whatever their
            // value.
            if (response.getResult().getData().getBuilderSettings() != null) {
                ChemistryHelper.setRareEnabled(response.getResult().getData().getBuilderSettings().isHeroEnabled());
                PreferencesManager.setHeroEnabled(response.getResult().getData().getBuilderSettings().isHeroEnabled());
                ChemistryHelper.setLastSourceName(response.getResult().getData().getBuilderSettings().getHeroClub());
                PreferencesManager.setHeroClub(response.getResult().getData().getBuilderSettings().getHeroClub());
                PreferencesManager.setHeroRareType(response.getResult().getData().getBuilderSettings().getHeroRareType());
                PreferencesManager.setHeroRareTypes(response.getResult().getData().getBuilderSettings().getHeroRareTypes());
                Fut23RareTypes b23 = response.getResult().getData().getBuilderSettings().getFut23();
                if (b23!=null) {
                    PreferencesManager.setHeroFut23RareTypes(b23.getHeroRareTypes());
                    PreferencesManager.setIconFut23RareTypes(b23.getIconRareTypes());
                    PreferencesManager.setPremFut23RareTypes(b23.getPremRareTypes());
                    PreferencesManager.setBuilderAltPositions23(b23.getAltPositions());
                }
                Fut24RareTypes b24 = response.getResult().getData().getBuilderSettings().getFut24();
                if (b24 != null) {
                    PreferencesManager.setHeroFut24RareTypes(b24.getHeroRareTypes());
                    PreferencesManager.setIconFut24RareTypes(b24.getIconRareTypes());
                    PreferencesManager.setPremFut24RareTypes(b24.getPremRareTypes());
                    PreferencesManager.setTwoPointsFut24RareTypes(b24.getTwoPointsRareTypes());
                    PreferencesManager.setBuilderAltPositions24(b24.getAltPositions());
                    PreferencesManager.saveBuilder24PointsRareTypes(b24.getPointsRareTypes());
                    PreferencesManager.setFullChemistryRareTypes(b24.getFullChemistryRareTypes());
                }
                PreferencesManager.saveBuilder25Settings(response.getResult().getData().getBuilderSettings().getBuilder25());
                PreferencesManager.saveBuilder26Settings(response.getResult().getData().getBuilderSettings().getBuilder26());
                PreferencesManager.saveBuilder27Settings(response.getResult().getData().getBuilderSettings().getBuilder27());
            }

            // Both backend optimizer values are written only when the optimizer block exists.
            if (response.getResult().getData().getBackendOptimizer() != null) {
                PreferencesManager.setBackendOptimizerAllowed(response.getResult().getData().getBackendOptimizer().isAllowed());
                PreferencesManager.setBackendOptimizerUrl(response.getResult().getData().getBackendOptimizer().getUrl());
            }
            // Each analyze limit is written on its own, so a response can update the minimum
            // credits without touching the daily limit.
            if (response.getResult().getData().getConfig().getSbcAnalyzeLimits() != null) {
                SbcAnalyzeLimits lim = response.getResult().getData().getConfig().getSbcAnalyzeLimits();
                if (lim.getMinCredits() != null) {
                    PreferencesManager.setMinCreditsToSbcAnalyze(lim.getMinCredits());
                }

                if (lim.getDailyLimit() != null) {
                    PreferencesManager.setSbcAnalyzeDailyLimit(lim.getDailyLimit());
                }
            }

            PreferencesManager.setImageSearchType(response.getResult().getData().getConfig().getImageSearchType());
            // FeatureFlags2 receives the raw Boolean, null included, while the preference stores
            // false for null.
            Boolean avatarEnabled = response.getResult().getData().getConfig().getAvatarEnabled();
            FeatureFlags2.setAvatarEnabled(avatarEnabled);
            PreferencesManager.setAvatarEnabled(avatarEnabled != null ? avatarEnabled : false);

            if (response.getResult().getData().getConfig().getImageVersions() != null) {
                PreferencesManager.setPlayerImageVersion(response.getResult().getData().getConfig().getImageVersions().getPlayerImageVersion());
                PreferencesManager.setCardImageVersion(response.getResult().getData().getConfig().getImageVersions().getCardImageVersion());
            }

            // the setting is given in minutes
            int socketTimeout = response.getResult().getData().getConfig().getSocketTimeout();
            if (socketTimeout > 0) {
                FeatureFlags2.setSocketTimeoutMillis(socketTimeout * 60000L);
            }

            PreferencesManager.setFingerprintFeature(response.getResult().getData().getConfig().getFingerprintFeature());
            PreferencesManager.saveGenerationsSettings(response.getResult().getData().getGenerations());
            PreferencesManager.setMediaUrl(response.getResult().getData().getConfig().getMediaUrl());
            PreferencesManager.setAllowInmobiAd(response.getResult().getData().getConfig().getAllowInmobiAd());
            PreferencesManager.setAdViewTime(response.getResult().getData().getConfig().getAdViewTime());
            // The preference stores maintenance mode, the inverse of isKeyScannerEnabled, so an
            // enabled scanner is saved as maintenance false.
            PreferencesManager.setKeyScannerMaintenance(!response.getResult().getData().getConfig().isKeyScannerEnabled());
            PreferencesManager.setKeyScannerInstructions(response.getResult().getData().getConfig().getKeyScannerInstructions());

            // The BC ads region is checked only when hasOffers finds a non-empty country list and
            // at least one active banner; otherwise the flag is forced to false. Unlike
            // allowPlatform, matchPlatform answers false for a null list, and an empty list also
            // yields false because contains never matches.
            if (hasActiveOffer(SettingsUpdater.this, response.getResult().getData().getBcAdsConfig())) {
                List<String> countries = PreferencesManager.getBcAdsCountries();
                checkPlatform(SettingsUpdater.this, countries, new BoolCallback() {
                    @Override
                    public void onResult(boolean success) {
                        PreferencesManager.setBcAdsRegionAllowed(success);
                    }
                });
            } else {
                PreferencesManager.setBcAdsRegionAllowed(false);
            }

            // The config is posted only after every preference above, including both region flags,
            // has been written. This makes it the success counterpart of AppConfig("error").
            PremiumUtils.post(response.getResult().getData().getConfig());

            // Runs last; postResultEvent reads getAdsMessage from this same response.
            handleResponse(SettingsUpdater.this, response);
        }
    };
    /**
     * Set once by the constructor and used by every onEvent handler.
     */
    private SettingsApi apiClient;

    public SettingsUpdater(SettingsApi apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * These static forwarders take the instance as an explicit argument and call the matching
     * private method. The anonymous callback reaches its outer instance through
     * SettingsUpdater.this.
     */
    static void checkPlatform(SettingsUpdater that, List<String> arg2, BoolCallback arg3) {
        that.matchPlatform(arg2, arg3);
    }

    static void checkPlatformAllowed(SettingsUpdater that, List<String> arg2, BoolCallback arg3) {
        that.allowPlatform(arg2, arg3);
    }

    static boolean hasActiveOffer(SettingsUpdater that, AdSettings arg2) {
        return that.hasOffers(arg2);
    }

    static void handleResponse(SettingsUpdater that, SettingsResponse arg2) {
        that.postResultEvent(arg2);
    }

    /**
     * Strict check: a null list or an undetected country gives false; otherwise membership
     * decides. For example, ["DE","FR"] with country "FR" gives true, and [] gives false. With a
     * null callback the result is simply discarded.
     */
    private void matchPlatform(List<String> allowed, BoolCallback callback) {
        if (allowed == null) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            String country = CountryDetector.detectCountryCode(FbApplication.getInstance());
            if (country == null) {
                if (callback != null) {
                    callback.onResult(false);
                }
            } else {
                boolean allowedCountry = allowed.contains(country);
                if (callback != null) {
                    callback.onResult(allowedCountry);
                }
            }
        }
    }

    /**
     * Permissive check: a null or empty list means every region is allowed and yields true without
     * detecting the country. With a non-empty list, the detected code is saved through
     * setRegionCountyCode before it is tested, so ["US"] with "DE" gives false. An undetected
     * country gives false and saves nothing.
     */
    private void allowPlatform(List<String> allowed, BoolCallback callback) {
        if (allowed != null && !allowed.isEmpty()) {
            String country = CountryDetector.detectCountryCode(FbApplication.getInstance());
            if (country == null) {
                if (callback != null) {
                    callback.onResult(false);
                }
            } else {
                PreferencesManager.setRegionCountyCode(country);
                boolean allowedCountry = allowed.contains(country);
                if (callback != null) {
                    callback.onResult(allowedCountry);
                }
            }
        } else if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * True only when data exists, its country list is non-null and non-empty, and at least one
     * banner size, 300x250 or 320x50, is present with status true.
     */
    private boolean hasOffers(AdSettings data) {
        if (data==null) {
            return false;
        }

        if (data.getCountries() == null || data.getCountries().size() == 0) {
            return false;
        }

        boolean hasBanner300 = data.getBanner300x250()!=null && data.getBanner300x250().isStatus();
        boolean hasBanner320 = data.getBanner320x50()!=null && data.getBanner320x50().isStatus();

        return hasBanner300 || hasBanner320;
    }


    /**
     * The refresh rate is stored whenever a message object exists, even a disabled one. A missing
     * or disabled message removes any sticky AdsMessageEvent, while an enabled one posts a new
     * event with its text and link.
     */
    private void postResultEvent(SettingsResponse response) {
        AdsMessage data = response.getResult().getData().getAdsMessage();
        if (data != null) {
            PreferencesManager.setAdsMsgRefreshRate(data.getRefreshRate());
        }
        if (data == null || !data.isEnabled()) {
            AppServices.removeStickyEvent(AdsMessageEvent.class);
        } else {
            AppServices.post(new AdsMessageEvent(data.getText(), data.getLink()));
        }
    }

    /**
     * All five handlers run on a background thread and behave the same way: they fetch only when
     * begin(Mode.SILENT) returns true, so a refused trigger is dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Marker marker) {
        if (begin(Mode.SILENT)) {
            apiClient.fetchSettings(callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(Marker3 ticket) {
        if (begin(Mode.SILENT)) {
            apiClient.fetchSettings(callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SettingsRequestEvent ticket) {
        if (begin(Mode.SILENT)) {
            apiClient.fetchSettings(callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ChampsBackgroundEvent champsWentBackgroundEvent) {
        if (begin(Mode.SILENT)) {
            apiClient.fetchSettings(callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SettingsTriggerEvent k) {
        if (begin(Mode.SILENT)) {
            apiClient.fetchSettings(callback);
        }
    }

    /**
     * Receives the result of a region check; each region method calls it at most once and
     * tolerates null.
     */
    interface BoolCallback {
        void onResult(boolean success);
    }
}
