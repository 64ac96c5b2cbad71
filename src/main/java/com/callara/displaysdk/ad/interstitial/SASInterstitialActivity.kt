/*
 * Shows an ad view in a full-screen activity. Callers put an InterstitialViewHolder in the shared
 * companion map under an integer id and start the activity with that id as the
 * "InterstitialViewId" extra. onCreate takes the holder out of the map, installs its view and
 * becomes its listener, so a close request finishes the activity. onResume hides the system bars
 * and can finish after a click, and onDestroy releases the holder.
 */
package com.callara.displaysdk.ad.interstitial

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity

class SASInterstitialActivity : AppCompatActivity(), InterstitialViewHolder.Listener {

    companion object {
        /**
         * Shared by all activity instances; showInterstitialView removes each entry once it is
         * shown, so a holder is used only once.
         */
        private val interstitialViews = hashMapOf<Int, InterstitialViewHolder>()

        fun getInterstitialViews() = interstitialViews
    }

    private var interstitialViewHolder: InterstitialViewHolder? = null

    private fun showInterstitialView(interstitialViewId: Int) {
        // If no holder is registered under the id, no content view is set.
        interstitialViews[interstitialViewId]?.let {
            interstitialViewHolder = it
            it.interstitialViewHolderListener = this
            setContentView(it.interstitialView)
            it.show()
            interstitialViews.remove(interstitialViewId)
        }
    }

    override fun onCloseRequested() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle == null) {
            finish()
            return
        } else {
            // getInt yields 0 when the key is absent from the extras.
            showInterstitialView(bundle.getInt("InterstitialViewId"))
        }
    }

    override fun onDestroy() {
        interstitialViewHolder?.release()
        interstitialViewHolder?.interstitialViewHolderListener = null
        interstitialViewHolder = null
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // Hide status and navigation bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
        // Finishes when the activity resumes after the ad was clicked, if the holder is set to
        // close on click.
        interstitialViewHolder?.takeIf {
            it.shouldCloseOnClick && it.adWasClicked
        }?.let {
            finish()
        }
    }
}
