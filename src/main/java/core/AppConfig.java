package core;

import app.core.RenvevanUrls;
import app.core.SbcAnalyzeLimits;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The app's current game year, as the screens that need it without a year of their own read it.
 * An instance is the remote settings' config block (result.data.config); one built with a status
 * alone ("error") tells listeners the settings could not be loaded.
 */
@Getter
@NoArgsConstructor
public class AppConfig {

    private String status;

    private int networkTimeout;
    private long searchDelay;
    private String currentTabText;
    private String currentAssetsYear;
    private int newDeviceCache;
    private int oldDeviceCache;
    private Boolean hideScrolledReplies;
    private Boolean bottomAdForce;
    private Integer bottomAdMinViewTime;
    private Integer bottomBannerReloadSec;
    private Integer middleAdMinViewTime;
    private Integer middleBannerReloadSec;
    private Boolean fcmButton;
    private Boolean pparStatus;
    private String pparValue;
    private Integer verificationOption;
    private Boolean openAds;
    private Boolean premiumPopupActive;
    private Integer premiumPopupUsingDelay;
    private Integer premiumPopupDisplayDelay;
    private SbcAnalyzeLimits sbcAnalyzeLimits;
    private int imageSearchType;
    private Boolean avatarEnabled;
    private ImageVersions imageVersions;
    private int socketTimeout;
    private Boolean fingerprintFeature;
    private String mediaUrl;
    private Boolean allowInmobiAd;
    private int adViewTime;
    private boolean keyScannerEnabled;
    private String keyScannerInstructions;

    public AppConfig(String status) {
        this.status = status;
    }

    public static String getVersion() {
        return RenvevanUrls.getVersion();
    }

    /** The image versions the player and card image addresses carry. */
    @Getter
    public static class ImageVersions {
        private String playerImageVersion;
        private String cardImageVersion;
    }
}
