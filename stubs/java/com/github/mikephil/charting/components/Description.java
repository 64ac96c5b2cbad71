// Stand-in for MPAndroidChart (not served by any registry here): the chart's description. The app
// only switches it off and gives it no text, so the chart draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
