// Stand-in for the accessor interface that Realm's annotation processor generates for
// app.model2.InventoryRecord (no processor runs here): the getters and setters of its stored fields.
package io.realm;

public interface InventoryRecordInterface {
    long getType3ModifyTime();

    long getType8LastId();

    boolean isType2FirstSync();

    void setCorpModifyTime(long corpModifyTime);

    void setType1FirstSync(boolean type1FirstSync);

    void setType2FirstSync(boolean type2FirstSync);

    long getCustomerTagLastId();

    long getCustomerModifyTime();

    int getType8Version();

    long getProductLastId();

    void setCustomerModifyTime(long customerModifyTime);

    void setType2ModifyTime(long type2ModifyTime);

    void setCustomFlowTypeVersion(int customFlowTypeVersion);

    void setCorpLastId(long corpLastId);

    void setType9FirstSync(boolean type9FirstSync);

    void setCorpFirstSync(boolean corpFirstSync);

    void setType11Version(int type11Version);

    boolean isCustomerTagFirstSync();

    void setType1ModifyTime(long type1ModifyTime);

    boolean isType1FirstSync();

    boolean isCustomerFirstSync();

    long getCategoryModifyTime();

    void setCustomerFirstSync(boolean customerFirstSync);

    void setType9LastId(long type9LastId);

    void setCustomerTagFirstSync(boolean customerTagFirstSync);

    void setProductLastId(long productLastId);

    void setType3LastId(long type3LastId);

    void setProductModifyTime(long productModifyTime);

    void setCustomerTagModifyTime(long customerTagModifyTime);

    void setType2LastId(long type2LastId);

    void setType8Version(int type8Version);

    void setType3FirstSync(boolean type3FirstSync);

    void setType9Version(int type9Version);

    long getType11LastId();

    long getCorpLastId();

    void setType1LastId(long type1LastId);

    void setType11LastId(long type11LastId);

    void setCustomerTagLastId(long customerTagLastId);

    void setType8LastId(long type8LastId);

    void setId(long id);

    long getCustomFlowTypeLastId();

    long getType2LastId();

    boolean isCustomFlowTypeFirstSync();

    long getId();

    long getCategoryLastId();

    long getType1LastId();

    void setType11FirstSync(boolean type11FirstSync);

    boolean isCategoryFirstSync();

    boolean isType11FirstSync();

    boolean isType8FirstSync();

    void setType8FirstSync(boolean type8FirstSync);

    void setCustomFlowTypeFirstSync(boolean customFlowTypeFirstSync);

    void setType3ModifyTime(long type3ModifyTime);

    void setCustomFlowTypeLastId(long customFlowTypeLastId);

    void setProductFirstSync(boolean productFirstSync);

    void setCustomerLastId(long customerLastId);

    void setCategoryFirstSync(boolean categoryFirstSync);

    long getType9LastId();

    boolean isType3FirstSync();

    boolean isProductFirstSync();

    void setCategoryLastId(long categoryLastId);

    void setCategoryModifyTime(long categoryModifyTime);

    long getCustomerTagModifyTime();

    int getType11Version();

    long getProductModifyTime();

    long getCustomerLastId();

    boolean isType9FirstSync();

    long getType3LastId();

    long getCorpModifyTime();

    long getType1ModifyTime();

    boolean isCorpFirstSync();

    long getType2ModifyTime();

    int getType9Version();

    int getCustomFlowTypeVersion();
}
