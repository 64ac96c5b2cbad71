package app.core;

public class PlayerInfoResponse {
}
