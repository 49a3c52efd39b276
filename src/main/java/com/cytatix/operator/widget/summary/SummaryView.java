/*
 * A compound view that shows summary statistics either inline, for a single item, or in a
 * SummaryPopupWindow, for several items, with an optional public/private toggle. The collapsed
 * flag decides what a tap on the viewing-statistics text does: when collapsed it is forwarded to
 * the listener stored by setOnClickListener, otherwise the summary is shown. setItems and expand
 * clear the flag, and collapse sets it. setActivity is needed before a multi-item summary is
 * shown, since the popup is positioned with that activity.
 */
package com.cytatix.operator.widget.summary;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

import java.util.List;

public class SummaryView extends RelativeLayout {
    private Activity activity;
    private Context context;

    private View statisticsLine;
    private TextView viewingStatisticsText, publicSeaText, privateSeaText;
    private LinearLayout summaryLayout;
    private TextView summaryText, summaryValueText;
    private List items;
    /**
     * Starts true, so taps go to the external listener until setItems or expand is called.
     */
    private boolean collapsed = true;
    /**
     * Created on the first multi-item display and reused afterwards.
     */
    private SummaryPopupWindow popup;
    /**
     * Filled by the overridden setOnClickListener, so taps on the view itself trigger nothing and
     * only the statistics text forwards them.
     */
    private View.OnClickListener clickListener;
    private OnHighSeasSelectedListener highSeasListener;

    public interface OnHighSeasSelectedListener {
        void onSelected(boolean isPublicHighSea);
    }

    public SummaryView(Context context) {
        super(context);
        initViews(context);
    }

    public SummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        // Passing this as the root attaches the inflated children directly to this layout.
        View self = View.inflate(context, R.layout.view_summary, this);
        summaryLayout = self.findViewById(R.id.ll_summary);
        summaryText = self.findViewById(R.id.tv_summary);
        summaryValueText = self.findViewById(R.id.tv_summary_value);

        statisticsLine = self.findViewById(R.id.statistics_line);
        viewingStatisticsText = self.findViewById(R.id.tv_viewing_statistics);
        viewingStatisticsText.setOnClickListener(this::onViewingStatisticsClick);

        privateSeaText = self.findViewById(R.id.tv_private_sea);
        publicSeaText = self.findViewById(R.id.tv_public_sea);
        publicSeaText.setOnClickListener(this::onPublicSeaClick);
        privateSeaText.setOnClickListener(this::onPrivateSeaClick);
    }


    /**
     * For example, after collapse() a tap calls clickListener; after setItems(list, false) the
     * same tap shows the summary.
     */
    private void onViewingStatisticsClick(View v) {
        if (collapsed) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else {
            showSummary();
        }
    }

    private void onPublicSeaClick(View v) {
        selectSea(true);
    }

    private void onPrivateSeaClick(View v) {
        selectSea(false);
    }

    /**
     * Null or empty items do nothing. One item is shown inline and replaces the button; two or
     * more open the popup anchored at statisticsLine.
     */
    private void showSummary() {
        if (items != null && !items.isEmpty()) {
            if (items.size() == 1) {
                summaryLayout.setVisibility(VISIBLE);
                viewingStatisticsText.setVisibility(GONE);
                SummaryItem item = (SummaryItem) items.get(0);
                summaryText.setText(item.getTitle());
                summaryValueText.setText(item.getValue());
            } else {
                if (popup == null) {
                    popup = new SummaryPopupWindow(context);
                }
                popup.setItems(items);
                ScreenUtils2.showPopupWindow(activity, statisticsLine, popup);
            }
        }
    }

    /**
     * The two options are exclusive, and the listener is notified on every tap, even if that
     * option is already selected.
     */
    private void selectSea(boolean isPublic) {
        publicSeaText.setSelected(isPublic);
        privateSeaText.setSelected(!isPublic);
        if (highSeasListener != null) {
            highSeasListener.onSelected(isPublic);
        }
    }

    public void expand() {
        collapsed = false;
        summaryLayout.setVisibility(VISIBLE);
        viewingStatisticsText.setVisibility(GONE);
    }

    public void collapse() {
        collapsed = true;
        summaryLayout.setVisibility(GONE);
        viewingStatisticsText.setVisibility(VISIBLE);
    }

    /**
     * Clears collapsed even when show is false, so the next tap on the statistics text shows these
     * items.
     */
    public void setItems(List items, boolean show) {
        this.items = items;
        collapsed = false;
        if (show) {
            showSummary();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<SummaryItem> items) {
        setItems(items, true);
    }

    /**
     * Reveals both toggles and preselects private without calling the listener.
     */
    public void setHighSeasListener(OnHighSeasSelectedListener highSeasListener) {
        this.highSeasListener = highSeasListener;
        publicSeaText.setVisibility(VISIBLE);
        privateSeaText.setVisibility(VISIBLE);
        privateSeaText.setSelected(true);
    }

    /**
     * Does not call super, so no listener is registered on the layout itself.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
