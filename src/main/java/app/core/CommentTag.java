/*
 * Lists the comment tag categories, each tied to a LinkType and to string and drawable resources
 * for its title, icon and default list heading. of maps a LinkType back to its tag, and listTitle
 * picks the heading shown for a search query.
 */
package app.core;

import com.renvevan.R;

public enum CommentTag {
    PLAYER(LinkType.PLAYER, R.string.comments_tag_players, R.drawable.ic_comment_tag_player, R.string.comments_tag_top_rated),
    EVOLUTION(LinkType.EVOLUTION, R.string.comments_tag_evolutions, R.drawable.ic_comment_tag_evolution, R.string.comments_tag_latest),
    SBC(LinkType.SBC, R.string.comments_tag_sbcs, R.drawable.ic_comment_tag_sbc, R.string.comments_tag_latest),
    OBJECTIVE(LinkType.OBJECTIVE, R.string.comments_tag_objectives, R.drawable.ic_comment_tag_objective, R.string.comments_tag_latest);

    private final LinkType type;
    private final int title;
    private final int icon;
    private final int defaultListTitle;

    CommentTag(LinkType type, int title, int icon, int defaultListTitle) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.defaultListTitle = defaultListTitle;
    }

    public static final int MATCHING_QUERY_LENGTH = 2;

    /**
     * Linear search over all values; a type with no matching tag, null included, falls back to
     * PLAYER.
     */
    public static CommentTag of(LinkType type) {
        for (CommentTag tag : CommentTag.values()) {
            if (tag.type == type) return tag;
        }
        return PLAYER;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public LinkType getType() {
        return type;
    }

    /**
     * Queries of two or more characters get the best-matches heading, so "ab" does while "a" or ""
     * gets the tag's default; a null query throws.
     */
    public int listTitle(String query) {
        return query.length() >= MATCHING_QUERY_LENGTH ? R.string.comments_tag_best_matches : defaultListTitle;
    }
}
