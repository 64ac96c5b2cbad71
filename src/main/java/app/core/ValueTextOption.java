/*
 * Gson model of an option that pairs display text with an integer value. The value is boxed, so a
 * missing JSON field leaves it null.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueTextOption {

    @SerializedName("text")
    @Expose
    private String textValue;

    @SerializedName("value")
    @Expose
    private Integer intValue;

    public String getText() {
        return textValue;
    }

    public Integer getValue() {
        return intValue;
    }

}
