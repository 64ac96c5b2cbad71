/*
 * Static helpers for comment screens. They splice ad blocks into a page of comment items, measure
 * and join comment text parts, check whether the signed-in squad wrote a comment, and turn
 * rejection codes, report codes and sort strings into UI strings or enums. User-facing text comes
 * from the application facade's string resources.
 */
package app.core;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

public class CommentUtils {

    /**
     * Inserts up to three ad blocks into items in place and returns the same list. Premium users,
     * a null list or a null adapter get items back unchanged. The cap on ads is 3 with twoSlots
     * and 4 without, and it counts ads already shown by the adapter.
     */
    public static List<Countable> insertPromoItems(ItemListAdapter adapter,
                                                   List<Countable> items,
                                                   boolean usePlaceholder,
                                                   boolean showFollow,
                                                   boolean twoSlots) {
        if (PremiumUtils.isPremium()) return items;
        if (items == null || adapter == null) return items;

        final int adScreenInterval = twoSlots ? 3 : 4;

        int adCount = 0;
        int commentCount = 0;

        // Without placeholders, counts the ads already in the adapter and the comments after the
        // last ad; each ad resets commentCount, so only the trailing run counts. With placeholders
        // and a single slot, one ad is assumed to be present.
        if (!usePlaceholder) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    adCount++;
                    commentCount = 0;
                } else if (adapter.getItem(i) instanceof CommentItem) {
                    commentCount++;
                }
            }
        } else if (!twoSlots) {
            adCount = 1;
        }

        if (adCount >= adScreenInterval) return items;

        // Places the first ad so that about four comments separate it from the previous one. For
        // example, 1 trailing comment gives position 3, and 6 trailing comments clamp to 0.
        int position = 4 - commentCount;
        if (position < 0) position = 0;

        // The ranking cycles through 0, 1 and 2. One subtraction is enough because adCount is at
        // most 3 at this point.
        int placeholderRanking = adCount;
        if (placeholderRanking >= 3) placeholderRanking -= 3;

        if (items.size() > position) {
            // Adding all three rows at the same index in reverse order yields HeaderItem(4),
            // AdListItem, HeaderItem(8), and pushes later items down by three. Nothing is inserted
            // when position is at or past the end of the list.
            items.add(position, new HeaderItem(8));
            items.add(position, new AdListItem(showFollow, placeholderRanking));
            items.add(position, new HeaderItem(4));
            placeholderRanking++;
            if (placeholderRanking >= 3) placeholderRanking -= 3;
            adCount++;
        }

        if (adCount >= adScreenInterval) return items;

        // The second slot is seven indexes further on in the enlarged list: three rows for the
        // block just inserted plus four items. If the first block was skipped, this check fails
        // too, because the list was already too short.
        int secondPosition = position + 7;
        if (items.size() > secondPosition) {
            items.add(secondPosition, new HeaderItem(8));
            items.add(secondPosition, new AdListItem(showFollow, placeholderRanking));
            items.add(secondPosition, new HeaderItem(4));
            placeholderRanking++;
            if (placeholderRanking >= 3) placeholderRanking -= 3;
            adCount++;
        }

        if (adCount >= adScreenInterval) return items;

        // The third slot is 14 past the first, which is seven past the second: again three block
        // rows plus four items.
        position += 14;
        if (items.size() > position) {
            items.add(position, new HeaderItem(8));
            items.add(position, new AdListItem(showFollow, placeholderRanking));
            items.add(position, new HeaderItem(4));
        }

        return items;
    }

    /**
     * Length of the joined text with leading and trailing blanks removed; inner blanks still
     * count, so "  a b " gives 3. An empty or all-blank list gives 0.
     */
    public static int trimmedLength(List<CommentPart> reactions) {
        String characters = joinCommentText(reactions);

        int start = 0;
        int end = characters.length();
        while (start < end && isBlankChar(characters.charAt(start))) {
            start++;
        }
        while (end > start && isBlankChar(characters.charAt(end - 1))) {
            end--;
        }

        return end - start;
    }

    /**
     * True only when the comment has an author, a squad is loaded and the author id as a string
     * equals the current squad's id. Short-circuiting means getCurrentSquad is never read when no
     * squad is loaded.
     */
    public static boolean isOwnComment(Comment reply) {
        return reply.getAuthor() != null &&
                FbApplication.getFacade().hasSquadLoaded() &&
                String.valueOf(reply.getAuthor().getId())
                        .equals(FbApplication.getFacade().getCurrentSquad().getId());
    }

    private static boolean isBlankChar(char character) {
        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace does not count.
        return Character.isWhitespace(character) || Character.isSpaceChar(character);
    }

    public static String joinCommentText(List<CommentPart> reactions) {
        StringBuilder joined = new StringBuilder();
        for (final CommentPart visual : reactions) {
            joined.append(visual.getText());
        }
        return joined.toString();
    }

    public static String getCommentErrorText(List<CommentRejection> errors) {
        // Only the first rejection is shown, and an empty list maps to UNKNOWN and the generic
        // error. The three limit codes share one message. A constant not listed here throws
        // IncompatibleClassChangeError instead of falling back.
        final CommentRejection code = errors.isEmpty() ? CommentRejection.UNKNOWN : errors.get(0);
        final int stringId;

        switch (code) {
            case BLANK:
                stringId = R.string.comments_short_comment_error;
                break;
            case TOO_LONG:
                stringId = R.string.comments_long_comment_error;
                break;
            case TOO_MANY_EMOJI:
                stringId = R.string.comments_rejected_too_many_emoji;
                break;
            case ILLEGAL_URLS:
                stringId = R.string.comments_rejected_illegal_urls;
                break;
            case UNKNOWN_TAG:
                stringId = R.string.comments_rejected_unknown_tag;
                break;
            case TOO_MANY_TAGS:
                stringId = R.string.comments_rejected_too_many_tags;
                break;
            case EMAIL_NOT_VERIFIED:
                stringId = R.string.comments_rejected_email_not_verified;
                break;
            case ACCOUNT_TOO_NEW:
                stringId = R.string.comments_rejected_account_too_new;
                break;
            case BANNED:
                stringId = R.string.comments_rejected_banned;
                break;
            case COMMENTS_DISABLED:
                stringId = R.string.comments_rejected_comments_disabled;
                break;
            case DAILY_LIMIT:
            case PAGE_LIMIT:
            case REPLY_LIMIT:
                stringId = R.string.comments_rejected_limit;
                break;
            case OWN_COMMENT:
                stringId = R.string.comments_rejected_own_comment;
                break;
            case UNKNOWN:
                stringId = R.string.common_error;
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return FbApplication.getFacade().getString(stringId);
    }

    public static String getReportErrorText(ReportError code) {
        return FbApplication.getFacade().getString(
                code == ReportError.ALREADY_REPORTED ? R.string.report_error_already_reported : R.string.common_error);
    }

    public static SortOrder parseCommentSort(String raw) {
        // Only the exact strings "new" and "cont" pick another order; anything else, null
        // included, gives TOP.
        return "new".equals(raw) ? SortOrder.NEWEST
                : "cont".equals(raw) ? SortOrder.CONTROVERSIAL
                : SortOrder.TOP;
    }

    @Nullable
    public static String getCommentUsername(Comment reply) {
        return reply.getAuthor() == null
                ? null
                : reply.getAuthor().getName();
    }

}
