/*
 * Immutable ej6 set that holds exactly one element. Every query answers from that one stored
 * element: membership by equals, size 1, iteration, copying into an array and a bracketed text
 * form.
 */
package app.core;

final class SingleElementSet<E> extends ej6<E> {
   final transient E element;

   SingleElementSet(E element) {
      this.element = xr9.j(element);
   }

   @Override
   public boolean contains(Object target) {
      // The stored element is the receiver of equals, so contains(null) returns false instead of
      // throwing.
      return this.element.equals(target);
   }

   @Override
   public eyd<E> iterator() {
      return sw6.r(this.element);
   }

   @Override
   public int size() {
      return 1;
   }

   @Override
   public bj6<E> d() {
      return bj6.y(this.element);
   }

   @Override
   public final int hashCode() {
      // Equals the element's own hash, which is the sum-of-hashes rule for sets applied to one
      // member.
      return this.element.hashCode();
   }

   @Override
   int f(Object[] dst, int offset) {
      // Writes the element at offset and returns the next free index, for example offset 3 returns
      // 4.
      dst[offset] = this.element;
      return offset + 1;
   }

   @Override
   public String toString() {
      String elementToString = this.element.toString();
      // For an element whose string is "x" this builds "[x]". The capacity is the element text
      // plus the two brackets.
      return (new StringBuilder(2 + String.valueOf(elementToString).length())).append('[').append(elementToString).append(']').toString();
   }

   @Override
   boolean m() {
      return false;
   }
}
