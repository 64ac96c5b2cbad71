package app.core;

/**
 * The terms of a token store currency's spending, as the store's header shows them: when the
 * tokens expire, when the limit resets and the limit.
 */
public interface SpendInfo {

    String getExpires();

    String getReset();

    String getLimit();
}
