/*
 * Holds a player tab's icon and title views, which its view binder fills in.
 */
package com.renvevan.mvp.player;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

public class PlayerTabItemViewHolder {

    @Bind(R.id.player_tab_imageview)
    ImageView iconImageView;
    @Bind(R.id.player_tab_textview)
    TextView titleImageView;
}
