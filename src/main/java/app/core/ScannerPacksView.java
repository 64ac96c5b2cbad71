package app.core;

/**
 * The scanner's pack lists screen (recent and saved packs): a change to the packs redraws the
 * page shown with nothing selected.
 */
public interface ScannerPacksView {

    void unselectAll();
}
