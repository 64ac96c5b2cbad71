/*
 * Abstract base holding one final string value, which toString returns; describeContents always
 * returns 0.
 */
package app.core;

public abstract class sc6 implements cx7.b {

    public final String value;

    public sc6(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return value;
    }
}
