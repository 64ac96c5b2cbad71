package core;

/**
 * A screen that paints its views in the colours of the theme.
 */
public interface ThemeAware {

    void applyThemeColors();
}
