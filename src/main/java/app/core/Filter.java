package app.core;
// PROBE (generated, to be replaced)
public interface Filter {
    final class R_Filter__getReview {}
    default R_Filter__getReview getReview(Object... a) { return null; }
}
