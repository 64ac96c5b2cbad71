package common;

/**
 * Called with the object a view acted on, e.g. the filter whose remove button was tapped.
 */
public interface ObjectCallback {

    void onCallback(Object object);
}
