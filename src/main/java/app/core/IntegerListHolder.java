/*
 * Holds a name, an optional tag and two integer lists, and writes them to a Java Externalizable
 * stream and reads them back. The name and the tag each have a flag that only their setters set.
 * Only flagged values are written, so a reader restores a name or tag only if the writer had set
 * it. readExternal must read fields in exactly the order writeExternal writes them.
 */
package app.core;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class IntegerListHolder implements Externalizable {
    private String name;
    /**
     * Becomes true only through setName and decides whether the name is written.
     */
    private boolean hasName;
    private List<Integer> first;
    private List<Integer> second;
    private String tag;
    /**
     * Becomes true only through setTag and decides whether the tag is written.
     */
    private boolean hasTag;

    /**
     * Externalizable needs a public no-argument constructor. The empty strings and lists set here
     * let readExternal append to the lists directly.
     */
    public IntegerListHolder() {
        this.name = "";
        this.tag = "";
        this.first = new ArrayList();
        this.second = new ArrayList();
    }

    public String getTag() {
        return this.tag;
    }

    public String getName() {
        return this.name;
    }

    public int getFirst(int index) {
        return this.first.get(index);
    }

    public int firstSize() {
        return this.first.size();
    }

    public List<Integer> getFirstList() {
        return this.first;
    }

    public int secondSize() {
        return this.second.size();
    }

    public List<Integer> getSecondList() {
        return this.second;
    }

    public boolean hasTagSet() {
        return this.hasTag;
    }

    public IntegerListHolder setTag(String tag) {
        this.hasTag = true;
        this.tag = tag;
        return this;
    }


    public IntegerListHolder setName(String name) {
        this.hasName = true;
        this.name = name;
        return this;
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // Stream layout: name flag, then the name if flagged, first count and values, second count
        // and values, tag flag, then the tag if flagged. Example: no name, first [3, 7], empty
        // second and no tag write false, 2, 3, 7, 0, false.
        output.writeBoolean(this.hasName);
        if (this.hasName) {
            output.writeUTF(this.name);
        }

        int firstSize = this.firstSize();
        output.writeInt(firstSize);

        int secondSize;
        // The variable declared above serves only as an index over the first list here. After the
        // loop it is reused to hold the second list's size.
        for (secondSize = 0; secondSize < firstSize; ++secondSize) {
            output.writeInt(this.first.get(secondSize));
        }

        secondSize = this.secondSize();
        output.writeInt(secondSize);

        for (int index = 0; index < secondSize; ++index) {
            output.writeInt(this.second.get(index));
        }

        output.writeBoolean(this.hasTag);
        if (this.hasTag) {
            output.writeUTF(this.tag);
        }
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        int count;
        // Going through setName also sets hasName, so writing this object again reproduces the
        // same stream. Values are appended to the lists, so entries already in this holder are
        // kept ahead of the ones read.
        if (input.readBoolean()) {
            this.setName(input.readUTF());
        }

        count = input.readInt();

        int index;
        for (index = 0; index < count; ++index) {
            this.first.add(input.readInt());
        }

        count = input.readInt();

        for (index = 0; index < count; ++index) {
            this.second.add(input.readInt());
        }

        if (input.readBoolean()) {
            this.setTag(input.readUTF());
        }
    }
}
