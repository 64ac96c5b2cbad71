package app.core;

public interface Payload {
}
