package common;

public class PlayerItemProvider {

}
