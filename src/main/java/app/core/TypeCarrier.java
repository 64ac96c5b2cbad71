/*
 * Gson model holding the JSON "type" string, with no accessor.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeCarrier {

    @Expose
    @SerializedName("type")
    private String typeName;
}
