/*
 * Turns a click on a version list item into a VersionSelectedEvent carrying that item's profile.
 */
package app.core;

public class ProfileEventForwarder implements ItemClickListener<VersionListItem> {
    @Override
    public void onItemClick(VersionListItem profile) {
        AppServices.register(new VersionSelectedEvent(profile.getProfile()));
    }
}
