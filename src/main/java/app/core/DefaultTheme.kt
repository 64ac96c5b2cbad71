/*
 * A fixed singleton theme that passes three base values to Theme and overrides width, padding, the
 * three text specs and the detail spec with constant values.
 */
package app.core

object DefaultTheme : Theme(9.8f, 76.22944f, 1.25f) {
    override val width: WidthSpec = WidthSpec(89.0f)

    override val padding: PaddingSpec = defaultPadding()

    override val name: TextSpec = TextSpec(12.25f, baselineOffset(10.229442f, 8.454083f) + 66.0f, 75.5f, 8.454083f, TextWeight.BOLD)
    override val position: TextSpec = TextSpec(17.0f, baselineOffset(lineHeight(6.001479f), 6.001479f) + 32.039436f, 16.619766f, 6.001479f, TextWeight.BOLD)
    /**
     * Like position, this second value starts from lineHeight(6.001479f) plus 32.039436f, but adds
     * its own baselineOffset.
     */
    override val subtitle: TextSpec = TextSpec(17.0f, lineHeight(6.001479f) + 32.039436f + baselineOffset(4.2253523f, 6.401578f), 16.619766f, 6.401578f, TextWeight.BOLD)
    override val detail: DetailSpec = DetailSpec(1.0f, 34.0f, 17.65f, 0.83550006f, 24.0f)
}
