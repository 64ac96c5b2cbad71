package app.core;

public class UsernameResponse {
}
