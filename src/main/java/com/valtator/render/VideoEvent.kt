/*
 * Names the ad video lifecycle events that a Listener receives one at a time through onEvent.
 */
package com.valtator.render

enum class VideoEvent {
    LOADED,
    IMPRESSION,
    CLICKED,
    PAUSED,
    RESUMED,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETED,
    SKIPPED,
    DESTROYED,
    VOLUME_CHANGED,
    ;
    interface Listener {
        fun onEvent(event: VideoEvent)
    }
}
