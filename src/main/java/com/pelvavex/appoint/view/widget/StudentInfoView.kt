/*
 * Shows the current user's name in a custom RelativeLayout and opens a chat when tapped. Both
 * services are looked up through ARouter at construction, the child layout is inflated in
 * onFinishInflate, and the click handler reads the student id and name from the user service.
 */
package com.pelvavex.appoint.view.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.appoint.R
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService

/**
 * 学管信息
 */
class StudentInfoView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    var userInfoService: IUserInfoService
    var messageService: IMessageService

    init {
        // The as cast throws if navigation returns null or another type, so construction fails
        // when a service path is unregistered.
        userInfoService = ARouter.getInstance().build("/module_user/UserInfoService").navigation(context) as IUserInfoService
        messageService = ARouter.getInstance().build("/module_message/MessageService").navigation(context) as IMessageService
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only after XML inflation, so the children are added only when the
        // view comes from a layout.
        LayoutInflater.from(context).inflate(R.layout.appoint_student_info, this)
        val tvName: TextView = findViewById(R.id.tv_name)
        tvName.text = userInfoService?.userInfo?.name

        // The context must be an Activity, or the cast throws on click.
        setOnClickListener {
            //点击chat
            IMUtils(messageService,userInfoService).chatByUserIdWithStudent((context as Activity), userInfoService.stuId, userInfoService.userInfo?.name)
        }

    }
}
