/*
 * Presents a paged list of community hubs together with a set of filters that the view shows. The
 * filters live in one shared list: dialogs opened through AppServices events edit it and push it
 * to the view with onItemsLoaded. loadHubs serializes the same list into the request and hands the
 * wrapped rows to onRowsLoaded. attachView must run before results can reach the view, and
 * unregisterScreen clears the view so that late network callbacks and delayed handler posts return
 * early.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.filter_drawers.name.FilterNameDialog;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the community hubs list: loads hubs and manages the applied filters.
 *
 */
public class CommunityHubPresenter extends BaseScreen
{
	private CommunityRepository repository;
	private LoadCallback view;
	/**
	 * This list is shared by the dialogs, the request builder and the view; the cln dialog is even
	 * handed this same instance rather than a copy.
	 */
	private ArrayList<FilterParam> filters = new ArrayList<>();

	public CommunityHubPresenter()
	{
		repository = ApiClient3.getApi().create(CommunityRepository.class);
	}

	/**
	 * Matches on the runtime class name, so a new SortFilter replaces the old SortFilter while a
	 * NameFilter stays. The new filter always goes to the end. Breaking right after remove keeps
	 * the for-each iterator from hitting a ConcurrentModificationException.
	 */
	private void addOrReplaceFilter(FilterParam filterParam)
	{
		if(filterParam != null)
		{
			for(FilterParam oldFilter : filters)
			{
				if(oldFilter.getClass().getName().equals(filterParam.getClass().getName()))
				{
					filters.remove(oldFilter);
					break;
				}
			}

			filters.add(filterParam);
			if(view != null)
			{
				view.onItemsLoaded(filters);
			}
		}
	}

	/**
	 * Returns the value of the first filter whose class name equals type, cast to String, or null
	 * when type is null or nothing matches. showSortDialog uses it to read the current SortFilter
	 * key.
	 */
	private String getFilterLeagueId(String type)
	{
		if(type != null)
		{
			for(FilterParam filterParam : filters)
			{
				if(filterParam.getClass().getName().equals(type))
				{
					return (String) filterParam.getValue();
				}
			}
			return null;
		}
		else
		{
			return null;
		}
	}

	/**
	 * This is the inverse of mapNameToSortKey: for example, "trend" maps to the
	 * community_sort_by_trending_up label, and that label maps back to "trend". Matching ignores
	 * case, and unknown or null input gives null.
	 */
	private String mapSortKeyToName(String sortKey)
	{
		if(sortKey != null)
		{
			if(sortKey.equalsIgnoreCase("rank"))
			{
				return FbApplication.getDataController().getString(R.string.community_sort_by_rank);
			}
			else if(sortKey.equalsIgnoreCase("supporters"))
			{
				return FbApplication.getDataController().getString(R.string.community_sort_by_followers);
			}
			else if(sortKey.equalsIgnoreCase("trend"))
			{
				return FbApplication.getDataController().getString(R.string.community_sort_by_trending_up);
			}
			else if(sortKey.equalsIgnoreCase("total"))
			{
				return FbApplication.getDataController().getString(R.string.community_sort_by_players);
			}
			else if(sortKey.equalsIgnoreCase("posts"))
			{
				return FbApplication.getDataController().getString(R.string.community_sort_by_topics);
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * This compares against localized labels, so only text built from the same string resources
	 * that showSortDialog lists will map to a key.
	 */
	private String mapNameToSortKey(String sortName)
	{
		if(sortName != null)
		{
			if(sortName.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.community_sort_by_rank)))
			{
				return "rank";
			}
			else if(sortName.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.community_sort_by_followers)))
			{
				return "supporters";
			}
			else if(sortName.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.community_sort_by_trending_up)))
			{
				return "trend";
			}
			else if(sortName.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.community_sort_by_players)))
			{
				return "total";
			}
			else if(sortName.equalsIgnoreCase(FbApplication.getDataController().getString(R.string.community_sort_by_topics)))
			{
				return "posts";
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Null rows give an empty list rather than null, and each row is wrapped together with this
	 * presenter.
	 */
	private List<Countable> wrapRows(List<CommunityHubItem> rows)
	{
		List<Countable> countables = new ArrayList<>();
		if(rows != null)
		{
			for(CommunityHubItem row : rows)
			{
				countables.add(new GenericListItemCommunityHubList(row, this));
			}
		}
		return countables;
	}

	@Override
	public void unregisterScreen()
	{
		super.unregisterScreen();
		view = null;
	}

	public void attachView(LoadCallback view)
	{
		// Registers on the event bus before storing the view.
		super.registerEventBus();
		this.view = view;
	}

	public void clearFilters()
	{
		filters.clear();
		// Unlike the callback paths, this call has no null check on view, so it needs an attached
		// view, as removeFilter also does.
		view.onItemsLoaded(filters);
	}

	public void loadWithNameFilter(String sortBy, String query)
	{
		// Drops every existing filter, including sort and cln ones, and then reloads from page 1;
		// a null query leaves the list empty.
		filters.clear();

		if(query != null)
		{
			filters.add(new NameFilter(query));
		}

		loadHubs(sortBy, 1);
	}

	public void toggleFollow(String hubId, boolean following, int position)
	{
		// A logged-out user only gets a login prompt event, and no request is made.
		if(!FbApplication.getDataController().isLoggedIn())
		{
			AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
			return;
		}

		Observable<JsonReader3> network = repository.followHub(RenvevanUrls.communityHubFollowUrl(hubId), FbApplication.getDataController().getAccount().getToken(), following);

		// The request is subscribed only when checkConnectionPanel returns true; otherwise nothing
		// is sent.
		if(checkConnectionPanel())
		{
			RxHelper.subscribe(network.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<JsonReader3>(true)
			{
				@Override
				public void onNext(JsonReader3 value)
				{
					if(view == null)
					{
						return;
					}

					// The view flips its follow state only after the server responds, and
					// FollowChangedEvent lets other listeners refresh.
					view.onStateChanged(following, position);
					AppServices.register(new FollowChangedEvent());
				}
			}));
		}
	}

	public boolean isAttached()
	{
		return view != null;
	}

	/* FILTER INTERACTION */

	public void showClnFilterDialog()
	{
		AppServices.register(new FilterClnEvent(697, true, RenvevanUrls.getVersion(), filters, new FilterClnDialog.ClnFiltersListener()
		{
			@Override
			public void onFiltersChosen(List<FilterParam> filterParams)
			{
				if(filterParams != null)
				{
					// Replace league filters with cln filters
					for(int i = 0; i < filterParams.size(); i++)
					{
						// set(i) replaces an element without changing the list's size, so this
						// indexed loop stays valid.
						if(filterParams.get(i) instanceof LeagueFilter)
						{
							LeagueFilter clnFilter = (LeagueFilter) filterParams.get(i);
							filterParams.set(i, new ClnFilter(clnFilter.getLeagueId()));
						}
					}

					// Keep every other filter already applied except the cln ones
					for(FilterParam filterParam : filters)
					{
						if(!filterParam.getClass().getName().equals(ClnFilter.class.getName()))
						{
							// Each kept filter is inserted at index 0, so the kept filters come
							// before the chosen ones in reverse order: for example, [Name, Sort]
							// plus [Cln] becomes [Sort, Name, Cln].
							filterParams.add(0, filterParam);
						}
					}

					// Update filters and apply them
					filters.clear();
					filters.addAll(filterParams);
					if(view != null)
					{
						// Applies the filters after 300 ms; applyFilters checks view again because
						// it may detach during the delay.
						new Handler().postDelayed(this::applyFilters, 300);
					}
				}
			}

			private void applyFilters()
			{
				if(view != null)
				{
					view.onItemsLoaded(filters);
				}
			}
		}));
	}

	public void showNameFilterDialog()
	{
		AppServices.register(new FilterNameEvent(new FilterNameDialog.SearchListener()
		{
			@Override
			public void onSearch(String query)
			{
				if(query == null)
				{
					return;
				}

				// After 300 ms, replaces any existing NameFilter through addOrReplaceFilter, which
				// also refreshes the view.
				new Handler().postDelayed(() -> addNameFilter(query), 300);
			}

			private void addNameFilter(String query)
			{
				addOrReplaceFilter(new NameFilter(query));
			}
		}));
	}

	public void showSortDialog()
	{
		// Reads the current SortFilter key and turns it into its label so the dropdown can
		// preselect it; this is null when no sort is applied.
		String pick = getFilterLeagueId(SortFilter.class.getName());
		pick = mapSortKeyToName(pick);

		ArrayList<String> list = new ArrayList<>();
		list.add(FbApplication.getDataController().getString(R.string.community_sort_by_rank));
		list.add(FbApplication.getDataController().getString(R.string.community_sort_by_followers));
		list.add(FbApplication.getDataController().getString(R.string.community_sort_by_trending_up));
		list.add(FbApplication.getDataController().getString(R.string.community_sort_by_players));
		list.add(FbApplication.getDataController().getString(R.string.community_sort_by_topics));

		AppServices.register(new TextWithIconEvent(FbApplication.getDataController().getString(R.string.community_sort_by), ViewUtils3.createDropdown(list, 720, pick, false), false, null,
				false, new CommonTextWithIconDialog.ItemSelectListener()
		{
			@Override
			public void onItemSelected(CardEvent event)
			{
				String key = mapNameToSortKey(event.getText());
				// A label with no known key is ignored.
				if(key == null)
				{
					return;
				}

				new Handler().postDelayed(() -> addSortFilter(key), 300);
			}

			private void addSortFilter(String key)
			{
				addOrReplaceFilter(new SortFilter(key));
			}
		}));
	}

	public void removeFilter(Object filterObject)
	{
		if(!(filterObject instanceof FilterParam))
		{
			return;
		}

		FilterParam removeFilter = (FilterParam) filterObject;
		String removeKey = removeFilter.getKey();
		// Filters are removed only when both key and value match, so every filter equal to this
		// one on both is dropped together.
		String removeValue = (String) removeFilter.getValue();

		ArrayList<FilterParam> newFilters = new ArrayList<>();
		for(FilterParam filterParam : filters)
		{
			if(!ViewUtils3.equalsSafe(filterParam.getKey(), removeKey) || !ViewUtils3.equalsSafe(filterParam.getValue(), removeValue))
			{
				newFilters.add(filterParam);
			}
		}

		filters.clear();
		filters.addAll(newFilters);

		view.onItemsLoaded(filters);
	}

	public void loadHubs(String type, int page)
	{
		Observable<BaseValueResponse> network;

		// Logged-in users send their token to the authenticated endpoint; everyone else goes to
		// the public one.
		if(FbApplication.getDataController().isLoggedIn())
		{
			network = repository.fetchHubs(FbApplication.getDataController().getAccount().getToken(), type, ViewUtils3.serializeFilters(filters), page);
		}
		else
		{
			// A logged-out user has no "my_hubs", so an empty row list is delivered at once with
			// no request.
			if(type != null && type.equals("my_hubs"))
			{
				if(view != null)
				{
					view.onRowsLoaded(wrapRows(new ArrayList<>()));
				}
				return;
			}

			network = repository.fetchPublicHubs(type, ViewUtils3.serializeFilters(filters), page);
		}

		// The first page calls requestPlayerRefresh, and later pages call hideSpinner instead.
		if(page == 1)
		{
			requestPlayerRefresh();
		}
		else
		{
			hideSpinner();
		}

		if(checkConnectionPanel())
		{
			RxHelper.subscribe(network.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<BaseValueResponse>(true)
			{
				@Override
				public void onNext(BaseValueResponse response)
				{
					// The response is discarded if the view detached or the payload has no data.
					if(view == null || response.getData() == null)
					{
						return;
					}

					view.onRowsLoaded(wrapRows(response.getData().getHubs()));
				}
			}));
		}
	}
}
