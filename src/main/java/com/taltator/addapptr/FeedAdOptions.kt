package com.taltator.addapptr

/**
 * FeedAd specific options.
 *
 * @property shutterColor color of the shutter.
 * @property disableSpinner disables the spinner when set to true.
 */
data class FeedAdOptions(
    var shutterColor: Int? = null,
    var disableSpinner: Boolean = false,
)
