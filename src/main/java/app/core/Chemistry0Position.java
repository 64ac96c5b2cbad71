package app.core;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class Chemistry0Position {

    @JsonName("original")
    private String original;

    /**
     * The JSON key "related" is stored under this field name.
     */
    @JsonName("related")
    private List<String> positionsList;
}
