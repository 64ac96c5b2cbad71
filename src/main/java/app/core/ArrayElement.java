/*
 * Keeps an ordered, growable list of JsonElement2 values that can be iterated, read by index and
 * counted. Equality and hash code both come from the backing list, so two arrays match when they
 * hold equal elements in the same order. add puts yz6.a in place of a null argument.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArrayElement extends JsonElement2 implements Iterable<JsonElement2> {
    private final List<JsonElement2> elements;

    public ArrayElement() {
        this.elements = new ArrayList<JsonElement2>();
    }

    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof ArrayElement && ((ArrayElement) o).elements.equals(this.elements));
    }

    @Override
    public String getAsString() {
        // Only a one-element array can be read as a string, and it delegates to that element. An
        // empty or multi-element array throws IllegalStateException.
        if (this.elements.size() == 1) {
            return this.elements.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public Iterator<JsonElement2> iterator() {
        return this.elements.iterator();
    }

    public void add(final JsonElement2 element) {
        JsonElement2 resolved = element;
        if (resolved == null) {
            resolved = yz6.a;
        }
        this.elements.add(resolved);
    }

    public JsonElement2 get(final int index) {
        return this.elements.get(index);
    }

    public int size() {
        return this.elements.size();
    }
}
