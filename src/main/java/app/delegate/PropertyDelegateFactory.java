/*
 * Singleton factory; each createDelegate call returns a new PropertyDelegateImpl, so no delegate
 * is shared between callers.
 */
package app.delegate;

public final class PropertyDelegateFactory {
  public static final PropertyDelegateFactory INSTANCE = new PropertyDelegateFactory();

  private PropertyDelegateFactory() {
  }

  public final PropertyDelegate createDelegate() {
    return new PropertyDelegateImpl();
  }
}
