package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrackerFixture {

    private boolean played;
    private String homeTeam;
    private String awayTeam;
    private String homeScore;
    private String awayScore;
    private String date;
    private String rating;
    private String assists;
    private String goals;
    private String status;
}
