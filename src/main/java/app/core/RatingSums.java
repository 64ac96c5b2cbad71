package app.core;

/**
 * Average rating of the attack, midfield and defence lines of a squad (0 for an empty line).
 */
public class RatingSums {

    int attackSum;
    int midSum;
    int defSum;

    public int getAttackSum() {
        return attackSum;
    }

    public int getMidSum() {
        return midSum;
    }

    public int getDefSum() {
        return defSum;
    }
}
