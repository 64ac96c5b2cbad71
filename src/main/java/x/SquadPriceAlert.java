package x;

public class SquadPriceAlert {
}
