package common;

public class PlayerEvolution {
}
