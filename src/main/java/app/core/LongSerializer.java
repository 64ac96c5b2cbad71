/*
 * Chooses how a Long becomes a JSON scalar: DEFAULT keeps the number, STRING wraps its decimal
 * text, so a null becomes "null".
 */
package app.core;

public enum LongSerializer {
   DEFAULT {
      @Override
      public JsonElement2 serialize(Long value) {
         return new ScalarValue(value);
      }
   },
   STRING {
      @Override
      public JsonElement2 serialize(Long value) {
         return new ScalarValue(String.valueOf(value));
      }
   };

   public abstract JsonElement2 serialize(Long value);
}
