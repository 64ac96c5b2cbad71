package x;

public class RequirementEntry {
}
