package com.taltator.addapptr

/**
 * DisplayIO specific options.
 *
 * @property interscrollerHeight height for interscroller ads.
 * @property interscrollerTopOffset top offset for interscroller ads.
 */
data class DisplayIOOptions(var interscrollerHeight: Int?, var interscrollerTopOffset: Int?)
