package x;

import com.google.gson.JsonParseException;

/**
 * A JSON value that cannot be read as the type asked for.
 */
public class as4 extends JsonParseException {

    public as4(String message) {
        super(message);
    }
}
