// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.CustomerRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface CustomerRecordInterface {
    void setCompany(String company);

    String getNotes();

    void setId(long id);

    long getId();

    String getNickname();

    void setNickname(String nickname);

    String getEmail();

    String getCompany();

    void setNotes(String notes);

    void setEmail(String email);
}
