/*
 * Draws a grade as a round badge whose label scales with the badge size.
 */
package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A grade's badge: its label on a round plate of the given size; nothing for no grade.
 */
@Composable
fun GradeBadge(grade: Grade?, size: Dp) {
    // A null grade composes nothing, so callers can pass an optional grade without checking it.
    if (grade == null) {
        return
    }
    Box(
        modifier = Modifier.size(size).background(Color(0xFF2E7D32), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The font size is 45% of the badge's dp value, read as sp; for example, a 40.dp badge
        // gives an 18.sp label.
        BasicText(
            text = grade.label,
            style = TextStyle(color = Color.White, fontSize = (size.value * 0.45f).sp, fontWeight = FontWeight.Bold),
        )
    }
}
