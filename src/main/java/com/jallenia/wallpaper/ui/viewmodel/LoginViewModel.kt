/*
 * Asks the server to send a code to the given phone number, passed as "mobile", and posts true to
 * sendResult only when the reply code is "200"; any other code posts false.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.RetrofitClient

class LoginViewModel : BaseViewModel<BaseRepository<*>>() {
    val sendResult = MutableLiveData<Boolean>()

    fun sendMsg(phone:String){
        viewModelScope.launch {
            val params =  hashMapOf<String,String?>()
            params["mobile"] = phone
            val response      = runCatching {
                RetrofitClient.wallpaperApi().sendMobileCode(params)
            }.getOrNull()
            //结果回来
            response?.let {
                if (it.code == "200"){
                    sendResult.value = true
                }else{
                    sendResult.value = false
                }
            }
            //判断结果是否异常
            if (response == null){
                sendResult.value = false
            }
        }
    }
}
