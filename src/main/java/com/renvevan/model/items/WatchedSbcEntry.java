package com.renvevan.model.items;

import app.core.SbcInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * A watched SBC as the previous filters list shows it.
 */
@Getter
@Setter
public class WatchedSbcEntry {

    private SbcInfo sbc;
}
