// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.utils.ViewPortHandler): the drawing area of
// a chart, handed to value formatters. Plain stand-in: the charts draw nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
