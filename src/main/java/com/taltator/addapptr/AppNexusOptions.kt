package com.taltator.addapptr

/**
 * AppNexus specific options.
 *
 * @property autoCloseTime Value of the auto-close time.
 * @property supportNativeBanner Determines whether support for native banners should be enabled.
 * @property supportVideoBanner Determines whether support for video banners should be enabled.
 * @property clickThroughAction Determines the action taken when an ad is clicked i.e. where the
 * landing page is opened.
 */
data class AppNexusOptions(
    var autoCloseTime: Int? = null,
    var supportNativeBanner: Boolean = false,
    var supportVideoBanner: Boolean = false,
    var clickThroughAction: ClickThroughAction? = null,
) {
    /**
     * DEFAULT is an explicit choice; leaving clickThroughAction null, its default, is a separate
     * state from selecting DEFAULT.
     */
    enum class ClickThroughAction {
        DEFAULT,

        /**
         * Landing page opened inside of the SDK browser.
         */
        OPEN_SDK_BROWSER,

        /**
         * Landing page opened in the device browser.
         */
        OPEN_DEVICE_BROWSER,
    }
}
