/*
 * Callback pair told when an i97 is selected or deselected.
 */
package app.core;

import androidx.annotation.NonNull;

	public interface SelectionListener {

		void onSelected(@NonNull i97 listener);

		void onDeselected(@NonNull i97 listener);
	}
