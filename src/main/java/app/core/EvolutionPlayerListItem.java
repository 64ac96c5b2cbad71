/*
 * Holds one list row of evolution player cards: a primary and a secondary card set, its position,
 * its title, and whether it offers a view-all entry. getCount returns a layout resource id rather
 * than a count, and the view-all flag picks which of two layouts the row uses.
 */
package app.core;

import com.renvevan.R;

public class EvolutionPlayerListItem implements Countable {

   private EvolutionPlayerCards primaryData;
   private EvolutionPlayerCards secondaryData;
   private int position;
   private boolean showViewAll;
   private String title;

   public EvolutionPlayerListItem(EvolutionPlayerCards primaryData, EvolutionPlayerCards secondaryData, int position, boolean showViewAll, String title) {
      this.primaryData = primaryData;
      this.secondaryData = secondaryData;
      this.position = position;
      this.showViewAll = showViewAll;
      this.title = title;
   }


   @Override
   public int getCount() {
      return showViewAll ? R.layout.item_evolution_player_list_view_all : R.layout.item_evolution_player_list;
   }

   public EvolutionPlayerCards getPrimaryData() {
      return primaryData;
   }

   public EvolutionPlayerCards getSecondaryData() {
      return secondaryData;
   }

   public int getPosition() {
      return position;
   }

   public String getTitle() {
      return title;
   }

   public boolean isShowViewAll() {
      return showViewAll;
   }
}
