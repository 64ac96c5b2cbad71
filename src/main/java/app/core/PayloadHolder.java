package app.core;

public class PayloadHolder {

    @jpb("data")
    @r24
    private LoadedShopPayload payload;

    /**
     * Nothing in this class assigns payload, so this returns null unless the field is filled by
     * other means.
     */
    public LoadedShopPayload getPayload() {
        return payload;
    }
}
