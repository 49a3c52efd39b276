package com.cytatix.operator.pojo

import app.model.MutexSelectable
import com.google.gson.annotations.Expose

data class CrmIndustrySettingEntity(
    var industryId: Long = 0L,
    var industrySettingId: Long = 0L,
    var industryName: String = "",
    var sortNum: Int = 0,
    /**
     * 是否选中
     */
    @Expose(serialize = false)
    var choose: Boolean = false,

    /**
     * 是否互斥选项
     */
    @Expose(serialize = false)
    private var mutex: Boolean = false
) : MutexSelectable {
    /**
     * selected, title and isMutex read and write choose, industryName and mutex, so changes made
     * through MutexSelectable land in these fields.
     */
    override var selected: Boolean
        get() = this.choose
        set(selected) {
            this.choose = selected
        }
    override var title: String
        get() = this.industryName
        set(title) {
            this.industryName = title
        }
    override var isMutex: Boolean
        get() = this.mutex
        set(mutex) {
            this.mutex = mutex
        }
}
