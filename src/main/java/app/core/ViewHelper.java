package app.core;

/**
 * The shared view helpers under the name some screens use; everything comes from ViewUtils3.
 */
public class ViewHelper extends ViewUtils3 {

    protected ViewHelper() {
    }
}
