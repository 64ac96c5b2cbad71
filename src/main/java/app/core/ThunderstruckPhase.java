package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ThunderstruckPhase {

    private PhaseStatus status;
    private String name;
    private String date;
}
