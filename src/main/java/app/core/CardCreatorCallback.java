package app.core;

/**
 * The card creator as its player dialog sees it: the dialog opens the image library to pick the
 * card's picture.
 */
public interface CardCreatorCallback {

    void pickImage();

    default void openLibrary() {
        pickImage();
    }
}
