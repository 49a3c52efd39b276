// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.highlight.Highlight): the highlighted value
// handed to a marker. Plain stand-in: the charts draw nothing and highlight nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
