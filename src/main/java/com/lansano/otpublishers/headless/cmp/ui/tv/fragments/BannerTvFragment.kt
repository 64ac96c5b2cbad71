/*
 * Shows a consent banner built for D-pad (TV) navigation: it inflates the banner layout, styles it
 * from a BannerUiProperty, and decides where focus goes on each D-pad move. The steps run in a
 * fixed order. onCreateView finds the views and collects the scroll view and the detail texts into
 * focusableViews. It then attaches key and focus listeners, calls applyUiProperty, and finally
 * points the detail texts' up and down focus targets. applyUiProperty places the buttons, colours
 * the texts, sets up the close controls and QR code, and requests initial focus. It also posts
 * adjustFocusLayout, which measures the texts to decide whether the content scrolls and rewrites
 * the nextFocus ids. Three redirector views act only when they gain focus: they pass it on to a
 * button, a close control, the QR layout or a detail text, using shared fields such as
 * lastFocusedButton, pendingScrollFocus and firstFocusedDetailViewItem.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ResourceDrawables
import app.core.ResourceIds
import app.core.ResourceLayouts
import app.core.ResourceStyles
import app.core.ThemedContextWrapper
import app.core.ViewAccessibilityHelper
import com.lansano.otpublishers.headless.Internal.BooleanParser
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkConnectivity
import com.lansano.otpublishers.headless.Internal.Network.OfflineDataHelper
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.UiPropertyProvider
import app.core.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.extensions.ImageLoaderExtensions
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.HtmlTextHelper
import com.lansano.otpublishers.headless.cmp.ui.helper.TextColorHelper
import com.lansano.otpublishers.headless.cmp.ui.mobile.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayoutHelper
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.CloseButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextProperty
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import java.net.MalformedURLException
import java.net.URL

/**
 * The fragment is its own key and focus listener on the buttons and close controls, so onKey and
 * onFocusChange both branch on the id of the view that fired.
 */
class BannerTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Set in onCreate and set again in onCreateView. Several methods use it with !!, so they need
     * the fragment to be attached.
     */
    var hostActivity: FragmentActivity? = null

    /**
     * Receives D-pad-left events from onKey. While it is null, those presses are dropped by this
     * class because every call on it goes through ?.
     */
    var mOTTVBannerListener: TvBannerHost? = null

    /**
     * Taken from the OT_TV_FOCUSED_BUTTON argument and 0 when that argument is missing. 0 leads to
     * requestInitialFocus and the spoken title in onViewCreated. focusInitialButton handles 1
     * (manage preferences) and 2 (vendor list) and ignores any other value. This numbering is not
     * the one lastFocusedButton uses.
     */
    var focusedButtonIndex: Int = 0
    /**
     * requestInitialFocus writes this field, and adjustFocusLayout overwrites it from the
     * close-button settings. There it helps decide whether the scroll view stays focusable.
     */
    var isCloseFocused: Boolean = false

    var mOTConfiguration: OTConfiguration? = null
    /**
     * Written only by applyUiProperty. onCreateView's focus-locking loop runs after that call, so
     * it sees the chosen layout.
     */
    var isButtonLayoutBottom: Boolean = false
    /**
     * Uses focusButtonByIndex numbering: 1 accept, 2 reject, 3 manage preferences, 4 vendor list.
     * onFocusChange updates it whenever one of those buttons gains focus. It stays 0 until then,
     * which makes the redirectors fall back to requestInitialFocus.
     */
    var lastFocusedButton = 0
    var bannerUiProperty: BannerUiProperty? = BannerUiProperty()
    var accessibilityHelper: AccessibilityUtils? = null
    /**
     * Set when focusInitialButton focuses manage preferences. The next time focus leaves the
     * buttons toward the content, the scroll view gets focus instead of a detail text, and the
     * flag is cleared.
     */
    var pendingScrollFocus = false

    /**
     * Every lateinit view here is assigned in onCreateView. Any method that touches one of them
     * before that runs throws UninitializedPropertyAccessException.
     */
    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var btnAcceptTV: Button
    lateinit var btnRejectTV: Button
    lateinit var btnManagePrefTV: Button
    lateinit var bannerBGLayout: RelativeLayout
    lateinit var buttonLayoutBottom: LinearLayout
    lateinit var buttonLayoutBottomDivider: View
    lateinit var linearLayoutButtonRight: LinearLayout
    lateinit var closeLayout: LinearLayout
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerClose: ImageButton
    lateinit var bannerLogo: ImageView
    /**
     * Three slots for the optional extra description. applyUiProperty makes at most one of them
     * visible, chosen by additionalDescriptionPlacement.
     */
    lateinit var bannerDescriptionTextAfterTitle: TextView
    lateinit var bannerDescriptionTextAfterDesc: TextView
    lateinit var bannerDescriptionTextAfterDPD: TextView
    lateinit var closeIconText: TextView
    lateinit var btnVendorListLinkTV: Button
    lateinit var btnCloseText: Button
    lateinit var qrCode: ImageView
    lateinit var qrCodeLyt: LinearLayout
    lateinit var qrCodeText: TextView
    lateinit var progressBar: LinearLayout
    lateinit var nestedScrollView: NestedScrollView
    /**
     * Holds the detail text that focus returns to from the buttons. focusFirstVisibleItem fills it
     * during onViewCreated, and onDetailViewFocus replaces it each time a detail text gains focus.
     * The redirector handlers read it, so it must be set before the user first moves focus out of
     * the buttons.
     */
    lateinit var firstFocusedDetailViewItem: TextView
    /**
     * Gaining focus sends focus back to the last focused button (onDownRedirectorFocus).
     */
    lateinit var downButtonRedirectorView:View
    /**
     * Gaining focus sends focus to the QR layout, a close control or the last button
     * (onRightRedirectorFocus).
     */
    lateinit var rightFocusRedirectorView:View
    /**
     * Gaining focus moves focus from the buttons into the banner content or onto a close control
     * (onFocusMovedFromButtons).
     */
    lateinit var movingFocusFromButtonView:View

    /**
     * Starts true and is only recalculated once the posted adjustFocusLayout has measured the
     * texts. moveFocusFromButtons reads it.
     */
    var isContentScrollable = true
    /**
     * The scroll view comes first, then the detail texts in this order: after title, description,
     * after description, IAB title, IAB description, after DPD. focusFirstVisibleItem scans it
     * from the front and lockFocusToLastVisibleItem from the back.
     */
    val focusableViews =arrayListOf<View>()

    companion object {
        // Bundle key for the initial focused-button index read in onCreateView.
        const val OT_TV_FOCUSED_BUTTON = "OT_TV_FOCUSED_BTN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this object, and therefore its fields, across configuration changes. Only the view
        // is rebuilt, so onCreateView runs again on the same instance.
        retainInstance = true
        hostActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A retained instance outlives its activity, so the current one is stored again here; the
        // `!!` throws if the fragment is not attached.
        hostActivity = activity
        val context = hostActivity!!
        // Either inflates through a themed wrapper context cloned into the inflater, or inflates
        // with the caller's inflater unchanged. Both paths use the same layout, and the view is
        // not attached to the container.
        val view = if(CommonUtils.useThemeWrapper(context)){
            val wrappedContext = ThemedContextWrapper(context, ResourceStyles.tvBannerTheme)
            val wrappedInflater = inflater.cloneInContext(wrappedContext)
            wrappedInflater.inflate(
                ResourceLayouts.tvBanner,
                container,
                false
            )
        }else{
            inflater.inflate(
                ResourceLayouts.tvBanner,
                container,
                false
            )
        }

        // Must be in place before applyUiProperty, which reads it throughout. It replaces the
        // default instance the field was created with.
        bannerUiProperty = UiPropertyProvider(22, hostActivity!!).getBannerUiProperty(false)

        nestedScrollView = view.findViewById(ResourceIds.bannerScrollView)
        // Cleared because a retained instance runs onCreateView again. Without this, views from
        // the previous inflation would stay in the list.
        focusableViews.clear()
        focusableViews.add(nestedScrollView)
        bannerDescriptionTextAfterTitle =
            view.findViewById<TextView>(ResourceIds.bannerDescriptionAfterTitle).apply {
                focusableViews.add(this)
            }
        tvBannerDesc = view.findViewById<TextView>(ResourceIds.bannerDescription).apply {
            focusableViews.add(this)
        }
        bannerDescriptionTextAfterDesc =
            view.findViewById<TextView>(ResourceIds.bannerDescriptionAfterDescription).apply {
                focusableViews.add(this)
            }
        iabTitle = view.findViewById<TextView>(ResourceIds.bannerIabTitle).apply {
            focusableViews.add(this)
        }
        iabDesc = view.findViewById<TextView>(ResourceIds.bannerIabDescription).apply {
            focusableViews.add(this)
        }
        bannerDescriptionTextAfterDPD =
            view.findViewById<TextView>(ResourceIds.bannerDescriptionAfterDpd).apply {
                focusableViews.add(this)
            }
        btnAcceptTV = view.findViewById(ResourceIds.btnAcceptAll)
        btnRejectTV = view.findViewById(ResourceIds.btnRejectAll)
        btnManagePrefTV = view.findViewById(ResourceIds.btnManagePreferences)
        tvBannerTitle = view.findViewById(ResourceIds.bannerTitle)
        bannerBGLayout = view.findViewById(ResourceIds.bannerBackgroundLayout)
        bannerClose = view.findViewById(ResourceIds.bannerCloseIcon)
        bannerLogo = view.findViewById(ResourceIds.bannerLogo)
        btnVendorListLinkTV = view.findViewById(ResourceIds.btnVendorList)
        btnCloseText = view.findViewById(ResourceIds.bannerCloseText)
        buttonLayoutBottom = view.findViewById(ResourceIds.buttonLayoutBottom)
        buttonLayoutBottomDivider = view.findViewById(ResourceIds.buttonLayoutBottomDivider)
        linearLayoutButtonRight = view.findViewById(ResourceIds.buttonLayoutRight)
        qrCodeLyt = view.findViewById(ResourceIds.qrCodeLayout)
        qrCode = view.findViewById(ResourceIds.qrCodeImage)
        qrCodeText = view.findViewById(ResourceIds.qrCodeText)
        closeLayout = view.findViewById(ResourceIds.closeLayout)
        closeIconText = view.findViewById(ResourceIds.closeIconText)
        downButtonRedirectorView = view.findViewById(ResourceIds.downFocusRedirector)
        rightFocusRedirectorView = view.findViewById(ResourceIds.rightFocusRedirector)
        movingFocusFromButtonView = view.findViewById(ResourceIds.buttonFocusRedirector)
        progressBar = view.findViewById(ResourceIds.progressBar)

        // Passes the close icon's own id as its down target.
        FocusHelper.lockFocusDown(bannerClose, ResourceIds.bannerCloseIcon)
        // Listeners are attached before applyUiProperty requests focus. That way the first focus
        // change already updates lastFocusedButton and the focus styling.
        setKeyAndFocusListeners()
        // A missing bundle or key leaves the index at 0.
        if (arguments != null && requireArguments().containsKey(OT_TV_FOCUSED_BUTTON)) {
            focusedButtonIndex = requireArguments().getInt(OT_TV_FOCUSED_BUTTON)
        }
        // Created before applyUiProperty, because that method and the posted adjustFocusLayout
        // query it for an accessibility manager. adjustFocusLayout dereferences it with !!.
        accessibilityHelper = AccessibilityUtils()
        // Must run before the loop below: it sets isButtonLayoutBottom and the close and QR
        // visibility that the loop reads.
        applyUiProperty()
        FocusHelper.lockFocusUp(tvBannerTitle, tvBannerTitle.id)
        // When neither close control is visible, the title's down target is also the title itself.
        if(!hasVisibleCloseButton()){
            FocusHelper.lockFocusDown(tvBannerTitle, tvBannerTitle.id)
        }
        // Sets each detail view's down target. With buttons on the right, every view goes to the
        // right redirector, which forwards to the last focused button. With buttons at the bottom,
        // a view goes to the right redirector when a close control is visible, or when an
        // accessibility manager exists and the QR code is shown; that redirector then picks the QR
        // layout or the close control. Otherwise down stays on the view. A non-null accessibility
        // manager is this class's test for accessibility mode throughout.
        focusableViews.forEach { item ->
            if(!isButtonLayoutBottom){
                FocusHelper.lockFocusDown(item, ResourceIds.rightFocusRedirector)
            }else {
                if(hasVisibleCloseButton()){
                    FocusHelper.lockFocusDown(item, ResourceIds.rightFocusRedirector)
                    return@forEach
                }
                if (accessibilityHelper?.getAccessibilityManager(hostActivity!!) != null && isQrCodeVisible()){
                    FocusHelper.lockFocusDown(item, ResourceIds.rightFocusRedirector)
                    return@forEach
                }
                FocusHelper.lockFocusDown(item, item.id)
            }
        }
        // Up presses on any detail view or the scroll view stay on that view.
        focusableViews.forEach {item-> FocusHelper.lockFocusUp(item, item.id) }
        view.setAccessibilityDelegate(BannerAccessibilityDelegate())
        return view
    }
    /**
     * Sends focus back to the last focused button. With lastFocusedButton still 0,
     * focusButtonByIndex falls back to requestInitialFocus.
     */
    private fun onDownRedirectorFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log(
                "OTBannerTVFragment",
                Log.DEBUG,
                "Forwarding focus from Banner detail page."
            )
            focusButtonByIndex(lastFocusedButton)
        }
    }

    /**
     * Checks targets in this order. In the bottom layout, accessibility mode with the QR code
     * showing sends focus to the QR layout. Otherwise, with a visible close control, the close
     * text is preferred over the icon. In every other case the last focused button takes focus.
     */
    private fun onRightRedirectorFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log(
                "OTBannerTVFragment",
                Log.DEBUG,
                "Forwarding focus to right side of banner view."
            )
            if (isButtonLayoutBottom) {
                val currentActivity = hostActivity
                if (currentActivity != null && accessibilityHelper?.getAccessibilityManager(currentActivity) != null && isQrCodeVisible()){
                    qrCodeLyt.requestFocus()
                    return
                }
            }
            if (isButtonLayoutBottom && hasVisibleCloseButton()) {
                if (btnCloseText.visibility == View.VISIBLE){
                    btnCloseText.requestFocus()
                    return
                }
                if (bannerClose.visibility == View.VISIBLE){
                    bannerClose.requestFocus()
                    return
                }
            } else {
                focusButtonByIndex(lastFocusedButton)
            }
        }
    }

    /**
     * In the bottom layout this hands off to moveFocusFromButtons. With buttons on the right, a
     * pending flag sends focus to the scroll view; otherwise the remembered detail text is focused
     * on a later loop pass.
     */
    private fun onFocusMovedFromButtons(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log(
                "OTBannerTVFragment",
                Log.DEBUG,
                "Moving focus from outside the button view"
            )
            if (isButtonLayoutBottom) {
                moveFocusFromButtons()
            } else {
                if (pendingScrollFocus) {
                    pendingScrollFocus = false
                    nestedScrollView.requestFocus()
                } else {
                    firstFocusedDetailViewItem.let {
                        // Queued with post, so the request runs after the redirector's own focus
                        // change has been dispatched.
                        nestedScrollView.post {
                            focusFirstDetailView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Focuses the remembered detail text and sends a focused accessibility event, so accessibility
     * services are notified of it.
     */
    private fun focusFirstDetailView() {
        firstFocusedDetailViewItem.requestFocus()
        firstFocusedDetailViewItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Performs the same two steps as focusFirstDetailView. moveFocusFromButtons calls this one
     * from its posted runnable.
     */
    private fun focusFirstDetailViewDeferred() {
        firstFocusedDetailViewItem.requestFocus()
        firstFocusedDetailViewItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Every view passed to setFocusListeners gets this listener. Each gain of focus makes that
     * view the target for later returns from the buttons.
     */
    private fun onDetailViewFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            firstFocusedDetailViewItem = view as TextView
        }
    }

    /**
     * Any position other than "bottom" (case ignored), including null, gives the right-hand
     * layout. Both layouts have their visibility switched, so only one of them shows.
     */
    fun applyUiProperty() {
        val buttonLayout: LinearLayout
        val buttonLayoutPosition = bannerUiProperty?.buttonLayoutPosition
        if (buttonLayoutPosition.equals("bottom", ignoreCase = true)) {
            isButtonLayoutBottom = true
            buttonLayoutBottom.visibility = View.VISIBLE
            buttonLayoutBottomDivider.visibility = View.VISIBLE
            linearLayoutButtonRight.visibility = View.GONE
            buttonLayout = buttonLayoutBottom
        } else {
            isButtonLayoutBottom = false
            buttonLayoutBottom.visibility = View.GONE
            buttonLayoutBottomDivider.visibility = View.GONE
            linearLayoutButtonRight.visibility = View.VISIBLE
            buttonLayout = linearLayoutButtonRight
        }
        // A view can have only one parent. The four buttons are detached from the right-hand
        // layout first so they can be placed into whichever layout was chosen.
        linearLayoutButtonRight.removeView(btnAcceptTV)
        linearLayoutButtonRight.removeView(btnRejectTV)
        linearLayoutButtonRight.removeView(btnManagePrefTV)
        linearLayoutButtonRight.removeView(btnVendorListLinkTV)
        // Each button is paired with its configured displayOrder. A missing property counts as
        // order 0.
        val orderedButtons = listOf(
            btnAcceptTV to (bannerUiProperty?.acceptAllButtonProperty?.displayOrder ?: 0),
            btnRejectTV to (bannerUiProperty?.rejectAllButtonProperty?.displayOrder ?: 0),
            btnManagePrefTV to (bannerUiProperty?.showPreferencesButtonProperty?.displayOrder ?: 0),
            btnVendorListLinkTV to (bannerUiProperty?.vendorListLinkProperty?.displayOrder ?: 0)
        )
        // requestInitialFocus and adjustFocusLayout take their button order from
        // TvButtonLayoutHelper.buttonItems, so this call must happen before them.
        TvButtonLayoutHelper.arrangeButtons(buttonLayout, orderedButtons, isButtonLayoutBottom, btnCloseText)

        applyTextProperty(tvBannerTitle, bannerUiProperty?.titleProperty)
        applyTextProperty(tvBannerDesc, bannerUiProperty?.descriptionProperty)
        applyTextProperty(iabTitle, bannerUiProperty?.iabTitleProperty)
        applyTextProperty(iabDesc, bannerUiProperty?.iabDescriptionProperty)
        // The extra description is shown only when its text is non-empty and showText equals
        // "true" (case ignored). "AfterTitle" and "AfterDPD" pick those slots, and any other
        // placement, null included, uses the slot after the description. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        val bannerDescriptionPlacement = bannerUiProperty?.additionalDescriptionPlacement
        bannerUiProperty?.additionalDescriptionProperty?.let {
            if (!CommonUtils.isNullOrEmpty(it.text) && true.toString().equals(
                    it.showText,
                    ignoreCase = true
                )
            ) {
                val textViewToUpdate = when (bannerDescriptionPlacement) {
                    "AfterTitle" -> bannerDescriptionTextAfterTitle
                    "AfterDPD" -> bannerDescriptionTextAfterDPD
                    else -> bannerDescriptionTextAfterDesc
                }
                textViewToUpdate.apply {
                    visibility = View.VISIBLE
                    setTextColor(Color.parseColor(it.textColor))
                    hostActivity?.let { currentActivity ->
                        HtmlTextHelper.renderText(currentActivity, this, it.text)
                        // The alignment is set only when an activity is available, together with
                        // the rendered text.
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    }
                }
            }
        }
        // Set fragment data from ui model
        bannerUiProperty?.let { property ->
            loadBannerLogo(property)
            // The bottom button bar gets the same background colour as the banner, so it blends
            // into it.
            val bgColor = property.backgroundColor
            bannerBGLayout.setBackgroundColor(Color.parseColor(bgColor))
            buttonLayoutBottom.setBackgroundColor(Color.parseColor(bgColor))
            // The description colour is reused for the divider and the scrollbar. The scrollbar
            // drawables only exist from Android Q. The track keeps the thumb's RGB at alpha 50 of
            // 255: "#FFFFFF" becomes argb(50, 255, 255, 255).
            val textColor = property.descriptionProperty?.textColor
            if (!textColor.isNullOrEmpty()) {
                val textColorInt = Color.parseColor(textColor)
                buttonDividerColor(textColorInt)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    nestedScrollView.verticalScrollbarThumbDrawable?.setTint(textColorInt)
                    nestedScrollView.verticalScrollbarTrackDrawable?.setTint(
                        Color.argb(
                            50,
                            Color.red(textColorInt),
                            Color.green(textColorInt),
                            Color.blue(textColorInt)
                        )
                    )
                }
            }
            TextColorHelper.applyButtonStyle(property.acceptAllButtonProperty, btnAcceptTV)
            TextColorHelper.applyButtonStyle(property.rejectAllButtonProperty, btnRejectTV)
            TextColorHelper.applyButtonStyle(property.showPreferencesButtonProperty, btnManagePrefTV)
            val link = property.vendorListLinkProperty
            link?.let {
                TextColorHelper.applyButtonStyle(
                    link,
                    btnVendorListLinkTV
                )
            }
            val closeButtonProperty = property.closeButtonProperty
            // Styles the close icon in its unfocused state using the accept-all button's colours.
            // onFocusChange later passes the same property for the icon.
            updateCloseButton(false, property.acceptAllButtonProperty)
            val closeTextButtonProperty = closeButtonProperty.textButtonProperty
            // && binds tighter than ||. The layout shows when the text button exists with
            // visibility 0 (View.VISIBLE), or when showAsLink is set, or when the icon's
            // visibility is 0.
            if (closeTextButtonProperty != null && closeTextButtonProperty.visibility == 0 || closeButtonProperty.showAsLink || closeButtonProperty.iconProperty.visibility == 0) {
                closeLayout.visibility = View.VISIBLE
            } else {
                closeLayout.visibility = View.GONE
            }
            closeIconText.text = closeButtonProperty.iconProperty.label
            // The icon property's visibility is applied directly as a View visibility constant,
            // both to the icon and to its label.
            bannerClose.visibility = closeButtonProperty.iconProperty.visibility
            closeIconText.visibility = closeButtonProperty.iconProperty.visibility
            bannerClose.contentDescription = closeButtonProperty.iconProperty.label
            // An empty close text leaves btnCloseText at its layout visibility. A non-empty one is
            // shown, styled as a button or, with showAsLink, as a link on the banner background.
            if (!CommonUtils.isNullOrEmpty(closeButtonProperty.textButtonProperty.text)) {
                btnCloseText.text = closeButtonProperty.textButtonProperty.text
                btnCloseText.visibility = View.VISIBLE
                if (!closeButtonProperty.showAsLink) {
                    TextColorHelper.applyButtonStyle(closeButtonProperty.textButtonProperty, btnCloseText)
                } else {
                    val closeTextColor = closeButtonProperty.textButtonProperty.textColor
                    TextColorHelper.applyLinkStyle(btnCloseText, closeTextColor, property.backgroundColor)
                }
                // The 5-pixel padding is set after styling, and onFocusChange sets it again after
                // each focus restyle.
                btnCloseText.setPadding(5, 5, 5, 5)
            }
            // QR visibility is settled here, before the posted adjustFocusLayout and
            // onCreateView's focus loop read it.
            setQrCodeIfConfigured(property)

            // Index 0 focuses the first visible arranged button, or else a close control. Other
            // indexes go to focusInitialButton.
            if (focusedButtonIndex == 0) {
                requestInitialFocus(closeButtonProperty)
            } else {
                focusInitialButton()
            }
        }

        // Posted, so the measured heights and the scroll view height it reads come from a finished
        // layout pass.
        nestedScrollView.post {
            adjustFocusLayout()
        }

        // Runs only when an accessibility manager exists. It repeats the initial focus request,
        // marks both titles as headings, and makes a visible title focusable for accessibility.
        val currentActivity = hostActivity
        if (currentActivity != null && accessibilityHelper != null && AccessibilityUtils.getAccessibilityManager(
                currentActivity
            ) != null
        ) {
            // Focus Initial Button
            if (focusedButtonIndex == 0) {
                val closeButtonProperty = bannerUiProperty?.closeButtonProperty
                if(closeButtonProperty!= null){
                    requestInitialFocus(closeButtonProperty)
                }
            }else{
                focusInitialButton()
            }
            ViewAccessibilityHelper.setAccessibilityHeading(iabTitle, true)
            ViewAccessibilityHelper.setAccessibilityHeading(tvBannerTitle, true)
            if (tvBannerTitle.visibility == View.VISIBLE) {
                tvBannerTitle.isFocusableInTouchMode = true
                tvBannerTitle.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        btnManagePrefTV.setAccessibilityDelegate(ManagePreferencesAccessibilityDelegate(this))
        btnAcceptTV.setAccessibilityDelegate(AcceptAllAccessibilityDelegate(this))
        btnRejectTV.setAccessibilityDelegate(RejectAllAccessibilityDelegate(this))
        btnVendorListLinkTV.setAccessibilityDelegate(VendorListAccessibilityDelegate(this))
        btnCloseText.setAccessibilityDelegate(CloseTextAccessibilityDelegate(this))
        bannerClose.setAccessibilityDelegate(CloseIconAccessibilityDelegate(this))
    }

    private fun buttonDividerColor(textColorInt: Int) {
        buttonLayoutBottomDivider.setBackgroundColor(
            textColorInt
        )
    }

    /**
     * Index 1 also sets pendingScrollFocus, so the next move from the buttons toward the content
     * lands on the scroll view. Any index other than 1 or 2 requests nothing.
     */
    fun focusInitialButton() {
        when (focusedButtonIndex) {
            1 -> {
                pendingScrollFocus = true
                btnManagePrefTV.requestFocus()
            }
            2 -> {
                btnVendorListLinkTV.requestFocus()
            }
        }
    }

    /**
     * Uses the same numbers onFocusChange stores in lastFocusedButton. 0 goes through
     * requestInitialFocus, and any number outside 0 to 4 does nothing.
     */
    fun focusButtonByIndex(index: Int) {
        when (index) {
            0 -> {
                bannerUiProperty?.closeButtonProperty?.let { requestInitialFocus(it) }
            }
            1 -> {
                btnAcceptTV.requestFocus()
            }
            2 -> {
                btnRejectTV.requestFocus()
            }
            3 -> {
                btnManagePrefTV.requestFocus()
            }
            4 -> {
                btnVendorListLinkTV.requestFocus()
            }
        }
    }

    /**
     * Falls back to the content path whenever the content scrolls, the description holds "href",
     * or an accessibility manager exists. In the fallback, a pending flag focuses the scroll view;
     * otherwise the remembered detail text is focused on a later loop pass. With none of those
     * conditions and no visible close control, no focus request is made.
     */
    fun moveFocusFromButtons(){
        // Without scrollable content, a link in the description or a screen reader,
        // focus moves from the buttons to a visible close button
        if (!isContentScrollable) {
            val descriptionText = bannerUiProperty?.descriptionProperty?.text
            // A plain substring test for "href" in the raw description text, used as a sign that
            // it holds a link.
            if (descriptionText == null || !descriptionText.contains("href")) {
                val accessibilityManager = accessibilityHelper?.getAccessibilityManager(hostActivity!!)
                if (accessibilityManager == null) {
                    if (bannerClose.visibility == View.VISIBLE) {
                        bannerClose.requestFocus()
                        return
                    }
                    if (btnCloseText.visibility == View.VISIBLE) {
                        btnCloseText.requestFocus()
                    }
                    return
                }
            }
        }
        if(pendingScrollFocus){
            pendingScrollFocus =false
            nestedScrollView.requestFocus()
            return
        }
        firstFocusedDetailViewItem.let {
            nestedScrollView.post {
                focusFirstDetailViewDeferred()
            }
        }
    }
    /**
     * Skips the scroll view, which is first in the list but not a TextView. The first visible text
     * whose parent layout is also visible becomes the return target. If none qualifies,
     * firstFocusedDetailViewItem stays unset.
     */
    fun focusFirstVisibleItem(){
        val totalFocusableItems = focusableViews.size
        for(i in 0 until totalFocusableItems){
            val item = focusableViews[i]
            if(item.visibility == View.VISIBLE){
                OTLogger.logDebug("OTCMP","OTBannerTVFragmentChecking the first visible item $i")
                OTLogger.logDebug("OTCMP","OTBannerTVFragmentChecking the first visible item ${item.javaClass.name}")
                if(item is TextView){
                    if(setFirstVisibleView(item)){
                        return
                    }
                }
            }
        }
    }
    /**
     * A null property leaves the view untouched, and empty text hides it. Otherwise the view is
     * shown, coloured with gray as the fallback for a bad colour, and rendered as HTML. In
     * right-to-left layouts it is also aligned to its start. Without an activity the view becomes
     * visible but gets no text.
     */
    fun applyTextProperty(textView: TextView?, textUiProperty: TextProperty?) {
        if (textUiProperty == null) {
            return
        }
        if (textUiProperty.text.isNullOrEmpty()) {
            textView?.visibility = View.GONE
            return
        }
        textView?.apply {
            visibility = View.VISIBLE
            setTextColor(
                ColorUtils.parseColorOrDefault(
                    Color.GRAY,
                    textUiProperty.textColor
                )
            )
            val currentActivity = hostActivity
            if (currentActivity != null){
                HtmlTextHelper.renderText(currentActivity, this, textUiProperty.text)
                val isRTL = LayoutDirectionHelper.isRtl(currentActivity)
                if (isRTL) {
                    textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
            }
        }
    }

    /**
     * Focused styling is applied only when both focus colours are set. Otherwise a focus gain
     * leaves the icon as it was. Losing focus always restores the unfocused style and colours the
     * icon label with the description colour.
     */
    fun updateCloseButton(hasFocus: Boolean, buttonProperty: ButtonProperty) {
        val bannerTextColor = bannerUiProperty?.descriptionProperty?.textColor
        if (hasFocus) {
            if (!CommonUtils.isNullOrEmpty(buttonProperty.focusColor) && !CommonUtils.isNullOrEmpty(buttonProperty.focusTextColor)) {
                TextColorHelper.applyCloseIconStyle(true, buttonProperty, bannerClose, bannerTextColor)
            }
        } else {
            TextColorHelper.applyCloseIconStyle(false, buttonProperty, bannerClose, bannerTextColor)
            if (!bannerTextColor.isNullOrEmpty()) {
                closeIconText.setTextColor(Color.parseColor(bannerTextColor))
            }
        }
    }
    fun hasVisibleCloseButton(): Boolean {
        return btnCloseText.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE
    }
    fun isQrCodeVisible():Boolean{
        return qrCodeLyt.visibility == View.VISIBLE
    }
    /**
     * Buttons win over close controls. The first visible button in the helper's order gets focus
     * and isCloseFocused is left unchanged. Next, iconStatus 0 focuses the icon and then text
     * visibility 0 focuses the close text, both setting isCloseFocused. If nothing qualifies, the
     * flag becomes false.
     */
    fun requestInitialFocus(
        closeButtonProperty: CloseButtonProperty,
    ) {
        val totalInitialFocusableViews = arrayListOf<Button>().apply {
            for(item in TvButtonLayoutHelper.buttonItems){
                add(item.button)
            }
        }
        val firstFocusedView = totalInitialFocusableViews.find{item-> item.visibility == View.VISIBLE}
        firstFocusedView?.run {
            requestFocus()
            return
        }
        if (closeButtonProperty.iconStatus == 0){
            isCloseFocused = true
            bannerClose.requestFocus()
            return
        }
        if (closeButtonProperty.textButtonProperty.visibility == 0) {
            isCloseFocused = true
            btnCloseText.requestFocus()
            return
        }
        isCloseFocused = false
        return
    }

    /**
     * The summed text height is compared with the scroll view height. For example, texts measuring
     * 120 and 40 at fontScale 1.3 give 208; against a scroll view of 200 the content counts as
     * scrollable.
     */
    private fun adjustFocusLayout() {
        // Decide whether the banner text needs scrolling
        val fontScale = resources.configuration.fontScale

        val bannerDescHeight = tvBannerDesc.measuredHeight
        val bannerTitleHeight = tvBannerTitle.measuredHeight
        val dpDescHeight = iabDesc.measuredHeight
        val dpTitleHeight = iabTitle.measuredHeight
        val bannerDescAfterHeight = bannerDescriptionTextAfterDesc.measuredHeight
        val bannerDescAfterDPDHeight = bannerDescriptionTextAfterDPD.measuredHeight
        val bannerTitleAfterHeight = bannerDescriptionTextAfterTitle.measuredHeight

        val sumTexts = sequenceOf(
            bannerDescHeight,
            bannerTitleHeight,
            dpDescHeight,
            dpTitleHeight,
            bannerDescAfterHeight,
            bannerDescAfterDPDHeight,
            bannerTitleAfterHeight
        )
            .sumOf { it.toDouble() }

        val totalTextHeight = sumTexts * fontScale
        isContentScrollable = totalTextHeight > nestedScrollView.height
        hostActivity?.let {
            // True when the description text contains "href".
            val hasVl =
                bannerUiProperty?.descriptionProperty?.text?.contains("href") == true
            val isAccessibilityModeActive = accessibilityHelper?.getAccessibilityManager(it) != null
            val hasFocusableContent = isContentScrollable || hasVl || isAccessibilityModeActive

            // Without accessibility, the close controls send up presses to the button redirector
            // when there is content to reach, and keep them when there is none.
            if (accessibilityHelper!!.getAccessibilityManager(it) == null && (isContentScrollable || hasVl)) {
                FocusHelper.lockFocusUp(btnCloseText, ResourceIds.buttonFocusRedirector)
                FocusHelper.lockFocusUp(bannerClose, ResourceIds.buttonFocusRedirector)
            }
            if (accessibilityHelper!!.getAccessibilityManager(it) == null && !isContentScrollable && !hasVl) {
                FocusHelper.lockFocusUp(btnCloseText, btnCloseText.id)
                FocusHelper.lockFocusUp(bannerClose, bannerClose.id)
            }
            // In accessibility mode, after lockFocusUp toward the title, each close control's up
            // target is set to itself. Those later assignments are the values D-pad up uses.
            if(isAccessibilityModeActive){
                FocusHelper.lockFocusUp(btnCloseText, ResourceIds.bannerTitle)
                FocusHelper.lockFocusUp(bannerClose, ResourceIds.bannerTitle)
                btnCloseText.nextFocusUpId = btnCloseText.id
                bannerClose.nextFocusUpId = bannerClose.id
            }

            // In accessibility mode the QR layout keeps down presses. When there is content to
            // reach, its up press goes to the button redirector.
            if(isAccessibilityModeActive && isQrCodeVisible()){
                if(hasFocusableContent){
                    FocusHelper.lockFocusUp(qrCodeLyt, ResourceIds.buttonFocusRedirector)
                }
                FocusHelper.lockFocusDown(qrCodeLyt, qrCodeLyt.id)
            }

            // Down and forward from the title lead through the button redirector into the content
            // or onto the close controls.
            if (isAccessibilityModeActive && hasFocusableContent) {
                tvBannerTitle.nextFocusForwardId = ResourceIds.buttonFocusRedirector
                tvBannerTitle.nextFocusDownId = ResourceIds.buttonFocusRedirector

            }

            // In the bottom layout, each visible button sends up presses to the button redirector
            // unless there is no content and no close control, in which case they stay. Down and
            // forward stay on the button. Only the first visible button also gets lockFocusUp with
            // its own id, and the last visible one gets lockFocusDown with its own id.
            if (isButtonLayoutBottom) {
                val buttons = arrayListOf<Button>().apply { for(item in TvButtonLayoutHelper.buttonItems) { add(item.button) } }
                var shouldLockButtons = false
                buttons.forEach {  button ->
                    val hasCloseVisible = hasVisibleCloseButton()
                    if(button.visibility == View.VISIBLE){
                        button.nextFocusUpId = if(!hasFocusableContent && !hasCloseVisible) button.id else ResourceIds.buttonFocusRedirector
                        button.nextFocusDownId = button.id
                        button.nextFocusForwardId = button.id
                        if(!shouldLockButtons){
                            FocusHelper.lockFocusUp(button, button.id)
                            shouldLockButtons = true
                        }
                    }
                }
                val lastVisibleButtonView = buttons.findLast { item-> item.visibility == View.VISIBLE }
                lastVisibleButtonView?.let { button -> FocusHelper.lockFocusDown(button, button.id) }
                // With reachable content and no QR code, down and forward from the close controls
                // go to the button redirector. Without accessibility, down goes there only when
                // there is content, and otherwise to the down redirector, which returns to the
                // last button. In accessibility mode without a QR code, the close controls point
                // to the down redirector.
                if(hasFocusableContent && !isQrCodeVisible()){
                    closeIconText.nextFocusDownId  = ResourceIds.buttonFocusRedirector
                    btnCloseText.nextFocusDownId  = ResourceIds.buttonFocusRedirector
                    bannerClose.nextFocusDownId = ResourceIds.buttonFocusRedirector
                    btnCloseText.nextFocusForwardId = ResourceIds.buttonFocusRedirector
                    bannerClose.nextFocusForwardId = ResourceIds.buttonFocusRedirector
                    closeIconText.nextFocusForwardId = ResourceIds.buttonFocusRedirector
                }else{
                    when(accessibilityHelper!!.getAccessibilityManager(it) == null){
                        true->{
                            btnCloseText.nextFocusDownId = if(hasFocusableContent) ResourceIds.buttonFocusRedirector else ResourceIds.downFocusRedirector
                            bannerClose.nextFocusDownId = if(hasFocusableContent) ResourceIds.buttonFocusRedirector else ResourceIds.downFocusRedirector
                            btnCloseText.nextFocusForwardId = ResourceIds.downFocusRedirector
                            bannerClose.nextFocusForwardId = ResourceIds.downFocusRedirector
                        }
                        else -> {
                            if(isAccessibilityModeActive && !isQrCodeVisible()){
                                closeIconText.nextFocusDownId  = ResourceIds.downFocusRedirector
                                btnCloseText.nextFocusDownId  = ResourceIds.downFocusRedirector
                                bannerClose.nextFocusDownId = ResourceIds.downFocusRedirector
                                btnCloseText.nextFocusForwardId = ResourceIds.downFocusRedirector
                                bannerClose.nextFocusForwardId = ResourceIds.downFocusRedirector
                                closeIconText.nextFocusForwardId = ResourceIds.downFocusRedirector
                            }
                        }
                    }
                    }

                if(isAccessibilityModeActive && isQrCodeVisible()){
                    qrCodeLyt.nextFocusDownId = ResourceIds.downFocusRedirector
                }
            } else {
                // In the right layout, the fallback target starts as the first listed button even
                // if it is hidden, so with no visible button that button still gets the final down
                // settings. Each visible button sends up presses to the redirector when content is
                // reachable, and keeps them when it is not. A visible first-listed button points
                // up to the close text, or else to the icon, whenever a close control shows.
                val buttons = arrayListOf<Button>().apply { for(item in TvButtonLayoutHelper.buttonItems) { add(item.button) } }
                var lastVisibleButtonView: Button? = buttons.firstOrNull()
                buttons.forEachIndexed { i, button->
                    if(button.visibility == View.VISIBLE){
                        if(hasFocusableContent){
                            FocusHelper.lockFocusUp(button, ResourceIds.buttonFocusRedirector)
                        }else{
                            FocusHelper.lockFocusUp(button, button.id)
                        }
                        FocusHelper.lockFocusDown(button, button.id)
                        if(i == 0 && hasVisibleCloseButton()){
                            button.nextFocusUpId = if(btnCloseText.visibility == View.VISIBLE) btnCloseText.id else bannerClose.id
                        }
                        lastVisibleButtonView = button
                    }
                }
                lastVisibleButtonView?.let{ button ->
                    if(isQrCodeVisible()){
                        if(accessibilityHelper!!.getAccessibilityManager(it) != null){
                            button.nextFocusDownId  = qrCodeLyt.id
                            qrCodeLyt.nextFocusDownId = qrCodeLyt.id
                        }else{
                            button.nextFocusForwardId = button.id
                            button.nextFocusDownId = button.id
                        }
                    }else{
                        button.nextFocusForwardId = button.id
                        button.nextFocusDownId = button.id
                    }
                }
            }
        }
        // Close button focus state and scroll view focusability
        val closeButtonSettings = bannerUiProperty?.closeButtonSettings
        // Null settings, or an iconStatusValue other than 0, defer to the text button. showStatus
        // 0 gives true; otherwise the result is parseBoolean(showFlag), which is true only for
        // "true" (case ignored) and false for null. An iconStatusValue of 0 gives true. This
        // replaces any value requestInitialFocus stored.
        isCloseFocused = if (closeButtonSettings == null || closeButtonSettings.iconStatusValue != 0) {
            if (closeButtonSettings?.textButtonSettings?.showStatus == 0) {
                true
            } else {
                java.lang.Boolean.parseBoolean(closeButtonSettings?.textButtonSettings?.showFlag)
            }
        } else {
            true
        }
        // Reads messageTextProperty.contentText, a different source from the description text
        // checked earlier in this method.
        val isVlVisible = bannerUiProperty?.messageTextProperty?.contentText?.contains("href") == true
        val currentActivity = hostActivity
        val isAccessibilityMode =
            (if (currentActivity != null) accessibilityHelper?.getAccessibilityManager(currentActivity) else null) != null
        // Non-focusable when no close control counts as focused and there is neither scrolling nor
        // a link. It returns early and leaves focusability unchanged when only accessibility mode
        // or the close state is set. Otherwise the scroll view and every detail view become
        // focusable and remember focus through onDetailViewFocus.
        if (!isCloseFocused && !isContentScrollable && !isVlVisible) {
            OTLogger.logDebug("OTTVBanner", "Banner content is not scrollable, setting focus to button layout $isCloseFocused")
            nestedScrollView.isFocusable = false
            nestedScrollView.isFocusableInTouchMode = false
            return
        }
        if (!isContentScrollable && !isVlVisible && !isAccessibilityMode) {
            return
        }
        nestedScrollView.isFocusable = true
        nestedScrollView.isFocusableInTouchMode = true
        setFocusListeners(focusableViews)
    }

    /**
     * Walks the list in reverse. Each item, the scroll view included, becomes focusable and gets
     * onDetailViewFocus as its focus listener.
     */
    fun setFocusListeners(items:ArrayList<View>) {
        for (item in items.reversed()) {
            item.isFocusable = true
            item.isFocusableInTouchMode = true
            item.setOnFocusChangeListener { view, hasFocus -> onDetailViewFocus(view, hasFocus) }
        }
    }

    /**
     * Online, the logo URL and any proxy URL from OTCustomConfigurator go to the image loader. A
     * malformed URL gives a null proxy but still passes the original URL. Offline, the configured
     * pcLogo is shown only when offline or cached data exists; if not, the view is left as it is.
     * A hidden logo removes the title's start margin and start padding, so the title starts at the
     * edge.
     */
    fun loadBannerLogo(bannerUIProperty: BannerUiProperty) {
        if (bannerUIProperty.logoProperty.shouldShowLogo()) {
            if (NetworkConnectivity.isConnected(hostActivity!!)) {
                val logoUrl = bannerUIProperty.logoProperty.logoUrl
                val proxyDomainURLString = try {
                    OTCustomConfigurator.getProxyDomainURLString(OTProxyType.BannerLogo(URL(logoUrl)))
                } catch (e: MalformedURLException) {
                    OTLogger.logError("TV_BANNER", "Error while fetching Banner Logo using proxy" + e.message)
                    null
                }
                ImageLoaderExtensions.loadImage(
                    ResourceDrawables.bannerLogoPlaceholder,
                    10000,
                    bannerLogo,
                    proxyDomainURLString,
                    logoUrl,
                    "Banner"
                )
                return
            }
            if (OfflineDataHelper.hasOfflineData(hostActivity) || OfflineDataHelper.hasCachedData(hostActivity)) {
                if (mOTConfiguration?.pcLogo != null) {
                    OTLogger.logDebug("TV_BANNER", "Device offline. Loading offline logo for Banner.")
                    bannerLogo.setImageDrawable(mOTConfiguration!!.pcLogo)
                    return
                }
            }
        } else {
            bannerLogo.visibility = View.GONE
            if (tvBannerTitle.visibility == View.VISIBLE) {
                val params = tvBannerTitle.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.marginStart = 0
                    tvBannerTitle.layoutParams = params
                }
                tvBannerTitle.setPaddingRelative(
                    0,
                    tvBannerTitle.paddingTop,
                    tvBannerTitle.paddingEnd,
                    tvBannerTitle.paddingBottom
                )
            }
        }
    }

    /**
     * Gaining focus on one of the four buttons stores its number in lastFocusedButton, and every
     * focus change restyles it from its property. The close text uses button focus styling unless
     * it is shown as a link; link mode underlines it on focus and restores the link style on blur.
     * The close icon is restyled with the accept-all button's colours.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == ResourceIds.btnAcceptAll) {
            if (hasFocus) lastFocusedButton = 1
            TextColorHelper.applyFocusStyle(
                hasFocus,
                btnAcceptTV,
                bannerUiProperty?.acceptAllButtonProperty
            )
        }
        if (v.id == ResourceIds.btnRejectAll) {
            if (hasFocus) lastFocusedButton = 2
            TextColorHelper.applyFocusStyle(
                hasFocus,
                btnRejectTV,
                bannerUiProperty?.rejectAllButtonProperty
            )
        }
        if (v.id == ResourceIds.btnManagePreferences) {
            if (hasFocus) lastFocusedButton = 3
            TextColorHelper.applyFocusStyle(
                hasFocus,
                btnManagePrefTV,
                bannerUiProperty?.showPreferencesButtonProperty
            )
        }
        if (v.id == ResourceIds.btnVendorList) {
            if (hasFocus) lastFocusedButton = 4
            TextColorHelper.applyFocusStyle(
                hasFocus,
                btnVendorListLinkTV,
                bannerUiProperty?.vendorListLinkProperty
            )
        }
        if (v.id == ResourceIds.bannerCloseText) {
            val property = bannerUiProperty
            val closeButtonProperty = property?.closeButtonProperty?.textButtonProperty
            closeButtonProperty?.let { closeButton ->
                val closeSettings = property?.closeButtonProperty
                if (closeSettings != null && !closeSettings.showAsLink) {
                    TextColorHelper.applyFocusStyle(hasFocus, btnCloseText, closeButton)
                } else {
                    val textColor = bannerUiProperty?.closeButtonProperty?.textButtonProperty?.textColor
                    val defaultColor = bannerUiProperty?.backgroundColor
                    if (hasFocus) {
                        TextColorHelper.applyFocusStyle(true, btnCloseText, closeButton)
                        btnCloseText.paintFlags =
                            btnCloseText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        TextColorHelper.applyLinkStyle(btnCloseText, textColor, defaultColor)
                    }
                }
                btnCloseText.setPadding(5, 5, 5, 5)
            }
        }
        if (v.id == ResourceIds.bannerCloseIcon) {
            bannerUiProperty?.acceptAllButtonProperty?.let { crossbutton ->
                updateCloseButton(
                    hasFocus,
                    crossbutton
                )
            }
        }
    }

    /**
     * Only D-pad left, as resolved by TextColorHelper.resolveKeyCode, reaches the host, each
     * button passing its own code. Only the vendor list button consumes the event by returning
     * true. The others return false, so normal key handling continues, and keys on the other
     * registered views fall through to false.
     */
    override fun onKey(v: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (v.id == ResourceIds.btnAcceptAll) {
            val dPadKeyCode = TextColorHelper.resolveKeyCode(keyCode, keyEvent)
            if (dPadKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mOTTVBannerListener?.handleBannerNavigation(11)
            }
        }
        if (v.id == ResourceIds.btnRejectAll) {
            val dPadKeyCode = TextColorHelper.resolveKeyCode(keyCode, keyEvent)
            if (dPadKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mOTTVBannerListener?.handleBannerNavigation(12)
            }
        }
        if (v.id == ResourceIds.btnManagePreferences) {
            val dPadKeyCode = TextColorHelper.resolveKeyCode(keyCode, keyEvent)
            if (dPadKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mOTTVBannerListener?.handleManagePreferencesNavigation(true)
            }
        }
        if (v.id == ResourceIds.bannerCloseIcon) {
            val dPadKeyCode = TextColorHelper.resolveKeyCode(keyCode, keyEvent)
            if (dPadKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mOTTVBannerListener?.handleBannerNavigation(13)
            }
        }
        if (v.id == ResourceIds.bannerCloseText) {
            val dPadKeyCode = TextColorHelper.resolveKeyCode(keyCode, keyEvent)
            if (dPadKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mOTTVBannerListener?.handleBannerNavigation(16)
            }
        }
        if (v.id == ResourceIds.btnVendorList) {
            val dPadKeyCode = TextColorHelper.resolveKeyCode(keyCode, keyEvent)
            if (dPadKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mOTTVBannerListener?.handleBannerNavigation(15)
                return true
            }
        }
        return false
    }

    /**
     * Stops any ongoing accessibility reading when the fragment pauses. A failure is logged rather
     * than thrown.
     */
    override fun onPause() {
        super.onPause()
        try {
            hostActivity?.let {
                accessibilityHelper?.stopReading(it)
            }
        } catch (e: Exception) {
            OTLogger.logError(
                "OTBannerTVFragment",
                "Error stopping accessibility reading: ${e.message}"
            )
        }
    }

    /**
     * The catch also covers a call made before onCreateView, when the lateinit progress bar is not
     * yet set.
     */
    fun hideProgressBar() {
        try {
            progressBar.visibility = View.GONE
        } catch (e: Exception) {
            OTLogger.logError(
                "OTBannerTVFragment",
                "Error hiding progress bar: ${e.message}"
            )
        }
    }

    /**
     * The QR code shows only when showQrCode is true, the redirect URL is non-empty and the
     * OT_BANNER feature is enabled. When shown, the right-hand layout is made visible whatever
     * position was chosen. In accessibility mode the QR layout becomes focusable. Its content
     * description is qrCodeAriaLabel with "<X>" replaced, case ignored, by the QR text: "Scan <X>"
     * with text "Privacy" gives "Scan Privacy". Any exception is logged and leaves the views as
     * far as they were set.
     */
    fun setQrCodeIfConfigured(bannerUIProperty: BannerUiProperty) {
        try {
            val qrCodeUIProperty = bannerUIProperty.policyLinkProperty
            val redirectUrl = qrCodeUIProperty.redirectUrl
            val isConfigured =
                (BooleanParser.isTrue(qrCodeUIProperty.showQrCode)
                        && !CommonUtils.isNullOrEmpty(redirectUrl)
                        && MobileDataUtils.isFeatureEnabled(activity, "OT_BANNER"))
            qrCodeLyt.visibility = if (isConfigured) View.VISIBLE else View.GONE

            if (isConfigured) {
                val currentActivity = hostActivity
                if (currentActivity != null && accessibilityHelper != null && AccessibilityUtils.getAccessibilityManager(
                        currentActivity
                    ) != null
                ) {
                    qrCodeLyt.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
                linearLayoutButtonRight.visibility = View.VISIBLE
                activity?.let {
                    OTQRCodeUtils.generateQrCode(
                        redirectUrl,
                        it,
                        bannerUIProperty.qrCodeBackgroundColor,
                        bannerUIProperty.messageTextProperty.colorValue,
                        qrCode
                    )
                }
                val bannerQRText = qrCodeUIProperty.qrCodeTextProperty.contentText
                bannerQRText?.let {
                    if (!CommonUtils.isNullOrEmpty(it)) {
                        qrCodeText.text = it
                    }
                }
                val color = bannerUIProperty.messageTextProperty.colorValue
                color?.let {
                    if (!CommonUtils.isNullOrEmpty(it)) {
                        qrCodeText.setTextColor(Color.parseColor(it))
                    }
                }
                val text = qrCodeText.text?.toString()
                if (text != null) {
                    qrCodeLyt.contentDescription = bannerUIProperty.qrCodeAriaLabel.replace(
                        "<X>",
                        text,
                        ignoreCase = true
                    )
                }
            }
        } catch (ex: Exception) {
            OTLogger.logError(
                "TV_BANNER",
                "setQRCodeIfConfigured() : $ex"
            )
        }
    }

    /**
     * Locks the last visible detail view before choosing the first one. With index 0, the title
     * and the announcement text are spoken as "title. announcement".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TextColorHelper.prepareRootView(
            view,
            hostActivity
        )
        lockFocusToLastVisibleItem()
        focusFirstVisibleItem()
        // Speak initial value
        if (focusedButtonIndex == 0) {
            hostActivity?.let {
                val title = tvBannerTitle.text
                val description = bannerUiProperty?.announcementText
                AccessibilityUtils.speak(
                    it,
                    "$title. $description"
                )
            }
        }
    }

    /**
     * Scans from the end and stops at the first visible item that is accepted. In the bottom
     * layout its down press goes to the down redirector; with buttons on the right it stays put.
     * The scroll view is first in the list, so it is locked when every text is hidden.
     */
    fun lockFocusToLastVisibleItem(){
        val totalFocusableItems = focusableViews.size
        for(i in totalFocusableItems downTo 1){
            val item = focusableViews[i-1]
            if(item.visibility == View.VISIBLE){
                OTLogger.logDebug("OTCMP","OTBannerTVFragmentLocking the Focus to the last visible item $i")
                OTLogger.logDebug("OTCMP","OTBannerTVFragmentLocking the Focus to the last visible item ${item.javaClass.name}")
                if(item is RecyclerView||lockFocusToView(item)){
                    return
                }
            }
        }
    }

    /**
     * Focus changes on the three redirector views run their own handlers; the buttons and close
     * controls report to onFocusChange.
     */
    fun setKeyAndFocusListeners() {
        btnAcceptTV.setOnKeyListener(this)
        btnRejectTV.setOnKeyListener(this)
        btnManagePrefTV.setOnKeyListener(this)
        bannerClose.setOnKeyListener(this)
        btnVendorListLinkTV.setOnKeyListener(this)
        btnCloseText.setOnKeyListener(this)
        qrCode.setOnKeyListener(this)
        qrCodeText.setOnKeyListener(this)
        nestedScrollView.setOnKeyListener(this)
        closeLayout.setOnKeyListener(this)
        closeLayout.onFocusChangeListener = this
        btnAcceptTV.onFocusChangeListener = this
        btnRejectTV.onFocusChangeListener = this
        btnManagePrefTV.onFocusChangeListener = this
        btnVendorListLinkTV.onFocusChangeListener = this
        btnCloseText.onFocusChangeListener = this
        bannerClose.onFocusChangeListener = this
        downButtonRedirectorView.setOnFocusChangeListener { view, hasFocus -> onDownRedirectorFocus(view, hasFocus) }
        rightFocusRedirectorView.setOnFocusChangeListener { view, hasFocus -> onRightRedirectorFocus(view, hasFocus) }
        movingFocusFromButtonView.setOnFocusChangeListener { view, hasFocus -> onFocusMovedFromButtons(view, hasFocus) }
    }

    /**
     * Rejects a view whose parent layout is not visible, so the caller tries the next earlier
     * item. A parent that is not a ViewGroup passes the check.
     */
    fun lockFocusToView(view: View):Boolean{
        if (view.parent is ViewGroup){
            if((view.parent as ViewGroup).visibility != View.VISIBLE){
                return false
            }
        }
        OTLogger.logDebug("OTCMP","OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : ${view.javaClass.name}")
        if(isButtonLayoutBottom){
            view.nextFocusDownId = ResourceIds.downFocusRedirector
            view.nextFocusForwardId = ResourceIds.downFocusRedirector
        }else{
            view.nextFocusDownId = view.id
            view.nextFocusForwardId = view.id
        }
        return true
    }
    /**
     * Uses the same parent-visibility rule as lockFocusToView. It records the accepted text as the
     * focus target for returns from the buttons.
     */
    fun setFirstVisibleView(view: TextView):Boolean{
        if (view.parent is ViewGroup){
            if((view.parent as ViewGroup).visibility != View.VISIBLE){
                return false
            }
        }
        OTLogger.logDebug("OTCMP","OTBannerTVFragmentFirst visible view , view : ${view.javaClass.name}")
       this.firstFocusedDetailViewItem = view
        return true
    }
}
