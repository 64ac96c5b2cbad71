package app.core;

import androidx.annotation.Nullable;

/**
 * A player page whose comments link to the shown card: a comment link to the same card closes the
 * page instead of opening it again (see LinkedCommentsScreen).
 */
public interface ShareLinkProvider extends LinkedCommentsScreen {

    @Nullable
    LinkData getShareLink();

    String getPlayerBaseId();

    void scrollToFirst();

    @Override
    default LinkData getLinkData() {
        return getShareLink();
    }

    /**
     * The link of a player card: its record id with the year as extra; null when the id has no
     * numeric part.
     */
    @Nullable
    static LinkData createLink(int numericId, String id, String year) {
        if (numericId == 0 || id == null) {
            return null;
        }
        return new LinkData(LinkType.PLAYER, id, year);
    }
}
