/*
 * Gson model with one exposed "name" field and no accessors.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedEntry {

    @SerializedName("name")
    @Expose
    private String name;

}
