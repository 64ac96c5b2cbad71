package x;

import com.google.gson.JsonObject;

/**
 * A JSON object: k adds a member, n tells whether it has one, m gives one's value (null when
 * absent).
 */
public final class xr4 extends sq4 {

    private final JsonObject object;

    public xr4() {
        this(new JsonObject());
    }

    xr4(JsonObject object) {
        super(object);
        this.object = object;
    }

    public void k(String property, sq4 value) {
        object.add(property, value == null ? null : value.element());
    }

    public boolean n(String memberName) {
        return object.has(memberName);
    }

    public sq4 m(String memberName) {
        return object.has(memberName) ? sq4.of(object.get(memberName)) : null;
    }
}
