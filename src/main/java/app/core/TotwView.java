package app.core;

/**
 * The single TOTW screen, given its squad once the presenter has found it by id.
 */
public interface TotwView {

    void setTotwItem(TotwSquad totwItem);
}
