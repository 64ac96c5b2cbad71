package core;

public class PlayerGroups {
}
