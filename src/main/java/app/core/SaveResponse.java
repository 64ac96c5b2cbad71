package app.core;

public class SaveResponse {
}
