package filter;

/**
 * Told what happens to a filter item's entries while its dialog is open.
 */
public interface ItemCallback<T> {

    /** The dialog was confirmed with these entries. */
    void onSelectItems(T items);

    /** The selection was cleared back to its start. */
    void onClearItems(T items);

    /** The dialog was left without confirming; the entries are back as they were. */
    void onRestoreItems(T items);

    void onDismissItems(T items);

    /** Returning false keeps the dialog open on confirm. */
    boolean canSelectItems(T items);
}
