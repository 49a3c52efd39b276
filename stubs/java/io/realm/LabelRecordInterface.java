// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.LabelRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface LabelRecordInterface {
    void setId(long id);

    long getId();

    String getCaption();

    void setCaption(String caption);
}
