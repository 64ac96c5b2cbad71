/*
 * Holds one string read from a j29, with getType returning a fixed integer id.
 */
package app.core;

import app.core.j29;
import app.core.q20;

final class AtomBox implements q20 {

    @Override
    public int getType() {
        // chunk type id
        return 1852994675;
    }

    public final String value;

    private AtomBox(String value) {
        super();
        this.value = value;
    }

    /**
     * Passes the int returned by in.a() as the argument to in.A.
     */
    public static AtomBox from(j29 in) {
        int size = in.a();
        return new AtomBox(in.A(size));
    }

}
