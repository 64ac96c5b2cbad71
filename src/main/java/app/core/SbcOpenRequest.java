package app.core;

public class SbcOpenRequest {
}
