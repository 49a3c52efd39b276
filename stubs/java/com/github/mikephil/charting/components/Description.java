// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.Description): the chart's
// description text. Plain stand-in.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
