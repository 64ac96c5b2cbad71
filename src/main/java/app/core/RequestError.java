package app.core;

public class RequestError {

}
