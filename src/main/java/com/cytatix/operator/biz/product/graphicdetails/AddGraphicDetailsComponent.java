package com.cytatix.operator.biz.product.graphicdetails;

/**
 * Injects AppManager into AddGraphicDetailsActivity. productManager stays null until inject
 * runs.
 */
public interface AddGraphicDetailsComponent {
    void inject(AddGraphicDetailsActivity graphicDetailsActivity);
}
