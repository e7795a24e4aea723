package com.pelvavex.appoint.view.viewdata

import androidx.databinding.ObservableField

/**
 * Only courseType, appointmentTime, statusInfo and topAction are ObservableField, so only they
 * refresh bound views when set. Changing the plain String fields or actionType shows nothing until
 * the binding runs again. errorVisibility defaults to 8, the value of View.GONE, so the error
 * block starts hidden.
 */
public class CourseDetailViewData(
    public var teacherName: String = "", //老师姓名
    public var teachType: String = "", //教学模式
    public var subjectName: String = "", //科目
    public var courseName: String = "", //课次内容
    public var courseProgress: String = "", //课次进度
    public var courseType: ObservableField<String> = ObservableField(""), //课次类型（试听课，正式课）
    public var courseDate: String = "", //课次日期
    public var courseTime: String = "", //课次时间范围
    public var courseCount: String = "", //课次课时
    public var studentSignTime: String = "", //学生签到时间
    public var teacherSignTime: String = "", //老师签到时间
    public var teacherSignOutTime: String = "", //老师签退时间
    public var remark: String = "", // 备注
    public var homeWork: String = "", // 作业要求，试听课为空
    public var startTime: String = "", // 课次开始时间
    public var endTime: String = "", // 课次结束时间
    public var courseTotalDuration: String = "", //总时长
    public var leisureTime: String = "", // 课余时间
    public var appointmentTime: ObservableField<String> = ObservableField(""), // 课次开约时间
    public var statusInfo: ObservableField<String> = ObservableField(""), // 状态信息（老师签到后显示，如果老师签退，显示老师签退）
    public var topAction: ObservableField<String> = ObservableField(""), // 取消课次异常申请
    public var actionType: Int = -1, // -1-初始状态 1-申请异常 2-申请请假 3 -更新异常/更新请假 4 -申请异常重测 5-更新异常重测 6-申请补课 7-更新补课 8-取消课次
    public var studentPasswrod: String = "",
    public var error: ErrorInfo = ErrorInfo(), // 异常信息
    public var errorVisibility: Int = 8
) {

    /**
     * Its fields are not observable, so changing them after binding does not update the view.
     */
    public class ErrorInfo(
        public var operater: String = "", //处理人
        public var operateTime: String = "", //回复时间
        public var operateCourseCount: String = "", //处理课次
        public var errorTypeShow: String = "", //异常原因
        public var reason: String = "" //处理结果
    )
}
