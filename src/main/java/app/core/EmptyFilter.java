/*
 * A filter that rejects every resource. One shared instance is handed out by a factory whose
 * create ignores its options and flag and returns that instance.
 */
package app.core;

public class EmptyFilter<R> implements Filter<R> {
  static final EmptyFilter<?> INSTANCE = new EmptyFilter<>();
  private static final FilterFactory<?> EMPTY_FACTORY = new EmptyFilterFactory<>();
  @Override
  public boolean accepts(Object resource, Filter.FilterContext context) {
    return false;
  }

  /**
   * The cast works for any R because neither the factory nor the filter keeps R-typed state.
   */
  public static <R> FilterFactory<R> getFactory() {
    @SuppressWarnings("unchecked")
    FilterFactory<R> result = (FilterFactory<R>) EMPTY_FACTORY;
    return result;
  }

  public static class EmptyFilterFactory<R> implements FilterFactory<R> {
    @Override
    @SuppressWarnings("unchecked")
    public Filter<R> create(RequestOptions options, boolean isPrimaryResult) {
      return (Filter<R>) INSTANCE;
    }
  }
}
