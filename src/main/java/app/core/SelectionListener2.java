/*
 * Record listener also told when a record is selected or deselected, with the new state.
 */
package app.core;

public interface SelectionListener2 extends RecordListener {
    void onSelectionChanged(SelectableRecord record, boolean isSelected);
}
