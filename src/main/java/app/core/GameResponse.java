package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The higher-or-lower round answer, under "data".
 */
@Getter
public class GameResponse {

    @SerializedName("data")
    @Expose
    private GameData data;
}
