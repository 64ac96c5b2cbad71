package app;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcTopSquadAdItem {

    private boolean visible;
}
