/*
 * Holds string extension fields in a map, with omidpn and omidpv acting as views onto its keys.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.valtator.openrtb.request.Source")
class Source(val ext: MutableMap<String, String> = mutableMapOf()) {
    /**
     * Reads as an empty string when the key is absent.
     */
    var omidpn: String
        get() = ext["omidpn"] ?: ""
        set(value) {
            ext["omidpn"] = value
        }
    var omidpv: String
        get() = ext["omidpv"] ?: ""
        set(value) {
            ext["omidpv"] = value
        }
}
