/*
 * Shows a popup over the highlighted point of a line chart, with a prefixed, formatted y value
 * and, when available, a text label for that x position. The constructor inflates the marker
 * layout and keeps its two text views. refreshContent reads the matching entry from the chart's
 * data sets by x index before the base class lays the popup out. getOffset places the popup
 * centred above the point.
 */
package app.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

public class ChartMarkerView extends MarkerView {
    private String prefix;
    private List<String> labels;
    private int decimalPlaces;
    private TextView valueView;
    private TextView valueView2;

    public ChartMarkerView(Context context, String prefix, List<String> labels, int decimalPlaces) {
        super(context, R.layout.layout_markview);
        this.prefix = prefix;
        this.labels = labels;
        this.decimalPlaces = decimalPlaces;
        valueView = (TextView) findViewById(ViewIds.tv_value1);
        valueView2 = (TextView) findViewById(ViewIds.tv_value2);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            List dataSets = ((LineChart) chart).getLineData().getDataSets();
            for (int j = 0; j < dataSets.size(); j++) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(j);
                // The entry's x value is used as a list index, so the data sets must place entries
                // at x = 0, 1, 2, and so on, as LineChartHelper.setChartData does.
                int index = (int) e.getX();
                Entry e2 = dataSet.getValues().get(index);
                float value = e2.getY();
                // Each pass of the loop overwrites the text, so with several data sets the last
                // set's value is the one shown.
                valueView.setText(prefix + NumberFormatUtils.formatDecimal((double) value, decimalPlaces));
                // The label is shown only when a labels list exists and holds at least as many
                // items as there are data sets.
                if (labels != null && labels.size() >= dataSets.size()) {
                    valueView2.setText(labels.get(index));
                }
            }
        }
        // The base call runs after the texts are set, so it measures and lays out the updated
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // For a 200 x 80 px marker the offset is (-100, -80), which centres it horizontally with
        // its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
