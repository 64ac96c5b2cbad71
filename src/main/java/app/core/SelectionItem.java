package app.core;

/**
 * A checkable option of the club / league / nation selection lists.
 */
public class SelectionItem extends FilterOption {

    public SelectionItem(String id, String name) {
        super(id, name);
    }
}
