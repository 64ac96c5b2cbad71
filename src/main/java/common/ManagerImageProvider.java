package common;

/**
 * The year of the manager cards the picker's grid shows; the rows load their own images.
 */
public class ManagerImageProvider {

    public ManagerImageProvider(String year) {
    }
}
