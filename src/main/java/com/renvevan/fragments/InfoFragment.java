/*
 * Shows one player's details as eight rows. showPlayerInfo stores the list and index. When the
 * index is below the list size, it reads that player's fields and writes them into the rows bound
 * in onCreateView. It must therefore be called after the view has been created.
 */
package com.renvevan.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.Player;
import com.renvevan.view.PlayerInfoRowLayout;

import java.util.List;

public class InfoFragment extends Fragment {

    private static final String TAG = InfoFragment.class.getName();

    protected List<Player> players;

    protected int position;

    @BindString(R.string.foot)
    String footText;

    // XML INJECT //
    @Bind(R.id.info_characteristics)
    PlayerInfoRowLayout rowInfoCharacteristics;
    @Bind(R.id.info_name_foot)
    PlayerInfoRowLayout rowNameFoot;
    @Bind(R.id.info_nation_def_workrate)
    PlayerInfoRowLayout rowNationDefWorkrate;
    @Bind(R.id.info_club_attack_workrate)
    PlayerInfoRowLayout rowClubAttackWorkrate;
    @Bind(R.id.info_league_weak_foor)
    PlayerInfoRowLayout rowLeagueWeakFoot;
    @Bind(R.id.info_position_skill_movies)
    PlayerInfoRowLayout rowPositionSkillMovies;
    @Bind(R.id.info_height)
    PlayerInfoRowLayout rowHeight;
    @Bind(R.id.info_revision)
    PlayerInfoRowLayout rowRevision;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A null list or a position at or past the end leaves the rows untouched, though players and
     * position are still replaced.
     */
    public void showPlayerInfo(List<Player> list, int position) {
        this.players = list;
        this.position = position;
        if (list != null && list.size() > position) {
            String name = list.get(position).getName();
            String nation = list.get(position).getNation();
            String clubAttackWorkrate = list.get(position).getClub();
            String leagueWeakFoot = list.get(position).getLeague();
            String height = list.get(position).getHeight();
            String positionName = list.get(position).getPosition();
            String revision = list.get(position).getRevision();
            String foot = list.get(position).getFoot();
            String defensiveWorkrate = list.get(position).getDefensiveWorkrate();
            String attakingWorkrate = list.get(position).getAttackingWorkrate();
            String weakFoot = list.get(position).getWeakFoot();
            String skillMoves = list.get(position).getSkillMoves();
            // The first row receives three nulls.
            rowInfoCharacteristics.setValues(null, null, null);
            // Appends the foot resource text after the player's foot value, separated by one
            // space. A null foot produces the text "null" before the resource text.
            String rightFoot = foot + " " + footText;
            rowNameFoot.setValues(name, rightFoot, null);
            // Each of these rows pairs a first value with a third: nation with defensive workrate,
            // club with attacking workrate, league with weak foot, and position with skill moves.
            // Only the name row uses the middle slot.
            rowNationDefWorkrate.setValues(nation, null, defensiveWorkrate);
            rowClubAttackWorkrate.setValues(clubAttackWorkrate, null, attakingWorkrate);
            rowLeagueWeakFoot.setValues(leagueWeakFoot, null, weakFoot);
            rowPositionSkillMovies.setValues(positionName, null, skillMoves);
            // Height and revision pass an empty string rather than null as the third value;
            // PlayerInfoRowLayout.setValues decides how the two differ.
            rowHeight.setValues(height, null, "");
            rowRevision.setValues(revision, null, "");
        }
    }
}
