package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Why the comments service turned a comment down; the service sends the constant's name.
 */
public enum CommentRejection {
    BLANK,
    TOO_LONG,
    TOO_MANY_EMOJI,
    ILLEGAL_URLS,
    UNKNOWN_TAG,
    TOO_MANY_TAGS,
    EMAIL_NOT_VERIFIED,
    ACCOUNT_TOO_NEW,
    BANNED,
    COMMENTS_DISABLED,
    DAILY_LIMIT,
    PAGE_LIMIT,
    REPLY_LIMIT,
    OWN_COMMENT,
    UNKNOWN;

    /** The reason named; a name it does not know is UNKNOWN. */
    public static CommentRejection fromName(String name) {
        for (CommentRejection value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public static List<CommentRejection> fromNames(List<String> names) {
        List<CommentRejection> list = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                list.add(fromName(name));
            }
        }
        return list;
    }
}
