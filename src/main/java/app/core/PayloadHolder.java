package app.core;

public class PayloadHolder {

    @jpb("data")
    @r24
    private Payload payload;

    /**
     * Nothing in this class assigns payload, so this returns null unless the field is filled by
     * other means.
     */
    public Payload getPayload() {
        return payload;
    }
}
