package app.core;

public class PlayerDetailResponse {
}
