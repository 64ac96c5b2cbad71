package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectiveListItem {

    private String objective;
    private boolean last;
}
