package app.core;

public class SwapResponse {
}
