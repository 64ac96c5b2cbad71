package tv.melsadex.sdk.engine;

import x.as3;
import x.jc6;

public final class JsEscape {

    public static final JsEscape INSTANCE = new JsEscape();

    private JsEscape() {
    }

    // Escapes quotes, backslashes, line breaks and the U+2028/U+2029 separators for a JavaScript string literal.
    public final String escape(String string) {
        as3.g(string, "string");
        // Each matched character goes to JsEscapeMatchReplacer; all other characters are kept
        // unchanged.
        return new jc6("[\"'\\\\\\n\\r\\u2028\\u2029]").f(string, JsEscapeMatchReplacer.INSTANCE);
    }
}
