package shared;

public class RoleFilter {
}
