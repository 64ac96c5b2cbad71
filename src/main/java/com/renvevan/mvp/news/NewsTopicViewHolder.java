/*
 * Shows a news topic as a coloured chip with its name, tinted from the topic's colour string and
 * clickable when a listener is given.
 */
package com.renvevan.mvp.news;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.GenericListItemNewsTopic;
import app.core.ItemClickListener;
import app.core.NewsTopic;

public class NewsTopicViewHolder extends BaseViewHolder<GenericListItemNewsTopic> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_topic)
    TextView textTopic;

    /**
     * Views are bound once here, so bind only updates their contents.
     */
    public NewsTopicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListItemNewsTopic item, int pos, ItemClickListener itemClickListener) {
        NewsTopic topic = item.getTopic();

        // With a null topic the chip is left as it was, including its text, colour and click
        // listener.
        if (topic != null) {
            textTopic.setText(topic.getName());
            try {
                // The colour comes without '#'; "ff0000" becomes "#ff0000". If parsing fails, the
                // chip's default colour is restored so no earlier topic's colour remains.
                layoutMain.setBackgroundColor(Color.parseColor("#" + topic.getColor()));
            } catch (Exception e) {
                layoutMain.setBackgroundResource(R.color.popup_bg_secondary_dark_new);
            }
            // set on click listener
            if (itemClickListener != null) {
                layoutMain.setOnClickListener(v -> itemClickListener.onItemClick(item));
            }
        }
    }
}
