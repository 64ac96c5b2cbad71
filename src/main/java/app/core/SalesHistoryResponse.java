package app.core;

public class SalesHistoryResponse {
}
