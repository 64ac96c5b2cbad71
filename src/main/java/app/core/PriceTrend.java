package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceTrend {

    private String text;
    private boolean positive;
    private String direction;
    private String amount;
    private String value;
}
