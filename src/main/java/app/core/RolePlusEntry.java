/*
 * Gson model pairing a role string with a plus string, both read-only after parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RolePlusEntry {
    public String getPlus() {
        return plus;
    }

    public String getRole() {
        return role;
    }

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("plus")
    @Expose
    private String plus;

}
