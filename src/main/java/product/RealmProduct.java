package product;

import io.realm.RealmObject;

/**
 * A product kept in the local Realm store; only its id and name leave it as JSON.
 */
public class RealmProduct extends RealmObject {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
