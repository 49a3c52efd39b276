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
     * getSelected, getTitle and isMutex read choose, industryName and mutex, and the setters write
     * them, so changes made through MutexSelectable land in these fields.
     */
    override fun getSelected(): Boolean = this.choose

    override fun setSelected(selected: Boolean) {
        this.choose = selected
    }

    override fun getTitle(): String = this.industryName

    override fun setTitle(title: String?) {
        this.industryName = title ?: ""
    }

    override fun isMutex(): Boolean = this.mutex
}
