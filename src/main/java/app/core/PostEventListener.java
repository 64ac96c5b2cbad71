/*
 * Posts a rating event carrying the clicked header item's rating to the event bus.
 */
package app.core;

public class PostEventListener
        implements ItemClickListener<SbcRatingHeaderItem> {

    @Override
    public void onItemClick(SbcRatingHeaderItem item) {
        EventBusHolder.post(new PostRatingEvent(item.getRating()));
    }
}
