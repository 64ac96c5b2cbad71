/*
 * Adapts the Mintegral SDK to AdNetworkAdapter. It adds placement and ad unit IDs to matching
 * responses and supplies request user data made of the buyer UID and an SDK version string. The
 * companion starts the SDK asynchronously.
 */
package app.core

import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

class MintegralAdapter(private val placementId: String, private val adUnitId: String): AdNetworkAdapter {
    override fun modifyResponse(nimbus: com.valtator.request.g) {
        // The two entries are written into e only when e() equals "mintegral".
        if (nimbus.e() == "mintegral") {
            nimbus.e["placement"] = placementId
            nimbus.e["adUnitId"] = adUnitId
        }
    }

    override suspend fun buildRequestData(request: com.valtator.request.d) = AdResponse(OpenRtb.User(ext = with(BidManager.getBuyerUid(SdkInitializer.getApplication())) {
        mapOf("buyeruid" to this, "sdkv" to "MAL_16.9.71")
    }))

    companion object {
        @JvmStatic
        fun init(appId: String, appKey: String) {
            initWithListener(appId, appKey, null)
        }

        fun initWithListener(appId: String, appKey: String, listener: SDKInitStatusListener?) {
            MBridgeSDKFactory.getMBridgeSDK().apply {
                // initAsync runs only while the status is INITIAL, so repeated init calls do not
                // start it again.
                if (status == MBridgeSDK.PLUGIN_LOAD_STATUS.INITIAL) {
                    initAsync(getMBConfigurationMap(appId, appKey), SdkInitializer.getApplication(), listener)
                }
            }
        }
    }
}
