package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionRating {

    private Integer value1;

    private String position;

    public PositionRating(String position, Integer value1) {
        this.position = position;
        this.value1 = value1;
    }
}
