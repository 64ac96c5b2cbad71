package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerLinksItem {

    private String year;
    private int firstPlayer;
    private int secondPlayer;
}
