/*
 * Holds a link target that cannot change after construction; two links are equal only when type,
 * id and extra all match.
 */
package app.core;

import java.util.Objects;

/** A link inside a comment: its target type, the target's id and an extra qualifier (platform, type). */
public class LinkData {
    private final LinkType type;
    private final String id;
    private final String extra;

    public LinkData(LinkType type, String id, String extra) {
        // A null type is stored as UNKNOWN, so getType never returns null.
        this.type = type != null ? type : LinkType.UNKNOWN;
        this.id = id;
        this.extra = extra;
    }

    public LinkType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkData)) return false;
        LinkData other = (LinkData) o;
        // The enum type is compared by identity, and id and extra null-safely, so two links with
        // null ids are equal when type and extra match.
        return type == other.type && Objects.equals(id, other.id) && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(type, id, extra);
    }

    @Override
    public String toString() {
        return "LinkData{" + type + ", " + id + ", " + extra + "}";
    }
}
