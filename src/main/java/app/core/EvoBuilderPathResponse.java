package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The evolution builder answer, under "data".
 */
@Getter
public class EvoBuilderPathResponse {

    @SerializedName("data")
    @Expose
    private EvoBuilderPath data;
}
