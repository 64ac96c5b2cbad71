package common;

/**
 * The SBC popup as its presenter sees it.
 */
public interface SbcDialogView {

    void dismissDialog();
}
