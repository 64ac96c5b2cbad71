package app.core;

public class PayloadEnvelope {
}
