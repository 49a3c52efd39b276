/*
 * Empty abstract class with no members or bindings of its own.
 */
package com.cytatix.operator.biz.bulletin.detail;

public abstract class BulletinDetailModule {
}
