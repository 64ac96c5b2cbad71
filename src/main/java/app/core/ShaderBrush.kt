package app.core

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor

fun Shader.asShaderBrush() = object : ShaderBrush() {
    // Size is ignored; every size gets the same receiver shader instance.
    override fun createShader(size: Size) = this@asShaderBrush
}

/**
 * No else branch: ShaderBrush and SolidColor are handled exhaustively.
 */
fun Brush.toShaderBrush(): ShaderBrush = when (this) {
    is ShaderBrush -> this
    // A solid color becomes a two-stop gradient of the same color
    is SolidColor -> Brush.linearGradient(
        colors = listOf(value, value)
    ) as ShaderBrush
}
