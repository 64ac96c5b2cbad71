package app.core;

public class PricePlatform {

}
