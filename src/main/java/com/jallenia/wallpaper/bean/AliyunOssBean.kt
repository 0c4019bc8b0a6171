package com.jallenia.wallpaper.bean

/**
 * 阿里云case
 */
data class AliyunOssBean(
        var accessKeyId: String,
        var accessKeySecret: String,
        var cname: String,
        var endpoint: String,
        var expiration: String,
        var securityToken: String
)
