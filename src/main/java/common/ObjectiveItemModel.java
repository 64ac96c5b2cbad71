package common;

import lombok.Getter;
import lombok.Setter;
import app.core.Objective;

@Getter
@Setter
public class ObjectiveItemModel {

    private Objective value0;

    private String objective;
    private boolean highlighted;

    public ObjectiveItemModel(Objective value0, boolean highlighted) {
        this.value0 = value0;
        this.highlighted = highlighted;
    }
}
