/*
 * Realm model of a customer keyed by a long id, holding nickname, email, notes and company
 * strings; each field has interface accessors, and most fields also have read or write wrappers
 * that forward to them.
 */
package app.model2;

import io.realm.CustomerRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CustomerRecord extends RealmObject implements CustomerRecordInterface {
    @PrimaryKey
    private long id;
    private String nickname;
    /**
     * email and notes are public while the other fields are private, so code elsewhere can read or
     * write them directly, bypassing getEmail, setEmail, getNotes, setNotes and any override of
     * those.
     */
    public String email;
    public String notes;  //备注内容
    private String company;  //所属公司

    public CustomerRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Forwards to setCompany so that an override in a proxy subclass handles the write; the other
     * write and read wrappers below do the same.
     */
    public void writeCompany(String company) {
        setCompany(company);
    }

    @Override
    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String readNickname() {
        return getNickname();
    }

    public String readEmail() {
        return getEmail();
    }

    public String readCompany() {
        return getCompany();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    public void writeNotes(String notes) {
        setNotes(notes);
    }

    public void writeNickname(String nickname) {
        setNickname(nickname);
    }

    public void writeId(long id) {
        setId(id);
    }

    public void writeEmail(String email) {
        setEmail(email);
    }
}
