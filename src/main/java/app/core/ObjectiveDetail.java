package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One objective of a swap objective group: the player resource it rewards, its title and what
 * it asks.
 */
@Getter
@Setter
public class ObjectiveDetail {

    @SerializedName("resource")
    @Expose
    private String resource;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("details")
    @Expose
    private String details;
}
