package app.core;

/**
 * The answer Endpoint gives to fetch.
 */
public class EndpointResult {
}
