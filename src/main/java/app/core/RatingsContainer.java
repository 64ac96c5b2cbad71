package app.core;

import java.util.List;

public class RatingsContainer {

    @jpb("ratings")
    @r24
    private List<PathStat> ratings;

    public List<PathStat> getRatings() {
        // Null unless the field has been populated. There is no default list.
        return ratings;
    }
}
