/*
 * Backs the adjustment index screen. It loads application and adjustment info, writes it to the
 * shared AdjustInfoInstance cache and mirrors it in its own fields. Status and teacher-requirement
 * confirmation are passed straight through to the repositories. studentInfo and adjustInfo start
 * from the cache at construction and are replaced only when getApplyAdjustInfo succeeds.
 */
package com.pelvavex.adjust.view.viewmodel

import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.model.data.ApplyAndAdjustInfo
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.router.module_user.IUserInfoService

import io.reactivex.Single

class AdjustIndexViewModel(val repo: AdjustRepo, val appointRepo: AppointRepo,
                            var userInfoService: IUserInfoService?
) :BaseViewModel() {


    //学生信息
    var studentInfo = AdjustInfoInstance.getStudentInfo()
    //调课信息
    var adjustInfo = AdjustInfoInstance.getAdjustInfo()


    /**
     * 查询调课状态
     */
    fun getAdjustStatus() : Single<BaseJson<Any>>{
       // Unlike the other calls here, this one returns the repository Single without
       // apiTranslation.
       return repo.getAdjustStatus()
    }


    /**
     * 获取调课申请信息
     */
    fun getApplyAdjustInfo(stuId: Int) : Single<BaseJson<ApplyAndAdjustInfo>>{

        return repo.getApplyAdjustInfo(stuId)
            .apiTranslation()
            .doOnSuccess {
                val data = it.data
                // When data is null, the cache, the user service and both fields are left
                // unchanged.
                if (data != null){
                    // The shared cache is what AdjustHomeViewModel.convertToViewData reads when it
                    // checks isApplyQuitSchool.
                    AdjustInfoInstance.saveAdjustInfo(data.adjust)
                    AdjustInfoInstance.saveStudentInfo(data.student)

                    userInfoService?.apply {
                        // The id is passed as a string, and this is skipped when the service is
                        // null or there is no adjust record.
                        data.adjust?.let { setAdjustId(it.id.toString()) }
                    }
                    studentInfo = data.student
                    adjustInfo = data.adjust
                }
            }

    }




    /**
     * 确认老师需求
     */
    fun confirmTeacherRequire(bussinessId : Int) : Single<BaseJson<Any>> {
        return appointRepo.confirmTeacherRequire(bussinessId).apiTranslation()
    }




}
