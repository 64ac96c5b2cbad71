package com.renvevan.mvp.common.dialogs.new_comment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.core.CommentPart;
import app.core.Logger;
import app.core.TextPlaceholderFormatter;
import app.core.TagSuggestion;

/**
 * Handles tags in the comment composer's text.
 * <p>
 * Every tag is a {@link TextPlaceholderFormatter} span over a single placeholder character.
 * A {@code /} typed after whitespace starts a tag query that is reported to the
 * {@link TagListener}; choosing a suggestion replaces the query with a tag.
 * <p>
 * Copying or cutting a selection that contains tags is intercepted (see
 * {@link #handleCopyCut}): the plain text goes to the clipboard and the parts are kept in a
 * {@link TagSnapshot}, so pasting the same text again restores the tags. The number of tags
 * is capped at 10.
 */
public class CommentComposer {

    /** The parts of a copied selection plus their plain text, for restoring tags on paste. */
    private static final class TagSnapshot {
        final String text;
        final List<CommentPart> tags;

        TagSnapshot(String text, List<CommentPart> tags) {
            this.text = text;
            this.tags = tags;
        }
    }

    /** Most characters between the "/" and the caret that still count as a tag query. */
    private static final int MAX_QUERY_LENGTH = 40;

    /**
     * Last copy or cut that contained tags. It is compared by content and never cleared,
     * so every paste of the same text restores the tags.
     */
    @Nullable
    private static TagSnapshot clipboardSnapshot;

    private final CommentComposerEditText editText;
    private final TagListener listener;

    /** Start of the "/query" in the current buffer, or {@code -1} when there is none. */
    private int slashPosition = -1;

    /** Slash position whose query was dismissed and is not reported again; -1 when none. */
    private int lastSlashPosition = -1;

    @Nullable
    private String tagQuery;

    /**
     * Start of an insertion whose text matches {@link #clipboardSnapshot}, set in
     * {@code onTextChanged} and handled in {@code afterTextChanged}; {@code -1} when none.
     */
    private int pendingChangeStart = -1;

    private final SpanWatcher selectionWatcher = new SpanWatcher() {

        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {
            // Only caret moves matter. Every other span change is ignored, including changes to
            // this watcher's own span.
            if (what != Selection.SELECTION_START && what != Selection.SELECTION_END) return;
            updateQuery();
        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {
        }

        @Override
        public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
            if (what != Selection.SELECTION_START && what != Selection.SELECTION_END) return;
            updateQuery();
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reset on every change. Only an insertion whose length and content both equal the
            // snapshot text counts; any other edit stays plain text.
            pendingChangeStart = matchesClipboard(s, start, count) ? start : -1;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int regionStart = pendingChangeStart;
            pendingChangeStart = -1;
            if (regionStart >= 0) {
                // Example: with 7 tags in the buffer, room is 3. A snapshot with 5 tags restores
                // the first 3, turns the other 2 into their link text, and reports the cap.
                int room = 10 - getTagCount();
                boolean overflow = countTagSpans(clipboardSnapshot.tags) > room;
                if (room > 0) {
                    // Replace the pasted plain text with the snapshot's parts, with as many
                    // tags as there is room for.
                    replaceText(s, regionStart,
                            regionStart + clipboardSnapshot.text.length(),
                            buildSpannable(clipboardSnapshot.tags, room));
                    if (overflow) {
                        listener.onTagLimitReached();
                    }
                    // The edit made by replaceText re-enters this watcher. That nested pass runs
                    // the orphan cleanup, the watcher attach and the query update.
                    return;
                } else if (overflow) {
                    listener.onTagLimitReached();
                }
            }
            // Remove placeholder characters that lost their tag span.
            removeOrphanPlaceholders(s);
            // The watcher is itself a span in the buffer and may be missing from it.
            // attachSelectionWatcher skips the add when it is already present.
            attachSelectionWatcher(s);
            updateQuery();
        }
    };

    public CommentComposer(CommentComposerEditText editText, TagListener listener) {
        this.editText = editText;
        this.listener = listener;
        editText.addTextChangedListener(textWatcher);
        editText.setClipboardHandler(this::handleCopyCut);
        // Attached here as well, because the caret can move before the first text change.
        attachSelectionWatcher(editText.getText());
    }

    /** Restarts the IME input after a programmatic edit of the buffer. */
    private void restartInput2() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.restartInput(editText);
    }

    /** Number of tag parts ({@link CommentPart.LinkPart} values) in a part list. */
    private static int countTagSpans(List<CommentPart> segments) {
        int count = 0;
        for (CommentPart segment : segments) {
            if (segment instanceof CommentPart.LinkPart) count++;
        }
        return count;
    }

    /**
     * Finds the "/query" before the caret and reports it to the listener when it changed.
     * At the tag cap a query is not started and the listener is told the cap was reached.
     */
    private void updateQuery() {
        Editable text = editText.getText();
        int start = text == null ? -1 : findQueryStart(text);
        // At the cap, a found query is dropped and the cap is reported again on every caret move
        // that finds it.
        if (isTagLimitReached() && start >= 0) {
            listener.onTagLimitReached();
            start = -1;
        }
        if (start < 0) {
            lastSlashPosition = -1;
        }
        // Example: "hi /mes" with the caret at 7 gives start 3 and query "mes". A slash equal to
        // lastSlashPosition yields null, so a dismissed query stays hidden until no slash is
        // found.
        String query = start >= 0 && start != lastSlashPosition
                ? text.subSequence(start + 1, Selection.getSelectionEnd(text)).toString()
                : null;
        slashPosition = query != null ? start : -1;
        // Listener calls happen only on a change; null to null is silent.
        if (!Objects.equals(query, tagQuery)) {
            tagQuery = query;
            listener.onTagQueryChanged(query);
        }
    }

    private void attachSelectionWatcher(@Nullable Editable text) {
        if (text == null) return;
        for (SpanWatcher watcher : text.getSpans(0, text.length(), SpanWatcher.class)) {
            if (watcher == selectionWatcher) return;
        }
        // INCLUSIVE_INCLUSIVE lets the span grow with text inserted at either end, so it keeps
        // covering the whole buffer.
        text.setSpan(selectionWatcher, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Replaces a range of the buffer, puts the caret after the replacement and restarts the
     * IME input. Composing spans are removed before the edit.
     */
    private void replaceText(Editable text, int start, int end, CharSequence replacement) {
        // Composing spans are dropped and the IME restarted, so the keyboard does not keep
        // composing over text it did not write.
        BaseInputConnection.removeComposingSpans(text);
        text.replace(start, end, replacement);
        Selection.setSelection(text, start + replacement.length());
        restartInput2();
    }

    /**
     * Replaces the buffer with the given plain text + tag placeholders.
     * Tags beyond the cap of 10 are inserted as plain text.
     */
    public void setTags(List<CommentPart> segments) {
        Editable text = editText.getText();
        if (text == null) return;
        replaceText(text, 0, text.length(), buildSpannable(segments, 10));
    }

    /** Inserts a {@code "/"} at the cursor to start a tag query. */
    public void insertSlash() {
        Editable text = editText.getText();
        if (text == null || isTagLimitReached()) return;

        // Selection indexes are -1 when there is no selection; clamped, the insert then happens at
        // 0.
        int start = Math.max(0, Selection.getSelectionStart(text));
        int end = Math.max(0, Selection.getSelectionEnd(text));
        int min = Math.min(start, end);
        // A "/" right after other text gets a leading space so that it starts a query.
        String toInsert = min > 0 && !Character.isWhitespace(text.charAt(min - 1)) ? " /" : "/";
        BaseInputConnection.removeComposingSpans(text);
        text.replace(min, Math.max(start, end), toInsert);
        Selection.setSelection(text, min + toInsert.length());
        restartInput2();
    }

    public int getTagCount() {
        Editable text = editText.getText();
        return text == null ? 0 : text.getSpans(0, text.length(), TextPlaceholderFormatter.class).length;
    }

    /**
     * Dismisses the current tag query: a bare "/" with nothing typed after it is removed,
     * otherwise the query at that slash is no longer reported.
     */
    public void onSelectionChanged() {
        Editable text = editText.getText();
        // The bounds and '/' checks guard against the buffer having changed since slashPosition
        // was recorded.
        if (text != null && slashPosition >= 0 && tagQuery != null && tagQuery.isEmpty()
                && slashPosition < text.length() && text.charAt(slashPosition) == '/') {
            Logger.log("Composer tag query: -> bare \"/\" removed at " + slashPosition);
            lastSlashPosition = -1;
            replaceText(text, slashPosition, slashPosition + 1, "");
            return;
        }
        // Remembers the dismissed slash so updateQuery stops reporting its query.
        lastSlashPosition = slashPosition;
        updateQuery();
    }

    /** Replaces the current "/query" with a tag followed by a space. */
    public void insertTag(TagSuggestion tag) {
        Editable text = editText.getText();
        if (text == null || slashPosition < 0) return;

        SpannableStringBuilder replacement = new SpannableStringBuilder();
        appendTag(replacement, tag.toLinkPart());
        replacement.append(' ');

        // Example: "hi /mes" with the caret at 7 replaces 3..7 with the placeholder and a space,
        // leaving the caret at 5.
        replaceText(text, slashPosition, Selection.getSelectionEnd(text), replacement);
    }

    public boolean isTagLimitReached() {
        return getTagCount() >= 10;
    }

    public interface TagListener {
        /** @param query text between "/" and the cursor, or {@code null} when there is no query */
        void onTagQueryChanged(@Nullable String query);

        /** The 10-tag cap was reached. */
        void onTagLimitReached();
    }

    /** Splits the text into its plain-text and tag parts, in order. */
    public static List<CommentPart> extractTags(Spanned buffer) {
        TextPlaceholderFormatter[] spans = buffer.getSpans(0, buffer.length(), TextPlaceholderFormatter.class);
        // getSpans does not return spans in text order, so they are sorted by start.
        Arrays.sort(spans, Comparator.comparingInt(buffer::getSpanStart));

        List<CommentPart> segments = new ArrayList<>();
        int plainStart = 0;
        for (TextPlaceholderFormatter span : spans) {
            int start = buffer.getSpanStart(span);
            if (start > plainStart) {
                segments.add(new CommentPart.TextPart(buffer.subSequence(plainStart, start).toString()));
            }
            segments.add(span.getConfig());
            // Continuing from the span end keeps the placeholder character out of the text parts.
            plainStart = buffer.getSpanEnd(span);
        }
        if (plainStart < buffer.length()) {
            segments.add(new CommentPart.TextPart(buffer.subSequence(plainStart, buffer.length()).toString()));
        }
        return segments;
    }

    private SpannableStringBuilder buildSpannable(List<CommentPart> segments, int limit) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int tags = 0;
        for (CommentPart segment : segments) {
            // Tags past the limit are written as their link text, without a span.
            if (segment instanceof CommentPart.LinkPart && tags < limit) {
                appendTag(builder, (CommentPart.LinkPart) segment);
                tags++;
            } else {
                builder.append(segmentText(segment));
            }
        }
        return builder;
    }

    /** Plain-text rendering of a part list (tags as their link text), for clipboard snapshots. */
    private static String toPlainText(List<CommentPart> segments) {
        StringBuilder out = new StringBuilder();
        for (CommentPart segment : segments) {
            out.append(segmentText(segment));
        }
        return out.toString();
    }

    private static String segmentText(CommentPart part) {
        // Parts must be LinkPart or TextPart; any other subtype fails the cast.
        return part instanceof CommentPart.LinkPart
                ? ((CommentPart.LinkPart) part).getText()
                : ((CommentPart.TextPart) part).getText();
    }

    /** Drops placeholder chars (U+FFFC) that no longer back a tag span. */
    private static void removeOrphanPlaceholders(Editable text) {
        // Walks backwards, so each deletion does not shift the indexes still to be visited.
        for (int i = text.length() - 1; i >= 0; i--) {
            // A deletion re-enters the text watcher, which may shorten the buffer further.
            if (i < text.length() && text.charAt(i) == '\ufffc'
                    && text.getSpans(i, i + 1, TextPlaceholderFormatter.class).length == 0) {
                text.delete(i, i + 1);
            }
        }
    }

    private void appendTag(SpannableStringBuilder builder, CommentPart.LinkPart part) {
        int start = builder.length();
        // Object replacement character as the placeholder for the tag span
        builder.append('\ufffc');
        // EXCLUSIVE_EXCLUSIVE keeps text typed on either side out of the span, so a tag always
        // covers exactly one character.
        builder.setSpan(new TextPlaceholderFormatter(editText.getContext(), part),
                start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Walks back from the caret to the "/" of a tag query: the slash needs whitespace or the
     * start of the text to its left and no whitespace to its right, no tag span may lie
     * between it and the caret, and the query is bounded in length and stops at '@', a line
     * break or a bracket. Returns the slash index, or {@code -1}.
     */
    private static int findQueryStart(Spanned text) {
        int end = Selection.getSelectionStart(text);
        // A range selection never yields a query.
        if (end < 0 || end != Selection.getSelectionEnd(text)) return -1;

        for (int i = end - 1; i >= 0; i--) {
            // The query length is end - i - 1. Example: with the slash at 0 and the caret at 42
            // the length is 41, which exceeds the limit and returns -1.
            if (end - i - 1 > MAX_QUERY_LENGTH) return -1;
            char c = text.charAt(i);
            if (c == '/') {
                boolean leadingBoundary = i == 0 || Character.isWhitespace(text.charAt(i - 1));
                // A space right after the slash cancels the query. A slash directly before the
                // caret is a query with empty text.
                boolean trailingBoundary = i + 1 < end && Character.isWhitespace(text.charAt(i + 1));
                return leadingBoundary && !trailingBoundary && !overlapsTag(text, i, end) ? i : -1;
            }
            if (c == '@' || c == '\n' || c == '[' || c == ']') {
                return -1;
            }
        }
        return -1;
    }

    /** True when the inserted range equals the text of {@link #clipboardSnapshot}. */
    private static boolean matchesClipboard(CharSequence source, int start, int length) {
        return clipboardSnapshot != null
                && length == clipboardSnapshot.text.length()
                && clipboardSnapshot.text.contentEquals(source.subSequence(start, start + length));
    }

    /**
     * Intercepts copy and cut of a selection that contains tags: the selection's plain text
     * goes to the clipboard and its parts are kept in {@link #clipboardSnapshot}; cut
     * additionally removes the selection.
     *
     * @return {@code true} when the action was handled here
     */
    private boolean handleCopyCut(int itemId) {
        if (itemId != android.R.id.copy && itemId != android.R.id.cut) return false;

        Editable text = editText.getText();
        if (text == null) return false;

        // The selection start can lie after its end when selecting backwards.
        int start = Math.min(Selection.getSelectionStart(text), Selection.getSelectionEnd(text));
        int end = Math.max(Selection.getSelectionStart(text), Selection.getSelectionEnd(text));
        if (start < 0 || start == end) return false;
        if (text.getSpans(start, end, TextPlaceholderFormatter.class).length == 0) return false; // plain copy: left to the platform

        // The span positions in the slice are relative to start.
        List<CommentPart> segments = extractTags((Spanned) text.subSequence(start, end));
        clipboardSnapshot = new TagSnapshot(toPlainText(segments), segments);
        ClipboardManager manager = (ClipboardManager) editText.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets plain text only. Tags come back only when this exact text is pasted
        // into a composer.
        manager.setPrimaryClip(ClipData.newPlainText(null, clipboardSnapshot.text));
        if (itemId == android.R.id.cut) {
            // This deletion runs through the text watcher like any other edit.
            text.delete(start, end);
        } else {
            // Copy collapses the selection to a caret at its end.
            Selection.setSelection(text, end);
        }
        return true;
    }

    private static boolean overlapsTag(Spanned text, int start, int end) {
        for (TextPlaceholderFormatter span : text.getSpans(start, end, TextPlaceholderFormatter.class)) {
            // getSpans also returns spans that merely touch the range, so the strict comparison
            // ignores a tag that ends exactly at the slash.
            if (text.getSpanStart(span) < end && text.getSpanEnd(span) > start) return true;
        }
        return false;
    }
}
