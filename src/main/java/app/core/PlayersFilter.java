package app.core;

import lombok.Getter;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import java.util.ArrayList;

@Getter
public class PlayersFilter {

    private ArrayList<SearchPlayer> list;


    public PlayersFilter(ArrayList<SearchPlayer> list) {
        this.list = list;
    }
}
