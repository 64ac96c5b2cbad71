package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * A betting offer shown in the app: its details (team links, age requirement, requirement texts
 * and the self-exclusion programme to link to).
 */
@Getter
@Setter
public class MatchInfo {

    private Details details;
    private Details data;

    @Getter
    @Setter
    public static class Details {
        private List<Link> links;
        private Requirement ageRequirement;
        private List<RequirementEntry> requirementEntries;
        private Program selfExProgram;
    }

    /** A team's page, as a path on the match site. */
    @Getter
    @Setter
    public static class Link {
        private String path;
    }

    @Getter
    @Setter
    public static class Requirement {
        private String label;
        private String text;
    }

    @Getter
    @Setter
    public static class Program {
        private String title;
        private String url;
    }
}
