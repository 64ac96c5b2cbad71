/*
 * Feeds a GridView with Formation items, and each cell shows the formation's name and bitmap with
 * a selection frame sized to that bitmap. Lombok adds the getters and a constructor that takes the
 * list, while setItems is written by hand so that every replacement calls notifyDataSetChanged.
 * Cells are reused through a ViewHolder kept in the view's tag.
 */
package com.renvevan.mvp.choose_builder_formation.formation_category;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Formation;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class FormationGridAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount and getItem use it directly.
     */
    private List<Formation> items;

    public void setItems(List<Formation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Formation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.formation_in_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused cell may still show the pulse and frame from an earlier tap. Stopping the
            // animation and restoring the visibility captured at inflation resets the cell for the
            // new item.
            holder.selection.clearAnimation();
            holder.selection.setVisibility(holder.selectionVisibility);
        }
        Formation current = items.get(position);
        holder.text.setText(current.getName());
        Bitmap bitmap = current.getBitmap();
        holder.icon.setImageBitmap(bitmap);
        // The frame takes the bitmap's pixel size, so a 120x80 bitmap gives a 120x80 frame. Each
        // Formation therefore needs a non-null bitmap.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        holder.selection.setLayoutParams(params);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.formation_name)
        TextView text;

        @Bind(R.id.formation_icon)
        ImageView icon;

        @Bind(R.id.selection_formation)
        FrameLayout selection;

        /**
         * The visibility the frame had in the inflated layout, used to reset reused cells.
         */
        int selectionVisibility;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            selectionVisibility = selection.getVisibility();
        }
    }

}
