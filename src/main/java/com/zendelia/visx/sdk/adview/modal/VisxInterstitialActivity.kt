/*
 * Shows a loaded interstitial ad view full-screen. onCreate reads the ad unit id and an optional
 * background color from the intent, takes the matching view out of VisxAd.interstitialAdViews,
 * moves it into a RelativeLayout root and applies the background. A missing map entry, or an ad
 * view without children, closes the activity at once. closeModal releases the ad view, clears the
 * root and finishes, and the ad's modal callback also calls it. InterruptTracker reports an
 * interstitial that started loading but did not finish, both to the console log and as a loading
 * failure to the ad's action tracker.
 */
package com.zendelia.visx.sdk.adview.modal

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import core.InterstitialBackCallback
import core.LogSeverity
import core.LogTarget
import core.VisxAd
import core.VisxAdView
import core.VisxLogger

class VisxInterstitialActivity : AppCompatActivity() {
  private var adView: VisxAdView? = null
  private lateinit var rootView: RelativeLayout
  private var modalCallback: VisxAdView.ModalViewCallback? = null

  companion object {
    private const val DEFAULT_ID = 0
  }

  fun closeModal() {
    adView?.releaseAdView()
    if (::rootView.isInitialized) {
      runOnUiThread {
        rootView.removeAllViews()
      }
    }
    finish()
  }

  /**
   * Zero means no color was passed, so the default background stays. A negative value is used
   * directly as a packed color, since any ARGB color with the top alpha bit set is negative as an
   * Int. A positive value is resolved as a color resource id.
   */
  fun setBackground(bgColorId: Int) {
    when {
      bgColorId == DEFAULT_ID -> return
      bgColorId < DEFAULT_ID -> rootView.setBackgroundColor(bgColorId)
      else -> rootView.setBackgroundColor(ContextCompat.getColor(this, bgColorId))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(this, InterstitialBackCallback(this))

    val adUnitId = intent.extras?.getString("ad_unit_id_key")
    // getInt returns 0 for a missing key, so the elvis fallback only applies when the intent has
    // no extras at all.
    val bgColorId = intent.extras?.getInt("color_key") ?: DEFAULT_ID
    if (adUnitId == null) {
      Log.d("VISX_SDK --->", "VisxInterstitialActivity onCreate failed. AdUnitId is null")
      finish()
      return
    }

    val sdkVersion = Build.VERSION.SDK_INT
    // The deprecated window calls must come before setContentView; from Android R the status bar
    // is hidden afterwards through the insets controller instead.
    if (sdkVersion < Build.VERSION_CODES.R) {
      @Suppress("DEPRECATION")
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      @Suppress("DEPRECATION")
      window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
    }

    modalCallback = object : VisxAdView.ModalViewCallback {
      override fun onClosed() {
        closeModal()
      }
    }

    // Removing the entry gives this activity sole hold of the view, so a repeated launch with the
    // same id takes the null branch and closes.
    VisxAd.interstitialAdViews.remove(adUnitId)?.let {
      adView = it as VisxAdView
      // An ad view with no child has nothing to show. closeModal releases it while rootView is
      // still uninitialised, so only the release and finish happen, and then the view is
      // destroyed.
      if (adView!!.getChildAt(0) == null) {
        closeModal()
        adView?.destroyAdView()
        return
      }
      adView?.setModalViewCallback(modalCallback)
      rootView = RelativeLayout(this@VisxInterstitialActivity)
      it.parent?.let { parent ->
        (parent as ViewGroup)?.removeView(it)
      }
      rootView.addView(it)
      rootView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
      setContentView(rootView)
      setBackground(bgColorId)
      if (sdkVersion >= Build.VERSION_CODES.R) window.insetsController?.hide(
        WindowInsets.Type.statusBars()
      )
    } ?: run {
      Log.d("VISX_SDK --->", "Visx AdViewContainer in Interstitial is null. Closing Interstitial Modal")
      closeModal()
    }
  }

  object InterruptTracker {
    @JvmStatic
    fun reportInterrupted(visxAd: VisxAd) {
      VisxLogger.log(
        LogTarget.CONSOLE,
        "VisxInterstitialActivity",
        "InterstitialInterrupted : VIS.X: Interstitial started to be loaded, but it was interrupted to finish properly.",
        LogSeverity.NOTICE,
        "start",
        visxAd
      )
      visxAd.actionTracker().onAdLoadingFailed(
        visxAd,
        "VIS.X: Interstitial started to be loaded, but was was interrupted to finish properly.",
        503,
        true
      )
    }
  }
}
