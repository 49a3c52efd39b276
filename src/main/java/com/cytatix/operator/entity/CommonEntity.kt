/*
 * A mutable title and value string pair; both default to empty.
 */
package com.cytatix.operator.entity

data class CommonEntity(var title:String="",var value:String="")
