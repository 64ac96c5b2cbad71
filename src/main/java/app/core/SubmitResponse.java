package app.core;

public class SubmitResponse {
}
