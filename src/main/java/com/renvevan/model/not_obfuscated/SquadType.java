/*
 * Squad categories with numeric codes, used to turn a stored or transmitted code back into a
 * constant and a constant into its code. fromIndex and indexOf are mirror switches: for every
 * constant t, fromIndex(String.valueOf(indexOf(t))) returns t.
 */
package com.renvevan.model.not_obfuscated;

public enum SquadType {
    PREVIOUS_YEAR_BUILDER(0),
    DRAFT(1),
    CHALLENGE(2),
    COMMUNITY(4),
    BEST_CHEMISTRY(5),
    GENERATIONS(6),
    CUSTOM(7),
    CURRENT_YEAR_BUILDER(8),
    NEXT_YEAR_BUILDER(9),
    TACTIC_BUILDER(10),
    PROFILE_SQUAD(11);

    /**
     * Set once per constant by the constructor; toString prints it.
     */
    int index;

    SquadType(int i) {
        index = i;
    }

    public static SquadType fromIndex(String i) {
        if (i == null) {
            return null;
        }
        // Non-numeric text makes Integer.parseInt throw NumberFormatException; numbers with no
        // case, such as 12 or -1, return null.
        int index = Integer.parseInt(i);
        switch (index) {
            case 0:
                return PREVIOUS_YEAR_BUILDER;
            case 1:
                return DRAFT;
            case 3:
                return CHALLENGE;
            case 4:
                return COMMUNITY;
            case 5:
                return BEST_CHEMISTRY;
            case 6:
                return GENERATIONS;
            case 7:
                return CUSTOM;
            case 8:
                return CURRENT_YEAR_BUILDER;
            case 9:
                return NEXT_YEAR_BUILDER;
            case 10:
                return TACTIC_BUILDER;
            case 11:
                return PROFILE_SQUAD;
            default:
                return null;
        }
    }

    public static int indexOf(SquadType type) {
        // Switching on a null type throws NullPointerException, so callers must pass a constant.
        switch (type) {
            case PREVIOUS_YEAR_BUILDER:
                return 0;
            case DRAFT:
                return 1;
            case CHALLENGE:
                return 3;
            case COMMUNITY:
                return 4;
            case BEST_CHEMISTRY:
                return 5;
            case GENERATIONS:
                return 6;
            case CUSTOM:
                return 7;
            case CURRENT_YEAR_BUILDER:
                return 8;
            case NEXT_YEAR_BUILDER:
                return 9;
            case TACTIC_BUILDER:
                return 10;
            case PROFILE_SQUAD:
                return 11;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        // Prints the number given to the constructor, for example "5" for BEST_CHEMISTRY.
        return String.valueOf(index);
    }
}
