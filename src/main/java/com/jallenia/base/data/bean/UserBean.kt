package com.jallenia.base.data.bean

/** The signed-in user as the server returns it. */
data class UserBean(
    val id: String = "",
    val token: String = "",
    val mobile: String = "",
    val nickname: String = "",
    val headimgurl: String? = null,
    val signature: String = ""
)
