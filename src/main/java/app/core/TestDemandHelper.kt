/*
 * Adds a button to a view group that, when tapped, asks for a URL in a dialog, downloads that URL
 * over HTTP GET, parses the body into an ad and passes g's result for it to the renderer. A view
 * already carrying the test-demand id is used if found; otherwise a new ImageView is added at the
 * bottom-end corner. The dialog suspends the tap's coroutine until Preview, cancel or coroutine
 * cancellation. The download runs on the IO dispatcher with five-second timeouts. Failures
 * anywhere in the chain are logged instead of thrown.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.valtator.request.g
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

public fun ViewGroup.setupTestDemandButton(renderer: (ad: Ad2) -> Unit) {
    var testDemandImageButton: ImageView? = findViewById<ImageView?>(R.id.test_demand_button)

    if (testDemandImageButton == null) {
        testDemandImageButton = ImageView(context)
        testDemandImageButton.also { button ->
            button.setImageResource(R.drawable.test_demand_icon)
            button.scaleType = ImageView.ScaleType.CENTER_INSIDE
            button.isClickable = true
            button.adjustViewBounds = true
            // Sizes are given in dp and converted per device, so 16 dp becomes 32 px at density
            // 2.0.
            button.setPadding(16.dpToPx(context), 0, 48.dpToPx(context), 8.dpToPx(context))

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM or android.view.Gravity.END
            ).apply {
                marginStart = 48.dpToPx(context)
                bottomMargin = 20.dpToPx(context)
            }
            addView(button, layoutParams)
        }
    }
    // Each tap starts a coroutine on the main dispatcher, where the dialog must be shown. The
    // fetch switches threads itself.
    testDemandImageButton.setOnClickListener { view ->
        MainScope().launch(Dispatchers.Main) {
            try {
                // Null means the dialog was cancelled, so the tap ends without fetching anything.
                val dasUrl = showUrlInputDialog(context) ?: return@launch
                val responseBody = fetchStringFromUrl(dasUrl)
                val ad = AdResponse.fromJson(responseBody)
                renderer(g(ad))
            } catch (error: Throwable) {
                Logger.log(Log.ERROR, "failed when retrieving DAS ad $error")
            }
        }
    }
}

/**
 * Returns the full body as text for any 2xx status and throws HttpStatusException for any other
 * status. For example, 204 yields an empty string and 404 throws with status 404.
 */
public suspend fun fetchStringFromUrl(url: String): String = withContext(Dispatchers.IO) {
    var connection: HttpURLConnection? = null
    try {
        connection = URL(url).openConnection() as HttpURLConnection
        connection.apply {
            requestMethod = "GET"
            setRequestProperty("Nimbus-Sdkv", "2.37.4")
            connectTimeout = 5000
            readTimeout = 5000
        }

        val status = connection.responseCode
        if (status in 200..299) {
            return@withContext connection.inputStream.bufferedReader().use { it.readText() }
        } else {
            // Read error stream if available
            val errorText = connection.errorStream?.bufferedReader()?.use { it.readText() } ?: ""
            // The trim removes the trailing space left when there is no error body, as in "HTTP
            // 404: Not Found. ".
            throw HttpStatusException("HTTP $status: ${connection.responseMessage}. $errorText".trim(), status)
        }
    } finally {
        // Disconnect runs on success and on failure. The connection is still null only if building
        // or opening the URL threw, hence the safe call.
        connection?.disconnect()
    }
}

/**
 * Preview resumes with the URL, a cancel resumes with null, and coroutine cancellation dismisses
 * the dialog.
 */
public suspend fun showUrlInputDialog(context: Context): String? = suspendCancellableCoroutine { continuation ->
    val input = EditText(context).apply {
        hint = "Enter DAS URL"
        val padding = (resources.displayMetrics.density * 16.0f).roundToInt()
        setPadding(padding, padding, padding, padding)
    }
    val dialog = AlertDialog.Builder(context)
        .setTitle("Creative Testing")
        .setView(input)
        .setPositiveButton("Preview Ad") { _, _ ->
            val enteredUrl = input.text.toString()
            // The check keeps the continuation from being resumed a second time or after
            // cancellation.
            if (continuation.isActive) {
                // Prepend https:// unless the input already starts with http
                val url = if (enteredUrl.startsWith("http")) {
                    enteredUrl
                } else {
                    "https://$enteredUrl"
                }
                continuation.resume(url)
            }
        }
        .setOnCancelListener {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
        .create()

    continuation.invokeOnCancellation { dialog.dismiss() }

    // Focus and the soft keyboard are requested only after the dialog is shown, once the EditText
    // is in a window.
    dialog.setOnShowListener {
        input.requestFocus()
        val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    dialog.show()
}

/**
 * Scales by display density, then truncates. For example, 5 dp at density 1.5 is 7.5, which
 * becomes 7 px.
 */
public fun <T : Number> T.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
