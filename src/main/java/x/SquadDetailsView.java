package x;

/**
 * The community squad screen as its presenter drives it: the builder's pitch, bench, header and
 * price bar, with its background.
 */
public interface SquadDetailsView extends SquadBuilderView {

    void onSquadReset();

    void onSquadClear();

    void onSquadLoadDone();

    void setBackgroundImage();

    boolean isCommunity();
}
