/*
 * Defines a packed sentinel with Int.MIN_VALUE in both 32-bit halves, a check against it, and an
 * extension that wraps animationSpec and finishedListener in a j7c chained onto the receiver.
 */
package app.core

import app.core.g08
import app.core.gl
import app.core.ha
import app.core.j7c
import app.core.qt6
import app.core.r91
import app.core.vge
import app.core.wk4

// Both halves hold Int.MIN_VALUE; marks a missing value.
val UnspecifiedOffset: Long =
    qt6.c((Int.MIN_VALUE.toLong() and 0xFFFFFFFFL) or (Int.MIN_VALUE.toLong() shl 32))

fun g08.animateOffset(
    animationSpec: wk4<qt6> = gl.g(0f, 400f, qt6.b(vge.d(qt6.b)), 1, null),
    finishedListener: ((qt6, qt6) -> Unit)? = null
): g08 = r91.b(this).x(j7c(animationSpec, ha.a_4.m(), finishedListener))

/**
 * Returns false only when qt6.e matches offset against UnspecifiedOffset.
 */
fun isSpecified(offset: Long): Boolean = !qt6.e(offset, UnspecifiedOffset)
