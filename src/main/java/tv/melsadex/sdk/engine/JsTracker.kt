package tv.melsadex.sdk.engine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import tv.melsadex.sdk.utils.Utils
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.webview.CleanWebView

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class JsTracker(private val context: Context) {

    companion object {

        /**
         * Strip matching <script> start or closing tags
         * from beginning or end of the string.
         *
         * This doesn't strip <script> tags inside the script itself
         * but only ones surrounding the body of script.
         *
         * @param js Javascript.
         * @return stripped Javascript.
         */
        fun stripScriptTags(js: String): String {
            // Only a tag at the very start or end is removed, and "script" is case-insensitive.
            // For example, "<SCRIPT>a()</script>" becomes "a()", while tags in the middle stay.
            return js.replace("^\\s*<\\s*/?(?i)(script)[^>]*>\\s*|\\s*<\\s*/?(?i)(script)[^>]*>\\s*$".toRegex(), "")
        }
    }
    private var webView: CleanWebView? = null
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so it must be
     * created on a thread that has one.
     */
    private val handler = Handler()
    private val destroyRunnable = Runnable { destroyWebView() }

    private fun initWebView() {
        Utils.runOnMainThread {
            // Cancels a pending destroy so it cannot null out the WebView created next.
            handler.removeCallbacks(destroyRunnable)
            webView = CleanWebView(context, null, 0)
            webView?.settings?.javaScriptEnabled = true
        }
    }

    fun trackJs(js: String, userAgent: String) {
        if (webView == null) {
            initWebView()
        }
        Utils.runOnMainThread {
            webView?.settings?.userAgentString = userAgent
            webView?.evaluateJavascript(stripScriptTags(js)) {
                MelsadexLog.d("AdCore", "Js Tracker added: $it")
            }
            // The WebView is kept for 5000 ms after evaluation, then cleaned; the next trackJs
            // creates a new one.
            scheduleDestroy()
        }
    }

    private fun scheduleDestroy() {
        handler.removeCallbacks(destroyRunnable)
        handler.postDelayed(destroyRunnable, 5000L)
    }

    private fun destroyWebView() {
        webView?.clean()
        webView = null
    }
}
