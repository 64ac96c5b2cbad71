package app.core;

import java.util.List;

/**
 * A player's chem styles block as ChemStylesPresenter drives it: the styles split into groups (three
 * groups plus the reset entry, or seven plus the reset entry), or one plain list, and what the
 * block knows about its player and the picked chemistry.
 */
public interface SearchResultGroups {

	/**
	 * Four groups: lengthy, explosive, controlled, and the reset entry.
	 */
	void bindThreeStyleGroups(List<Countable>[] groups);

	/**
	 * Eight groups: the seven acceleration types, and the reset entry.
	 */
	void bindAllStyleGroups(List<Countable>[] groups);

	/** The style list for years without chemistry points. */
	void setPlainItems(List<Countable> items);

	/** The style list for years with chemistry points. */
	void setFooters(List<Countable> items);

	String getLabel();

	String getTitle();

	String getSubtitle();

	String getYear();

	/** The player's chemistry. */
	Integer getCount();

	/** The squad's chemistry. */
	Integer getSortIndex();

	void refresh();
}
