package com.cytatix.operator.biz.product.graphicdetails;

/**
 * Injects DataManager2 into AddGraphicDetailsActivity. productManager stays null until inject
 * runs.
 */
public interface AddGraphicDetailsComponent {
    void inject(AddGraphicDetailsActivity graphicDetailsActivity);
}
