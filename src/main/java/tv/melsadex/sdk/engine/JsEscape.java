package tv.melsadex.sdk.engine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class JsEscape {

    public static final JsEscape INSTANCE = new JsEscape();

    private JsEscape() {
    }

    // Escapes quotes, backslashes, line breaks and the U+2028/U+2029 separators for a JavaScript string literal.
    public final String escape(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Each matched character goes to JsEscapeMatchReplacer; all other characters are kept
        // unchanged.
        return new Regex("[\"'\\\\\\n\\r\\u2028\\u2029]").replace(string, JsEscapeMatchReplacer.INSTANCE);
    }
}
