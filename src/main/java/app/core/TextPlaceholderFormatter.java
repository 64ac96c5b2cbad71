package app.core;

import android.content.Context;

public class TextPlaceholderFormatter extends CommentTagSpan {
    private final CommentPart.LinkPart config;

    public TextPlaceholderFormatter(Context context, CommentPart.LinkPart config) {
        // A null link data in config throws NullPointerException here, before the config is stored.
        super(context, config.getLinkData().getType());
        this.config = config;
    }

    public CommentPart.LinkPart getConfig() {
        return config;
    }

    /**
     * Ignores the given text and range and always returns the configured text.
     */
    @Override
    protected String extractText(CharSequence text, int start, int end) {
        return config.getText();
    }
}
