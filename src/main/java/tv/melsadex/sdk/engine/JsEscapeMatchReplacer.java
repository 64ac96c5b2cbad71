package tv.melsadex.sdk.engine;

import kotlin.jvm.functions.Function1;

import x.as3;
import x.ky3;
import x.ua4;

/**
 * Maps one matched character to its escaped form for a JavaScript string literal.
 */
final class JsEscapeMatchReplacer extends ky3<CharSequence> implements Function1<ua4, CharSequence> {
    public static final JsEscapeMatchReplacer INSTANCE = new JsEscapeMatchReplacer();

    JsEscapeMatchReplacer() {
        super(1);
    }

    @Override
    public final CharSequence invoke(ua4 matchResult) {
        as3.g(matchResult, "matchResult");
        // Quotes and backslash get a backslash prefix, so a single quote becomes two characters: a
        // backslash and the quote.
        switch (matchResult.getValue()) {
            case "\"":
            case "'":
            case "\\":
                return "\\" + matchResult.getValue();
            case "\n":
                return "\\n";
            case "\r":
                return "\\r";
            case "\u2028":
                return "\\u2028";
            case "\u2029":
                return "\\u2029";
        }
        // Any other matched text is returned unchanged.
        return matchResult.getValue();
    }
}
