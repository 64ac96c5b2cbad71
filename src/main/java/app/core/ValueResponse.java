package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A single yes / no value, e.g. whether the user is subscribed.
 */
@Getter
@Setter
public class ValueResponse {

    @SerializedName("value")
    @Expose
    private Boolean value;
}
