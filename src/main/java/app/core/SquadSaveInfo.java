package app.core;

import lombok.Getter;

/**
 * The totals of a squad as it stands on the builder: overall rating, team chemistry and price. They
 * go with every stats update of the pitch and with a save request.
 */
@Getter
public class SquadSaveInfo {

    private final int rating;
    private final int chemistry;
    private final long price;

    public SquadSaveInfo(int rating, int chemistry, long price) {
        this.rating = rating;
        this.chemistry = chemistry;
        this.price = price;
    }

    /**
     * Totals read back from the squad header, whose price is text such as "1,250,000"; only its
     * digits count.
     */
    public SquadSaveInfo(int rating, int chemistry, String price) {
        this(rating, chemistry, parsePrice(price));
    }

    private static long parsePrice(String price) {
        String digits = price == null ? "" : price.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getRatingValue() {
        return rating;
    }

    public int getChemistryValue() {
        return chemistry;
    }
}
