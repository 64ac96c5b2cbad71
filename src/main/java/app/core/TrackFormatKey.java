/*
 * An immutable key made of a label, two Format ranges and two dimensions, all checked at
 * construction. equals and hashCode use all five fields.
 */
package app.core;

import androidx.annotation.Nullable;

public final class TrackFormatKey {
   public final String label;
   public final Format primaryRange;
   public final int primaryDimension;
   public final Format secondaryRange;
   public final int secondaryDimension;

   public TrackFormatKey(String label, Format primaryRange, Format secondaryRange, int primaryDimension, int secondaryDimension) {
      // At least one dimension must be 0. For example, (3, 0) and (0, 0) pass, while (3, 4) fails.
      Assertions.checkArgument(primaryDimension == 0 || secondaryDimension == 0);
      // The label must be non-empty and both ranges non-null, so equals and hashCode dereference
      // them without null checks.
      this.label = Assertions.checkNotEmpty(label);
      this.primaryRange = Assertions.checkNotNull(primaryRange);
      this.secondaryRange = Assertions.checkNotNull(secondaryRange);
      this.primaryDimension = primaryDimension;
      this.secondaryDimension = secondaryDimension;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      boolean result = true;
      if (this == o) {
         return true;
      } else {
         if (o != null) {
            Class otherClass = o.getClass();
            Class thisClass = TrackFormatKey.class;
            // An exact class match is required, not instanceof.
            if (thisClass == otherClass) {
               TrackFormatKey other = (TrackFormatKey)o;
               // The cheap int comparisons run before the string and Format comparisons.
               if (this.primaryDimension != other.primaryDimension || this.secondaryDimension != other.secondaryDimension || !this.label.equals(other.label) || !this.primaryRange.equals(other.primaryRange) || !this.secondaryRange.equals(other.secondaryRange)) {
                  result = false;
               }

               return result;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      int hash = this.primaryDimension;
      // Starting from 527: with both dimensions 0 the running value is 527 * 31 = 16337, then the
      // label, primary and secondary hashes are folded in with a factor of 31 each.
      return ((((hash + 527) * 31 + this.secondaryDimension) * 31 + this.label.hashCode()) * 31 + this.primaryRange.hashCode()) * 31 + this.secondaryRange.hashCode();
   }
}
