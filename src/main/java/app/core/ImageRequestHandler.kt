package app.core

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job

internal class ImageRequestHandler(
    private val requestScope: ImageLoader2,
    private val imageLoaderConfig: SystemCallbacks,
    logger: Logger5?,
) : RequestService {
    private val bitmapPolicy: HardwareBitmapPolicy =
        createHardwareBitmapPolicy(null)

    /**
     * Finds the lifecycle of the target view's context, or of the request's context when the
     * target is not a [ViewTarget].
     */
    private fun lifecycleOf(pg: ImageRequest): Lifecycle? =
        when (val target = pg.target) {
            is ViewTarget -> target.view.context
            else -> pg.context
        }.let(::findLifecycle)

    /**
     * Determines whether the configured [Bitmap.Config] can be kept for the provided [ImageRequest]:
     * it must suit the request's transformations and, for a hardware config, the target and the
     * main thread.
     */
    private fun canUseBitmapConfig(pg: ImageRequest, size: Size): Boolean {
        val validForTransformations =
            pg.transformations.isEmpty() || pg.bitmapConfig in validTransformationConfigs
        // A hardware config also needs a compatible target and main-thread permission for this
        // size; otherwise buildOptions falls back to ARGB_8888.
        val validForHardware = !pg.bitmapConfig.isHardware ||
                (isHardwareCompatible(pg, pg.bitmapConfig) && bitmapPolicy.allowHardwareMainThread(size))
        return validForTransformations && validForHardware
    }

    /**
     * Non-hardware configs are always allowed; hardware ones depend only on the worker-thread
     * policy.
     */
    private fun isBitmapAllowed(dx: Options): Boolean =
        dx.bitmapConfig.takeIf { it.isHardware }
            ?.let { bitmapPolicy.allowHardwareWorkerThread() }
            ?: true

    private fun isHardwareCompatible(
        request: ImageRequest,
        bitmapConfig: Bitmap.Config,
    ): Boolean {
        // Non-hardware configs are always compatible, whatever the target.
        if (bitmapConfig.isHardware.not()) return true

        // Skip the check if the request does not allow the hardware config.
        if (request.allowHardware.not()) return false

        return when (val target = request.target) {
            is ViewTarget -> {
                val view = target.view
                // An attached view without hardware acceleration cannot use the hardware config.
                !(view.isAttachedToWindow && !view.isHardwareAccelerated)
            }
            else -> true
        }
    }

    private fun buildOptions(pg: ImageRequest, size: Size): Extras {
        var config = pg.bitmapConfig
        var allowRgb565 = pg.allowRgb565

        // Fallback: cannot apply custom bitmap configuration
        if (canUseBitmapConfig(pg, size).not()) {
            config = Bitmap.Config.ARGB_8888
        }

        // RGB_565 only without transformations and for configs other than ALPHA_8
        allowRgb565 = allowRgb565 &&
                pg.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8

        // Map `+` keeps right-hand values, so request extras override defaults with the same key.
        var builder = Extras.Builder(pg.defaults.extras.asMap() + pg.extras.asMap())
        // Keys are written only when they differ from the request, so unchanged values stay as
        // inherited.
        if (config != pg.bitmapConfig) {
            builder = builder.set(Extras.Key.bitmapConfig, config)
        }
        if (allowRgb565 != pg.allowRgb565) {
            builder = builder.set(Extras.Key.allowRgb565, allowRgb565)
        }
        return builder.build()
    }

    // Inexact when no size is set and the original size is used, or when an image view is sized by itself.
    private fun computePrecision(pg: ImageRequest, sizeResolver: SizeResolver): Precision {
        if (pg.defined.sizeResolver == null && sizeResolver == SizeResolver.ORIGINAL) {
            return Precision.INEXACT
        }
        val target = pg.target
        if (target is ViewTarget &&
            sizeResolver is ViewSizeResolver &&
            target.view is ImageView &&
            target.view === sizeResolver.view
        ) {
            return Precision.INEXACT
        }
        return Precision.EXACT
    }

    /**
     * An ImageView target's scale wins over the request's scale.
     */
    private fun resolveScale(pg: ImageRequest): Scale =
        ((pg.target as? ViewTarget)?.view as? ImageView)?.scale
            ?: pg.scale

    private fun resolveViewSize(pg: ImageRequest): SizeResolver {
        val target = pg.target
        return if (target is ViewTarget) {
            val view = target.view
            val scaleType = (view as? ImageView)?.scaleType
            if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                // Center and matrix scale types load the original size.
                SizeResolver.ORIGINAL
            } else {
                // Otherwise the size is resolved from the view.
                createViewSizeResolver(view)
            }
        } else {
            SizeResolver.ORIGINAL
        }
    }

    /**
     * Swaps a disallowed hardware config for ARGB_8888 at the point a worker thread uses the
     * options.
     */
    override fun updateOptions(dx: Options) = if (isBitmapAllowed(dx).not()) {
        dx.copy(extras = dx.extras.newBuilder().set(Extras.Key.bitmapConfig, Bitmap.Config.ARGB_8888).build())
    } else {
        dx
    }

    override fun requestDelegate(pg: ImageRequest, job: Job, resolveLifecycle: Boolean): RequestDelegate {
        // Use the request's lifecycle if present; otherwise look it up
        val target = pg.target
        if (target is ViewTarget) {
            // View targets always get a view delegate, even with a null lifecycle;
            // resolveLifecycle matters only for other targets.
            val lifecycle = pg.lifecycle ?: lifecycleOf(pg)
            return ViewTargetRequestDelegate(requestScope, pg, target, lifecycle, job)
        }
        val lifecycle = pg.lifecycle ?: if (resolveLifecycle) lifecycleOf(pg) else null
        if (lifecycle != null) {
            return LifecycleRequestDelegate(lifecycle, job)
        }
        return BaseRequestDelegate(job)
    }

    override fun options(pg: ImageRequest, size: Size): Options = Options(
        pg.context,
        size,
        pg.scale,
        pg.precision,
        pg.diskCacheKey,
        pg.fileSystem,
        pg.memoryCachePolicy,
        pg.diskCachePolicy,
        pg.networkCachePolicy,
        buildOptions(pg, size),
    )

    override fun updateRequest(pg: ImageRequest): ImageRequest {
        val request = pg.newBuilder().defaults(requestScope.defaults)
        // This resolver also feeds computePrecision, so a view-derived resolver on an ImageView
        // yields INEXACT.
        var size = pg.defined.sizeResolver
        if (size == null) {
            size = resolveViewSize(pg)
            request.size(size)
        }
        if (pg.defined.scale == null) request.scale(resolveScale(pg))
        if (pg.defined.precision == null) request.precision(computePrecision(pg, size))
        return request.build()
    }

    override fun isCacheValueValid(pg: ImageRequest, value: MemoryCache.Value): Boolean =
        when (val data = value.image) {
            is BitmapImage -> {
                // A cached hardware bitmap is reused only if this request's target can show it.
                isHardwareCompatible(pg, data.bitmap.safeConfig)
            }

            else -> true
        }
}
