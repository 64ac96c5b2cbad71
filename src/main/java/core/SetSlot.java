package core;

import app.core.GallerySetItem;
import app.core.GallerySetTag;
import app.core.GallerySetTagInfo;

/**
 * A tag of the set in the builder: its standing, and a picked player that counts for it (null for
 * none).
 */
public class SetSlot {

    private final GallerySetTagInfo info;
    private final GallerySetItem player;

    public SetSlot(GallerySetTagInfo info, GallerySetItem player) {
        this.info = info;
        this.player = player;
    }

    public GallerySetTagInfo getInfo() {
        return info;
    }

    public GallerySetTag getTag() {
        return info.getTag();
    }

    public GallerySetItem getPlayer() {
        return player;
    }
}
