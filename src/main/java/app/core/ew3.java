package app.core;

/**
 * b rethrows errors that no handler should swallow (VirtualMachineError, ThreadDeath, LinkageError)
 * and returns for every other Throwable.
 */
public final class ew3 {

    private ew3() {
    }

    public static void b(Throwable error) {
        FatalErrors.throwIfFatal(error);
    }
}
