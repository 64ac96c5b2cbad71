package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionCoordinate {

    private int x;
    private int y;
    private String position;
}
