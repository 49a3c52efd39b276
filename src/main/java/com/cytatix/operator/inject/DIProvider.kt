/*
 * Hands out shared managers from the application's Hilt graph through one ManagerAccess entry
 * point, fetched lazily on first use; every property forwards to that single accessor.
 */
package com.cytatix.operator.inject

import com.cytatix.operator.base.KpApp
import com.cytatix.operator.common.notice.BulletinManager
import dagger.hilt.android.EntryPointAccessors
import kotlin.LazyThreadSafetyMode

/**
 * description ：为Module提供模块生命周期对象
 */
object DIProvider {

    /**
     * 公共模块生命周期对象
     */
    private val commonComponent by lazy(LazyThreadSafetyMode.NONE) {
        // KpApp.getApp() must already return the application here; NONE mode adds no locking
        // around this one-time build.
        EntryPointAccessors.fromApplication(KpApp.getApp(), ManagerAccess::class.java)
    }

    /**
     * JvmStatic gives Java callers static getters; the value comes from utilsManager.
     */
    @JvmStatic
    val preferenceHelper
        get() = commonComponent.utilsManager

    @JvmStatic
    val productManager
        get() = commonComponent.sessionManager

    @JvmStatic
    val stockManager
        get() = commonComponent.mainManager

    @JvmStatic
    val apiManager
        get() = commonComponent.apiManager

    @JvmStatic
    val offlineManager
        get() = commonComponent.offlineManager

    @JvmStatic
    val bulletinManager: BulletinManager
        get() = commonComponent.bulletinManager

}
