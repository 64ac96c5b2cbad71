package app.core;

public class RequestModel {

}
