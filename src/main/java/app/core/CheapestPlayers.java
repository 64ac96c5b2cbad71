package app.core;

/**
 * The cheapest players GetCheapestReturnedEvent carries; nothing reads its fields yet.
 */
public class CheapestPlayers {
}
