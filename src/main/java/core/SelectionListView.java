package core;

/**
 * The checkable list dialog: told which entry was checked, so it unchecks those that cannot go
 * with it, and closed once the choice is applied.
 */
public interface SelectionListView {

    void onPageSelected(int position);

    void closeDialog();
}
