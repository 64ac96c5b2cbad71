package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VersionRow {

    private String year;
    private int player1;
    private int player2;
    private int player3;
    private boolean lineVisible;
}
