package app.core;

import lombok.Getter;
import lombok.Setter;
import core.SbcRatingSelection;

@Getter
@Setter
public class SbcRatingCalculatorListItem {

    private SbcRatingSelection selection;

    private String item;

    public SbcRatingCalculatorListItem(SbcRatingSelection selection) {
        this.selection = selection;
    }
}
