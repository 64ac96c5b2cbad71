/*
 * An ArrayList of ChemStyle under its own type, with no added behavior.
 */
package app.core;

import java.util.ArrayList;

public class FilterList extends ArrayList<ChemStyle> {

}
