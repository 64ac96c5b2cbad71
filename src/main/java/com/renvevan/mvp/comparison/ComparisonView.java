package com.renvevan.mvp.comparison;

import com.renvevan.model.Player;

/**
 * The two-player comparison screen as its presenter drives it: each chosen pair is shown.
 */
public interface ComparisonView {

    void showComparison(Player player1, Player player2);
}
