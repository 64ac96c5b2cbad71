package app.core;

public class SquadLookupService {
}
