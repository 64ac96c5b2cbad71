/*
 * Holds the OMID partner identity and an optional callback that receives lists of views.
 */
package app.core

import android.view.View
import com.iab.omid.library.adsbynimbus.adsession.Partner

internal object NimbusOmid {
    @JvmField
    val partner: Partner = Partner.createPartner("Valtator", "2.37.4")

    @JvmStatic
    var viewListener: ((views: List<View>) -> Unit)? = null
}
