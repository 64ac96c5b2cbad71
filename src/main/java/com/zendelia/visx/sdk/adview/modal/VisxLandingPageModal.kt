/*
 * Opens a full-screen in-app browser: a WebView with JavaScript and DOM storage enabled fills a
 * RelativeLayout, and initBrowserControls adds a white bar of four equal-width image buttons along
 * its bottom. Only the close button acts, by finishing the activity. setupImageButton sizes each
 * button, attaches a press highlight through onTouchHighlight, and loads its icon from a
 * density-suffixed file on the VisxAssets class loader. If that file is not found, it falls back
 * to a drawable resource of the same name.
 */
package com.zendelia.visx.sdk.adview.modal

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import java.util.Random
import core.BackButtonView
import core.CloseButtonView
import core.ForwardButtonView
import core.LandingPageBackCallback
import core.RefreshButtonView
import core.VisxAssets
import core.VisxImageButton
import core.VisxWebViewClient

class VisxLandingPageModal : AppCompatActivity() {
  private lateinit var rootView: RelativeLayout

  fun initBrowserControls() {
    Log.i("VISX_SDK --->", "VisxLandingPageModal initBrowserControls()")
    rootView.setBackgroundColor(Color.WHITE)

    val controlsBg = LinearLayout(this@VisxLandingPageModal)
    // Pick a random ID that no view in this activity uses yet
    var uniqueId = Random().nextInt()
    // On a collision the ID is increased by one until findViewById finds no view. The search
    // covers the content view set in onCreate, which already holds the WebView.
    while (findViewById<View>(uniqueId) != null) {
      uniqueId++
    }
    controlsBg.id = uniqueId
    controlsBg.setBackgroundColor(Color.WHITE)
    controlsBg.orientation = LinearLayout.HORIZONTAL
    val r = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    r.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    controlsBg.layoutParams = r

    val backBtn = BackButtonView(this)
    val forwardBtn = ForwardButtonView(this)
    val refreshBtn = RefreshButtonView(this)
    val closeBtn = CloseButtonView(this)

    // Back, forward and refresh have no action on click
    backBtn.setOnClickListener { }
    forwardBtn.setOnClickListener { }
    refreshBtn.setOnClickListener { }
    closeBtn.setOnClickListener {
      this@VisxLandingPageModal.finish()
    }

    setupImageButton(backBtn, "ic_menu_back", this)
    setupImageButton(forwardBtn, "ic_menu_forward", this)
    setupImageButton(refreshBtn, "ic_menu_refresh", this)
    setupImageButton(closeBtn, "ic_menu_close_clear_cancel", this)

    controlsBg.addView(backBtn)
    controlsBg.addView(forwardBtn)
    controlsBg.addView(refreshBtn)
    controlsBg.addView(closeBtn)

    rootView.addView(controlsBg)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before setContentView, which is why it comes first.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    onBackPressedDispatcher.addCallback(this, LandingPageBackCallback(this))

    rootView = RelativeLayout(this@VisxLandingPageModal)

    val landingWebView = WebView(this@VisxLandingPageModal)
    val settings = landingWebView.settings
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    landingWebView.requestFocusFromTouch()
    landingWebView.webChromeClient = WebChromeClient()
    // loadUrl runs only when the WebView already reports a URL, and then it reloads that same URL.
    var url = landingWebView.url
    if (url != null) {
      url = landingWebView.url
      if (url == null) {
        url = ""
      }
      landingWebView.loadUrl(url)
    }
    // The client is assigned after any loadUrl call, so VisxWebViewClient handles navigations from
    // this point on.
    val vwc = VisxWebViewClient()
    landingWebView.webViewClient = vwc

    rootView.removeAllViews()
    rootView.addView(landingWebView)
    setContentView(rootView)
    initBrowserControls()
  }

  companion object {
    @JvmStatic
    fun setupImageButton(imgButton: VisxImageButton, filename: String, context: Context) {
      Log.i("VISX_SDK --->", "VisxLandingPageModal setupImageButton()")
      val metrics = context.resources.displayMetrics
      // The icon file is chosen from 32 dp in pixels: density 1.0 gives 32 and "_mdpi.png", 1.5
      // gives 48 and "_hdpi.png", 2.0 gives 64 and "_xhdpi.png".
      val sizePixelsFloat = 32f * metrics.density
      val buttonSize = sizePixelsFloat.toInt()
      imgButton.setBackgroundColor(Color.TRANSPARENT)
      // Width 0 with weight 1 splits the bar's width equally among the four buttons; the height is
      // 40 dp.
      val params = LinearLayout.LayoutParams(
        0,
        (40f * metrics.density).toInt()
      )
      params.weight = 1.0f
      imgButton.layoutParams = params
      imgButton.setOnTouchListener { v, event -> onTouchHighlight(v, event) }
      val densityFolder = when {
        buttonSize <= 32 -> "_mdpi.png"
        buttonSize <= 48 -> "_hdpi.png"
        else -> "_xhdpi.png"
      }
      val res = context.resources
      val pkgName = context.packageName
      // An empty filename throws IllegalArgumentException before any lookup.
      if (filename.isNullOrEmpty()) throw IllegalArgumentException("No filename specified")
      val assetsLoader = VisxAssets::class.java.classLoader
      val stream = assetsLoader?.getResourceAsStream(filename + densityFolder)
      // When the class loader has no such file, the icon is decoded from the drawable named by
      // filename, without the suffix, in the app's package.
      val bitmap = when (stream) {
        null -> BitmapFactory.decodeResource(
          res,
          res.getIdentifier(filename, "drawable", pkgName)
        )

        else -> BitmapFactory.decodeStream(stream)
      }

      imgButton.setImageBitmap(bitmap)
    }

    /**
     * Returning false leaves the event unconsumed, so the click listener still fires. The
     * highlight appears on press only for pressable buttons and clears on up or outside; a view
     * that is not a VisxImageButton is left unchanged.
     */
    private fun onTouchHighlight(imgButton: View, motionEvent: MotionEvent): Boolean {
      try {
        val imageButton = imgButton as VisxImageButton
        if (motionEvent.action == MotionEvent.ACTION_DOWN && imageButton.isPressable) {
          imgButton.setBackgroundColor(0x22000000)
        } else if (motionEvent.action == MotionEvent.ACTION_OUTSIDE || motionEvent.action == MotionEvent.ACTION_UP) {
          imgButton.setBackgroundColor(
            Color.TRANSPARENT
          )
        }
      } catch (ex: ClassCastException) {
      }
      return false
    }
  }
}
