package com.cytatix.operator.utils.keycode

/**
 * The kinds of key press that KeyHandler tells apart.
 */
enum class KeyStatus {
    SINGLE, DOUBLE, LONG
}
