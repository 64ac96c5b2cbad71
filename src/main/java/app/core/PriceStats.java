package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceStats {

    private int max;
    private int min;
    private float average;
}
