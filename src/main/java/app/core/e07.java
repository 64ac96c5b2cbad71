package app.core;

import com.google.gson.JsonParseException;

/**
 * A JSON value that cannot be read as the type asked for.
 */
public class e07 extends JsonParseException {

    public e07(String message) {
        super(message);
    }
}
