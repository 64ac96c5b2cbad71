package app.core;
// PROBE (generated, to be replaced)
public class CommunityHubListItem {
    public CommunityHubListItem(Object... a) {}
}
