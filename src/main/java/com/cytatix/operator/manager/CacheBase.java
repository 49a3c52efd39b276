/*
 * Empty abstract base type that declares no members of its own.
 */
package com.cytatix.operator.manager;

public abstract class CacheBase {
}
