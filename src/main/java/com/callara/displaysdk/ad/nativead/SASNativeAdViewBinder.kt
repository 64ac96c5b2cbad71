package com.callara.displaysdk.ad.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.callara.displaysdk.R
import com.callara.displaysdk.model.SASNativeAdAssets

/**
 * Instances come only from Builder, since the constructor is private. Every view id may be null.
 * layoutView starts null and holds the one view that createView inflates and then reuses.
 */
public class SASNativeAdViewBinder private constructor(
    @LayoutRes
    private val layoutId: Int?,
    private var layoutView: ViewGroup?,
    @IdRes
    internal val titleTextViewId: Int?,
    @IdRes
    internal val bodyTextViewId: Int?,
    @IdRes
    internal val callToActionButtonId: Int?,
    @IdRes
    internal val advertiserTextViewId: Int?,
    @IdRes
    internal val ratingBarId: Int?,
    @IdRes
    internal val iconContainerViewGroupId: Int?,
    @IdRes
    internal val mainViewContainerViewGroupId: Int?,
    @IdRes
    internal val customerFeedbackContainerViewId: Int?,
) {

    /**
     * Returns the layout view, inflating it from the layout id and keeping it on first use.
     */
    public fun createView(context: Context): ViewGroup {
        layoutView?.let {
            return it
        }

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Builder always supplies a non-null layoutId and a null layoutView, so this line is
        // reached only on the first call and the !! holds. The root is inflated with no parent and
        // is not attached. The cast throws ClassCastException if the layout's root element is not
        // a ViewGroup.
        val viewGroup = layoutInflater.inflate(layoutId!!, null, false) as ViewGroup
        // Caching makes later calls return this same instance and ignore their context. Any
        // visibility change made on it, as in the companion factories, is therefore kept in the
        // view the caller receives later.
        layoutView = viewGroup

        return viewGroup
    }

    //region Builder class
    /**
     * The [Builder] class in [SASNativeAdViewBinder] is responsible for managing a set of binder options such as layout view id
     * or composable entities view identifiers if a custom [SASNativeAdViewBinder] is needed.
     *
     */
    public class Builder(
        /**
         * Set the view for the native ad.
         *
         * @param layoutId The identifier of the xml layout containing all the chosen native ad's composable components.
         */
        @LayoutRes
        layoutId: Int,
    ) {
        /**
         * This is never null here. It is stored as Int? only to match the binder's constructor
         * parameter.
         */
        @LayoutRes
        private val layoutId: Int? = layoutId

        /**
         * Null until setTitleTextViewId is called. A null id reaches the binder unchanged.
         */
        @IdRes
        private var titleTextViewId: Int? = null

        /**
         * Set the description text view id for the native ad.
         *
         * @param bodyTextViewId The identifier of the TextView containing the body text of the Native Ad.
         */
        @IdRes
        private var bodyTextViewId: Int? = null

        /**
         * Set the CTA button view id for the native ad.
         *
         * @param callToActionButtonId The identifier of the Button view containing the call to action text of the Native Ad.
         */
        @IdRes
        private var callToActionButtonId: Int? = null

        /**
         * Set the advertiser text view id for the native ad.
         *
         * @param advertiserTextViewId The identifier of the TextView containing the advertiser text of the Native Ad.
         */
        @IdRes
        private var advertiserTextViewId: Int? = null

        /**
         * Set the rating bar view id for the native ad.
         *
         * @param ratingBarId The identifier of the RatingBar displaying the rating of the Native Ad.
         */
        @IdRes
        private var ratingBarId: Int? = null

        /**
         * Set the icon container view id for the native ad.
         *
         * @param iconContainerViewGroupId The identifier of the ViewGroup containing the icon of the Native Ad.
         */
        @IdRes
        private var iconContainerViewGroupId: Int? = null

        /**
         * Set the main view container view id for the native ad.
         *
         * @param mainViewContainerViewGroupId The identifier of the ViewGroup containing a picture, video or both of the Native Ad.
         */
        @IdRes
        private var mainViewContainerViewGroupId: Int? = null

        /**
         * Set the customer feedback container view id for the native ad.
         *
         * @param customerFeedbackContainerViewGroupId The identifier of the ViewGroup containing the customer feedback of the Native Ad.
         */
        @IdRes
        private var customerFeedbackContainerViewId: Int? = null

        /**
         * This is never assigned, so build always passes null and the binder inflates from
         * layoutId.
         */
        private val layoutView: ViewGroup? = null

        /**
         * Constructs a [SASNativeAdViewBinder] object with the view and view ids that were set with
         * the [Builder] object's setter methods. If none ViewGroup or ViewId is specified, the
         * [SASNativeAdViewBinder] will be created without the corresponding native ad's view item.
         *
         * This function can be used as follows:
         *
         * ```
         * val adViewBinder = SASNativeAdViewBinder.Builder(R.layout.adview)
         *  .setTitleTextViewId(R.id.tv_title)
         *  .setAdvertiserTextViewId(R.id.tv_advertiser)
         *  .setRatingBarId(R.id.rb_rating_bar)
         *  .setCallToActionButtonId(R.id.btn_call_to_action)
         *  .setBodyTextViewId(R.id.tv_description)
         *  .setIconContainerViewGroupId(R.id.container_view_group_native_ad_icon)
         *  .setMainViewContainerViewGroupId(R.id.container_view_group_native_ad_media)
         *  .build()
         * ```
         * @return A [SASNativeAdViewBinder] object.
         */
        public fun build(): SASNativeAdViewBinder {
            // The arguments are positional, and every id has the same type Int?. Swapping two of
            // them still compiles but binds the wrong view, so keep this order matched to the
            // constructor.
            return SASNativeAdViewBinder(
                layoutId,
                layoutView,
                titleTextViewId,
                bodyTextViewId,
                callToActionButtonId,
                advertiserTextViewId,
                ratingBarId,
                iconContainerViewGroupId,
                mainViewContainerViewGroupId,
                customerFeedbackContainerViewId,
            )
        }

        /**
         * Set the advertiser text view id for the native ad.
         *
         * @param advertiserTextViewId The identifier of the TextView containing the advertiser text of the Native Ad.
         */
        public fun setAdvertiserTextViewId(@IdRes advertiserTextViewId: Int?): Builder {
            // The value returned by apply is discarded. Only the assignment matters, and returning
            // this allows chaining. Passing null clears an id set earlier.
            this.apply {
                this.advertiserTextViewId = advertiserTextViewId
            }

            return this
        }

        /**
         * Set the description text view id for the native ad.
         *
         * @param bodyTextViewId The identifier of the TextView containing the body of the Native Ad.
         */
        public fun setBodyTextViewId(@IdRes bodyTextViewId: Int?): Builder {
            this.apply {
                this.bodyTextViewId = bodyTextViewId
            }

            return this
        }

        /**
         * Set the CTA button view id for the native ad.
         *
         * @param callToActionButtonId The identifier of the Button view containing the call to action text of the Native Ad.
         */
        public fun setCallToActionButtonId(@IdRes callToActionButtonId: Int?): Builder {
            this.apply {
                this.callToActionButtonId = callToActionButtonId
            }

            return this
        }

        /**
         * Set the customer feedback container view id for the native ad.
         *
         * @param customerFeedbackContainerViewGroupId The identifier of the ViewGroup containing the customer feedback of the Native Ad.
         */
        public fun setCustomerFeedbackContainerViewGroupId(@IdRes customerFeedbackContainerViewGroupId: Int?): Builder {
            this.apply {
                this.customerFeedbackContainerViewId = customerFeedbackContainerViewGroupId
            }

            return this
        }

        /**
         * Set the icon container view id for the native ad.
         *
         * @param iconContainerViewGroupId The identifier of the ViewGroup containing the icon of the Native Ad.
         */
        public fun setIconContainerViewGroupId(@IdRes iconContainerViewGroupId: Int?): Builder {
            this.apply {
                this.iconContainerViewGroupId = iconContainerViewGroupId
            }

            return this
        }

        /**
         * Set the main view container view id for the native ad.
         *
         * @param mainViewContainerViewGroupId The identifier of the ViewGroup containing a video or picture of the Native Ad.
         */
        public fun setMainViewContainerViewGroupId(@IdRes mainViewContainerViewGroupId: Int?): Builder {
            this.apply {
                this.mainViewContainerViewGroupId = mainViewContainerViewGroupId
            }

            return this
        }

        /**
         * Set the ratingBar view id for the native ad.
         *
         * @param ratingBarId The identifier of the RatingBar displaying the rating of the Native Ad.
         */
        public fun setRatingBarId(@IdRes ratingBarId: Int?): Builder {
            this.apply {
                this.ratingBarId = ratingBarId
            }

            return this
        }

        /**
         * Set the title text view id for the native ad.
         *
         * @param titleTextViewId The identifier of the TextView containing the title of the Native Ad.
         */
        public fun setTitleTextViewId(@IdRes titleTextViewId: Int?): Builder {
            this.apply {
                this.titleTextViewId = titleTextViewId
            }

            return this
        }

        /**
         * Both factories inflate immediately, and the given context is used only for that
         * inflation.
         */
        public companion object {
            /**
             * Builds a binder on the default layout, binding only the views whose asset is present
             * and hiding the others.
             */
            public fun createDefaultBinder(context: Context, nativeAdAssets: SASNativeAdAssets): SASNativeAdViewBinder {
                // Each setter's condition uses the same asset as one of the hiding blocks below.
                // When an asset is null, its id stays null and the view under that id is set to
                // GONE. Change the pairs together.
                val adViewBinder = Builder(R.layout.callara_outstream_default_native_ad_view)
                    .setTitleTextViewId(if (nativeAdAssets.title != null) R.id.tv_title else null)
                    .setAdvertiserTextViewId(if (nativeAdAssets.advertiser != null) R.id.tv_advertiser else null)
                    .setRatingBarId(if (nativeAdAssets.rating != null) R.id.rb_rating_bar else null)
                    .setCallToActionButtonId(if (nativeAdAssets.callToAction != null) R.id.btn_call_to_action else null)
                    .setBodyTextViewId(if (nativeAdAssets.body != null) R.id.tv_description else null)
                    .setIconContainerViewGroupId(if (nativeAdAssets.iconImage != null) R.id.container_view_group_native_ad_icon else null)
                    .setMainViewContainerViewGroupId(if (nativeAdAssets.mainView != null) R.id.container_view_group_native_ad_media else null)
                    .setCustomerFeedbackContainerViewGroupId(R.id.container_view_group_native_ad_clickable_feedbacks)
                    .build()

                // This call inflates and caches the view, so it must come after build. The views
                // hidden below belong to the instance this binder returns later.
                val nativeAdView = adViewBinder.createView(context)

                if (nativeAdAssets.title == null) {
                    // This assumes the layout contains the id. If findViewById returns null,
                    // reading visibility throws NullPointerException.
                    nativeAdView.findViewById<View>(R.id.tv_title).visibility = View.GONE
                }

                if (nativeAdAssets.advertiser == null) {
                    nativeAdView.findViewById<View>(R.id.tv_advertiser).visibility = View.GONE
                }

                if (nativeAdAssets.rating == null) {
                    nativeAdView.findViewById<View>(R.id.rb_rating_bar).visibility = View.GONE
                }

                if (nativeAdAssets.callToAction == null) {
                    nativeAdView.findViewById<View>(R.id.btn_call_to_action).visibility = View.GONE
                }

                if (nativeAdAssets.body == null) {
                    nativeAdView.findViewById<View>(R.id.tv_description).visibility = View.GONE
                }

                if (nativeAdAssets.iconImage == null) {
                    nativeAdView.findViewById<View>(R.id.container_view_group_native_ad_icon).visibility =
                        View.GONE
                }

                if (nativeAdAssets.mainView == null) {
                    nativeAdView.findViewById<View>(R.id.container_view_group_native_ad_media).visibility =
                        View.GONE
                }

                return adViewBinder
            }

            /**
             * Builds a binder on the alternate layout, which has no body text and no main view,
             * binding only the views whose asset is present and hiding the others.
             */
            public fun createAlternateBinder(
                context: Context,
                nativeAdAssets: SASNativeAdAssets,
            ): SASNativeAdViewBinder {
                // The body, main view and rating bar ids are never set here, so they stay null in
                // the resulting binder.
                val adViewBinder = Builder(R.layout.alternate_callara_outstream_default_native_ad_view)
                    .setTitleTextViewId(if (nativeAdAssets.title != null) R.id.tv_title else null)
                    .setAdvertiserTextViewId(if (nativeAdAssets.advertiser != null) R.id.tv_advertiser else null)
                    .setRatingBarId(if (nativeAdAssets.rating != null) R.id.rb_rating_bar else null)
                    .setCallToActionButtonId(if (nativeAdAssets.callToAction != null) R.id.btn_call_to_action else null)
                    .setIconContainerViewGroupId(if (nativeAdAssets.iconImage != null) R.id.container_view_group_native_ad_icon else null)
                    .setCustomerFeedbackContainerViewGroupId(R.id.container_view_group_native_ad_clickable_feedbacks)
                    .build()

                // The first call inflates and caches the view, so the GONE changes below remain in
                // the view the binder returns later.
                val nativeAdView: ViewGroup = adViewBinder.createView(context)

                if (nativeAdAssets.title == null) {
                    nativeAdView.findViewById<View>(R.id.tv_title).visibility = View.GONE
                }

                if (nativeAdAssets.advertiser == null) {
                    nativeAdView.findViewById<View>(R.id.tv_advertiser).visibility = View.GONE
                }

                if (nativeAdAssets.rating == null) {
                    nativeAdView.findViewById<View>(R.id.rb_rating_bar).visibility = View.GONE
                }

                if (nativeAdAssets.callToAction == null) {
                    nativeAdView.findViewById<View>(R.id.btn_call_to_action).visibility = View.GONE
                }

                // This is the last hiding step. No view is hidden for body, main view or rating
                // here, because this binder sets no ids for them.
                if (nativeAdAssets.iconImage == null) {
                    nativeAdView.findViewById<View>(R.id.container_view_group_native_ad_icon).visibility =
                        View.GONE
                }

                return adViewBinder
            }

        }
        //endregion
    }
}
