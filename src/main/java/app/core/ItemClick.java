package app.core;

/**
 * A tapped insight: the club player it is about.
 */
public interface ItemClick {

    ClubPlayerInfo getData();
}
