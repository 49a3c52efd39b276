// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.ContactRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface ContactRecordInterface {
    void setId(long id);

    long getId();

    String getPhone();

    void setPhone(String phone);
}
