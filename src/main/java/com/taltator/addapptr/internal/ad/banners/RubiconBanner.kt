/*
 * Requests a banner bid through RubiconHelper and, on success, reads the first bid's markup and
 * price from the JSON response. It hands that markup to the MRAID banner base class for display.
 * getPrice reports the parsed price, which stays 0.0 until a bid is parsed. Parse failures and
 * request failures both end as a failed-load notification.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.networkhelpers.RubiconHelper

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RubiconBanner : MraidBannerAd() {
    private var rubiconPrice = 0.0

    override fun getPrice(): Double {
        return rubiconPrice
    }

    private fun createListener(): RubiconHelper.LoadListener {
        return object : RubiconHelper.LoadListener {
            override fun onSucceeded(response: String) {
                val jsonTokener = JSONTokener(response)
                try {
                    // Takes seatbid[0].bid[0], so a missing key, an empty array or a wrong type
                    // throws JSONException, caught below; for example
                    // {"seatbid":[{"bid":[{"adm":"<div/>","price":1.5}]}]} yields creative
                    // "<div/>" and price 1.5.
                    val rootBid =
                        JSONObject(jsonTokener).getJSONArray("seatbid").getJSONObject(0).getJSONArray(
                            "bid",
                        ).getJSONObject(0)
                    val creative = rootBid.getString("adm")
                    rubiconPrice = rootBid.getDouble("price")
                    // The MRAIDView is built on the UI thread because this callback's thread is
                    // not assumed to be it.
                    activity.runOnUiThread { prepareBannerView(creative, null) }
                } catch (exception: JSONException) {
                    notifyListenerThatAdFailedToLoad("Failed to parse Rubicon JSON: " + exception.message)
                }
            }

            override fun onFailed(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }
        }
    }

    override fun loadInternal(
        activity: Activity,
        adId: String,
        bannerSize: BannerSize,
    ): Boolean {
        // Forwards the helper's Boolean unchanged as this load's result; the targeting and config
        // come from the base ad.
        return RubiconHelper.makeRequest(activity, adId, bannerSize, targetingInformation, config, createListener())
    }
}
