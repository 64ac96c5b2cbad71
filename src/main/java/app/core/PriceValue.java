package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A price as the store sends it: the text shown (display) and the amount as text (value).
 */
public class PriceValue {

    @Expose
    @SerializedName("display")
    private String display;

    @Expose
    @SerializedName("value")
    private String value;

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }
}
