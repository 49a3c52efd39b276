/*
 * Shows one log text chosen by the LOG_INDEX argument and refreshes it every 200 ms until its view
 * is destroyed. A daemon Timer fires off the main thread and posts updateLogText to the main
 * thread. Logs 0 and 3 show a clean button that clears their buffer in HttpServerManager and
 * redraws at once.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.ThreadManager;

import com.cytatix.operator.common.HttpServerManager;
import com.paifa.operator.R;

import java.util.Timer;
import java.util.TimerTask;

public class HttpLogFragment extends Fragment {

  private TextView logView;
  private Timer refreshTimer;
  int logIndex = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Requires arguments with LOG_INDEX, as set by HttpLogActivity's pager adapter.
    logIndex = getArguments().getInt("LOG_INDEX");
    View view = inflater.inflate(R.layout.fragment_http_log, container, false);
    logView = view.findViewById(R.id.tv_log);
    TextView cleanLog = view.findViewById(R.id.tv_clean);
    // Only the request log (0) and the offline state (3) can be cleared; for other logs the button
    // keeps the visibility set in the layout.
    if (logIndex == 0 || logIndex == 3) {
      cleanLog.setVisibility(View.VISIBLE);
    }
    cleanLog.setOnClickListener(v -> onCleanClicked(v));
    updateLogText();
    startRefresh();
    return view;
  }


  private void startRefresh() {
    // A daemon thread, so the timer does not keep the process alive; the first run comes after 200
    // ms and then every 200 ms.
    refreshTimer = new Timer("update for log" + logIndex, true);
    refreshTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // TimerTask runs on the timer thread, so the TextView update is posted to the main thread.
        ThreadManager.getInstance().runOnMain(this::refresh);
      }

      private void refresh() {
        updateLogText();
      }
    }, 200, 200);
  }

  @Override
  public void onDestroyView() {
    // Cancelling here stops the timer before logView belongs to a destroyed view.
    if (refreshTimer != null) {
      refreshTimer.cancel();
    }
    super.onDestroyView();
  }

  private void onCleanClicked(View v) {
    cleanLog();
    updateLogText();
  }

  private void updateLogText() {
    // Index to source: 0 request log, 1 offline version, 2 offline info, 3 offline state.
    switch (logIndex) {
      case 0:
        logView.setText(HttpServerManager.INSTANCE.getLogText());
        break;
      case 3:
        logView.setText(HttpServerManager.INSTANCE.getOfflineState());
        break;
      case 1:
        logView.setText(HttpServerManager.INSTANCE.getOfflineVersion());
        break;
      case 2:
        logView.setText(HttpServerManager.INSTANCE.getOfflineInfo());
        break;
    }
  }

  private void cleanLog() {
    // Matches the indices for which the clean button is shown; any other index changes nothing.
    switch (logIndex) {
      case 0:
        HttpServerManager.INSTANCE.clearLogBuffer();
        break;
      case 3:
        HttpServerManager.INSTANCE.clearOffline();
        break;
    }
  }
}
