// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.OrderRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface OrderRecordInterface {
    void setId(long id);

    long getId();

    String getTitle();

    void setTitle(String title);

    long getAmount();

    void setAmount(long amount);
}
