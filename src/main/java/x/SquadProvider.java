package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadProvider {

    private String squad;
}
