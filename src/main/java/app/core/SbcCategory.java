package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcCategory {

    private String id;
    private String name;
}
