package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The TOTW squads list: whether it succeeded, an error, and the squads.
 */
@Getter
@Setter
public class SubmitResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("items")
    @Expose
    private List<TotwSquad> items;
}
