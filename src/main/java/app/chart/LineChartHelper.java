/*
 * Configures an MPAndroidChart LineChart and fills it with one time series. The constructor
 * applies a fixed style: white background, no description, hidden legend, right axis off, x labels
 * hidden, axes starting at zero and 500 ms animations. setChartData turns (timestamp, value) pairs
 * into entries at x = index, and its x-axis formatter maps an index back to its timestamp to build
 * a date string. setFillDrawable only changes data that has already been set, so it must come
 * after setChartData. showMarker and setLeftAxisRange can be called to add a value popup or fix
 * the y range.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

public class LineChartHelper {

    private LineChart chart;
    /**
     * The axis and legend fields refer to the chart's own component objects, which setupChart
     * fetches again.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;

    public LineChartHelper(LineChart chart) {
        this.chart = chart;
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis = chart.getXAxis();

        // Setup runs after the fields are assigned, and it works on the same chart instance.
        setupChart(chart);
    }

    private void setupChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        //chart背景
        chart.setBackgroundColor(Color.WHITE);
        //chart边界
        chart.setDrawBorders(false);
//禁用双击缩放
        chart.setDoubleTapToZoomEnabled(false);

        chart.animateY(500);
        chart.animateX(500);
        //禁用描述文本
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

//x轴
        xAxis = chart.getXAxis();
//y轴,左
        leftAxis = chart.getAxisLeft();
//y轴,右
        rightAxis = chart.getAxisRight();

        xAxis.setDrawLabels(false);
        rightAxis.setDrawLabels(false);
        leftAxis.setDrawLabels(true);

        rightAxis.setEnabled(false);
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 matches the first entry's index. A granularity of 1 keeps axis steps on
        // whole indices, so the formatter receives integer positions.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        // Until setLeftAxisRange lowers this minimum, points below zero fall outside the visible
        // range.
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);
        legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
// The legend is styled but then disabled, so its settings show only if it is enabled later.
legend.setEnabled(false);

    }

    public void showMarker(Context context, String prefix, List<String> labels, int decimalPlaces) {
        ChartMarkerView marker = new ChartMarkerView(context, prefix, labels, decimalPlaces);
        // The marker needs the chart reference because its refreshContent reads the chart's line
        // data.
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.setDrawHighlightPoint(true);
        chart.setHighLightPointInnerRadius(EditTextUtils.dpToPx(context, 6f));
        chart.setHighLightPointStrokeWidth(EditTextUtils.dpToPx(context, 2f));
        chart.invalidate();
    }

    public void setFillDrawable(Drawable drawable) {
        // This does nothing when no data has been set; otherwise only the first data set is
        // filled.
        if (chart.getData() == null) {
            return;
        }
        if (chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = chart.getData().getDataSetByIndex(0);
            set1.setDrawFilled(true);
            set1.setFillDrawable(drawable);
            chart.invalidate();
        }
    }

    /**
     * A null mode falls back to CUBIC_BEZIER. Circles, circle holes and value text are set here as
     * defaults that setChartData partly overrides.
     */
    private void styleDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
//设置颜色
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
//线条宽度
        dataSet.setLineWidth(1.0f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircles(false);
//是否画点上显示数值
        dataSet.setDrawValues(false);
//是否画圆点
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(10f);
//是否填充
        dataSet.setDrawFilled(false);
        dataSet.setFormLineWidth(1);
        dataSet.setFormSize(15f);
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * The maximum comes first and the minimum second, and both replace any range set before.
     */
    public void setLeftAxisRange(float max, float min) {
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        chart.invalidate();
    }

    /**
     * Each pair holds a millisecond timestamp (first) and a y value (second). hideFlags needs an
     * entry for every point. valueLabels is handed to setCircleColors, so it must hold one color
     * int per point. gridColor affects only the left axis grid.
     */
    public void setChartData(final List<Pair<Long, Double>> points, List valueLabels, final List<Boolean> hideFlags, String label, int color, int gridColor, int
            floatScale) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // The x position is the list index rather than the timestamp, which lets the formatter
            // and the marker look points up by index.
            values.add(new Entry(i, points.get(i).second.floatValue()));
        }
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(Color.BLACK);


        leftAxis.setGridColor(gridColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo wraps out-of-range positions; with 5 points, a value of 7 gives index
                // 2.
                int index = ((int) value) % points.size();
                // A flagged point gets an empty label, so its date is not drawn.
                if(hideFlags.get(index)){
                    return "";
                }
                long time = points.get(index).first;
                String timeStr;
                SimpleDateFormat y = new SimpleDateFormat("yyyy");
                // Years are compared in the default time zone. A point in the current year shows
                // as "MM-dd", and one from any other year shows as "yyyy-MM-dd".
                int yyyy = Integer.valueOf(y.format(new Date(time)));
                int yyyy2 = Integer.valueOf(y.format(new Date(System.currentTimeMillis())));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format2 = new SimpleDateFormat("MM-dd");
                if (yyyy == yyyy2) {
                    timeStr = format2.format(new Date(time));
                } else {
                    timeStr = format.format(new Date(time));
                }
                return timeStr;
            }

        });
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.BLACK);
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left axis labels are always formatted with two decimal places.
                return NumberFormatUtils.formatDecimal((double) value, 2);
            }

        });

        LineDataSet set;
        //新建一个dataSet
        set = new LineDataSet(values, label);
        styleDataSet(set, color, LineDataSet.Mode.CUBIC_BEZIER);
        // Values are shown as percentages with the ".00" pattern: 0.1234 becomes "12.34%", and
        // 0.005 becomes ".50%" because the pattern has no required integer digit. Values stay
        // hidden unless drawing them is turned on.
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat decimalFormat = new DecimalFormat(".00");
                float percent = value * 100;
                return decimalFormat.format(percent) + "%";
            }
        });
        // These lines override the styleDataSet defaults with visible solid circles of radius 4
        // colored per point, and LINEAR mode replaces the cubic bezier passed just above.
        set.setCircleRadius(4f);
        set.setDrawCircles(true);
        set.setDrawCircleHole(false);
        set.setCircleColors(valueLabels);
        set.setMode(LineDataSet.Mode.LINEAR);

//将dataSet 添加到dataSets
        LineData data = new LineData(set);
//设置数据
        chart.setData(data);
    }

}
