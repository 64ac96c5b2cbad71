package core;

/**
 * The header row of a comments list, whose sort highlight the list moves to "new" after a comment
 * was added.
 */
public interface ItemBinder {

    void selectNewFilter();
}
