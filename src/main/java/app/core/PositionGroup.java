package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import java.util.ArrayList;

@Getter
@Setter
public class PositionGroup {

    private String next2;
    private int clampRating;
    private ArrayList arrayList2;

    private String name;
    private int rating;
    private List<Object> cards;
    private boolean top;
    private String position;
    private String chemStyles;
    private boolean max;
    private String positions;

    public PositionGroup(String next2, int clampRating, ArrayList arrayList2) {
        this.next2 = next2;
        this.clampRating = clampRating;
        this.arrayList2 = arrayList2;
    }
}
