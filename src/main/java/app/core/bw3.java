package app.core;

/**
 * e throws an Error as it is and returns any other Throwable as a RuntimeException to throw.
 */
public final class bw3 {

    private bw3() {
    }

    public static RuntimeException e(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
