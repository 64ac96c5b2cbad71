package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcSetItem {

    private String sbcSet;
    private ChallengeSection.SbcSet set;
    private boolean enabled;
    private String cardSource;
    private String cardCallback;
}
