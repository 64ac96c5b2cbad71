package shared;

public class ScannedCard {
}
