package app.core

import android.os.Build

/**
 * Modifier.blur draws only from Android 12 (API 31); below it the glows are drawn sharp or left out.
 */
fun supportsBlur(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * The holo glow is a blurred copy of the card, so it shows only where blur is drawn.
 */
fun isHoloGlowEnabled(): Boolean = supportsBlur()
