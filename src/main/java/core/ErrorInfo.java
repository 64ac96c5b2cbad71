package core;

/**
 * A banner a list screen shows above its rows while the data behind them reports a problem; the
 * screens only hand it on to the row that shows it.
 */
public class ErrorInfo {
}
