package app.core;

import java.util.List;

public interface SearchResultGroups {

	/**
	 * Each array element holds one group's list. Filtered and full groups are set separately.
	 */
	public abstract void setFilteredGroups(List<Countable>[] filteredGroups);

	public abstract void setGroups(List<Countable>[] groups);

	public abstract void setHeaders(List<Countable> headers);

	public abstract void setFooters(List<Countable> footers);

	public abstract String getLabel();
	
	public abstract String getTitle();
	
	public abstract String getSubtitle();
	
	public abstract String getYear();

	public abstract Integer getCount();
	
	public abstract Integer getSortIndex();

	void refresh();
}
