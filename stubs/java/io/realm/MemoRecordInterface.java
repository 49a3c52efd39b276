// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.MemoRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface MemoRecordInterface {
    void setId(long id);

    long getId();

    String getBody();

    void setBody(String body);
}
