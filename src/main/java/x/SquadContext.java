package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadContext {

    private String chemStyle;
}
