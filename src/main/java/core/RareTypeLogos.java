package core;

import lombok.Getter;
import lombok.Setter;

/**
 * Which club and league badges a rare type's card design shows: none, the usual one or the
 * alternative one.
 */
@Getter
@Setter
public class RareTypeLogos {

    private boolean clubLogo;
    private boolean leagueLogo;
    private boolean clubAltImage;
    private boolean leagueAltImage;

    public boolean hasClubLogo() {
        return clubLogo;
    }

    public boolean hasLeagueLogo() {
        return leagueLogo;
    }

    public boolean useClubAltImage() {
        return clubAltImage;
    }

    public boolean useLeagueAltImage() {
        return leagueAltImage;
    }
}
