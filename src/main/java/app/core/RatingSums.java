package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RatingSums {

    private String attackSum;
    private String midSum;
    private String defSum;
}
