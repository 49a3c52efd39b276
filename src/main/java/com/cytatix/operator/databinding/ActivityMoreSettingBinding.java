/*
 * Wraps the activity_more_setting layout. Either inflate overload builds the view tree and passes
 * its root to bind, or bind can be called on a view inflated elsewhere. bind looks up every
 * required child by id and passes the results to the private constructor, which keeps them in
 * final public fields. The root must be a LinearLayout and every listed child must exist,
 * otherwise bind throws instead of returning a partly filled object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

/**
 * Instances come only from bind, since the constructor is private. Once built, every reference is
 * fixed for the binding's lifetime and points into the same view tree that getRoot returns.
 */
public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout. bind casts the view it receives to this type, so a
   * layout whose root is some other ViewGroup fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as setVisibility can be used on it without
   * a cast. The same holds for the other fields typed View below.
   */
  @NonNull
  public final View lineForDebug;

  @NonNull
  public final LinearLayout llBoss;

  /**
   * The four SwitchCompat fields expose checked state directly. Nothing in this class sets or
   * listens to that state, so the starting values come from the layout.
   */
  @NonNull
  public final SwitchCompat scLocalWeb;

  @NonNull
  public final View scLocalWebLine;

  @NonNull
  public final SwitchCompat scOffLine;

  @NonNull
  public final SwitchCompat scShowDebugToast;

  @NonNull
  public final View scShowDebugToastLine;

  @NonNull
  public final SwitchCompat scUsingCache;

  @NonNull
  public final SettingEditItem seiUrl;

  @NonNull
  public final View seiUrlLine;

  @NonNull
  public final SettingJumpItem sjiClearCache;

  @NonNull
  public final SettingJumpItem sjiCurrency;

  @NonNull
  public final SettingJumpItem sjiDataCrushAndRecover;

  @NonNull
  public final View sjiGoogleLine;

  @NonNull
  public final SettingJumpItem sjiHttpLog;

  @NonNull
  public final View sjiHttpLogLine;

  @NonNull
  public final SettingJumpItem sjiInventoryReset;

  @NonNull
  public final SettingJumpItem sjiPriceDecimal;

  @NonNull
  public final SettingJumpItem sjiQuantityDecimal;

  @NonNull
  public final SettingJumpItem sjiRecoverProduct;

  @NonNull
  public final SettingJumpItem sjiTraceAndLocation;

  @NonNull
  public final SettingJumpItem sjiVoiceBroadcast;

  @NonNull
  public final View tvWebvieDebug;

  /**
   * Only assigns the references and makes no null checks of its own. It relies on bind, its only
   * caller, having already rejected every null lookup.
   */
  private ActivityMoreSettingBinding(@NonNull LinearLayout rootView, @NonNull View lineForDebug,
      @NonNull LinearLayout llBoss, @NonNull SwitchCompat scLocalWeb,
      @NonNull View scLocalWebLine, @NonNull SwitchCompat scOffLine,
      @NonNull SwitchCompat scShowDebugToast, @NonNull View scShowDebugToastLine,
      @NonNull SwitchCompat scUsingCache, @NonNull SettingEditItem seiUrl,
      @NonNull View seiUrlLine, @NonNull SettingJumpItem sjiClearCache,
      @NonNull SettingJumpItem sjiCurrency, @NonNull SettingJumpItem sjiDataCrushAndRecover,
      @NonNull View sjiGoogleLine, @NonNull SettingJumpItem sjiHttpLog,
      @NonNull View sjiHttpLogLine, @NonNull SettingJumpItem sjiInventoryReset,
      @NonNull SettingJumpItem sjiPriceDecimal, @NonNull SettingJumpItem sjiQuantityDecimal,
      @NonNull SettingJumpItem sjiRecoverProduct, @NonNull SettingJumpItem sjiTraceAndLocation,
      @NonNull SettingJumpItem sjiVoiceBroadcast, @NonNull View tvWebvieDebug) {
    this.rootView = rootView;
    this.lineForDebug = lineForDebug;
    this.llBoss = llBoss;
    this.scLocalWeb = scLocalWeb;
    this.scLocalWebLine = scLocalWebLine;
    this.scOffLine = scOffLine;
    this.scShowDebugToast = scShowDebugToast;
    this.scShowDebugToastLine = scShowDebugToastLine;
    this.scUsingCache = scUsingCache;
    this.seiUrl = seiUrl;
    this.seiUrlLine = seiUrlLine;
    this.sjiClearCache = sjiClearCache;
    this.sjiCurrency = sjiCurrency;
    this.sjiDataCrushAndRecover = sjiDataCrushAndRecover;
    this.sjiGoogleLine = sjiGoogleLine;
    this.sjiHttpLog = sjiHttpLog;
    this.sjiHttpLogLine = sjiHttpLogLine;
    this.sjiInventoryReset = sjiInventoryReset;
    this.sjiPriceDecimal = sjiPriceDecimal;
    this.sjiQuantityDecimal = sjiQuantityDecimal;
    this.sjiRecoverProduct = sjiRecoverProduct;
    this.sjiTraceAndLocation = sjiTraceAndLocation;
    this.sjiVoiceBroadcast = sjiVoiceBroadcast;
    this.tvWebvieDebug = tvWebvieDebug;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind, so changes made through it show
   * in the live hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Root layout params that need a parent to resolve are therefore
   * dropped, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the call returns the layout root rather than the parent.
    // parent is still passed so the root's layout params are built against it.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first absent id instead of returning null, so any
   * binding it returns has every field set.
   */
  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // exactly the id that was not found. The check order decides which id is reported when several
    // are absent: if both sc_off_line and sji_currency are missing, the message names sc_off_line
    // because it is checked first.
    missingId: {
      id = R.id.line_for_debug;
      View lineForDebug = ViewBindings.findChildViewById(rootView, id);
      if (lineForDebug == null) {
        break missingId;
      }

      id = R.id.ll_boss;
      LinearLayout llBoss = ViewBindings.findChildViewById(rootView, id);
      if (llBoss == null) {
        break missingId;
      }

      id = R.id.sc_local_web;
      SwitchCompat scLocalWeb = ViewBindings.findChildViewById(rootView, id);
      if (scLocalWeb == null) {
        break missingId;
      }

      id = R.id.sc_local_web_line;
      View scLocalWebLine = ViewBindings.findChildViewById(rootView, id);
      if (scLocalWebLine == null) {
        break missingId;
      }

      id = R.id.sc_off_line;
      SwitchCompat scOffLine = ViewBindings.findChildViewById(rootView, id);
      if (scOffLine == null) {
        break missingId;
      }

      id = R.id.sc_show_debug_toast;
      SwitchCompat scShowDebugToast = ViewBindings.findChildViewById(rootView, id);
      if (scShowDebugToast == null) {
        break missingId;
      }

      id = R.id.sc_show_debug_toast_line;
      View scShowDebugToastLine = ViewBindings.findChildViewById(rootView, id);
      if (scShowDebugToastLine == null) {
        break missingId;
      }

      id = R.id.sc_using_cache;
      SwitchCompat scUsingCache = ViewBindings.findChildViewById(rootView, id);
      if (scUsingCache == null) {
        break missingId;
      }

      id = R.id.sei_url;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // but of another class therefore throws a ClassCastException here rather than being reported
      // as missing.
      SettingEditItem seiUrl = ViewBindings.findChildViewById(rootView, id);
      if (seiUrl == null) {
        break missingId;
      }

      id = R.id.sei_url_line;
      View seiUrlLine = ViewBindings.findChildViewById(rootView, id);
      if (seiUrlLine == null) {
        break missingId;
      }

      id = R.id.sji_clear_cache;
      SettingJumpItem sjiClearCache = ViewBindings.findChildViewById(rootView, id);
      if (sjiClearCache == null) {
        break missingId;
      }

      id = R.id.sji_currency;
      SettingJumpItem sjiCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sjiCurrency == null) {
        break missingId;
      }

      id = R.id.sji_data_crush_and_recover;
      SettingJumpItem sjiDataCrushAndRecover = ViewBindings.findChildViewById(rootView, id);
      if (sjiDataCrushAndRecover == null) {
        break missingId;
      }

      id = R.id.sji_google_line;
      View sjiGoogleLine = ViewBindings.findChildViewById(rootView, id);
      if (sjiGoogleLine == null) {
        break missingId;
      }

      id = R.id.sji_http_log;
      SettingJumpItem sjiHttpLog = ViewBindings.findChildViewById(rootView, id);
      if (sjiHttpLog == null) {
        break missingId;
      }

      id = R.id.sji_http_log_line;
      View sjiHttpLogLine = ViewBindings.findChildViewById(rootView, id);
      if (sjiHttpLogLine == null) {
        break missingId;
      }

      id = R.id.sji_inventory_reset;
      SettingJumpItem sjiInventoryReset = ViewBindings.findChildViewById(rootView, id);
      if (sjiInventoryReset == null) {
        break missingId;
      }

      id = R.id.sji_price_decimal;
      SettingJumpItem sjiPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (sjiPriceDecimal == null) {
        break missingId;
      }

      id = R.id.sji_quantity_decimal;
      SettingJumpItem sjiQuantityDecimal = ViewBindings.findChildViewById(rootView, id);
      if (sjiQuantityDecimal == null) {
        break missingId;
      }

      id = R.id.sji_recover_product;
      SettingJumpItem sjiRecoverProduct = ViewBindings.findChildViewById(rootView, id);
      if (sjiRecoverProduct == null) {
        break missingId;
      }

      id = R.id.sji_trace_and_location;
      SettingJumpItem sjiTraceAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (sjiTraceAndLocation == null) {
        break missingId;
      }

      id = R.id.sji_voice_broadcast;
      SettingJumpItem sjiVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (sjiVoiceBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_webvie_debug;
      View tvWebvieDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvWebvieDebug == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast is the only check made on the root's
      // type.
      return new ActivityMoreSettingBinding((LinearLayout) rootView, lineForDebug, llBoss,
          scLocalWeb, scLocalWebLine, scOffLine, scShowDebugToast, scShowDebugToastLine,
          scUsingCache, seiUrl, seiUrlLine, sjiClearCache, sjiCurrency, sjiDataCrushAndRecover,
          sjiGoogleLine, sjiHttpLog, sjiHttpLogLine, sjiInventoryReset, sjiPriceDecimal,
          sjiQuantityDecimal, sjiRecoverProduct, sjiTraceAndLocation, sjiVoiceBroadcast,
          tvWebvieDebug);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message is
    // readable. This runs only after a break, because the success path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
