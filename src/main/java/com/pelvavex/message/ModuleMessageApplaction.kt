/*
 * Sets up the message module when the router calls initApp. It loads the module's Koin
 * definitions, looks up IMessageService through ARouter and starts the IM SDK with its callbacks.
 * A new message is broadcast on the event bus and forwarded to the service, and unread-count
 * changes go into the service's unReadMessageCount. The order matters: Koin must be loaded before
 * the SDK's user-info provider is resolved from it, and messageService must be assigned before any
 * SDK callback reads it.
 */
package com.pelvavex.message

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jyall.base.util.EventBusCenter
import com.jyall.base.util.EventBusUtil
import com.pelvavex.base.log.LogUtils
import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.im.util.ZGLLogUtils
import com.pelvavex.message.util.Constants
import com.pelvavex.message.di.messageModule
import com.pelvavex.message.service.MessageService
import com.pelvavex.router.applaction.IAppInit
import com.pelvavex.router.module_message.IMessageService
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent

@Route(path = "/module_message/appInit")
class ModuleMessageApplaction: IAppInit {
    /**
     * This is only assigned in initApp, so any SDK callback that fires before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageService:IMessageService
    override fun initApp(applaction: Application) {
        loadKoinModules(messageModule)
        // The hard cast throws ClassCastException if navigation returns null or an object that
        // does not implement IMessageService.
        messageService=ARouter.getInstance().build("/module_message/MessageService").navigation(applaction) as IMessageService
        initOIMSDK(applaction)
        LogUtils.i("init","初始化信息")
    }

    private fun initOIMSDK(applaction: Application) {
        OIMSDK.init(applaction, false)
        ZGLLogUtils.setLogEnabled(false)
        /**
         * 消息接收模块
         */
        OIMSDK.getInstance().setOnMsgListener {
            ZGLLogUtils.e("IM","onMsg 新消息")
            // Subscribers tell a new-message event apart from other events by its code.
            EventBusUtil.sendEvent(EventBusCenter<String>(Constants.EventCode.Code_New_Msg))
            // the SDK calls this on the main thread
            (messageService as? MessageService)?.onNewMessage()
        }
        // The provider is resolved from Koin right now, so it must already be declared by the
        // modules loaded at the top of initApp.
        OIMSDK.getInstance().setUserInfoProvider(KoinJavaComponent.get(OIMCallback.OnUserInfoProvider::class.java))
        OIMSDK.getInstance().setOnUnreadMsgCountChangedListener(object :OIMCallback.OnUnreadMsgCountChangedListener{
            override fun onCountChanged(count: Int) {
                // Only a MessageService implementation holds unReadMessageCount, so counts for any
                // other implementation are dropped.
                if(messageService is MessageService){
                    LogUtils.i("messageChange","UnreadMsgCount消息数量变化"+count)
                    (this@ModuleMessageApplaction.messageService as MessageService).unReadMessageCount.postValue(count)
                }
            }

        })
    }

    /**
     * All setup happens in initApp, so this hook does nothing.
     */
    override fun init(context: Context) {
    }
}
