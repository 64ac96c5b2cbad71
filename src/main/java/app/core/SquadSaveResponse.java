package app.core;

public class SquadSaveResponse {
}
