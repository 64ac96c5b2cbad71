package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Connection from one formation index to a list of other indices.
 */
@Getter
@EqualsAndHashCode
@ToString
public class SingleFormationConnection {

    @SerializedName("index_from")
    private Integer indexFrom;

    @SerializedName("index_to")
    private List<Integer> indexTo;
}
