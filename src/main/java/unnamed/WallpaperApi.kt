/*
 * Declares the app's HTTP endpoints as Retrofit suspend methods: each call sends its map as a
 * form-encoded POST body and suspends until the reply is parsed into BaseResponse of the named
 * model. Relative paths resolve against the base URL of the Retrofit instance that builds the
 * service, while reportIp gives a full URL that Retrofit uses as is, ignoring that base. Callers
 * reach the service through the companion's getApiService. A reply with a non-2xx status makes the
 * call throw HttpException, and a network failure throws IOException, instead of returning a
 * BaseResponse, so callers must catch both.
 */
package unnamed

import com.jallenia.base.data.bean.CollectListBean
import com.jallenia.base.data.bean.IsCollectBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.bean.AliyunOssBean
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.model.AvartsModel
import com.jallenia.wallpaper.model.BaseSearchModel
import com.jallenia.wallpaper.model.CarouseModel
import com.jallenia.wallpaper.model.CopyWritingClassList
import com.jallenia.wallpaper.model.CopyWritingList
import com.jallenia.wallpaper.model.FreewallpaperClassifyTabModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.GroupChildrenModel
import com.jallenia.wallpaper.model.GroupLiveWallpaperBean
import com.jallenia.wallpaper.model.MemeClassModel
import com.jallenia.wallpaper.model.MemeModel
import com.jallenia.wallpaper.model.MomentsBean
import com.jallenia.wallpaper.model.ThemeWallPaperModel
import com.jallenia.wallpaper.model.VideoNewestListModel
import com.jallenia.wallpaper.model.WallpaperListDataModel
import com.jallenia.wallpaper.model.WallpaperListModel
import com.jallenia.wallpaper.model.WallpaperNewestListModel

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

/**
 * Each method passes its params map through FieldMap to the path in POST, and wraps the reply
 * in BaseResponse. Several paths are shared by methods with different result types:
 * video/getNewList backs getVideoNewList, getNewVideoFeed and getVideoNewestFeed, and
 * wallpaper/getNewList backs getNewWallpaperList and getWallpaperNewestList. One endpoint's reply
 * is read into whichever model the called method names, so a change to that reply affects every
 * method on the path. Most maps take non-null values; the login calls and a few others declare
 * String? values.
 */
interface WallpaperApi {
    /**
     * Delegates to ApiClient.getApiService(), so the instance, its base URL and its converter are
     * whatever ApiClient sets up; this companion adds no caching of its own.
     */
    companion object { fun getApiService() = ApiClient.getApiService() }
    //查询图片是否收藏
    @FormUrlEncoded
    @POST("collect/isCollect")
    suspend fun isCollect(@FieldMap params: HashMap<String, String>): BaseResponse<IsCollectBean>

    //    获取视频最新列表
    @FormUrlEncoded
    @POST("video/getNewList")
    suspend fun getVideoNewList(@FieldMap params: HashMap<String, String>): BaseResponse<VideoNewestListModel>


    /**
     * Shares v2/wallpaper/getListByClassId with getThemeWallpaperList, which reads the same reply
     * as ThemeWallPaperModel, so a field renamed in that reply must be changed in both models.
     */
    @FormUrlEncoded
    @POST("v2/wallpaper/getListByClassId")
    suspend fun getWallpaperListByClassId(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>

    //表情包分类
    @FormUrlEncoded
    @POST("groups/getGroupClassList")
    suspend fun getGroupClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>


    //获取文案分类
    @FormUrlEncoded
    @POST("copywriting/getCopywritingClassList")
    suspend fun getCopywritingClassList(@FieldMap params: HashMap<String, String>): BaseResponse<CopyWritingClassList>

    //    最新壁纸列表
    @FormUrlEncoded
    @POST("wallpaper/getNewList")
    suspend fun getNewWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>
    //   我的收藏（壁纸）
    @FormUrlEncoded
    @POST("v2/collect/getWallpaperList")
    suspend fun getCollectWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>
    //    最新壁纸列表
    @FormUrlEncoded
    @POST("wallpaper/getNewList")
    suspend fun getWallpaperNewestList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperNewestListModel>

    // 获取收藏的视频列表
    @FormUrlEncoded
    @POST("collect/getVideoList")
    suspend fun getCollectVideoList(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean>


    //获取oss对象
    @FormUrlEncoded
    @POST("common/getPutObjectSts")
    suspend fun getPutObjectSts(@FieldMap params: HashMap<String, String>): BaseResponse<AliyunOssBean>

    //精选表情分类列表
    @FormUrlEncoded
    @POST("emots/getList")
    suspend fun getEmotsList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    //    头像列表
    @FormUrlEncoded
    @POST("avatar/getList")
    suspend fun getAvatarList(@FieldMap params: HashMap<String, String>): BaseResponse<AvartsModel>


    //    看你所想壁纸列表
    @FormUrlEncoded
    @POST("find/wallpaper/guessYouLikeWallpaper")
    suspend fun guessYouLikeWallpaper(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>


    //查询主题壁纸
    @FormUrlEncoded
    @POST("v2/wallpaper/getListByClassId")
    suspend fun getThemeWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<ThemeWallPaperModel>

    /**
     * Shares avatar/getList with getAvatarList: this method reads the reply as
     * FreewallpaperClassifyTabModel and the other as AvartsModel, so both models must keep
     * matching that one reply.
     */
    @FormUrlEncoded
    @POST("avatar/getList")
    suspend fun getAvatarClassifyList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    //    热门头像
    @FormUrlEncoded
    @POST("find/wallpaper/hotAvatarList")
    suspend fun getHotAvatarList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>


    /**
     * The reply data is typed Any?, so no model is bound to it and callers get whatever value the
     * converter produces for an untyped field.
     */
    @FormUrlEncoded
    @POST("center/updateInfo")
    suspend fun updateCenterInfo(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    //查询我的收藏相册列表
    @FormUrlEncoded
    @POST("collect/getGroupList")
    suspend fun getCollectGroupList(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean>


    //    最新视频列表
    @FormUrlEncoded
    @POST("video/getNewList")
    suspend fun getNewVideoFeed(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>


    //查询相册列表
    @FormUrlEncoded
    @POST("groups/getGroupList")
    suspend fun getGroupList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>


    //排行榜
    @FormUrlEncoded
    @POST("ranking/wallpaper/getRankingList")
    suspend fun getRankingList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperClassifyTabModel>

    /**
     * Reads its reply into WallpaperListDataModel, the same model used by
     * getWallpaperListByClassId and getCollectWallpaperList, so a change to that model affects all
     * three v2 endpoints.
     */
    @FormUrlEncoded
    @POST("v2/wallpaper/getRandAllByParentId")
    suspend fun getRandAllByParentId(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListDataModel>


    /**
     * Unversioned collect path; addV2Collect posts to v2/collect/collect with the same map type
     * and the same untyped Any? result.
     */
    @FormUrlEncoded
    @POST("collect/collect")
    suspend fun addCollect(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>


    /**
     * The map allows null values at compile time, but Retrofit rejects a null key or value in a
     * FieldMap with IllegalArgumentException when building the request, so null entries must be
     * dropped before calling. Data is UserBean?, so a successful reply may still carry no user.
     */
    @FormUrlEncoded
    @POST("login/doBindWechat")
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String?>): BaseResponse<UserBean?>

    /**
     * 用户登录注册相关接口
     */
    @FormUrlEncoded
    @POST("login/doRegisterTourist")
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String?>): BaseResponse<UserBean?>

    /**
     * 朋友圈
     */
    //朋友圈图集
    @FormUrlEncoded
    @POST("momentsImage/getMomentsImageList")
    suspend fun getMomentsImageList(@FieldMap params: HashMap<String, String>): BaseResponse<MomentsBean>

    //    表情包
    //消息表情包
    @FormUrlEncoded
    @POST("emots/getClassList")
    suspend fun getMemeClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>


    //消息表情包
    @FormUrlEncoded
    @POST("emots/getList")
    suspend fun getMemeList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeModel>

    /**
     * 视频
     */
    //视频列表
    @FormUrlEncoded
    @POST("video/getList")
    suspend fun getVideoList(@FieldMap params: HashMap<String, String>): BaseResponse<VideoBean>

    /**
     * getWallpaperClassList, getWallpaperList and getVideoClassWallpapers all read into
     * WallpaperListModel, although they post to three different paths, so that one model must
     * match three different replies.
     */
    @FormUrlEncoded
    @POST("wallpaper/getClassList")
    suspend fun getWallpaperClassList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>


    /**
     * wallpaper/getList is the path of three methods: this one, getWallpaperClassifyList and
     * getWallpaperNewList, each with its own result model for the same reply.
     */
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperList(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    /**
     * Shares video/getClassList with getVideoTypes, which reads the same reply as VideoTypeBean
     * and takes a map with nullable values.
     */
    @FormUrlEncoded
    @POST("video/getClassList")
    suspend fun getVideoClassWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<WallpaperListModel>

    //    热门表情包
    @FormUrlEncoded
    @POST("find/wallpaper/hotEmotsList")
    suspend fun getHotEmotsList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * The v2 counterpart of addCollect, with the same map type and Any? result; the path is the
     * only difference between them.
     */
    @FormUrlEncoded
    @POST("v2/collect/collect")
    suspend fun addV2Collect(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>


    // 查询头像分组
    @FormUrlEncoded
    @POST("avatar/getClassList")
    suspend fun getAvatarClassList(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>


    //退出登录
    @FormUrlEncoded
    @POST("center/logout")
    suspend fun logout(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean?>

    //相册查询一组随机图片
    @FormUrlEncoded
    @POST("v2/groups/getRandAllChildPic")
    suspend fun getRandAllChildPic(@FieldMap params: HashMap<String, String>): BaseResponse<GroupLiveWallpaperBean?>


    /**
     * The result is CollectListBean?, as in getCollectedWallpapers, while getCollectVideoList and
     * getCollectGroupList declare a non-null CollectListBean, so only these two make callers
     * handle a missing data value.
     */
    @FormUrlEncoded
    @POST("collect/getAvatarList")
    suspend fun getCollectAvatarList(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean?>

    //查询相册图片
    @FormUrlEncoded
    @POST("groups/getGroupPicList")
    suspend fun getGroupPicList(@FieldMap params: HashMap<String, String>): BaseResponse<GroupChildrenModel?>


    //    上报IP
    @FormUrlEncoded
    @POST("https://report-api.example/reportIp/report")
    suspend fun reportIp(@FieldMap params: HashMap<String, String>): BaseResponse<ReportIpBean?>

    //    视频列表壁纸
    @FormUrlEncoded
    @POST("video/getNewList")
    suspend fun getVideoNewestFeed(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    //    手机登录
    @FormUrlEncoded
    @POST("login/doMobileLogin")
    suspend fun phoneLogin(@FieldMap params: HashMap<String, String?>): BaseResponse<UserBean?>

    //    提交反馈
    @FormUrlEncoded
    @POST("feedback/submit")
    suspend fun submitFeedback(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /**
     * The third method on wallpaper/getList and the only one on that path whose map takes String?
     * values; a null value is still rejected by Retrofit when the request is built.
     */
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperClassifyList(@FieldMap params: HashMap<String, String?>): BaseResponse<FreewallpaperClassifyTabModel>

    // 查询文案
    @FormUrlEncoded
    @POST("copywriting/getCopywritingList")
    suspend fun getCopywritingList(@FieldMap params: HashMap<String, String>): BaseResponse<CopyWritingList>

    /**
     * Posts to the unversioned collect/getWallpaperList and reads CollectListBean?, whereas
     * getCollectWallpaperList posts to v2/collect/getWallpaperList and reads
     * WallpaperListDataModel, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("collect/getWallpaperList")
    suspend fun getCollectedWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<CollectListBean?>

    //    视频列表
    @FormUrlEncoded
    @POST("video/getList")
    suspend fun getVideoListPage(@FieldMap params: HashMap<String, String?>): BaseResponse<FreewallpaperDiscoverTabModel>

    // 获取验证码
    @FormUrlEncoded
    @POST("login/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap params: HashMap<String, String?>): BaseResponse<String?>

    /**
     * The v2 form of isCollect: both read IsCollectBean, but this one posts to
     * v2/collect/isCollect and its map admits nullable values.
     */
    @FormUrlEncoded
    @POST("v2/collect/isCollect")
    suspend fun isCollectV2(@FieldMap params: HashMap<String, String?>): BaseResponse<IsCollectBean>

    //    看你所想新接口
    @FormUrlEncoded
    @POST("find/wallpaper/guessYouLikeVideo")
    suspend fun guessYouLikeVideo(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>

    /**
     * Reads wallpaper/getList into FreewallpaperDiscoverTabModel, the same model
     * getNewWallpaperList uses for wallpaper/getNewList, so one model serves both the list reply
     * and the newest-list reply.
     */
    @FormUrlEncoded
    @POST("wallpaper/getList")
    suspend fun getWallpaperNewList(@FieldMap params: HashMap<String, String>): BaseResponse<FreewallpaperDiscoverTabModel>


    /**
     * Posts to login/doMobileCodeLogin, a different path from phoneLogin's login/doMobileLogin,
     * though both take a nullable-value map and return UserBean?; sendMobileCode is the separate
     * call that requests the code.
     */
    @FormUrlEncoded
    @POST("login/doMobileCodeLogin")
    suspend fun doMobileCodeLogin(@FieldMap params: HashMap<String, String?>): BaseResponse<UserBean?>

    //获取视频分类
    @FormUrlEncoded
    @POST("video/getClassList")
    suspend fun getVideoTypes(@FieldMap params: HashMap<String, String?>): BaseResponse<VideoTypeBean>

    //轮播
    @FormUrlEncoded
    @POST("center/getCarousel")
    suspend fun getCarousel(@FieldMap params: HashMap<String, String?>): BaseResponse<CarouseModel>

    // 首页搜索
    @FormUrlEncoded
    @POST("search/search")
    suspend fun search(@FieldMap params: HashMap<String, String>): BaseResponse<BaseSearchModel>


}
