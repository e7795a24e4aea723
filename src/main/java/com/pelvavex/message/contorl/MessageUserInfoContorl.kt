/*
 * Resolves IM user profiles by accid, using a process-wide map in front of a DAO table and the
 * network. getUserInfo answers at once from memory or the database. It starts a background fetch
 * whenever the record is missing or not yet marked fromNet. A successful fetch writes to both
 * caches and asks the SDK to refresh so the new data appears. The current student's profile is
 * built from IUserInfoService instead, and avatars are always replaced with fixed images chosen by
 * role and sex.
 */
package com.pelvavex.message.contorl

import android.util.Log
import com.pelvavex.appoint.model.repo.MessageRepo
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.async3
import com.pelvavex.base.helper.rx.RxSchedule
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.im.bean.OIMUserInfo
import com.pelvavex.message.model.data.MessageUserInfo
import com.pelvavex.message.model.db.dao.MessageUserInfoDao
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService
import io.reactivex.Single

/**
 * 消息相关信息控制器
 */
class MessageUserInfoContorl(var messageRepo: MessageRepo, var messageUserInfoDao: MessageUserInfoDao, var userInfoService: IUserInfoService?) {
    companion object{
        val girlHeader = "http://static.example/student_service/tx_girl@3x.png"
        val whoHeader = "http://static.example/student_service/tx_who@3x.png"
        val boyHeader = "http://static.example/student_service/tx_boy@3x.png"
        val teacherHeader = "http://static.example/student_service/ic_tea@3x.png"
        val studyHelpeHeader = "http://static.example/student_service/ic_study_zhushou@3x.png"
        /**
         * The map lives in the companion, so every instance shares it and it lasts as long as the
         * process.
         */
        val cacheUserInfo: MutableMap<String, MessageUserInfo> = mutableMapOf()
    }

    /**
     * This is always true, so getAccId always uses studentPrefix; getAccId(null) yields
     * studentPrefix followed by "null".
     */
    val selfIsStudent:Boolean=true
    fun getAccId(userId: String?): String {
        return if (selfIsStudent)
            IMessageService.studentPrefix+userId
        else
            IMessageService.teacherPrefix+userId
    }
    /**
     * The fetch is fire-and-forget: callers get no result, and success is only signalled through
     * refreshUserData.
     */
    fun loadFromNet(accid:String) {
        messageRepo.getMessageUserInfo(accid)
            .apiTranslation()
            .doOnSuccess {
                // Stamping the requested accid keeps the cache key and DB row equal to the id that
                // was asked for. The fromNet flag stops getUserInfo from fetching the record
                // again.
                it.data?.accid=accid
                it.data?.fromNet=true
                it.data?.run {
                    messageUserInfoDao.insert(this)
                    cacheUserInfo[this.accid]=this
                }
            }
            .async3()
            .subscribe({
                //刷新用户数据
                OIMSDK.getInstance().refreshUserData()
            },{
                // A failure is only logged and leaves both caches unchanged, so the next
                // getUserInfo for this accid tries again.
                it?.run {
                    LogUtils.i("getImUserINfo","获取用户信息失败"+Log.getStackTraceString(this))
                }
            })
    }
    /**
     * Unlike loadFromNet, this leaves accid as returned, so the cache key comes from the response.
     * It also leaves subscribing, scheduling and the SDK refresh to the caller.
     */
    fun loadUserInfoFromNet(accid: String): Single<BaseJson<MessageUserInfo>> {
       return messageRepo.getMessageUserInfo(accid)
            .apiTranslation()
            .doOnSuccess {
                it.data?.fromNet=true
                it.data?.run {
                    messageUserInfoDao.insert(this)
                    cacheUserInfo[this.accid]=this
                }
            }
    }

    fun getUserInfo(accid: String?): OIMUserInfo? {
        if (accid == null)
            return null
        val stuId = userInfoService?.stuId
        // With no user service, stuId is null, so the comparison is against the prefix plus
        // "null". The null check is still needed before the !! calls below.
        if (accid== getAccId(stuId) && userInfoService!=null){//自己
            val info = OIMUserInfo()
            info.user_id= getAccId(stuId)
            info.name=userInfoService!!.userInfo.name
            // Here sex is compared as a number: 1 gives the boy image, 0 the girl image and
            // anything else the neutral one.
            info.avatar=when(userInfoService!!.userInfo.sex){
                1->{
                    boyHeader
                }
                0->{
                    girlHeader
                }
                else->{
                    whoHeader
                }
            }
            return info
        }
        // A database hit is promoted into the memory map, so later lookups skip the DAO.
        var userInfo = cacheUserInfo.get(accid)
        if (userInfo==null){
            userInfo = messageUserInfoDao.loadById(accid)
            userInfo?.run {
                cacheUserInfo.put(accid,this)
            }
        }
        if (userInfo != null) {
            // A record that was only saved locally is still returned now, while a network refresh
            // runs in the background.
            if (!userInfo!!.fromNet) {
                loadFromNet(accid)
            }
            return OIMUserInfo().apply {
                avatar = userInfo!!.headImg
                name = userInfo!!.nickName
                user_id = accid
                var sex = userInfo?.sex
                // The priority is the study-helper id, then teacher, then sex as a string ("1" or
                // "0"), else the neutral image.
                avatar = if (accid == IMessageService.studyHelper_ID)
                    studyHelpeHeader
                else if (userInfo!!.isTeacher)
                    teacherHeader
                else if (sex=="1")
                    boyHeader
                else if (sex=="0")
                    girlHeader
                else
                    whoHeader
            }
        } else {
            //没有找到 空则通过网络请求获去用户数据
            loadFromNet(accid)
            // The caller gets null this time and sees the user only after the fetch triggers
            // refreshUserData.
            return null
        }
    }

    /**
     * A partial record is stored unless a network-sourced one is already cached. An older partial
     * or database-only entry is overwritten.
     */
    fun saveNotFullMessageUserInfo(apply: MessageUserInfo) {
        val messageUserInfo = cacheUserInfo.get(apply.accid)
        if (messageUserInfo!=null&&messageUserInfo.fromNet)
            return//缓存已经有了
        cacheUserInfo.put(apply.accid,apply)
        // The emitter never signals success, so the insert simply runs on the io scheduler, and
        // any exception it throws ends in the empty error handler.
        Single.create<Any>{
            messageUserInfoDao.insert(apply)
        }
        .subscribeOn(RxSchedule.io())
        .subscribe({
        },{
        })
    }
}
