package com.renvevan.model.not_obfuscated;

public class PositionTacticFocus {
}
