package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RankingEntry {

    private AuthorInfo author;
    private String userId;
    private String rank;
    private String trend;
    private String value;
}
