package shared;

/**
 * A list listener that can also delete the squad of a row: year and id of the squad, the row's
 * position, and whether cancelling the confirmation removes the row anyway.
 */
public interface DeleteSquadListener {

    void onDeleteSquad(String year, String squadId, int position, boolean removeOnCancel);
}
