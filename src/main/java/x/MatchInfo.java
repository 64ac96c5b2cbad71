package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MatchInfo {

    private String details;
    private String data;
}
