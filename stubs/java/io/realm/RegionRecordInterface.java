// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.RegionRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface RegionRecordInterface {
    void setRank(long rank);

    void setId(long id);

    long getId();

    String getLabel();

    void setLabel(String label);

    long getRank();
}
