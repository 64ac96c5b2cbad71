package app.core;

/**
 * A row of a list screen: a Countable (its layout) that the list screens and their presenters
 * keep in lists of their own.
 */
public interface ListItem extends Countable {
}
