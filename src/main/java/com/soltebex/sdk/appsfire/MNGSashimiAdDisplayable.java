/*
 * Native ad that, once its metadata arrives, downloads the icon and the first image through the
 * asset loader. It reports the ad loaded only after both downloads succeed, and failed if either
 * download fails or an asset is missing. Callers then create display objects: an extended or
 * minimal display sharing one slot, and a separate video display. Each new display destroys the
 * previous one of its kind, and destroy releases both before the base class cleans up.
 */
package com.soltebex.sdk.appsfire;

import android.content.Context;

import com.soltebex.sdk.appsfire.assets.AssetLoader;
import com.soltebex.sdk.appsfire.assets.AssetLoader.AssetCallback;
import com.soltebex.sdk.appsfire.display.DisplayMode;
import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;
import com.soltebex.sdk.perf.util.MNGAdSize;

public class MNGSashimiAdDisplayable extends MNGNativeAd {
    private Context adContext;

    private boolean imageLoaded;
    private boolean iconLoaded;

    private String imageUrl;
    private String iconUrl;

    private SashimiDisplay displayable;
    private SashimiVideoDisplay videoDisplay;

    private boolean muted;


    /**
     * Each failed download calls this, so when both fail the failure is reported twice.
     */
    private void failLoad(String mes) {
        notifyLoadAdFailed(new Exception(mes));
    }

    @Override
    protected void onMetadataLoaded() {
        // Override the metadatas loaded call to allow a few assets
        // to be downloaded
        final MNGRequestAdResponse response = getAdResponse();
        // Download image
        if(response.getIconUrl() != null && response.getIconUrl().length() != 0 &&
            response.getImageUrls() != null && response.getImageUrls().length != 0) {
            // Both downloads start at once without waiting on each other, and only the first entry
            // of the image URL array is fetched. Completion order does not matter because
            // notifyIfLoaded waits for both flags.
            AssetLoader.getInstance().download(adContext, response.getImageUrls()[0], new AssetCallback() {
                @Override
                public void onFailure(Exception error) {
                    failLoad(error.getMessage());
                }
                @Override
                public void onSuccess(String url) {
                    imageUrl = url;
                    imageLoaded = true;
                    notifyIfLoaded();
                }
            });
            // Download icon
            AssetLoader.getInstance().download(adContext, response.getIconUrl(), new AssetCallback() {
                @Override
                public void onFailure(Exception error) {
                    failLoad(error.getMessage());
                }
                @Override
                public void onSuccess(String url) {
                    iconUrl = url;
                    iconLoaded = true;
                    notifyIfLoaded();
                }
            });
        } else {
            // Reached when the icon URL is null or empty or there are no image URLs; nothing is
            // downloaded.
            failLoad("Missing image asset.");
        }
    }

    private void releaseDisplays() {
        if (videoDisplay != null) {
            videoDisplay.destroy();
        }
        if (displayable != null) {
            displayable.destroy();
        }
    }

    private void notifyIfLoaded() {
        // Example: the image finishes first while iconLoaded is still false, so nothing happens.
        // When the icon finishes, both flags are true, they are reset and the ad is reported
        // loaded once. A later success needs both flags set again before another report.
        if (iconLoaded && imageLoaded) {
            iconLoaded = false;
            imageLoaded = false;

            notifyAdLoaded();
        }
    }

    public MNGSashimiAdDisplayable(Context ctx, String zoneId) {
        super(ctx, zoneId);
        adContext = ctx;
    }

    @Override
    public void loadAd() {
        // Intentionally left empty.
    }

    /**
     * createExtended and createMinimal share the displayable field, so either call destroys
     * whatever display the other returned before.
     */
    public SashimiDisplay createExtended(MNGAdSize adSize) {
        if (displayable != null) {
            displayable.destroy();
        }
        displayable = new SashimiDisplay(adContext, this, adSize, DisplayMode.DisplayStyle.Extended);
        return displayable;
    }

    public SashimiDisplay createMinimal(MNGAdSize adSize) {
        if (displayable != null) {
            displayable.destroy();
        }
        displayable = new SashimiDisplay(adContext, this, adSize, DisplayMode.DisplayStyle.Minimal);
        return displayable;
    }

    /**
     * Each call destroys the current video display and builds a new one, so a reference from an
     * earlier call points at a destroyed display.
     */
    public SashimiVideoDisplay getVideoDisplay() {
        if (videoDisplay != null) {
            videoDisplay.destroy();
        }
        videoDisplay = new SashimiVideoDisplay(adContext, this);
        return videoDisplay;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }


    /**
     * Null until the icon download succeeds.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void destroy() {
        releaseDisplays();
        super.destroy();
    }

}
