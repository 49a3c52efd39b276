package com.cytatix.operator.pojo;

public enum ModelType {
    SEQUENCE(1),
    CUSTOMER(2),
    PRODUCT(3),
    STAFF(4),
    AUTHORITY(5),
    DEPARTMENT(6),
    PAY(7),
    FINANCE(8),
    PORT(9),
    TEMPLATE(10),
    SPECIFICATIONTABLE(11);

    private final int number;

    ModelType(int number) {
        this.number = number;
    }

    /**
     * The code of the model, placed in the ids generated for its records.
     */
    public int getNumber() {
        return number;
    }
}
