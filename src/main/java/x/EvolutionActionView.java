package x;

/**
 * The evolution actions menu, as its presenter fills it.
 */
public interface EvolutionActionView {

    void setEvolutionInfo(EvolutionActionInfo info);

    void close();
}
