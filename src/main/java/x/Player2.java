package x;

public class Player2 {
}
