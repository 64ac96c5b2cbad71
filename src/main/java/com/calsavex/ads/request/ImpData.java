/*
 * Builds the JSON impression object for an ad request. The constructor fixes the id, display
 * manager, secure and click-browser values. It looks up the placement's ad unit type to set the
 * interstitial flag and to decide whether a video object is added; a banner object is always
 * added. fromJson starts from an instance built with a null placement id, then copies a bid floor
 * and tag id from JSON. body() serializes the fields, and the nested banner and video objects
 * build their api lists from whether open measurement is enabled.
 */
package com.calsavex.ads.request;

import androidx.annotation.NonNull;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.AdUnitType;
import com.calsavex.ads.exceptions.DioSdkException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpData {

    final String impId;

    final String displayManager;
    final int secure;
    final int clickBrowser;
    /**
     * Zero stands for "no floor": body() leaves bidfloor out when this is exactly 0.
     */
    double bidFloor = 0d;
    String tagId;
    final String displayManagerVer;

    final int instl;

    final BannerData banner;
    VideoData video;

    public ImpData (String placementId) {

        this.impId = "1";
        this.displayManager = "display.io SDK";
        this.secure = 1;
        this.clickBrowser = 0;
        this.displayManagerVer = Controller.getInstance().getVer();

        // Each helper repeats the placement lookup on its own.
        this.instl = resolveInstl(placementId);

        this.banner = new ImpData.BannerData();

        if (needsVideo(placementId)) {
            this.video = new ImpData.VideoData();
        }
    }

    /**
     * Returns 1 only for interstitial and rewarded video placements; a lookup that throws
     * DioSdkException gives 0.
     */
    private int resolveInstl(String placementId) {
        AdUnitType adUnitType;

        try {
            adUnitType = Controller.getInstance().getPlacement(placementId).getType();

        } catch (DioSdkException e) {
            return 0;
        }

        return (adUnitType == AdUnitType.INTERSTITIAL || adUnitType == AdUnitType.REWARDEDVIDEO) ? 1 : 0;
    }

    /**
     * Video is requested for every type except medium rectangle and banner, and also when the
     * lookup throws DioSdkException, so an unresolvable placement asks for both banner and video.
     */
    private boolean needsVideo(String placementId) {
        AdUnitType adUnitType;

        try {
            adUnitType = Controller.getInstance().getPlacement(placementId).getType();

        } catch (DioSdkException e) {
            return true;
        }

        return (adUnitType!= AdUnitType.MEDIUMRECTANGLE && adUnitType!= AdUnitType.BANNER);
    }

    @NonNull
    public static ImpData fromJson (JSONObject impJson) {
        // The null placement id goes through the same lookups; if they throw DioSdkException,
        // instl is 0 and a video object is included.
        ImpData impData = new ImpData( null);

        if (impJson != null) {
            impData.bidFloor = impJson.optDouble("bidfloor", 0d);
            String tagId = impJson.optString("tagid");
            // optString returns an empty string for a missing key, so this check leaves tagId null
            // in that case.
            if (!tagId.isEmpty()) {
                impData.tagId = tagId;
            }
        }

        return impData;
    }

    @NonNull
    public JSONObject body() {
        JSONObject impObj = new JSONObject();

        try {
            if (bidFloor != 0d) {
                impObj.put("bidfloor", bidFloor);
            }
            impObj.put("id", impId);
            impObj.put("displaymanager", displayManager);
            impObj.put("displaymanagerver", displayManagerVer);
            // A null tagId makes JSONObject.put drop the key instead of writing a value.
            impObj.put("tagid", tagId);
            impObj.put("instl", instl);
            impObj.put("secure", secure);
            impObj.put("clickbrowser", clickBrowser);
            impObj.put("banner", banner.toJson());

            if(this.video != null) {
                impObj.put("video", this.video.toJson());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return impObj;
    }

    private static class BannerData {
        final List apiTypes;

        private BannerData() {
            // The api list is 5 and 6, with 7 added only when open measurement is enabled.
            apiTypes = Controller.getInstance().getOpenMeasurementEnabled() ? Arrays.asList(5, 6, 7) : Arrays.asList(5, 6);
        }

        public JSONObject toJson() {
            JSONObject bannerJson = new JSONObject();

            try {
                bannerJson.put("api", new JSONArray(apiTypes));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return bannerJson;
        }
    }

    private static class VideoData {
        final List mimes = Collections.singletonList("video/mp4");

        final List apiTypesVideo;
        final List companionTypes = Collections.singletonList(1);

        public VideoData() {
            // Without open measurement the video api list stays null.
            this.apiTypesVideo = Controller.getInstance().getOpenMeasurementEnabled() ? Collections.singletonList(7) : null;
        }

        public JSONObject toJson() {
            JSONObject bannerJson = new JSONObject();

            try {
                bannerJson.put("api", new JSONArray(this.apiTypesVideo));
                bannerJson.put("companiontype", new JSONArray(this.companionTypes));
                bannerJson.put("mimes", new JSONArray(mimes));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return bannerJson;
        }
    }
}
