/*
 * Supplies a Google native ad image whose bitmap is downloaded from a URL on a background thread
 * started in the constructor. The drawable is assigned on the main looper once the download
 * succeeds. Until then, or if loading fails, getDrawable returns a transparent placeholder.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.ads.formats.NativeAd
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Utils

class AddapptrNativeImage(private val url: String, private val resources: Resources): NativeAd.Image() {
    /**
     * Written only on the main thread by the posted runnable; the initialization check in
     * getDrawable covers reads that happen before that.
     */
    private lateinit var loadedDrawable: Drawable

    init {
        // Loads the bitmap off the main thread and sets the drawable on the main thread
        val thread = Thread{
            Utils.loadBitmap(url)?.let { bitmap ->
                val runnable = Runnable {
                    loadedDrawable = BitmapDrawable(resources, bitmap)
                }
                // Posting to the main looper keeps the drawable assignment off the download
                // thread.
                Handler(Looper.getMainLooper()).post(runnable)
            } ?: run {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(Utils::class.java, "Error loading bitmap - bitmap is null!")
                }
            }
        }
        thread.start()
    }

    override fun getDrawable(): Drawable {
        // Returns a new transparent drawable on each call while the bitmap is not yet available.
        return if (::loadedDrawable.isInitialized) loadedDrawable else ColorDrawable(Color.TRANSPARENT)
    }

    override fun getUri(): Uri {
        // The URL string is parsed again on every call.
        return Uri.parse(url)
    }

    override fun getScale(): Double {
        // Fixed at 1.0 regardless of the bitmap's size.
        return 1.0
    }
}
