package app.core;

/**
 * Base of the server answers that extend it (PlayerRatingResponse).
 */
public class BaseResponse {
}
