// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.NoteRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface NoteRecordInterface {
    void setId(long id);

    long getId();

    String getText();

    void setText(String text);
}
