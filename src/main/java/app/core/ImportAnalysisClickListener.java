package app.core;

/**
 * Taps on a squad that completes an analysed challenge.
 */
public interface ImportAnalysisClickListener extends ItemClickListener<Object> {
}
