package app.core;

/**
 * The answer FileInfoService gives to a filter query.
 */
public class FilterQueryResult {
}
