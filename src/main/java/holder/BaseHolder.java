package holder;

/** Base class of the holders (see app.holder.ValueHolder). */
public abstract class BaseHolder {
}
