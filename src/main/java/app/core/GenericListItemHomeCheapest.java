/*
 * List row wrapping cheapest data, where getCount returns its single layout resource id rather
 * than a count.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GenericListItemHomeCheapest implements Countable {
   private CheapestData cheapestData;

   @Override
   public int getCount() {
      return R.layout.item_home_cheapest;
   }
}
