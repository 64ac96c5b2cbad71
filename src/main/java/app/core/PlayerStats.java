package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerStats {

    private String cardOffset;
    private int cardPadding;
    private List<ValueTextOption> stats;
    private List<RolePlusEntry> roles;
    private String playStylesPlus;
    private String playStyles;
    private List<String> positions;
}
