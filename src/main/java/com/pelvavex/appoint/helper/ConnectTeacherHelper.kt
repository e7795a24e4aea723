/*
 * Fetches the teacher list through the injected getTeacherList supplier, caches it in infoList,
 * and then either opens a chat or places a phone call to a teacher. Both connect paths reuse the
 * cache when it holds at least one teacher and otherwise reload it behind the loading dialog, so
 * calling loadTeacherListAndCache early can skip that wait. The phone path first requests the
 * CALL_PHONE permission; on refusal it shows either an explanation dialog that retries the request
 * or a dialog pointing to system settings. The chat goes to the first cached teacher, while the
 * call uses the last one.
 */
package com.pelvavex.appoint.helper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.base.utils.PermissionManager
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.model.data.TeacherInfo
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.Single

/**
 * Holds the list supplier plus the lifecycle owner, loading dialog, activity and permission
 * manager that the loading, dialog and call steps need.
 */
class ConnectTeacherHelper (
    val getTeacherList:()->Single<List<TeacherInfo>>,
    var owner: LifecycleOwner,
    var loadDialogManager: DialogUtils.LoadDialogManager,
    var activity: Activity?,
    var permissions:PermissionManager
) {

    /**
     * Cache shared by both connect paths; null or empty makes the next connect reload it.
     */
    var infoList:List<TeacherInfo>?=null
    /**
     * Filled from the router by connectIm on every chat attempt.
     */
    var messageService: IMessageService?=null
    var userInfo:IUserInfoService?=null

    /**
     * 加载老师列表,并缓存老师数据
     */
    fun loadTeacherListAndCache(){
        // Prefetch without a loading dialog; the list is only stored, and the empty error handler
        // ignores failures.
        getTeacherList.invoke()
            .doOnSuccess {
                infoList=it
            }.requestBaseJson1(owner)
            .subscribe({ list ->

            },{})
    }

    fun connect(){
        realConnect()
    }

    fun connectOlder(){
        // Only onGrant goes on to the call; a refusal ends in one of the two explanation dialogs.
        permissions.request(100, mutableListOf(Manifest.permission.CALL_PHONE),object : PermissionManager.IResult{
            override fun onDisallow(permissions: MutableList<String>) {
                        // When the system says a rationale should be shown, the user gets an
                        // explanation with a retry; otherwise the refusal is treated as permanent
                        // and the user is sent to settings.
                        if(PermissionManager.shouldShowRequestPermissionRationale(activity, permissions)){
                            showPermissionExplan()
                        }else{
                            neverAskPermission()
                        }
            }

            override fun onGrant(permissions: MutableList<String>?) {
                realConnectOlder()
            }

        })
    }

    /**
     * 连接老师
     */
    private fun realConnect(){
        // Reuses the cache when it holds at least one teacher; otherwise loads with the loading
        // dialog shown.
        if(infoList.isNullOrEmpty()){
            //没有老师数据,先加载，
            getTeacherList.invoke()
                .doOnSuccess {
                    // doOnSuccess stores the list ahead of the observer's onSuccess, so connectIm
                    // can read infoList right after.
                    infoList=it
                }.requestBaseJson1(owner)
                .subscribe(object : DialogSingleObserver<List<TeacherInfo>>(loadDialogManager){
                    override fun onSuccess(t: List<TeacherInfo>) {
                        super.onSuccess(t)
                        // An empty list is cached too, so every later connect loads again.
                        if(t.isEmpty()){
                            //没有分配老师
                            activity?.apply {
                                ToastUtil.info(this,"暂时未给您分配学管师")
                            }
                        }else{
                            connectIm()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The error toast appears only when both a message and the activity exist.
                        e.message?.let {
                            activity?.apply {
                                ToastUtil.error(this,it)
                            }
                        }
                    }
                })
        }else{
            connectIm()
        }
    }

    private fun connectIm(){
        // Both services are looked up by router path each time; if a lookup fails, the as? cast
        // leaves it null and no chat opens.
        messageService= ARouter.getInstance().build("/module_message/MessageService").navigation() as? IMessageService
        userInfo= ARouter.getInstance().build("/module_user/UserInfoService").navigation() as? IUserInfoService
        userInfo?.apply {
            messageService?.apply {
                if (activity != null) {
                    // Opens a chat from the student's id to the first cached teacher, titled with
                    // that teacher's name.
                    chatByUserIdWithTheacher(activity!!,userInfo!!.stuId,targetId = infoList!![0].id,title = infoList!![0].name)
                }
            }
        }
    }

    private fun realConnectOlder(){
        // Same load-or-reuse logic as realConnect, but it ends in the call confirmation dialog.
        if(infoList.isNullOrEmpty()){
            //没有老师数据,先加载，
            getTeacherList.invoke()
                .doOnSuccess {
                    infoList=it
                }.requestBaseJson1(owner)
                .subscribe(object : DialogSingleObserver<List<TeacherInfo>>(loadDialogManager){
                    override fun onSuccess(t: List<TeacherInfo>) {
                        super.onSuccess(t)
                        if(t.isEmpty()){
                            //没有分配老师
                            activity?.apply {
                                ToastUtil.info(this,"暂时未给您分配学管师")
                            }
                        }else{
                            showDialog()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.message?.let {
                            activity?.apply {
                                ToastUtil.error(this,it)
                            }
                        }
                    }
                })
        }else{
            showDialog()
        }
    }

    /**
     * 显示电话申请权限的提示
     */
    fun showPermissionExplan(){
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("")
            .setMessage("联系老师需要拨打电话，请同意拨打电话权限")
            .setSkinManager(QMUISkinManager.defaultInstance(activity))
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction(0, "确定", 0) {
                dialog, _ ->
                dialog.dismiss()
               // Confirming requests the permission again, so this can repeat until it is granted
               // or refused for good.
               connectOlder()
          }.create(BaseApplication.mCurrentDialogStyle)
            .show()
    }


    /**
     * 显示不再申请权限的提示
     */
    fun neverAskPermission(){
        // Only dismisses; the user must grant the permission in system settings and then connect
        // again.
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("")
            .setMessage("联系老师需要拨打电话，请去设置页面设置，开通拨打电话权限")
            .setSkinManager(QMUISkinManager.defaultInstance(activity))
            .addAction(0, "确认", 0) {
                    dialog, _ ->
                dialog.dismiss()
            }.create(BaseApplication.mCurrentDialogStyle)
            .show()
    }



    /**
     * 确认后拨打老师电话
     */
    private fun showDialog(){
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("")
            .setMessage("呼叫${infoList!!.last().phone}")
            .setSkinManager(QMUISkinManager.defaultInstance(activity))
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction(0, "确定", 0) {
                    dialog, _ ->
                dialog.dismiss()
                // ACTION_CALL places the call directly, which is why CALL_PHONE is requested
                // first.
                val intent = Intent(Intent.ACTION_CALL)
                val data = Uri.parse("tel:${infoList!!.last().phone}")
                intent.data = data
                // Nothing is started when the activity is null.
                activity?.startActivity(intent)
            }.create(BaseApplication.mCurrentDialogStyle)
            .show()
    }



}
