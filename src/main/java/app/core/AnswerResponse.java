package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The answer to a higher-or-lower guess, under "data".
 */
@Getter
public class AnswerResponse {

    @SerializedName("data")
    @Expose
    private AnswerData data;
}
