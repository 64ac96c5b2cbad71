package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcObjective {

    private String title;
    private String imageUrl;
}
