package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcBestValueModel {

    private String category;
    private SbcChallengeData challenge;

    public SbcBestValueModel(SbcChallengeData challenge) {
        this.challenge = challenge;
    }
}
