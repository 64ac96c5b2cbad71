/*
 * Sends the inline ad's error URLs tagged with the error name; the error's own code replaces any
 * errorCode macro the caller passed.
 */
package com.valtator.render

import com.valtator.render.VastError
import app.core.VastMacro

internal fun VastModel.getErrorUrls(
    error: VastError,
    macros: Map<VastMacro, String> = emptyMap()
) = ad?.inLine?.errorUrls?.let {
    sendTrackingEvent(
        it,
        error.name,
        macros.plus(mapOf(VastMacro.errorCode to error.errorCode.toString()))
    )
}
