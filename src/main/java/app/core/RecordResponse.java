package app.core;

public class RecordResponse {
}
