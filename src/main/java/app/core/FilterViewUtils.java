package app.core;

/**
 * The filter panel helpers under the name the club import screen uses; they come from ViewUtils3.
 */
public class FilterViewUtils extends ViewUtils3 {

    protected FilterViewUtils() {
    }
}
