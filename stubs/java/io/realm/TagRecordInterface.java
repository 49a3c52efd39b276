// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.TagRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface TagRecordInterface {
    void setId(long id);

    long getId();

    String getTag();

    void setTag(String tag);
}
