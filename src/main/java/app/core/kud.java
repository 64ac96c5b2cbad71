package app.core;

/**
 * The same type capture as TypeToken, under the name some callers use:
 * {@code new kud<List<String>>() {}.e()}.
 */
public class kud<T> extends TypeToken<T> {

    protected kud() {
        super();
    }
}
