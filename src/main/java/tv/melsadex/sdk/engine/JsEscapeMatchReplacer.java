/*
 * Turns each character matched by the pattern in JsEscape.escape into its escaped text for a
 * JavaScript string literal. Quote, apostrophe and backslash get a backslash in front, so '
 * becomes \'. Line feed, carriage return and U+2028/U+2029 become the two-character or
 * six-character escape spellings.
 */
package tv.melsadex.sdk.engine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class JsEscapeMatchReplacer extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {
    public static final JsEscapeMatchReplacer INSTANCE = new JsEscapeMatchReplacer();

    JsEscapeMatchReplacer() {
        super(1);
    }

    @Override
    public final CharSequence invoke(MatchResult matchResult) {
        Intrinsics.checkNotNullParameter(matchResult, "matchResult");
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
        // The pattern in JsEscape matches only the listed characters, so this fallback returns the
        // match unchanged and is reached only if the two lists differ.
        return matchResult.getValue();
    }
}
