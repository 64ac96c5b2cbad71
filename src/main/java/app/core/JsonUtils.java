/*
 * Bridges JSON elements and character streams: parseJsonElement reads one element via
 * TypeAdapters.JSON_ELEMENT and maps reader failures to JSON exceptions, writeJsonElement writes
 * one, and asWriter adapts any Appendable to a Writer.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class JsonUtils {
    public static JsonElement2 parseJsonElement(JsonReader reader) throws JsonIoException {
        // The flag stays true only until the first reader call returns, so an EOFException there
        // yields JsonNull, while an EOFException during the read means a truncated document.
        boolean fail = true;
        try {
            reader.q0();
            fail = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // Empty string or whitespace.
            if (fail) {
                return JsonNull.INSTANCE;
            } else {
                throw new JsonSyntaxException(e);
            }
        } catch (DataIOException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            // EOFException subclasses IOException, so its catch must come before this one.
            throw new JsonIOWrapper(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void writeJsonElement(JsonElement2 element, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    public static Writer asWriter(Appendable appendable) {
        // An existing Writer is returned as is, adding no layer.
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        }
        return new AppendableWriter(appendable);
    }

    private static final class AppendableWriter extends Writer {
        private final Appendable target;
        /**
         * One view is reused for every write instead of allocating one per call.
         */
        private final CharArrayView buffer = new CharArrayView();

        AppendableWriter(Appendable target) {
            this.target = target;
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            buffer.chars = chars;
            // append takes start and end indices, hence offset + length; offset 4, length 3
            // appends chars 4..6 straight from the caller's array.
            target.append(buffer, offset, offset + length);
        }

        @Override
        public void flush() {
        }

        /**
         * Closing leaves the target Appendable open.
         */
        @Override
        public void close() {
        }

        @Override
        public void write(int i) throws IOException {
            target.append((char) i);
        }

        static class CharArrayView implements CharSequence {
            char[] chars;

            @Override
            public int length() {
                // Reports the whole array's length; append limits itself through its start and
                // end.
                return chars.length;
            }

            @Override
            public char charAt(int i) {
                return chars[i];
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }
        }
    }
}
