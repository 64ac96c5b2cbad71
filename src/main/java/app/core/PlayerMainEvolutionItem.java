package app.core;

public class PlayerMainEvolutionItem {
}
