package app.core

import android.view.View
import app.core.bb8
import app.core.m67
import app.core.s57
import app.core.ua8

private val noOpConnection = object : ua8() {}

private fun View.layout(position: m67) {
    val packedPosition = s57.f(position.A())
    // The packed value holds the x float bits in the high half and the y float bits in the low half.
    val targetX = Math.round(Float.fromBits((packedPosition shr 32).toInt()))
    val targetY = Math.round(Float.fromBits((packedPosition and 0xFFFFFFFFL).toInt()))
    // Only the top-left corner moves to the rounded position; the size stays the measured width
    // and height.
    layout(targetX, targetY, targetX + measuredWidth, targetY + measuredHeight)
}

private fun Int.toInvertedFloat(): Float = toFloat() * -1

private fun Float.inverted(): Float = this * -1.0f

/**
 * Only 0 selects b(); every other value, including negatives, selects a().
 */
private fun toScrollSource(type: Int): Int {
    if (type == 0) {
        return bb8.a.b()
    }
    return bb8.a.a()
}
