/*
 * Groups a nullable download task with sets of finished and failed product ids, a concurrent queue
 * of downloads and a url count.
 */
package com.cytatix.operator.pojo

import java.util.concurrent.ConcurrentLinkedQueue

data class DownloadProductTaskCache(
    val task: DownloadProductTask?,
    val finishList: MutableSet<Long>,
    val errorList: MutableSet<Long>,
    val downloadingList: ConcurrentLinkedQueue<DownloadProductBean>,
    val urlCount: Int
)
