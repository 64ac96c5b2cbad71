package app.core;

public class SignedUrlResponse {
}
