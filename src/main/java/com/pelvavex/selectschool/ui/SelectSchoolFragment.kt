/*
 * Shows a questionnaire entry screen whose select button is marked selected when the cached
 * select-school info has currentProcess 3. A click in that state asks the host activity's view
 * model for the questionnaire records of the info's id. The first unanswered record then opens in
 * QuestionnaireDetailActivity through an H5 URL built from the record id, the info id and the user
 * service's token, phone and name. Other states show a tip dialog, and missing info shows a toast.
 */
package com.pelvavex.selectschool.ui

import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.postgrad.student.model.remote.getQuestionnaireH5Url
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.SelectSchoolInfoInstance
import com.pelvavex.selectschool.databinding.SelectschoolSelectQuestionnaireBinding
import com.pelvavex.selectschool.model.data.QuestionnaireEntity
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel
import com.pelvavex.ui.base.NewBaseFragment
import com.pelvavex.ui.dialog.DialogSingleObserver
import org.koin.android.ext.android.inject

class SelectSchoolFragment : NewBaseFragment<SelectschoolSelectQuestionnaireBinding>() {
    /**
     * Taken once when the fragment is constructed. When null, every click falls through to the
     * toast at the end of the listener.
     */
    var selectSchoolServiceInfo: SelectSchoolServiceInfo? = SelectSchoolInfoInstance.getSelectSchoolInfo()

    override fun initView() {
        selectSchoolServiceInfo?.let {
            mBinding.tvSelect.isSelected = it.currentProcess == 3
        }

        mBinding.tvSelect.setOnClickListener {
            selectSchoolServiceInfo?.let {
                // Checked again on each click instead of reading the selected flag set in
                // initView.
                if (it.currentProcess == 3) {
                    selectSchoolIndexViewModel.getQuestionnaireRecordList(it.id)
                            .requestBaseJson1(lifeOwner())
                            .subscribe(object : DialogSingleObserver<BaseJson<ArrayList<QuestionnaireEntity>>>(loadDialogManager) {

                                override fun onSuccess(t: BaseJson<ArrayList<QuestionnaireEntity>>) {
                                    super.onSuccess(t)
                                    val data = t.data
                                    // Only open the first questionnaire that has not been answered yet
                                    if (data.isNullOrEmpty() || data.filter { !it.hasAnswer!! }.count() <= 0) {
                                        toast("没有可填写的问卷，请联系择校老师")
                                        return
                                    }
                                    data.find { !it.hasAnswer!! }?.let { entity->
                                        QuestionnaireDetailActivity.start(
                                            activity,
                                            getQuestionnaireH5Url(entity.id, selectSchoolServiceInfo!!.id, userInfoServer.userToken, userInfoServer.userInfo.phone, userInfoServer.userInfo.name),
                                            "问卷", false
                                        )
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    toast("获取问卷错误： ${e.message}  请重试")
                                }
                            })
                } else {
                    tipDialog.showInfo("请联系择校老师为您发送问卷")
                }
            } ?: toast("找不到择校信息，请重新进入")
        }
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.selectschool_select_questionnaire
    }

    /**
     * Lazy, so the cast runs on first use, when the fragment is attached. The host must be
     * SelectSchoolIndexActivity, or the cast throws ClassCastException.
     */
    private val selectSchoolIndexViewModel: SelectSchoolIndexViewModel by lazy {
        (activity as SelectSchoolIndexActivity).mViewModel
    }
    /**
     * Injected by Koin; supplies the token, phone and name placed in the questionnaire URL.
     */
    val userInfoServer: IUserInfoService by inject()

}
