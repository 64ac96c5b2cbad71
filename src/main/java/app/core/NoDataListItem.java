/*
 * Empty-state list entry whose getCount is 0, where other rows return a layout id.
 */
package app.core;

public class NoDataListItem implements Countable {


    @Override
    public int getCount() {
        return 0;
    }
}
