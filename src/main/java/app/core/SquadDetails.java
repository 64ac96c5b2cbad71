package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadDetails {

    private String author;
    private String pricePc;
    private String priceConsole;
    private int squad;
    private String date;
    private String chemistry;
    private String rating;
}
