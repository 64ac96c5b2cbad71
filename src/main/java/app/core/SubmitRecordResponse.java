package app.core;

/**
 * The answer SearchApi gives to a submitted record.
 */
public class SubmitRecordResponse {
}
