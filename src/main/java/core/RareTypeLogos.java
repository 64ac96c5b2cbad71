package core;

public class RareTypeLogos {

}
