package app.core;

/**
 * The header row of a community hub's home tab: the hub's header data and the presenter its
 * follow, match and token taps go to.
 */
public class CommunityDetailHomeHeaderItem extends GenericListItemCommunityDetailHomeHeader {

    public CommunityDetailHomeHeaderItem(CommunityDetailHeaderData data, CommunityDetailsHomePresenter presenter) {
        super(data, presenter);
    }
}
