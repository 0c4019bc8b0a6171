package com.jallenia.base.data.net

/**
 * The server's reply envelope: code "200" is success, msg the server's message, data the payload.
 */
class BaseResponse<T>(val code: String, val msg: String, val data: T)
