/*
 * Exposes a theme state whose default is one fixed theme, with on_primary derived from the primary
 * color through alpha(0.4f).
 */
package app.core

val themeState: ThemeState<Theme> =
    ThemeStateFactory.create { createDefaultTheme }

private
val primaryColorValue = colorOf(0xFF4286F4)

private
val defaultTheme = Theme(
    primary = primaryColorValue,
    on_primary = primaryColorValue.alpha(0.4f)
)

private
val createDefaultTheme: Theme
    get() = defaultTheme
