package app.core;

/**
 * A filter that stands for one identified choice (e.g. one role or play style), compared by id
 * and value.
 */
public interface IdentifiedFilter {

    String getId();

    String getValue();
}
