/*
 * Gson model that holds a display string and a Double value, with a getter only for the display
 * text.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayValueItem {

    @SerializedName("display")
    @Expose
    private String display;

    @SerializedName("value")
    @Expose
    private Double value;

    public String getDisplay() {
        return display;
    }
}
