package core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecentItem {

    private String filterGroup;
    private String details;
}
