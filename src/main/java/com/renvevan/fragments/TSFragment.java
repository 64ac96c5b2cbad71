/*
 * Shows one player's traits and specialities as a two-column table built from row views. Once the
 * layout is inflated and bound, populateRows takes a player list and an index. It parses that
 * player's two comma-separated strings into text lists, clears the container, and adds a header
 * row plus up to sixteen data rows. Each data row is an inflated row layout wrapped in a
 * RowViewHolder, which binds its container and two text views.
 */
package com.renvevan.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.o;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.Player;

import java.util.ArrayList;
import java.util.List;

public class TSFragment extends o
{
    private static final String TAG = TSFragment.class.getName();

    /**
     * Set by each populateRows call to the list and index it was given.
     */
    protected List<Player> items;
    protected int position;
    protected Typeface typeface;

    @Bind(R.id.pager_ts_layout)
    LinearLayout mainLayout;

    @BindColor(R.color.white)
    protected int colorWhite;

    @BindColor(R.color.grey)
    protected int colorGrey;

    @BindColor(R.color.dark_blue)
    protected int colorDarkBlue;

    @BindString(R.string.ts_traits)
    protected String traitsText;

    @BindString(R.string.ts_specialities)
    protected String specialitiesText;



    /**
     * Inflates pager_ts without attaching it to the container and binds the annotated fields to
     * it; populateRows uses mainLayout, so it needs this binding to have run first.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.pager_ts, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        super.a(savedInstanceState);
    }

    public void populateRows(List<Player> items, int position)
    {
        // The font is loaded from assets on every call, before the bounds check, so it is set even
        // when no row is built.
        typeface = Typeface.createFromAsset(g().getAssets(), "fonts/OpenSans-Light.ttf");
        this.items = items;
        this.position = position;

        // A null list or an out-of-range position leaves the existing rows untouched, since
        // removeAllViews is only reached inside this check.
        if (items != null && items.size() > position)
        {

            String traits = items.get(position).getTraits();
            String specialities = items.get(position).getSpecialities();


            // A literal "null" string, in any letter case, is handled like a missing value and
            // yields no entries.
            if (traits == null || traits.equalsIgnoreCase("null"))
            {
                traits = "";
            }

            if (specialities == null || specialities.equalsIgnoreCase("null"))
            {
                specialities = "";
            }

            ArrayList<String> tempTraitsArray = new ArrayList<>();

            if (!traits.isEmpty())
            {
                // Each comma-separated part keeps only the text between its first and second
                // apostrophes. For example, "x'Leader'" splits to ["x", "Leader"] and adds
                // "Leader"; a part with no apostrophe gives one piece and is skipped.
                String[] pairs = traits.split(",");
                if (pairs.length > 0)
                {
                    for (String key : pairs) //iterate through the pairs
                    {

                        String[] keyValue = key.split("'"); //split the pairs to get key and value

                        if (keyValue.length > 1)
                        {
                            tempTraitsArray.add(keyValue[1]);
                        }

                    }
                }
            }

            ArrayList<String> tempSpecialitiesArray = new ArrayList<>();

            if (!specialities.isEmpty())
            {
                // Parsed the same way as traits, so each part needs an apostrophe-quoted value to
                // produce an entry.
                String[] pairs = specialities.split(",");
                if (pairs.length > 0)
                {
                    for (String key : pairs) //iterate through the pairs
                    {

                        String[] keyValue = key.split("'"); //split the pairs to get key and value

                        if (keyValue.length > 1)
                        {
                            tempSpecialitiesArray.add(keyValue[1]);
                        }

                    }
                }
            }

            int tempTraitsSize = tempTraitsArray.size();
            int tempSpecialitiesSize = tempSpecialitiesArray.size();

            // Clearing first keeps repeated calls from stacking new rows under old ones.
            mainLayout.removeAllViews();

            // Row 0 is the header and rows 1 to 16 show list item i-1, so at most sixteen entries
            // of each list are displayed.
            for (int i = 0; i < 17; i++)
            {
                boolean isEmpty = false;

                View view = LayoutInflater.from(h())
                        .inflate(R.layout.traits_and_specialities_row, null, false);
                RowViewHolder holder = new RowViewHolder(view);


                if (i == 0)
                { //This is the first row
                    holder.mainLayout.setBackgroundColor(colorDarkBlue);
                    holder.child1TextView1.setText(traitsText);
                    holder.child2TextView1.setText(specialitiesText);
                    holder.child1TextView1.setTextColor(colorWhite);
                    holder.child2TextView1.setTextColor(colorWhite);
                    holder.child1TextView1.setTypeface(typeface);
                    holder.child2TextView1.setTypeface(typeface);
                }
                else
                { //All other rows
                    holder.child1TextView1.setTypeface(typeface);
                    holder.child2TextView1.setTypeface(typeface);


                    // isEmpty marks that no trait exists for this row; it is cleared below if a
                    // speciality exists, so a row is dropped only when both lists have run out.
                    // For example, with 3 traits and 5 specialities, rows 1-3 show both, rows 4-5
                    // show only a speciality, and rows 6-16 are not added.
                    if (tempTraitsSize > 0)
                    {
                        if (tempTraitsSize >= i)
                        { //it means that fields can be collected from the array

                            String fieldName = tempTraitsArray.get(i - 1);
                            holder.child1TextView1.setText(fieldName);

                        }
                        else
                        {
                            isEmpty = true;
                            holder.child1TextView1.setText("");
                        }
                    }
                    else
                    { //If the traits array is empty

                        isEmpty = true;
                        holder.child1TextView1.setText("");
                    }

                    if (tempSpecialitiesSize > 0)
                    {
                        if (tempSpecialitiesSize >= i)
                        { //it means that fields can be collected from the array

                            String fieldName = tempSpecialitiesArray.get(i - 1);
                            holder.child2TextView1.setText(fieldName);
                            isEmpty = false;
                        }
                        else
                        {

                            holder.child2TextView1.setText("");
                        }
                    }
                    else
                    { //If the specialities array is empty

                        holder.child2TextView1.setText("");
                    }


                    //Set background colors
                    if (i % 2 == 0)
                    {
                        // Even data rows are white and odd ones grey, so the first row under the
                        // header is grey.
                        holder.mainLayout.setBackgroundColor(colorWhite);
                    }
                    else
                    {
                        holder.mainLayout.setBackgroundColor(colorGrey);
                    }
                }

                // The header row always passes this check, because isEmpty is only set in the
                // data-row branch.
                if (!isEmpty)
                {
                    mainLayout.addView(view);
                }

            }
        }

    }

    /**
     * Holds one inflated row's container and two text views; the constructor binds them to the
     * given view, so they are usable right after construction.
     */
    class RowViewHolder
    {
        @Bind(R.id.stats_and_info_row)
        LinearLayout mainLayout;

        @Bind(R.id.si_row_child_1_textview1)
        TextView child1TextView1;

        @Bind(R.id.si_row_child_2_textview1)
        TextView child2TextView1;

        public RowViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
