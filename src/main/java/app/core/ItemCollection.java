/*
 * Stores a list of ItemEntry objects and serializes it through Externalizable as an int count
 * followed by each entry's own external form. readExternal reads the same layout back in the same
 * order.
 */
package app.core;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class ItemCollection implements Externalizable {

    /**
     * getItems returns this live list, so changes a caller makes to it show up in the count and in
     * what is written.
     */
    private List<ItemEntry> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }

    public List<ItemEntry> getItems() {
        return items;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Entries are appended to the existing list, not replacing it. Reading into a fresh
        // instance starts from the empty list.
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            ItemEntry item = new ItemEntry();
            item.readExternal(input);
            items.add(item);
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        int count = getCount();
        // The count is written first so that readExternal knows how many entries follow. For
        // example, two items are written as the int 2 and then two entry bodies.
        output.writeInt(count);
        for (int i = 0; i < count; i++) {
            items.get(i).writeExternal(output);
        }
    }

}
