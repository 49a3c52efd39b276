// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.AddressRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface AddressRecordInterface {
    void setId(long id);

    long getId();

    String getStreet();

    void setStreet(String street);
}
