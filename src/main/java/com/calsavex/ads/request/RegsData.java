/*
 * Builds the regulations object of an ad request from consent values read through CMPUtil and an
 * optional list of GPP section ids. The constructor forces gdpr to 1 when the list contains 2 and
 * otherwise takes the CMP gdpr value. It reads the US privacy string from the section-6 key when
 * the list contains 6 and otherwise from the US privacy key. ext mirrors gdpr and usPrivacy as
 * they stand at construction. fromJson parses gpp_sid, then overrides coppa and gpp when the JSON
 * has them, and body() writes all fields.
 */
package com.calsavex.ads.request;

import androidx.annotation.NonNull;

import com.calsavex.ads.tools.CMPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegsData {

    private final List gppSid;
    private final Integer gdpr;
    private String gpp;
    Integer coppa;
    final String usPrivacy;
    final PrivacyExt ext;

    RegsData(List gppSid) {
        this.gppSid = gppSid;
        this.gpp = CMPUtil.getStringByKey("IABGPP_HDR_GppString");

        // contains(2) autoboxes to Integer, which matches the Integer entries that fromJson adds.
        if( gppSid != null && gppSid.contains(2) ) {
            this.gdpr = 1;
        } else {
            this.gdpr = CMPUtil.getGdprValue();
        }

        if( gppSid != null && gppSid.contains(6) ) {
            this.usPrivacy = CMPUtil.getStringByKey("IABGPP_6_String");
        } else {
            this.usPrivacy = CMPUtil.getStringByKey("IABUSPrivacy_String");
        }

        this.ext = new RegsData.PrivacyExt(this.gdpr, this.usPrivacy);
    }

    @NonNull
    public static RegsData fromJson(JSONObject regsJson) {
        List gppSid = null;
        if(regsJson != null) {
            JSONArray gppSidJson = regsJson.optJSONArray("gpp_sid");
            // An absent or empty array leaves gppSid null, so the constructor falls back to CMP
            // values and body() omits gpp_sid.
            if (gppSidJson != null && gppSidJson.length() > 0) {
                gppSid = new ArrayList();

                for (int i = 0; i < gppSidJson.length(); i++) {
                    try {
                        gppSid.add(gppSidJson.getInt(i));
                    } catch (Exception e) {
                        // Entries that cannot be read as ints are skipped; for example [2, "x", 6]
                        // becomes [2, 6].
                        continue;
                    }
                }
            }

        } else {
            // With no JSON, coppa stays null and gpp keeps the CMP value.
            return new RegsData(null);
        }

        RegsData regsData = new RegsData(gppSid);

        try {
            // Each read has its own try block, so a missing coppa does not skip the gpp override.
            // A missing gpp leaves the CMP value in place and still keeps coppa.
            regsData.coppa = regsJson.getInt("coppa");
        } catch (Exception e) {}

        try {
            regsData.gpp = regsJson.getString("gpp");
        } catch (Exception e) {}

        return regsData;
    }

    @NonNull
    public JSONObject body() {
        JSONObject regsObj = new JSONObject();

        try {
            regsObj.put("ext", this.ext.toJson());
            // Null values such as an unset coppa are dropped by put rather than written.
            regsObj.put("coppa", this.coppa);
            regsObj.put("gpp", this.gpp);
            regsObj.put("gdpr", this.gdpr);
            regsObj.put("us_privacy", this.usPrivacy);

            if (gppSid != null) {
                regsObj.put("gpp_sid", new JSONArray(gppSid));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return regsObj;
    }

    private static class PrivacyExt {
        final Integer gdpr;
        final String usPrivacy;

        public PrivacyExt(Integer gdpr, String usPrivacy) {
            this.gdpr = gdpr;
            this.usPrivacy = usPrivacy;
        }

        public JSONObject toJson() {

            // Returning null here makes body()'s put("ext", ...) leave ext out entirely when both
            // values are unset.
            if(gdpr == null && usPrivacy == null) return null;

            JSONObject extJson = new JSONObject();

            try {
                extJson.put("gdpr", this.gdpr);
                extJson.put("us_privacy", this.usPrivacy);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return extJson;
        }
    }
}
