package app.core;

public class WebLoginTokenResponse {
}
