/*
 * Bundles an integer code, a message and a payload of type T.
 */
package com.kp.offline.bean

data class Resp<T>(
    val code: Int,
    val msg: String,
    val data: T
)
