package app.core;

public class SbcApi {
}
