/*
 * Keeps an accelerate filter view holder's selection in step with the filter list held in
 * AppServices. attachViewHolder registers on the event bus and stores the holder, and each
 * FilterListEvent then reruns refreshAccelerateFilter on the main thread. A ResetEvent unregisters
 * the screen and drops the holder.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.accelerate.FilterAccelerateViewHolder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AccelerateFilterController extends BaseScreen {

   private FilterAccelerateViewHolder accelerateViewHolder;

   @Override
   public void unregisterScreen() {
      super.unregisterScreen();
      accelerateViewHolder = null;
   }

   public void refreshAccelerateFilter() {
      // Before attachViewHolder, or after unregisterScreen has nulled the holder, there is nothing
      // to update, so the refresh returns at once.
      if (accelerateViewHolder == null) {
         return;
      }
      FilterListEvent event = AppServices.getComponent(FilterListEvent.class);
      if (event != null && event.getFilters() != null) {
         for (FilterParam item : event.getFilters()) {
            if (item instanceof AccelerateFilterItem) {
               // Only the first AccelerateFilterItem in the list counts; its league id becomes the
               // selection and the loop stops.
               accelerateViewHolder.selectFilter(item.getLeagueId());
               return;
            }
         }
         // A list with no accelerate item clears the selection, and so does a missing event or
         // filter list below.
         accelerateViewHolder.selectFilter(null);
      } else {
         accelerateViewHolder.selectFilter(null);
      }
   }

   public void attachViewHolder(FilterAccelerateViewHolder accelerateViewHolder) {
      super.registerEventBus();
      this.accelerateViewHolder = accelerateViewHolder;

   }

   //---EVENTBUS SUBSCRIBERS----
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(ResetEvent event) {
      unregisterScreen();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(FilterListEvent event) {
      refreshAccelerateFilter();
   }

}
