/*
 * Turns a tap on a featured Squad Battles row into a FragmentRequest for
 * SquadBattlesSquadFragment, registered through AppServices, with the squad's id and name as its
 * arguments.
 */
package common;

import android.os.Bundle;

import com.renvevan.mvp.squad_battles.squad.SquadBattlesSquadFragment;

import app.core.AppServices;
import app.core.FragmentRequest;
import app.core.ItemClickListener;
import x.SquadBattlesFeaturedItem;

/**
 * Taps on the Squad Battles rows: a featured squad opens on its pitch.
 */
public class SquadBattlesItemFactory implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        // Other row types, and featured rows without a player, are ignored, so getId and getName
        // are never called on null.
        if (item instanceof SquadBattlesFeaturedItem && ((SquadBattlesFeaturedItem) item).getPlayer() != null) {
            onPlayerClicked(((SquadBattlesFeaturedItem) item).getPlayer().getId(), ((SquadBattlesFeaturedItem) item).getPlayer().getName());
        }
    }

    public void onPlayerClicked(String squadId, String name) {
        Bundle args = new Bundle();
        // The id and title travel under these two keys; a null name is stored as null.
        args.putString("SQUAD_CREATION_ID", squadId);
        args.putString("SQUAD_CREATION_TITLE", name);
        AppServices.register(new FragmentRequest(SquadBattlesSquadFragment.class, args));
    }
}
