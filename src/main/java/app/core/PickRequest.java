package app.core;

public class PickRequest {

}
