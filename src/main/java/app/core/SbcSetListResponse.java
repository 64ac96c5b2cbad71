package app.core;

public class SbcSetListResponse {
}
