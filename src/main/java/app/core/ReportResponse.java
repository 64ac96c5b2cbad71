package app.core;

public class ReportResponse {
}
