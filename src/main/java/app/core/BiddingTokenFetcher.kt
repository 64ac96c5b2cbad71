/*
 * Turns the callback-based VungleAds bidding-token request into a suspend function. It returns the
 * collected token, or logs the error and throws it as a NETWORK_ERROR RenderError.
 */
package app.core

import android.content.Context
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.VungleAds
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchBiddingToken(companion: VungleAds.Companion, context: Context): String = suspendCancellableCoroutine { cont ->
	companion.getBiddingToken(context, object : BidTokenCallback {
		override fun onBidTokenCollected(bidToken: String) {
			// The isActive checks skip resuming a continuation that was already cancelled or
			// resumed.
			if (cont.isActive) cont.resume(bidToken)
		}
		override fun onBidTokenError(errorMessage: String) {
			Logger.log(3, "VungleAds.getBiddingToken() returned error $errorMessage")
			if (cont.isActive) cont.resumeWithException(RenderError(RenderError.ErrorCode.NETWORK_ERROR, errorMessage, null))
		}
	})
}
