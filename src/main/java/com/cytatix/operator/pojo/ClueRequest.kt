package com.cytatix.operator.pojo

/**
 * Filter and sort options for querying clues.
 */

data class ClueRequest(
    var lat :String ="",
    var lng:String ="",
    var  searchText:String = "",
    var sortDirection:String  ="DESC",
    var sortKey:String = "lastFollowTime",
    var  status:Int?= null,
    var unFollowDay:Int?= null,
    var  intentionLevel: Int? =null,
    var staffId: String? = null,
    var industryIds:MutableList<String> = mutableListOf()
)
