// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.FlagRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface FlagRecordInterface {
    boolean isEnabled();

    boolean isLocked();

    void setId(long id);

    long getId();

    void setEnabled(boolean enabled);

    void setLocked(boolean locked);
}
