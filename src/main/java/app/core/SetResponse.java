package app.core;

public class SetResponse {
}
