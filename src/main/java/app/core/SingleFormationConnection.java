package app.core;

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

    @JsonName("index_from")
    private Integer indexFrom;

    @JsonName("index_to")
    private List<Integer> indexTo;
}
