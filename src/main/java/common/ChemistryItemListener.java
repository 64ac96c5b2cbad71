package common;

import x.BestChemistryListener;

/**
 * Taps on the best-chemistry screen's squad cards: each opens that squad's details (the holders
 * pass taps only to a BestChemistryListener).
 */
public class ChemistryItemListener extends BestChemistryListener {
}
