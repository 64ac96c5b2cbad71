package app.core;

import lombok.Getter;
import lombok.Setter;
import app.SbcSquad;

@Getter
@Setter
public class SbcTopSquadItem {

    private SbcSquad topSquad;
}
