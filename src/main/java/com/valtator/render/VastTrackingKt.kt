/*
 * Collects verification tracking URLs from a parsed VAST model and orders media files for
 * playback. verificationNotExecutedUrls sends one AdVerification's URLs at once. getEventUrls only
 * returns URLs to its caller, reading linear creatives for playback events and companion ads for
 * creativeView.
 */
package com.valtator.render

import app.core.VastMacro
import kotlin.math.abs

internal fun VastModel.AdVerification.verificationNotExecutedUrls(macros: Map<VastMacro, String>) = extensions?.verifications
    ?.filter { it.event == VastModel.VerificationEvent.verificationNotExecuted }
    ?.map { it.url }
    ?.let { sendTrackingEvent(it, "verificationNotExecuted", macros) }

// Streaming files first, then the bitrate closest to the target.
internal fun List<VastModel.MediaFile>.sortByStreamingAndTarget(targetBitrate: Int) =
    sortedWith(
        compareByDescending<VastModel.MediaFile> { it.type == "streaming" }.thenBy {
            // A missing bitrate counts as Int.MAX_VALUE, so with target 1000 a 900 kbps file
            // (distance 100) sorts ahead of one with no bitrate.
            abs((it.bitrate ?: Int.MAX_VALUE) - targetBitrate)
        }
    )

internal fun VastModel.getEventUrls(event: VastModel.VerificationEvent): List<String> =
    when (event) {
        VastModel.VerificationEvent.loaded,
        VastModel.VerificationEvent.start,
        VastModel.VerificationEvent.firstQuartile,
        VastModel.VerificationEvent.midpoint,
        VastModel.VerificationEvent.thirdQuartile,
        VastModel.VerificationEvent.complete,
        VastModel.VerificationEvent.progress,
        VastModel.VerificationEvent.close,
        VastModel.VerificationEvent.closeLinear,
        VastModel.VerificationEvent.mute,
        VastModel.VerificationEvent.unmute,
        VastModel.VerificationEvent.pause,
        VastModel.VerificationEvent.resume -> {
            // Only creatives that have media files count, and their matching linear verification
            // URLs are joined in creative order.
            ad?.inLine?.creatives?.creatives
                ?.filter { !it.mediaFiles.isNullOrEmpty() }.orEmpty()
                .flatMap { creative ->
                    creative.linear?.extensions?.verifications
                        ?.filter { it.event == event }
                        ?.map { it.url }
                        .orEmpty()
                }
        }
        VastModel.VerificationEvent.creativeView -> {
            ad?.inLine?.creatives?.creatives
                ?.flatMap { it.companionAds }.orEmpty()
                .flatMap { companion ->
                    companion.extensions.verifications
                        .filter { it.event == event }
                        .map { it.url }
                }
        }
        // Always empty here; in this file this event's URLs are sent only by
        // verificationNotExecutedUrls.
        VastModel.VerificationEvent.verificationNotExecuted -> emptyList()
    }
