package app.core;

public class PlayerEvolutionItem {
}
