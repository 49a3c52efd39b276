package com.cytatix.operator.manager;

/**
 * 管理器基类
 *
 */

public abstract class BaseManager {
}
