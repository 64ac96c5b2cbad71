package app.core;

public class ManagerResponse {
}
