/*
 * Wraps one chem style for a list row, with a Lombok getter and setter for it.
 */
package com.renvevan.model.items;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.ChemStyleModel;

@Getter
@Setter
public class RppChemItem {

    private ChemStyleModel chemStyle;

    public RppChemItem(ChemStyleModel chemStyle) {
        this.chemStyle = chemStyle;
    }
}
