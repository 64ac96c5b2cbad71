/*
 * Collects request modifiers from ad network adapters in parallel and merges them into the
 * request's user and first-impression extensions. An adapter that throws or times out becomes null
 * under runCatching and is dropped, so the others are unaffected. awaitAll keeps the collection's
 * order, and merging follows that order.
 */
package app.core

import com.valtator.request.d
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

/**
 * The limit applies to each adapter call separately, not to the batch as a whole. Only code in
 * this file can change it.
 */
var timeoutMs = 500L
    private set

/** Runs every adapter concurrently, each within [timeoutMs], and applies the results to [request]. */
suspend fun Collection<AdNetworkAdapter>.executeOn(request: d): d =
    map { adapter -> interceptorScope.async(backgroundDispatcher) { runCatching { withTimeout(timeoutMs) { adapter.modifyRequest(request) } }.getOrNull() } }
        .awaitAll().filterNotNull().apply(request)

/**
 * Creates user and user.ext when they are missing, so user-extension updates are never skipped.
 * The impression extension is not created here, so its updates are dropped when there are no
 * impressions or the first one has no ext.
 */
fun Collection<RequestModifiers>.apply(request: d): d {
    val bidRequest = request.b
    val user = bidRequest.user
    if (user == null) {
        bidRequest.user = User(ext = User.Extension())
    } else if (user.ext == null) {
        user.ext = User.Extension()
    }
    for (modifiers in this) {
        // Each non-null field overwrites the current value, so the last modifier that sets a field
        // wins.
        modifiers.userExtension?.let { update ->
            request.b.user?.ext?.let { ext ->
                update.consent?.let { ext.consent = it }
                update.admob_gde_signals?.let { ext.admob_gde_signals = it }
                update.facebook_buyeruid?.let { ext.facebook_buyeruid = it }
                update.inmobi_buyeruid?.let { ext.inmobi_buyeruid = it }
                update.unity_buyeruid?.let { ext.unity_buyeruid = it }
                update.vungle_buyeruid?.let { ext.vungle_buyeruid = it }
                update.mfx_buyerdata?.let { ext.mfx_buyerdata = it }
                update.mintegral_sdk?.let { ext.mintegral_sdk = it }
                update.moloco_buyeruid?.let { ext.moloco_buyeruid = it }
                // Eids accumulate instead of being replaced: existing [a] plus update [b] gives
                // [a, b].
                update.eids?.let { eids -> ext.eids = ext.eids?.plus(eids) ?: eids }
            }
        }
        // Impression extensions only go to the first impression
        modifiers.impressionExtension?.let { update ->
            request.b.imp.firstOrNull()?.ext?.let { ext ->
                update.facebook_app_id?.let { ext.facebook_app_id = it }
                update.facebook_test_ad_type?.let { ext.facebook_test_ad_type = it }
                update.aps.takeIf { it.isNotEmpty() }?.let { ext.aps = ext.aps + it }
            }
        }
    }
    return request
}
