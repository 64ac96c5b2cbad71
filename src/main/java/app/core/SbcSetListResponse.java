/*
 * Gson model of a response whose "sets" array is read into SbcSetResponse objects, with
 * Lombok-generated accessors.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A list of SBC sets.
 */
@Getter
@Setter
public class SbcSetListResponse {

    @SerializedName("sets")
    @Expose
    private List<SbcSetResponse> sets;
}
