// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.TicketRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface TicketRecordInterface {
    void setId(long id);

    long getId();

    String getCode();

    void setCode(String code);
}
