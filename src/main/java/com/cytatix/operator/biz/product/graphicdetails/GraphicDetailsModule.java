/*
 * Empty abstract class that declares no members or bindings.
 */
package com.cytatix.operator.biz.product.graphicdetails;

public abstract class GraphicDetailsModule {
}
