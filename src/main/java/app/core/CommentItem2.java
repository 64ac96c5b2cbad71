package app.core;

/**
 * One part of a comment's text: plain text, or a link (a tag to a player, evolution, SBC, ...)
 * shown with its text and opened from its link data.
 */
public abstract class CommentItem2 {

    private final String text;

    protected CommentItem2(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class TextPart extends CommentItem2 {

        public TextPart(String text) {
            super(text);
        }
    }

    public static class LinkPart extends CommentItem2 {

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
