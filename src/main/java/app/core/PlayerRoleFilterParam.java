package app.core;

public class PlayerRoleFilterParam {
}
