/*
 * Requests an interstitial bid through RubiconHelper with no banner size, then reads the first
 * bid's markup and price from the JSON response. It passes the markup to
 * MraidFullscreen.onAdLoaded. getPrice returns the parsed price, which stays 0.0 until a bid is
 * parsed. JSON errors and request failures both become a failed-load notification.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.internal.ad.networkhelpers.RubiconHelper

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class RubiconFullscreen : MraidFullscreen() {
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
                    // throws JSONException, caught below; a price of 2.25 in that bid becomes
                    // getPrice's result.
                    val rootBid =
                        JSONObject(jsonTokener).getJSONArray("seatbid").getJSONObject(0).getJSONArray(
                            "bid",
                        ).getJSONObject(0)
                    val creative = rootBid.getString("adm")
                    rubiconPrice = rootBid.getDouble("price")
                    // Unlike the banner, this does not switch threads, because onAdLoaded only
                    // stores strings and notifies, and no view is built until show.
                    onAdLoaded(creative, null)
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
    ): Boolean {
        // null takes the banner-size position, since a fullscreen request carries no size.
        return RubiconHelper.makeRequest(
            activity,
            adId,
            null,
            targetingInformation,
            config,
            createListener(),
        )
    }
}
