package app.core;

import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

/**
 * A tag suggestion of the comment composer: the tagged player, SBC, objective or evolution (type
 * and id) with the name, subtitle and images its row shows.
 */
@Getter
@Setter
public class TagSuggestion {

    private TagPlayerInfo playerInfo;
    private String id;
    private String name;
    private String subtitle;
    private boolean expired;
    private String image;
    private String alternateImage;
    private String fallbackImage;
    private String type;

    /**
     * The tag as a link part of the comment's text: its name, linking to its type and id. A type
     * the app does not know links as UNKNOWN.
     */
    public CommentPart.LinkPart toLinkPart() {
        return new CommentPart.LinkPart(name, new LinkData(getLinkType(), id, null));
    }

    /** What the tag links to, from its type; UNKNOWN for a type the app does not know. */
    public LinkType getLinkType() {
        if (type == null) {
            return LinkType.UNKNOWN;
        }
        for (LinkType linkType : LinkType.values()) {
            if (linkType.name().equals(type.toUpperCase(Locale.ROOT))) {
                return linkType;
            }
        }
        return LinkType.UNKNOWN;
    }
}
