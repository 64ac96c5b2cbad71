package x;

/**
 * The card generator's photo dialog as its presenter drives it.
 */
public interface GeneratorPhotoView {

    void hideKeyboard();

    void dismissDialog();
}
