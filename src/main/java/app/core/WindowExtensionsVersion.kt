/*
 * Reports the window extensions vendor API level. It returns 0 when the extensions classes are
 * missing, when a stub throws UnsupportedOperationException, or when the implementation throws
 * NullPointerException. Each of these cases logs a debug message only in LOG verification mode.
 */
package app.core

import android.util.Log
import androidx.window.extensions.WindowExtensionsProvider

object WindowExtensionsVersion {

    private val TAG = WindowExtensionsVersion::class.simpleName

    fun getExtensionVersion(): Int {
        return try {
            WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
        } catch (e: NoClassDefFoundError) {
            if (ExtensionsConfig.verificationMode == VerificationMode.LOG) Log.d(TAG, "Embedding extension version not found")
            0
        } catch (e: UnsupportedOperationException) {
            if (ExtensionsConfig.verificationMode == VerificationMode.LOG) Log.d(TAG, "Stub Extension")
            0
        } catch (e: NullPointerException) {
            if (ExtensionsConfig.verificationMode == VerificationMode.LOG) Log.d(TAG, "Error with Extension implementation")
            0
        }
    }
}
