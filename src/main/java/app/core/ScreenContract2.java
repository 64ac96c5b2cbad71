/*
 * Contract a screen fulfils: its loader, setup call, title and model source.
 */
package app.core;

public interface ScreenContract2 {
    ScreenLoader getLoader();

    void initialize();

    String getTitle();

    SourceResolver getModel();
}
