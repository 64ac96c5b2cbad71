/*
 * Supplies the converters that need no parsing. Request bodies pass through unchanged. Response
 * bodies are handled by target type: a raw body is passed through or buffered, and a Void or Unit
 * result is produced after the body is closed. Any other type gets null from both factory methods.
 * The singleton converters hold no state; the only mutable state is the flag that stops Unit
 * lookups once that class proves unavailable.
 */
package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

final class BuiltInConverterFactory extends Converter.Factory {

    /**
     * Cleared the first time a reference to Unit raises NoClassDefFoundError, so later calls skip
     * the lookup.
     */
    private boolean checkForKotlinUnit = true;

    static final class IdentityConverter implements Converter<ResponseBody, ResponseBody> {

        static final IdentityConverter INSTANCE = new IdentityConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    static final class ContentBodyConverter implements Converter<ResponseBody, ResponseBody> {

        static final ContentBodyConverter INSTANCE = new ContentBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // The finally block closes the original body even when buffering throws; on
                // success the caller receives the buffered result.
                return Utils.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    static final class VoidConverter implements Converter<ResponseBody, Void> {

        static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public Void convert(ResponseBody value) {
            // The body is closed because its content is discarded; the result is always null.
            value.close();
            return null;
        }
    }

    static final class UnitConverter implements Converter<ResponseBody, Unit> {

        static final UnitConverter INSTANCE = new UnitConverter();

        @Override
        public Unit convert(ResponseBody value) {
            value.close();
            return Unit.INSTANCE;
        }
    }

    static final class RequestBodyIdentityConverter implements Converter<RequestBody, RequestBody> {

        static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    static final class ToStringConverter implements Converter<Object, String> {

        static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException because toString is called directly.
            return value.toString();
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Compares the raw type, so subclasses of RequestBody and parameterized forms also match.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyIdentityConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // With @Streaming the body is handed over open and unread; otherwise
            // ContentBodyConverter buffers it and closes it.
            if (Utils.isAnnotationPresent(annotations, Streaming.class)) {
                return IdentityConverter.INSTANCE;
            }
            return ContentBodyConverter.INSTANCE;
        } else if (type == Void.class) {
            return VoidConverter.INSTANCE;
        } else {
            if (this.checkForKotlinUnit) {
                try {
                    // Comparing against Unit loads that class; if it is absent, the error is
                    // caught below and the check is switched off for good.
                    if (type == Unit.class) {
                        return UnitConverter.INSTANCE;
                    }
                } catch (NoClassDefFoundError unused) {
                    this.checkForKotlinUnit = false;
                }
            }
            return null;
        }
    }
}
