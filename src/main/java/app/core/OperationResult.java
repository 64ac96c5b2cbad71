package app.core;

public class OperationResult {
}
