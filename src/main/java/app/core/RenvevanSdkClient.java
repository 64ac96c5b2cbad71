package app.core;

public class RenvevanSdkClient {
}
