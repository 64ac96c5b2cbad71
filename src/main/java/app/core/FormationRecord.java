package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A formation as the formations data lists it: its name and the positions of its eleven slots
 * (comma-separated).
 */
@Getter
public class FormationRecord {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("positions")
    @Expose
    private String positions;
}
