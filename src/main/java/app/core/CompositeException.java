/*
 * Bundles a list of throwables into one unchecked exception and keeps a read-only copy of them for
 * getExceptions.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Several errors thrown together; the first is the cause, the others are suppressed.
 */
public class CompositeException extends RuntimeException {

    private final List<Throwable> exceptions;

    public CompositeException(Throwable... errors) {
        this(Arrays.asList(errors));
    }

    public CompositeException(List<Throwable> errors) {
        // Three errors A, B and C give the message "3 exceptions occurred." with A as cause; an
        // empty list leaves the cause null.
        super(errors.size() + " exceptions occurred.", errors.isEmpty() ? null : errors.get(0));
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(errors));
        for (int i = 1; i < exceptions.size(); i++) {
            addSuppressed(exceptions.get(i));
        }
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }
}
