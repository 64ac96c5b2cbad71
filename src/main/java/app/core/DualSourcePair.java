/*
 * Holds an SbcSetResponse and a ChallengeData together so both travel as one value; each is set
 * once in the constructor and read through its getter.
 */
package app.core;

public class DualSourcePair {
    private SbcSetResponse primary;
    private ChallengeData secondary;

    public DualSourcePair(SbcSetResponse primary, ChallengeData secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public ChallengeData getSecondary() {
        return secondary;
    }

    public SbcSetResponse getPrimary() {
        return primary;
    }
}
