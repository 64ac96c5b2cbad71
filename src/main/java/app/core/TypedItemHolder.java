/*
 * Wraps one FilterParam by storing it in whichever of forty-eight typed slots its runtime type
 * matches. The constructor is the only place the slots are written. It tests the first twenty
 * types as one exclusive chain and the remaining twenty-eight as independent checks. getVariant
 * then scans the slots in a fixed order and returns the first non-null one. Because every filled
 * slot refers to the same constructor argument, getVariant returns that argument when any type
 * matched and null when none did.
 */
package app.core;

public class TypedItemHolder {
    /**
     * Each slot is either null or the constructor's argument cast to that slot's type. Nothing in
     * this class reassigns the slots afterwards, so the holder's contents are fixed once it is
     * built.
     */
    private SkillFilter variant01;
    private ClubFilter variant02;
    private AgeFilter variant03;
    private ChemistryFilterItem variant04;
    private ClubFilterValue variant05;
    private CountryFilter variant06;
    private PriceFilter variant07;
    private WorkRateFilterItem variant08;
    private FootPositionFilter variant09;
    private FormationFilter variant10;
    private LeagueFilter variant11;
    private ContractFilter variant12;
    private NationFilter variant13;
    private ModeFilter variant14;
    private OwnerFilter variant15;
    private PositionFilter variant16;
    private QualityFilter variant17;
    private RatingFilter variant18;
    private MaxSkillsFilter variant19;
    private SortFilterItem variant20;
    private MaxWeakFootFilter variant21;
    private LevelFilter variant22;
    private SquadFilter variant23;
    private VersionTypeFilter variant24;
    private RevisionFilter variant25;
    private BadgeFilter variant26;
    private CardFilter variant27;
    private TraitFilter variant28;
    private ChemStyleFilter variant29;
    private RppFilterItem variant30;
    private FilterRealFaceEvent variant31;
    private PlayStyleFilter variant32;
    private ClubTypeFilter variant33;
    private IntlReputationFilter variant34;
    private NationsFilterItem variant35;
    private LeaguesFilter variant36;
    private TeamFilter variant37;
    private ScoreFilter variant38;
    private TimeFilter variant39;
    private TierFilter variant40;
    private HeightFilterParam variant41;
    private AccelerateFilterItem variant42;
    private StatSummaryFilter variant43;
    private FilterGenderSelectedEvent variant44;
    private FormFilter variant45;
    private NameFilter variant46;
    private OrderFilter variant47;
    private ExtraFilter variant48;

    /**
     * A null obj, or one matching none of the listed types, is accepted without error and leaves
     * every slot null.
     */
    public TypedItemHolder(FilterParam obj) {
        // The first twenty types are exclusive; the remaining ones are each checked on their own.
        if (obj instanceof SkillFilter) {
            // Order matters in this chain. An object that passes several of the first twenty tests
            // lands only in the earliest one; for example, one that is both a SkillFilter and a
            // ClubFilter sets variant01 alone.
            variant01 = (SkillFilter) obj;
        } else if (obj instanceof ClubFilter) {
            variant02 = (ClubFilter) obj;
        } else if (obj instanceof AgeFilter) {
            variant03 = (AgeFilter) obj;
        } else if (obj instanceof ChemistryFilterItem) {
            variant04 = (ChemistryFilterItem) obj;
        } else if (obj instanceof ClubFilterValue) {
            variant05 = (ClubFilterValue) obj;
        } else if (obj instanceof CountryFilter) {
            variant06 = (CountryFilter) obj;
        } else if (obj instanceof PriceFilter) {
            variant07 = (PriceFilter) obj;
        } else if (obj instanceof WorkRateFilterItem) {
            variant08 = (WorkRateFilterItem) obj;
        } else if (obj instanceof FootPositionFilter) {
            variant09 = (FootPositionFilter) obj;
        } else if (obj instanceof FormationFilter) {
            variant10 = (FormationFilter) obj;
        } else if (obj instanceof LeagueFilter) {
            variant11 = (LeagueFilter) obj;
        } else if (obj instanceof ContractFilter) {
            variant12 = (ContractFilter) obj;
        } else if (obj instanceof NationFilter) {
            variant13 = (NationFilter) obj;
        } else if (obj instanceof ModeFilter) {
            variant14 = (ModeFilter) obj;
        } else if (obj instanceof OwnerFilter) {
            variant15 = (OwnerFilter) obj;
        } else if (obj instanceof PositionFilter) {
            variant16 = (PositionFilter) obj;
        } else if (obj instanceof QualityFilter) {
            variant17 = (QualityFilter) obj;
        } else if (obj instanceof RatingFilter) {
            variant18 = (RatingFilter) obj;
        } else if (obj instanceof MaxSkillsFilter) {
            variant19 = (MaxSkillsFilter) obj;
        } else if (obj instanceof SortFilterItem) {
            variant20 = (SortFilterItem) obj;
        } else {
            // Reached only when obj matched none of the first twenty types, which includes a null
            // obj; for null, no test below is true either.
            if (obj instanceof MaxWeakFootFilter) {
                // These tests are not chained, so an object that passes several of them is stored
                // in every matching slot, and no test here stops the later ones from running.
                variant21 = (MaxWeakFootFilter) obj;
            }
            if (obj instanceof LevelFilter) {
                variant22 = (LevelFilter) obj;
            }
            if (obj instanceof SquadFilter) {
                variant23 = (SquadFilter) obj;
            }
            if (obj instanceof VersionTypeFilter) {
                variant24 = (VersionTypeFilter) obj;
            }
            if (obj instanceof RevisionFilter) {
                variant25 = (RevisionFilter) obj;
            }
            if (obj instanceof BadgeFilter) {
                variant26 = (BadgeFilter) obj;
            }
            if (obj instanceof CardFilter) {
                variant27 = (CardFilter) obj;
            }
            if (obj instanceof TraitFilter) {
                variant28 = (TraitFilter) obj;
            }
            if (obj instanceof ChemStyleFilter) {
                variant29 = (ChemStyleFilter) obj;
            }
            if (obj instanceof RppFilterItem) {
                variant30 = (RppFilterItem) obj;
            }
            if (obj instanceof FilterRealFaceEvent) {
                variant31 = (FilterRealFaceEvent) obj;
            }
            if (obj instanceof PlayStyleFilter) {
                variant32 = (PlayStyleFilter) obj;
            }
            if (obj instanceof ClubTypeFilter) {
                variant33 = (ClubTypeFilter) obj;
            }
            if (obj instanceof IntlReputationFilter) {
                variant34 = (IntlReputationFilter) obj;
            }
            if (obj instanceof NationsFilterItem) {
                variant35 = (NationsFilterItem) obj;
            }
            if (obj instanceof LeaguesFilter) {
                variant36 = (LeaguesFilter) obj;
            }
            if (obj instanceof TeamFilter) {
                variant37 = (TeamFilter) obj;
            }
            if (obj instanceof ScoreFilter) {
                variant38 = (ScoreFilter) obj;
            }
            if (obj instanceof TimeFilter) {
                variant39 = (TimeFilter) obj;
            }
            if (obj instanceof TierFilter) {
                variant40 = (TierFilter) obj;
            }
            if (obj instanceof HeightFilterParam) {
                variant41 = (HeightFilterParam) obj;
            }
            if (obj instanceof AccelerateFilterItem) {
                variant42 = (AccelerateFilterItem) obj;
            }
            if (obj instanceof StatSummaryFilter) {
                variant43 = (StatSummaryFilter) obj;
            }
            if (obj instanceof FilterGenderSelectedEvent) {
                variant44 = (FilterGenderSelectedEvent) obj;
            }
            if (obj instanceof FormFilter) {
                variant45 = (FormFilter) obj;
            }
            if (obj instanceof NameFilter) {
                variant46 = (NameFilter) obj;
            }
            if (obj instanceof OrderFilter) {
                variant47 = (OrderFilter) obj;
            }
            if (obj instanceof ExtraFilter) {
                // After this last check, any number of slots 21 to 48 may refer to obj, while
                // slots 1 to 20 are all null.
                variant48 = (ExtraFilter) obj;
            }
        }
    }

    /**
     * Returns the first non-null slot in the order below. Since every filled slot is the
     * constructor's argument, the result is that argument or null.
     */
    public FilterParam getVariant() {
        if (variant01 != null) return variant01;
        if (variant02 != null) return variant02;
        if (variant03 != null) return variant03;
        if (variant04 != null) return variant04;
        if (variant05 != null) return variant05;
        // variant07 is checked before variant06. The constructor sets at most one of the first
        // twenty slots, so this order does not change the result.
        if (variant07 != null) return variant07;
        if (variant06 != null) return variant06;
        if (variant08 != null) return variant08;
        if (variant09 != null) return variant09;
        if (variant10 != null) return variant10;
        if (variant11 != null) return variant11;
        if (variant12 != null) return variant12;
        if (variant13 != null) return variant13;
        if (variant14 != null) return variant14;
        if (variant15 != null) return variant15;
        if (variant16 != null) return variant16;
        if (variant17 != null) return variant17;
        if (variant18 != null) return variant18;
        if (variant19 != null) return variant19;
        if (variant20 != null) return variant20;
        // From here on more than one slot may be set. The lowest-numbered one is returned, and it
        // is the same object held in any other set slot.
        if (variant21 != null) return variant21;
        if (variant22 != null) return variant22;
        if (variant23 != null) return variant23;
        if (variant24 != null) return variant24;
        if (variant25 != null) return variant25;
        if (variant26 != null) return variant26;
        if (variant27 != null) return variant27;
        if (variant28 != null) return variant28;
        if (variant29 != null) return variant29;
        if (variant30 != null) return variant30;
        if (variant31 != null) return variant31;
        if (variant32 != null) return variant32;
        if (variant33 != null) return variant33;
        if (variant34 != null) return variant34;
        if (variant35 != null) return variant35;
        if (variant36 != null) return variant36;
        if (variant37 != null) return variant37;
        if (variant38 != null) return variant38;
        if (variant39 != null) return variant39;
        if (variant40 != null) return variant40;
        if (variant41 != null) return variant41;
        if (variant42 != null) return variant42;
        if (variant43 != null) return variant43;
        if (variant44 != null) return variant44;
        if (variant45 != null) return variant45;
        if (variant46 != null) return variant46;
        if (variant47 != null) return variant47;
        if (variant48 != null) return variant48;
        // Reached when obj was null or matched none of the forty-eight types.
        return null;
    }
}
