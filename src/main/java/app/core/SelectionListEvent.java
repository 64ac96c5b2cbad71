package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the checkable list dialog: its type (the rules of which entries exclude which), title
 * and entries. The checked entries come back as a SelectionListDialogSaveEvent.
 */
@Getter
@AllArgsConstructor
public class SelectionListEvent {
    private int type;
    private String title;
    private List<SelectionListItemModel> items;
}
