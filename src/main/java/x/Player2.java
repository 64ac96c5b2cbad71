package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Player2 {

    private List<ChemistryOption> options;
    private String formation;
    private String chemistry;
}
