package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectiveRow {

    private PlayerChemData chemData;
    private String playerInfo;
}
