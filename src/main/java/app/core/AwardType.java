package app.core;

/**
 * The kind of an award, as the "type" text of the award JSON gives it.
 */
public class AwardType {

    private final String type;

    public AwardType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
