/*
 * Carries the scanner packs sort option to start from and the listener told of the new choice;
 * both are fixed at construction.
 */
package app.core;

import com.renvevan.mvp.scanner.dialogs.SortScannerPacksDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class SortDialogEvent {

    private final int option;
    private final SortScannerPacksDialog.OnSortSelectedListener onSortSelectedListener;

    public SortDialogEvent(int option, SortScannerPacksDialog.OnSortSelectedListener onSortSelectedListener) {
        this.option = option;
        this.onSortSelectedListener = onSortSelectedListener;
    }

    /**
     * getSelected returns the option given to the constructor, unchanged.
     */
    public int getSelected() {
        return option;
    }

    public SortScannerPacksDialog.OnSortSelectedListener getListener() {
        return onSortSelectedListener;
    }
}
