/*
 * Formation picker entry, either read by Gson or built by FormationsPresenter with the same string
 * as id and name.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One formation of the formation picker (e.g. "4-3-3"), selectable.
 */
@Getter
public class FormationModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @Setter
    private boolean selected;

    public FormationModel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
