package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One rank of a Division Rivals division: the points it needs.
 */
@Getter
@Setter
public class RankItem {

    @SerializedName("points")
    @Expose
    private String points;
}
