/*
 * Abstract base that holds a label and a list of index and weight entries.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public abstract class WeightedPointSeries {
	private String label;

	private int count = 0;

	private String separator = null;

	public int size = 0;

	static class Entry2 {
		int index;
		float weight;

	}

	ArrayList<Entry2> entries = new ArrayList<>();


	@Override
	public String toString() {
		// A null label prints as "null" because the concatenation starts from it.
		String rslt = label;
		// Prints weights with at most two fraction digits, e.g. 3.14159 becomes "3.14".
		NumberFormat df = new DecimalFormat("##.##");
		for (Entry2 e : entries) {
			rslt += "[" + e.index + " , " + df.format(e.weight) + "] ";
		}
		return rslt;
	}

}
