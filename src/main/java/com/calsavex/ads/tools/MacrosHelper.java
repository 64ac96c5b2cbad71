package com.calsavex.ads.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills the OpenRTB 2.x auction macros (${AUCTION_ID}, ${AUCTION_BID_ID}, ${AUCTION_IMP_ID},
 * ${AUCTION_SEAT_ID}, ${AUCTION_AD_ID}, ${AUCTION_PRICE}, ${AUCTION_CURRENCY}) of a bid response
 * with the values of its first bid. Values missing from the response leave their macro as it is.
 */
public class MacrosHelper {

    private final Map<String, String> values = new LinkedHashMap<>();

    public MacrosHelper(String response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(response);
            put("AUCTION_ID", data.optString("id", null));
            put("AUCTION_CURRENCY", data.optString("cur", "USD"));
            JSONArray seatBids = data.optJSONArray("seatbid");
            JSONObject seatBid = seatBids != null ? seatBids.optJSONObject(0) : null;
            if (seatBid != null) {
                put("AUCTION_SEAT_ID", seatBid.optString("seat", null));
                JSONArray bids = seatBid.optJSONArray("bid");
                JSONObject bid = bids != null ? bids.optJSONObject(0) : null;
                if (bid != null) {
                    put("AUCTION_BID_ID", bid.optString("id", null));
                    put("AUCTION_IMP_ID", bid.optString("impid", null));
                    put("AUCTION_AD_ID", bid.optString("adid", null));
                    if (bid.has("price")) {
                        put("AUCTION_PRICE", String.valueOf(bid.getDouble("price")));
                    }
                }
            }
        } catch (JSONException e) {
            // Not a bid response: no macros are filled.
        }
    }

    private void put(String macro, String value) {
        if (value != null && !value.isEmpty()) {
            values.put(macro, value);
        }
    }

    /** The macro's value, or null when the response had none. */
    public String getValue(String macro) {
        return values.get(macro);
    }

    /** The text with every known macro (written ${NAME}) replaced by its value. */
    public String injectMacros(String text) {
        if (text == null) {
            return null;
        }
        String result = text;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result = result.replace("${" + entry.getKey() + "}", entry.getValue());
        }
        return result;
    }
}
