package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadHolder {

    @SerializedName("data")
    @Expose
    private LoadedShopPayload payload;

    /**
     * Nothing in this class assigns payload, so this returns null unless the field is filled by
     * other means.
     */
    public LoadedShopPayload getPayload() {
        return payload;
    }
}
