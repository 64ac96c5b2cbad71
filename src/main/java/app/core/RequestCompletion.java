package app.core;

public class RequestCompletion {

}
