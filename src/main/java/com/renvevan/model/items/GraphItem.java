package com.renvevan.model.items;

import java.util.Date;

import app.core.PlayerInfoGraphItem;
import app.core.PlayerInformationData;

/**
 * A price graph page of the player info row; the daily page takes the range the user picks.
 */
public class GraphItem extends PlayerInfoGraphItem {

    public GraphItem(String typeParam, String hourlyDate, PlayerInformationData player) {
        super(typeParam, hourlyDate, player);
    }

    public void setFromDate(Date fromDate) {
        setRangeFrom(fromDate);
    }

    public void setToDate(Date toDate) {
        setRangeTo(toDate);
    }
}
