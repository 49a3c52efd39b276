/*
 * Fixes a Gson type token to Any, so no narrower type is captured.
 */
package com.kp.offline.utils

import com.google.gson.reflect.TypeToken

class JsonTypeToken : TypeToken<Any>()
