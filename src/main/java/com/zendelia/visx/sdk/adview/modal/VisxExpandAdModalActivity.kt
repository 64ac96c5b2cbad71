/*
 * Shows an expanded ad view full-screen by taking it out of its host layout and moving it into
 * this activity, then puts it back when the modal closes. Launcher.start passes the ad unit id as
 * an intent extra. onCreate uses that id to remove the ad view from VisxAd.expandAdViews, records
 * whether its old parent was a VisxContainerWrapperView or another ViewGroup, and attaches the
 * view to a RelativeLayout root with a close button. The close button and the ad's modal callback
 * both call closeModal, which moves the view back into the recorded parent and then finishes.
 */
package com.zendelia.visx.sdk.adview.modal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import core.ExpandBackCallback
import core.VisxAd
import core.VisxAdView
import core.VisxContainerWrapperView
import core.VisxDrawables

class VisxExpandAdModalActivity : AppCompatActivity() {

  /**
   * Set only when the expand map holds an entry for the ad unit id; otherwise it stays null and
   * the null-safe calls below do nothing.
   */
  private var adView: VisxAdView? = null
  /**
   * At most one of this and containerWrapper is assigned in onCreate, depending on the original
   * parent's type, so closeModal restores the view into that one parent.
   */
  private var parentLayout: ViewGroup? = null
  private var containerWrapper: VisxContainerWrapperView? = null
  private lateinit var rootView: RelativeLayout
  private var modalCallback: VisxAdView.ModalViewCallback? = null
  private lateinit var closeButton: Button

  companion object {
    @JvmField
    val launcher = Launcher()
  }

  /**
   * The root and any other parent must release the ad view before it is re-added, because a view
   * that still has a parent cannot be added elsewhere.
   */
  fun closeModal() {
    runOnUiThread {
      if (::rootView.isInitialized) {
        rootView.removeAllViews()
      }

      adView?.let {
        it.detachFromModal()
        it.removeView(closeButton)
        it.parent?.let { parent -> (parent as ViewGroup).removeView(it) }
        containerWrapper?.let { containerWrapperView ->
          when {
            // The insert index depends on the wrapper's current children: with two children the ad
            // goes between them at index 1; with one child it is appended when that child's id is
            // 10001 and put in front otherwise; an empty wrapper simply receives it.
            containerWrapperView.childCount > 0 -> {
              when {
                containerWrapperView.childCount == 2 -> {
                  containerWrapperView.addView(it, 1)
                }

                containerWrapperView.childCount == 1 -> {
                  if (containerWrapperView.getChildAt(0).id == 10001) containerWrapperView.addView(
                    it
                  )
                  else containerWrapperView.addView(it, 0)
                }
              }
            }

            else -> containerWrapperView.addView(it)
          }
        }
        parentLayout?.addView(it)
      }
    }
    finish()
  }

  fun addCloseButton() {
    closeButton = Button(this).apply {
      text = ""
      background = getDrawable(VisxDrawables.closeIcon)
      setOnClickListener {
        closeModal()
      }
    }
    adView?.addView(closeButton)
    // Converts 24 dp to pixels; at density 2.0 the button is 48 by 48 px.
    val buttonSize = (24 * resources.displayMetrics.density).toInt()
    val layoutParams = RelativeLayout.LayoutParams(buttonSize, buttonSize)
    adView?.let {
      // The rules align the button to the top-right corner of the ad view's first child; with no
      // first child the button stays added but keeps its default layout params.
      val adViewContainer = it.getChildAt(0) ?: return
      val id = adViewContainer.id
      layoutParams.addRule(RelativeLayout.ALIGN_TOP, id)
      layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, id)
      closeButton.layoutParams = layoutParams
    }
  }

  fun addLayoutListener(rl: RelativeLayout) {
    // Runs after every layout pass and resets the first child's y to 0, keeping it pinned to the
    // top of the ad view.
    rl.viewTreeObserver.addOnGlobalLayoutListener {
      adView?.getChildAt(0)?.y = 0f
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    onBackPressedDispatcher.addCallback(this, ExpandBackCallback(this))

    val adUnitId = intent.extras?.run {
      getString("ad_unit_id_key")
    }
    if (adUnitId == null) {
      Log.d("VISX_SDK --->", "VisxExpandAdModalActivity onCreate failed. AdUnitId is null")
      finish()
      return
    }

    val sdkVersion = Build.VERSION.SDK_INT
    // Before Android R, the deprecated calls hide the title and status bar and must run before
    // setContentView. From R onwards the insets controller hides the status bar after the content
    // is set.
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

    // Removing the entry hands the view to this activity and clears it from the shared map, so a
    // second start with the same id finds nothing.
    VisxAd.expandAdViews.remove(adUnitId)?.let {
      adView = it as VisxAdView
      adView?.setModalViewCallback(modalCallback)
      rootView = RelativeLayout(this@VisxExpandAdModalActivity)
      it.parent?.let { parent ->
        if (parent is VisxContainerWrapperView) {
          containerWrapper = parent
        } else {
          parentLayout = parent as ViewGroup
        }
        (parent as ViewGroup)?.removeView(it)
      }
      setContentView(rootView)

      if (sdkVersion >= Build.VERSION_CODES.R) window.insetsController?.hide(
        WindowInsets.Type.statusBars()
      )
      rootView.addView(it)
      rootView.setBackgroundColor(Color.parseColor("#33000000"))
      it.layoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
      )
      rootView.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
      addLayoutListener(rootView)
    }

    // Runs even when no ad view was found; the button is then created but attached nowhere.
    addCloseButton()
  }

  override fun onPause() {
    super.onPause()
    // Zero for both animations makes the activity leave without a transition.
    @Suppress("DEPRECATION")
    overridePendingTransition(0, 0);
  }

  class Launcher {

    fun start(context: Context, adUnitId: String) {
      val intent = createIntent(context, adUnitId)
      try {
        context.startActivity(intent)
        (context as Activity).apply {
          @Suppress("DEPRECATION")
          overridePendingTransition(0, 0) //disable opening animation
        }
      } catch (ex: Exception) {
        Log.d("VISX_SDK --->", "VisxExpandAdModalActivity start failed. ", ex)
      }
    }

    fun createIntent(context: Context, adUnitId: String) =
      Intent(context, VisxExpandAdModalActivity::class.java).apply {
        putExtra("ad_unit_id_key", adUnitId)
        // NEW_TASK lets startActivity work from a context that is not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
  }
}
