package app.core;

/**
 * One entry of the risers or fallers of the top movers answer.
 */
public class MoverEntry extends TopMoverPlayer {
}
