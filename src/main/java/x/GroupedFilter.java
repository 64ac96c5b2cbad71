package x;

/**
 * A filter that may be chosen several times; its values are sent joined by commas under its key.
 */
public interface GroupedFilter {
}
