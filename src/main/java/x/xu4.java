/*
 * Abstract zed wrapper that delegates each overridden query to the instance given at construction.
 * It passes indexes, flags and out objects straight through, so a subclass can change selected
 * results and inherit the rest.
 */
package x;

import androidx.annotation.Nullable;

/** Forwards calls to the wrapped instance; equals, hashCode and h keep the base behaviour. */
public abstract class xu4 extends zed {
  /**
   * The wrapped instance. Inside method e, the name e in e.e(...) still refers to this field,
   * because Java keeps method and field names apart.
   */
  protected final zed e;

  public xu4(zed e) {
    this.e = e;
  }

  @Override
  public int a(boolean flag) {
    return e.a(flag);
  }

  @Override
  public int b(Object key) {
    return e.b(key);
  }

  @Override
  public int c(boolean flag) {
    return e.c(flag);
  }

  @Override
  public int e(int index, int option, boolean flag) {
    return e.e(index, option, flag);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    return super.equals(obj);
  }

  @Override
  public zed.b g(int index, zed.b out, boolean flag) {
    return e.g(index, out, flag);
  }

  @Override
  public final zed.b h(Object key, zed.b out) {
    return super.h(key, out);
  }

  @Override
  public final int hashCode() {
    return super.hashCode();
  }

  @Override
  public int i() {
    return e.i();
  }

  @Override
  public int l(int index, int option, boolean flag) {
    return e.l(index, option, flag);
  }

  @Override
  public Object m(int index) {
    return e.m(index);
  }

  @Override
  public zed.c o(int index, zed.c out, long value) {
    return e.o(index, out, value);
  }

  @Override
  public int p() {
    return e.p();
  }


}
