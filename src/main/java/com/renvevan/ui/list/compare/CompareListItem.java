package com.renvevan.ui.list.compare;

import app.core.Countable;

/**
 * A row of the saved compare sets list.
 */
public interface CompareListItem extends Countable {
}
