package com.cytatix.operator.utils;

/**
 * 基本工具类
 */
public abstract class BaseUtils {

}
