package app.core;

public class ObjectivesCategory {
}
