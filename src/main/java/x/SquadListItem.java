package x;

import lombok.Getter;
import lombok.Setter;
import app.core.SquadInfo;

@Getter
@Setter
public class SquadListItem {

    private SquadInfo squad;
    private String alert;
    private int viewType;
}
