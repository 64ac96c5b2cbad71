/*
 * Adapts Moloco SDK callbacks and errors into local types: loadBanner suspends until the creation
 * callback resumes it, and the helpers wrap SDK errors, load failures and native assets.
 */
package app.core

import app.core.RenderError.ErrorCode
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

public val mediationInfo: MediationInfo = MediationInfo("Valtator")

/**
 * An error takes precedence over a banner, and a null banner with no error also fails, so the
 * caller always gets a Banner or a RenderError.
 */
public suspend fun Moloco.loadBanner(id: String): Banner = suspendCoroutine {
    createBanner(mediationInfo, id, null) { banner: Banner?, error: MolocoAdError.AdCreateError? ->
        when {
            error != null -> it.resumeWithException(error.toRenderError(ErrorCode.RENDERER_ERROR))
            banner == null -> it.resumeWithException(
                RenderError(ErrorCode.RENDERER_ERROR, "[$id] Moloco banner could not be instantiated", null)
            )
            else -> it.resume(banner)
        }
    }
}

/**
 * The message is the ad unit id in brackets followed by the description, e.g. "[unit1] timeout";
 * no cause is attached.
 */
public fun MolocoAdError.toRenderError(errorType: ErrorCode): RenderError = RenderError(
    errorType, message = "[$adUnitId] ${description}", null
)

internal fun createLoadError(format: String?, error: Throwable?): RenderError = RenderError(
    ErrorCode.RENDERER_ERROR, message = "Error loading Moloco Ad $format", error
)

public fun NativeAd.Assets.toNativeAssets(): NativeAssets = NativeAssets(this)
