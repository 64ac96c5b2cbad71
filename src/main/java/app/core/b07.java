package app.core;

import com.google.gson.JsonObject;

/**
 * A JSON object: q tells whether it has a member, p gives a member's value (null when absent).
 */
public final class b07 extends xy6 {

    private final JsonObject object;

    b07(JsonObject object) {
        super(object);
        this.object = object;
    }

    public boolean q(String memberName) {
        return object.has(memberName);
    }

    public xy6 p(String memberName) {
        return object.has(memberName) ? xy6.of(object.get(memberName)) : null;
    }
}
