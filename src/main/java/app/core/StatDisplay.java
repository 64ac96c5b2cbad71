/*
 * Gson model with a display string and an Integer value; only the display text has a getter.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatDisplay {

    @SerializedName("display")
    @Expose
    private String display;

    @SerializedName("value")
    @Expose
    private Integer value;

    public String getDisplay() {
        return display;
    }
}
