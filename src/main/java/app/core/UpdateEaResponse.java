package app.core;

public class UpdateEaResponse {
}
