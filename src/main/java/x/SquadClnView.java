package x;

/**
 * The clubs, leagues and nations popup, as its presenter drives it.
 */
public interface SquadClnView {

    void close();
}
