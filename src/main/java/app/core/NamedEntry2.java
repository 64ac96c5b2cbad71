/*
 * Abstract base for entries that have a name and a label, with two concrete kinds that add nothing
 * of their own.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Named entry with a label; every instance is added to a shared registry.
 */
public abstract class NamedEntry2 {

    public static class PrimaryEntry extends NamedEntry2 {
        PrimaryEntry(@NonNull final String name,
                     @NonNull final String label) {
            super(name, label);
        }
    }

    public static class SecondaryEntry extends NamedEntry2 {
        SecondaryEntry(@NonNull final String name,
                       @NonNull final String label) {
            super(name, label);
        }
    }

    private final String name;
    private final String label;

    /**
     * A HashSet with identity equality, because equals is not overridden, so every instance stays
     * registered; nothing here removes entries.
     */
    private static final Set<NamedEntry2> registry = new HashSet<>();

    /**
     * Package-private, like both subclass constructors, so only code in this package can create
     * entries.
     */
    NamedEntry2(@NonNull final String name,
               @NonNull final String label) {
        this.name = name;
        this.label = label;
        registry.add(this);
    }
}
