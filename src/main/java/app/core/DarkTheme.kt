package app.core

import androidx.compose.runtime.Composable

/** Returns whether the system is currently in dark mode. */
@Composable
fun isSystemInDarkTheme(): Boolean = androidx.compose.foundation.isSystemInDarkTheme()
