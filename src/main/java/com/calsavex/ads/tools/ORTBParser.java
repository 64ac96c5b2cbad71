/*
 * Turns a bid response string into the flat ad data map that ads use. parse substitutes macros
 * through MacrosHelper, parses the JSON, takes the first bid of the first seatbid and requires a
 * non-empty adm. It then hands VAST markup to VastParser and all other markup to parseBid.
 * parseBid adds requestId, markup and an html subtype to the map from getBaseAdData. getBaseAdData
 * copies price, size, ids, domains, notice URLs and expiry with defaults, and copies display
 * settings only when the bid carries ext.dio. Each failure before that dispatch reports through
 * onParseFailed with ErrorParsing and returns.
 */
package com.calsavex.ads.tools;

import androidx.annotation.NonNull;

import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioErrorCode;
import com.calsavex.ads.listeners.OnParseCompletionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ORTBParser {

    /**
     * The listener call sits inside the try, so an exception thrown from onParseSuccess also ends
     * in onParseFailed.
     */
    private static void parseBid(JSONObject data, OnParseCompletionListener listener)
    {
        try {
            JSONObject bid = getBid(data);
            JSONObject adData = getBaseAdData(bid);

            // requestId comes from the response's top-level id, not from the bid.
            adData.put("requestId", data.getString("id"));
            // getBid is called again on the same data, so this reads the same first bid as above.
            adData.put("markup", getBid(data).getString("adm"));
            adData.put("subtype", "html");

            listener.onParseSuccess(adData);
        }
        catch (Exception e) {
            listener.onParseFailed(new DIOError(DioErrorCode.ErrorParsing, e));
            return;
        }
    }

    @NonNull
    public static JSONObject getBaseAdData(JSONObject adData) throws JSONException {

        JSONObject jsonData = new JSONObject();

        // Defaults apply when a key is missing or not numeric: price 0.01, width and height 0, and
        // exp 7200 below.
        jsonData.put("ecpm", adData.optDouble("price", 0.01d));
        jsonData.put("width", adData.optInt("w", 0));
        jsonData.put("height", adData.optInt("h", 0));
        jsonData.put("cid", adData.optString("cid"));
        jsonData.put("crid", adData.optString("crid"));

        // A missing or non-array adomain becomes an empty array, so the key is always present.
        jsonData.put("adomain", adData.optJSONArray("adomain") == null ? new JSONArray() : adData.optJSONArray("adomain"));

        jsonData.put("nurl", adData.optString("nurl"));
        jsonData.put("lurl", adData.optString("lurl"));
        jsonData.put("exp", adData.optLong("exp", 7200));


        JSONObject bidExt;
        JSONObject bidExtDio;
        // Both lookups happen inside the condition; if either ext or ext.dio is absent, none of
        // the keys below appear in the result.
        if (  (bidExt = adData.optJSONObject("ext")) != null
                 && ((bidExtDio = bidExt.optJSONObject("dio")) != null)) {
            // display settings delivered in the bid's ext.dio object

            jsonData.put("auctionID", bidExtDio.optString("auctionID"));

            int defaultMute = 1;
            jsonData.put("defaultMute", bidExtDio.optInt("defaultMute", defaultMute));

            jsonData.put("dwellTime", bidExtDio.optInt("dwellTime"));
            jsonData.put("cptr", bidExtDio.optInt("cptr"));
            // Defaults when absent: 50 here, 5 for skippableIn and xButtonCountdown, 44 for the
            // click area, and top_left and SPONSORED for the strings.
            jsonData.put("impTrackingInView", bidExtDio.optInt("impTrackingInView", 50));

            jsonData.put("skippableIn", bidExtDio.optInt("skippableIn", 5));

            jsonData.put("rewarded", bidExtDio.optInt("rewarded" ));
            jsonData.put("rewardedType", bidExtDio.optString("rewardedType"));

            jsonData.put("headline", bidExtDio.optInt("headline" ));

            jsonData.put("xButtonCountdown", bidExtDio.optInt("xButtonCountdown", 5));
            jsonData.put("xButtonClickAreaSize", bidExtDio.optInt("xButtonClickAreaSize", 44));
            jsonData.put("xButtonLocation", bidExtDio.optString("xButtonLocation", "top_left"));
            jsonData.put("xButtonContourHide", bidExtDio.optInt("xButtonContourHide", 0));
            jsonData.put("xButtonTransparency", bidExtDio.optInt("xButtonTransparency", 0));

            jsonData.put("scaleWebviewToAd", bidExtDio.optInt("scaleWebviewToAd" ));
            jsonData.put("adLabelHide", bidExtDio.optInt("adLabelHide" ));
            jsonData.put("adLabelText", bidExtDio.optString("adLabelText", "SPONSORED" ));
            jsonData.put("ctaHide", bidExtDio.optInt("ctaHide" ));
            jsonData.put("advertiserHide", bidExtDio.optInt("advertiserHide" ));


            jsonData.put("adUnitType", bidExtDio.optString("adUnitType"));
            jsonData.put("omidImp", bidExtDio.optInt("omidImp"));
            jsonData.put("omidStart", bidExtDio.optInt("omidStart"));

            String ctaText = bidExtDio.optString("ctaText");
            // ctaText is written only when non-empty, while the other strings are written as ""
            // when missing.
            if (!ctaText.isEmpty()) {
                jsonData.put("ctaText", ctaText);
            }

            // mtype is read from the bid itself rather than from ext.dio, yet it is only written
            // when ext.dio exists.
            jsonData.put("mtype", adData.optInt("mtype"));

            jsonData.put("displaymanager", bidExtDio.optString("displaymanager"));
            jsonData.put("tagid", bidExtDio.optString("tagid"));

            jsonData.put("allowPlaybackWhenOutOfView", bidExtDio.optInt("allowPlaybackWhenOutOfView"));
        }

        return jsonData;
    }

    public static JSONObject getBid(JSONObject data) throws JSONException {
        // Takes the first seatbid and its first bid and ignores the rest; throws JSONException
        // when either array is missing or empty.
        return data.getJSONArray("seatbid").
                getJSONObject(0).
                getJSONArray("bid").
                getJSONObject(0);
    }

    public static void parse(String data, OnParseCompletionListener listener) {
        // The helper is built from the raw response and passed on to VastParser, so video parsing
        // uses the same macro state.
        MacrosHelper macrosHelper = new MacrosHelper(data);
        String parsedData = macrosHelper.injectMacros(data);
        JSONObject parsedBid;

        try {
            parsedBid = new JSONObject(parsedData);
        } catch (JSONException e) {
            listener.onParseFailed(new DIOError(DioErrorCode.ErrorParsing, new Error("Wrong response data", e)));
            return;
        }

        JSONObject bid;
        try {
            bid = getBid(parsedBid);
        } catch (JSONException e) {
            listener.onParseFailed(new DIOError(DioErrorCode.ErrorParsing, new Error("Failed to get bid", e)));
            return;
        }

        try {
            String adm;
            // getString throws when adm is missing, and the empty-string case is checked
            // separately below.
            adm = bid.getString("adm");

            if (adm.isEmpty()) {
                listener.onParseFailed(new DIOError(DioErrorCode.ErrorParsing, new Error("Failed to get adm")));
                return;
            }

            // The adm markup alone decides between the video and HTML paths.
            if(VastParser.isVast(adm)) {
                new VastParser(macrosHelper).parseVideo(parsedBid, listener);
            } else {
                parseBid(parsedBid, listener);
            }
        }
        catch (JSONException e) {
            listener.onParseFailed(new DIOError(DioErrorCode.ErrorParsing, new Error("Failed to get adm", e)));
            return;
        }
    }
}
