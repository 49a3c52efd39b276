package app.holder;

import holder.BaseHolder;

/** Base class for common Holders that hold a value. */
public abstract class ValueHolder extends BaseHolder {

  /** The value */
  final Object value;

  /** Creates with a value or null. */
  protected ValueHolder(Object value) {
    // The value may be null and cannot be reassigned afterwards.
    this.value = value;
  }
}
