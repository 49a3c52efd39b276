package storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One cached value of DataManager, stored in a realm under its key. Writing a key again replaces
 * the value.
 */
public class KeyValueRecord extends RealmObject {
    @PrimaryKey
    private String key;
    private String value;

    public KeyValueRecord() {
    }

    public KeyValueRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
