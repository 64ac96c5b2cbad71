package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * A selection interface where users can select a date from a list of days displayed in a calendar.
 *
 * @param <S> The type of selection this class represents and {@link #getSelection()} returns.
 */
public interface DateSelector<S> extends Parcelable {

	/**
	 * Sets the specified day as selected, updating the current selection as the selector requires.
	 */
	void select(long timeInMillis);

	/**
	 * Returns the current selection for the {@link DateSelector}.
	 */
	@Nullable
	S getSelection();

	/**
	 * Any selected days will be returned in a {@link Collection} of UTC milliseconds at midnight for
	 * each day.
	 */
	@NonNull
	Collection<Long> getSelectedDays();

	/**
	 * Any selected ranges will be returned in a {@link Collection} of {@code Pair<Long, Long>} where
	 * the first represents the start and the second the end of the day range.
	 */
	@NonNull
	Collection<Pair<Long, Long>> getSelectedRanges();

	/**
	 * @return True if {@link #getSelection()} currently returns a non-null value representing a
	 * selection that is ready to be used.
	 */
	boolean isSelectionComplete();

	/**
	 * Inflates the view used for the date selector
	 *
	 * @param inflater           layout inflater to inflate layouts
	 * @param container          parent view that this view will be attached to
	 * @param savedInstanceState current state if there is one
	 * @param dateSelector       the current DateSelector selection
	 * @param onSelectionChanged listener to perform an action when the user makes a selection
	 */
	@NonNull
	View createView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState,
			@NonNull com.google.android.material.datepicker.a dateSelector,
			@NonNull OnSelectionChangedListener<S> onSelectionChanged);

	/**
	 * Returns the theme resource to use when displaying this date selector in a dialog window.
	 */
	int getDefaultThemeResId(Context context);

	/**
	 * Returns the string that will appear at the head of the calendar when the {@link DateSelector}
	 * is in use.
	 */
	@NonNull
	String getDisplayText(Context context);

	/**
	 * Returns the content description for selection in themed context.
	 *
	 * <p>This value will be announced by TalkBack when a date is selected.
	 */
	@NonNull
	String getContentDescription(@NonNull Context context);
}
