package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * The raw body of an API response, for calls whose result is read as text (string()) rather than
 * converted to a model.
 */
public abstract class JsonReader3 extends ResponseBody {

    static JsonReader3 of(final ResponseBody body) {
        return new JsonReader3() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return body.source();
            }
        };
    }
}
