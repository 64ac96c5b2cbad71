package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OptionItem {

    private ChemistryOption option;
}
