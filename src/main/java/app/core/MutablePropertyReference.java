/*
 * Base for Kotlin one-receiver mutable property references. The reflected property comes from
 * iea.e(this), and getter, setter and delegate lookups are forwarded to it, while invoke simply
 * calls get. Constructor arguments pass straight to x58.
 */
package app.core;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyReference extends x58 implements KMutableProperty1 {
   public MutablePropertyReference() {
   }

   protected KCallable computeReflected() {
      return iea.e(this);
   }

   public Object getDelegate(Object obj) {
      // Casts the reflected object to KMutableProperty1, so computeReflected must return one.
      return ((KMutableProperty1)this.getReflected()).getDelegate(obj);
   }

   public KProperty1.Getter getGetter() {
      return ((KMutableProperty1)this.getReflected()).getGetter();
   }

   public KMutableProperty1.Setter getSetter() {
      return ((KMutableProperty1)this.getReflected()).getSetter();
   }

   public Object invoke(Object obj) {
      return this.get(obj);
   }

   public MutablePropertyReference(Object obj) {
      super(obj);
   }

   public MutablePropertyReference(Object obj, Class cls, String string, String string2, int i) {
      super(obj, cls, string, string2, i);
   }
}
