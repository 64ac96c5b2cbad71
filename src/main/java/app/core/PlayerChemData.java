package app.core;

public class PlayerChemData {
}
