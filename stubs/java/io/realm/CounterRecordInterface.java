// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.CounterRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface CounterRecordInterface {
    void setTotal(long total);

    long getTotal();

    void setId(long id);

    long getId();

    String getUnit();

    void setUnit(String unit);
}
