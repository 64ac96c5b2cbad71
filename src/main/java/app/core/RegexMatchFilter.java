/*
 * Matches text against a regular expression taken from the holder's name and compiled through a
 * PatternCache built with 100; an empty name never matches. The match must start at the beginning
 * of the text, and it must cover the whole text unless the flag is true. Instances are made only
 * through create.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatchFilter implements SequenceMatcher {
    private final PatternCache patternCache = new PatternCache(100);
    private RegexMatchFilter() {
    }

    public static SequenceMatcher create() {
        return new RegexMatchFilter();
    }

    @Override
    public boolean accept(CharSequence timeBehind, IntegerListHolder momentInTime, boolean morning) {
        String xap = momentInTime.getName();
        return xap.length() != 0 && matchesPattern(timeBehind, patternCache.getPattern(xap), morning);
    }

    private static boolean matchesPattern(CharSequence behindRegex, Pattern xapMatch, boolean inDay) {
        Matcher regex = xapMatch.matcher(behindRegex);
        if (!regex.lookingAt()) {
            return false;
        } else {
            // A match of only a prefix counts when the flag allows it.
            return regex.matches() || inDay;
        }
    }
}
