package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RppMaxChemItem {

    private ChemStyle item;

    private ChemStyle chemStyle;

    public RppMaxChemItem(ChemStyle item) {
        this.item = item;
    }
}
