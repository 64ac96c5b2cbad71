package app.core;

/**
 * One part of a comment's text: plain text, or a link (a tag to a player, evolution, SBC, ...)
 * shown with its text and opened from its link data.
 */
public abstract class CommentPart {

    private final String text;

    protected CommentPart(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class TextPart extends CommentPart {

        public TextPart(String text) {
            super(text);
        }
    }

    public static class LinkPart extends CommentPart {

        private final LinkData linkData;

        public LinkPart(String text, LinkData linkData) {
            super(text);
            this.linkData = linkData;
        }

        public LinkData getLinkData() {
            return linkData;
        }
    }
}
