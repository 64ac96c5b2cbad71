package app.core;

/**
 * The comment page types of the community forums, by their number in the comments API.
 */
public final class ForumTopicType {

    /** The comments under a community forum topic. */
    public static final int COMMUNITY = 8;

    private ForumTopicType() {
    }
}
