/*
 * A popup marker for an import-history chart that shows the highlighted point's value and a date
 * read from list entries at the point's x index. The constructor used picks the mode. With a
 * single date list, the content is just the value. With paired club and win lists, the value is
 * compared against both lists at that index so it can be labeled and colored as matches or wins.
 * Dates stored as "yyyy-MM-dd" are shown as "dd MMM".
 */
package com.renvevan.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.Date;
import java.util.List;

import app.core.ImportHistoryGraphData;
import app.core.ViewUtils3;

public class ImportHistoryGraphMarker extends MarkerView {

	@Bind(R.id.marker_background_view) ViewGroup parentLayout;
	@Bind(R.id.text_content) TextView tvContent;
	@Bind(R.id.text_date) TextView tvDate;

	private List<ImportHistoryGraphData> dateEntries;
	private List<ImportHistoryGraphData> clubEntries;
	private List<ImportHistoryGraphData> winEntries;

	/**
	 * Computed on first use and then reused for every later highlight.
	 */
	private MPPointF offset;
	
	public ImportHistoryGraphMarker(Context context, int layoutResource, List<ImportHistoryGraphData> dateEntries) {
		super(context, layoutResource);
		this.dateEntries = dateEntries;
		ButterKnife.bind(this,this);
	}
	
	public ImportHistoryGraphMarker(Context context, int layoutResource, List<ImportHistoryGraphData> clubEntries, List<ImportHistoryGraphData> winEntries) {
		super(context, layoutResource);
		this.clubEntries = clubEntries;
		this.winEntries = winEntries;
		ButterKnife.bind(this,this);
	}

	@Override
	public MPPointF getOffset() {
		if (offset == null) {
			// Shifting left by half the width and up by the full height centres the marker above
			// the point; for example, a 100 by 40 marker gets the offset (-50, -40).
			offset = new MPPointF(-(getWidth() / 2), -getHeight());
		}
		return offset;
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		Float xIndex = e.getX();
		// The date is cleared first, so a date from a previously highlighted point never lingers
		// when the lookup below finds no date or fails.
		tvDate.setText("");

		// The x value is truncated to an index, so 2.7 reads entry 2. An index at or past the end
		// of the list skips this branch and leaves the content text as it was.
		if (dateEntries != null && dateEntries.size() > xIndex.intValue()) {
			tvContent.setText(Utils.formatNumber(e.getY(), 0, true));

			// If parsing fails, tvDate stays empty.
			try {
				String date = dateEntries.get(xIndex.intValue()).getDate();
				if (date != null) {
					Date convertedDate = ViewUtils3.parseDate("yyyy-MM-dd", date);
					tvDate.setText(ViewUtils3.formatDate("dd MMM", convertedDate));
				}
			} catch (Exception ex) {
				// Just ignore, simply date will not be displayed
			}

		}
		// Both lists must cover the index, because values are read from both of them below.
		if (clubEntries != null && clubEntries.size() > xIndex.intValue() && winEntries != null && winEntries.size() > xIndex.intValue()) {
			try {
				String date = clubEntries.get(xIndex.intValue()).getDate();
				if (date != null) {
					Date convertedDate = ViewUtils3.parseDate("yyyy-MM-dd", date);
					tvDate.setText(ViewUtils3.formatDate("dd MMM", convertedDate));
				}
			} catch (Exception ex) {
				// Just ignore, simply date will not be displayed
			}

			float club = clubEntries.get(xIndex.intValue()).getValue();
			float win = winEntries.get(xIndex.intValue()).getValue();

			// This is an exact float comparison, and club is tested first. So when the club and
			// win values are equal, the point is labeled as matches. A value that matches neither
			// gets plain text and keeps its earlier color.
			if (e.getY() == club) {
				tvContent.setText(String.format(FbApplication.getDataController().getString(R.string.import_graph_matches), Utils.formatNumber(e.getY(), 0, true)));
				tvContent.setTextColor(FbApplication.getDataController().getColorSafe(R.color.import_history_club_graph));
			} else if (e.getY() == win) {
				tvContent.setText(String.format(FbApplication.getDataController().getString(R.string.import_graph_wins), Utils.formatNumber(e.getY(), 0, true)));
				tvContent.setTextColor(FbApplication.getDataController().getColorSafe(R.color.import_history_wins_graph));
			}else {
				tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
			}

		}

		// The parent call measures and lays out the marker, so it must come after the texts change
		// for the marker to be sized to the new content.
		super.refreshContent(e, highlight);
	}
}
