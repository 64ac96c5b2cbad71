package app.core;

import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Asks for a text-with-icon list dialog: its title, rows, an optional search bar with its hint,
 * the fixed-height layout, a description under the list and the listener of the pick. With no
 * listener the pick is posted as a CardEventWrapper. The dialog opens over context when one is
 * set, else over the main window.
 */
@Getter
public class TextWithIconEvent {
    private String title;
    private List<CardEvent> items;
    private boolean searchEnabled;
    private String searchHint;
    private boolean fixedHeight;
    private String description;
    private CommonTextWithIconDialog.ItemSelectListener listener;
    @Setter
    private DialogContext context;

    public TextWithIconEvent(String title, List<CardEvent> items, boolean searchEnabled, String searchHint) {
        this(title, items, searchEnabled, searchHint, false, null, null);
    }

    public TextWithIconEvent(String title, List<CardEvent> items, boolean searchEnabled, String searchHint, CommonTextWithIconDialog.ItemSelectListener listener) {
        this(title, items, searchEnabled, searchHint, false, null, listener);
    }

    public TextWithIconEvent(String title, List<CardEvent> items, boolean searchEnabled, String searchHint, boolean fixedHeight, CommonTextWithIconDialog.ItemSelectListener listener) {
        this(title, items, searchEnabled, searchHint, fixedHeight, null, listener);
    }

    public TextWithIconEvent(String title, List<CardEvent> items, boolean searchEnabled, String searchHint, boolean fixedHeight, String description, CommonTextWithIconDialog.ItemSelectListener listener) {
        this.title = title;
        this.items = items;
        this.searchEnabled = searchEnabled;
        this.searchHint = searchHint;
        this.fixedHeight = fixedHeight;
        this.description = description;
        this.listener = listener;
    }
}
