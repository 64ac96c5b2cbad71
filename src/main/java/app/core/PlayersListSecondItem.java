/*
 * Holds one player search result for a list row: the wrapped player plus a display name, rating,
 * position and image, which stay null until their setters are called. It reports its row layout
 * through getCount.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayersListSecondItem  implements Countable{
	
	private String name = null;
	private String rating = null;
	private String position = null;
	private Drawable image = null;
	private SearchPlayer player;
 
	public PlayersListSecondItem(SearchPlayer player) {
		this.player = player;
	}

	@Override
	public int getCount() {
		// Returns a layout resource id, not a count, naming the row layout this item uses.
		return R.layout.item_players_list_second;
	}
	

	public Drawable getImage() {
		return image;
	}

	public String getRating() {
		return rating;
	}
	
	public String getPosition() {
		return position;
	}
	
	public String getName() {
		return name;
	}
	
	public SearchPlayer getPlayer() {
		return player;
	}
 
	public void setImage(Drawable image) {
		this.image = image;
	}
 
	public void setRating(String rating) {
		this.rating = rating;
	}
	
	public void setPosition(String position) {
		this.position = position;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
