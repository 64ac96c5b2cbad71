package app.core;

import retrofit2.Response;

/**
 * The result of executing an HTTP request. Only one of {@code response} or {@code error} will be
 * non-null.
 */
public final class Result<T> {
  /**
   * Creates a result for a server response.
   */
  public static <T> Result<T> success(Response<T> response) {
    // With both factories rejecting null, exactly one of response and error is set.
    if (response == null) throw new NullPointerException("response == null");
    return new Result<>(response, null);
  }

  /**
   * Creates a result that failed with the given {@code error}, for example an I/O error.
   */
  public static <T> Result<T> error(Throwable error) {
    if (error == null) throw new NullPointerException("error == null");
    return new Result<>(null, error);
  }

  private final Response<T> response;
  private final Throwable error;

  /**
   * Private, so success and error are the only ways to build a result.
   */
  private Result(Response<T> response, Throwable error) {
    this.response = response;
    this.error = error;
  }
}
