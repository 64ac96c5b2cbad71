// Stand-in for MPAndroidChart (not served by any registry here): the legend row (a colour square
// and the label of each data set that has one) under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
