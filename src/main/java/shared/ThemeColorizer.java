package shared;

public class ThemeColorizer {
}
