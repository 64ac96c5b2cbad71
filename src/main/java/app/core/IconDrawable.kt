package app.core

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat
import com.renvevan.FbApplication
import com.renvevan.R

/** The app's own icon of a reward the server sends no image for, sizePx square. */
fun getDrawable(icon: SdkRewardImageType, sizePx: Int): Drawable {
    val context = FbApplication.getInstance()
    val drawable = when (icon) {
        SdkRewardImageType.XP -> ContextCompat.getDrawable(context, R.drawable.ic_objectives_xp)
        SdkRewardImageType.TOKEN -> ContextCompat.getDrawable(context, R.drawable.ic_side_menu_token_store)
        SdkRewardImageType.POINTS -> ContextCompat.getDrawable(context, R.drawable.ic_karma)
        // Coins have no picture of their own: a gold disc.
        SdkRewardImageType.COINS -> ShapeDrawable(OvalShape()).apply { paint.color = 0xFFE3B53C.toInt() }
    }!!
    drawable.setBounds(0, 0, sizePx, sizePx)
    return drawable
}
