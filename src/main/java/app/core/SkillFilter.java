package app.core;

public class SkillFilter {
}
