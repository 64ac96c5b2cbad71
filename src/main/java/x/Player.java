package x;

import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * A scanned card as a result row reads it: the recognised player and its id (null when the scan
 * did not recognise the card), and the name, detail, id and image read from the card.
 */
public interface Player {

    SearchPlayer getPlayer();

    String getPlayerId();

    String getName();

    String getRating();

    String getPosition();

    String getVersion();
}
