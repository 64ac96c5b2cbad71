package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SeasonObjectives {

    private String season;
    private String levels;
}
