package com.cytatix.operator.manager;

import app.base.RealmManager;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Realm store for the current corp. It supplies the corp id, the schema version and the migration
 * below.
 */
public class DataManager extends RealmManager {

    private static DataManager instance;

    private DataManager() {

    }

    /**
     * Creates the single instance on first use. The second null check under the class lock stops
     * two racing callers from each building one.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected long getCorpId() {
        // The corp id comes from the current user session's extension each time this is called.
        return UserSession.getInstance().getSessionExt().getCorpId();
    }

    @Override
    protected RealmMigration getRealmMigration() {
        return new RealmMigrationStep();
    }

    @Override
    protected int getSchemaVersion() {
        // Must equal the version the chained steps below end at. Databases at 1 to 7 are walked up
        // to 8. A new step needs this bumped together with it.
        return 8;
    }

    /*   ************************** Realm 数据迁移 ****************************   */

    private class RealmMigrationStep implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.Z();

            // These steps are chained, not else-if. Each block bumps oldVersion so the next one
            // also runs. For example, a database at 3 runs the blocks for 3, 4, 5, 6 and 7 in that
            // order.
            if (oldVersion == 1) {
                schema.e("RealmSessionExt")
                        .a("corpName", String.class);
                oldVersion++;
            }

            if (oldVersion == 2) {
                schema.e("RealmSessionExt")
                        .a("portStatus", int.class);
                oldVersion++;
            }

            if (oldVersion == 3) {
                schema.e("RealmSessionExt")
                        .a("expireTime", long.class);   // 企业到期时间.
                schema.e("RealmSessionExt")
                        .a("expireType", int.class);   // 企业租户状态.
                oldVersion++;
            }

            if (oldVersion == 4) {
                // RealmCustomer and RealmStaff are passed to p only when e gives a non-null
                // result. Further down in this step, c is called with the same two names.
                if (schema.e("RealmCustomer") != null) {
                    schema.p("RealmCustomer");
                }

                if (schema.e("RealmStaff") != null) {
                    schema.p("RealmStaff");
                }

                schema.e("RealmSessionExt")
                        .a("whiteSnStatus", int.class);

                schema.c("RealmLocalProduct")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class)
                        .a("spec", String.class);

                schema.c("RealmCategory")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                schema.c("RealmCustomer")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                // Each synced entity gets a ModifyTime/LastId pair plus a first-sync flag. Only
                // corp uses "FirstSync"; the rest are spelled "FirsSync", and reads and writes
                // must use the names exactly as written.
                schema.c("RealmLastData")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("corpModifyTime", long.class)
                        .a("corpLastId", long.class)
                        .a("staffModifyTime", long.class)
                        .a("staffLastId", long.class)
                        .a("storeModifyTime", long.class)
                        .a("storeLastId", long.class)
                        .a("warehouseModifyTime", long.class)
                        .a("warehouseLastId", long.class)
                        .a("customerModifyTime", long.class)
                        .a("customerLastId", long.class)
                        .a("productModifyTime", long.class)
                        .a("productLastId", long.class)
                        .a("categoryModifyTime", long.class)
                        .a("categoryLastId", long.class)
                        .a("corpFirstSync", boolean.class)
                        .a("staffFirsSync", boolean.class)
                        .a("storeFirsSync", boolean.class)
                        .a("warehouseFirsSync", boolean.class)
                        .a("customerFirsSync", boolean.class)
                        .a("productFirsSync", boolean.class)
                        .a("categoryFirsSync", boolean.class);

                schema.c("RealmStaff")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                schema.c("RealmStore")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                schema.c("RealmWarehouse")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                schema.c("RealmOrder")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("order", String.class);

                schema.c("RealmSaleOrder")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("deliveryMode", int.class)
                        .a("financeFlows", String.class)
                        .a("operations", String.class)
                        .a("products", String.class)
                        .a("saleEntity", String.class)
                        .a("warehouseId", long.class)
                        .a("orderNo", String.class);

                oldVersion++;
            }

            if (oldVersion == 5) {
                // Region entities get a Version int in place of the ModifyTime long used by the
                // entities from step 4.
                schema.e("RealmLastData")
                        .a("customerTagFirsSync", boolean.class)
                        .a("customerTagLastId", long.class)
                        .a("customerTagModifyTime", long.class)
                        .a("countryFirsSync", boolean.class)
                        .a("countryLastId", long.class)
                        .a("countryVersion", int.class)
                        .a("provinceFirsSync", boolean.class)
                        .a("provinceLastId", long.class)
                        .a("provinceVersion", int.class)
                        .a("cityFirsSync", boolean.class)
                        .a("cityLastId", long.class)
                        .a("cityVersion", int.class)
                        .a("districtFirsSync", boolean.class)
                        .a("districtLastId", long.class)
                        .a("districtVersion", int.class)
                        .k(obj -> {
                            // Each obj handed to this lambda gets the five new first-sync flags
                            // set to TRUE.
                            obj.y2("districtFirsSync", Boolean.TRUE);
                            obj.y2("cityFirsSync", Boolean.TRUE);
                            obj.y2("provinceFirsSync", Boolean.TRUE);
                            obj.y2("countryFirsSync", Boolean.TRUE);
                            obj.y2("customerTagFirsSync", Boolean.TRUE);
                        });

                schema.c("RealmCountry")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                // Province, city and district each carry their parent's id next to the data
                // string.
                schema.c("RealmProvince")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("countryId", long.class)
                        .a("data", String.class);

                schema.c("RealmCity")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("provinceId", long.class)
                        .a("data", String.class);

                schema.c("RealmDistrict")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("cityId", long.class)
                        .a("data", String.class);

                schema.c("RealmCustomerTag")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("data", String.class);

                oldVersion++;
            }

            if (oldVersion == 6) {
                schema.e("RealmLocalProduct")
                        .a("skuModels", String.class);

                schema.c("RealmOfflineVersion")
                        .a("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .a("upgrade743", boolean.class);

                oldVersion++;
            }

            // This is the last step, so oldVersion is not bumped here. A later step needs the bump
            // added before its own check.
            if (oldVersion == 7) {
                schema.e("RealmLocalProduct")
                        .a("barcodeList", String.class);

                schema.e("RealmOfflineVersion")
                        .a("upgrade750", boolean.class);
            }
        }
    }
}
