// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.ProfileRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface ProfileRecordInterface {
    long getId();

    void setId(long id);

    String getName();

    void setName(String name);
}
