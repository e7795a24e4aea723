/*
 * Shows the adjustment-application progress page for one integer status. The status comes from the
 * fragment arguments that create() writes. initView sorts the status into ranges of AdjustInfo
 * constants. Each range sets the description text, the image, the tip and the yellow-highlighted
 * contact link. Any status that fits no range, or equals -1, gets the not-submitted layout from
 * elseShow. needRequestUniversity decides three things for the university stage: which text
 * initView shows, whether the header is visible, and whether loadData fetches confirmed
 * universities. In that stage the fetch ends the host activity's pull-to-refresh with a success or
 * failure flag.
 */
package com.pelvavex.adjust.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustApplyStatusBinding
import com.pelvavex.adjust.model.data.AdjustInfo
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.SpannableStringUtils
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.StatusSingleObserver

class Status1Fragment : BaseStatusFragment<AdjustApplyStatusBinding>() {

    companion object {
        /**
         * Stores the status under the "status" key that the status property reads back. A fragment
         * built with its plain constructor has no such argument and falls back to 0.
         */
        fun create(status: Int): Status1Fragment {
            val f = Status1Fragment()

            val args = Bundle()
            args.putInt("status", status)
            f.arguments = args

            return f
        }
    }

    /**
     * The value is read from the arguments only once, on first access, through autoWired with a
     * default of 0. Changing the arguments after that has no effect on this property.
     */
    val status by lazy {
        autoWired("status", 0)
    }

    /**
     * The cast runs on first access, which happens inside the loadData callbacks. If the host
     * activity does not implement IGetRefreshView, the cast throws ClassCastException at that
     * point, not when the fragment is attached.
     */
    val getRefreshView by lazy {
        activity as HomeSubscribeCourseFragment.IGetRefreshView
    }


    override fun getLayoutId(): Int {
        return R.layout.adjust_apply_status
    }

    fun initView1() {
        super.initView()


        if (status == AdjustInfo.process_AllotTeacherYet) {
            //正在为您分配学管师
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "正在为您分配学管师，分配成功后此页面会更新学管师信息！"
            mBinding.tvTip.visibility = View.VISIBLE
            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_tijiao)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如有疑问请咨询")
                .append("您的教务老师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else if (status == AdjustInfo.process_recommendSchoolYet) {

            //为您推荐学校
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "您的学管师将在24小时内与您取得联系，并与您沟通调剂意愿，请耐心等待。"
            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如超过24小时扔未与您取得联系，您可主动")
                .append("联系您的学管师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else if (status == AdjustInfo.process_AllotCourseTeacherYet) {

            //正在为您安排授课老师
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "正在为您安排授课老师。"
            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如超过24小时扔未与您取得联系，您可主动")
                .append("联系您的学管师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else {
            //未提交
            elseShow()
        }

        mBinding.tvConnectService.setOnClickListener {
            //调剂老师
          connectTeacher()
        }

    }


    fun initView2() {
        super.initView()

        if (status == 0) {
            //未提交
            elseShow()

        } else if (status <= AdjustInfo.process_AllotTeacherYet) {
            //正在为您分配学管师
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "正在为您分配学管师，分配成功后此页面会更新学管师信息！"
            mBinding.tvTip.visibility = View.VISIBLE
            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如有疑问请咨询")
                .append("您的教务老师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else if (status <= AdjustInfo.process_recommendSchoolYet) {
            //为您推荐学校
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "您的学管师将在24小时内与您取得联系，并与您沟通调剂意愿，请耐心等待。"
            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如超过24小时扔未与您取得联系，您可主动")
                .append("联系您的学管师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else if (status <= AdjustInfo.process_AllotCourseTeacherYet) {
            //正在为您安排授课老师
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "正在为您安排授课老师。"
            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如超过24小时扔未与您取得联系，您可主动")
                .append("联系您的学管师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else {
            //未提交
            elseShow()
        }

        mBinding.tvConnectService.setOnClickListener {
            //调剂老师
            connectTeacher()
        }

    }


    /**
     * The branch order matters because each later test only sees statuses that failed the earlier
     * ones. For example, a status in the university stage first fails the two upper-bound checks
     * before reaching needRequestUniversity.
     */
    override fun initView() {
        super.initView()

        // Hands the view model to the layout's vm variable, so binding expressions in
        // adjust_apply_status can read it.
        mBinding.vm = mViewModel


        // -1 is tested before the <= comparison below, which a negative value could otherwise
        // match. The early return also skips handleTopHeader and the tvConnectService listener.
        if (status == -1) {
            //未提交
            elseShow()
            return

        } else if (status <= AdjustInfo.process_SubmitUserInfoYet) {
            //正在为您分配学管师
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "正在为您分配学管师，分配成功后此页面会更新学管师信息！"

            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            // The contact link is hidden in this stage. That is why no spannable text is built
            // here, unlike the other branches.
            mBinding.tvConnectService.visibility = View.GONE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else if (status >= 6
            && status <= AdjustInfo.process_recommendSchoolYet
        ) {

            //为您推荐学校
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "您的学管师将在24小时内与您取得联系，并与您沟通调剂意愿，请耐心等待。"

            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如超过24小时仍未与您取得联系，您可主动")
                .append("联系您的学管师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else if (needRequestUniversity()) {

            //正在为您安排授课老师
            mBinding.tvStatusDesc.textSize = 14f
            mBinding.tvStatusDesc.text = "正在为您安排授课老师。"
            mBinding.tvTip.visibility = View.GONE

            mBinding.imgStatus.setImageResource(R.drawable.appoint_bg_dengdai)

            mBinding.tvConnectService.text = SpannableStringUtils.getBuilder("如有疑问请及时")
                .append("联系您的学管师")
                .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
                .create()
            mBinding.tvConnectService.visibility = View.VISIBLE

            mBinding.imgStatus.visibility = View.VISIBLE

        } else {
            //未提交
            elseShow()
        }

        // Runs for every status except -1, so the header is hidden again whenever the status is
        // outside the university stage.
        handleTopHeader()

        // Attached on every path that reaches here. After elseShow the view is INVISIBLE and so
        // cannot receive taps.
        mBinding.tvConnectService.setOnClickListener {
            //调剂老师
            connectTeacher()
        }
    }

    private fun handleTopHeader() {
        // The androidx isVisible setter maps false to GONE, so the header takes no space outside
        // the university stage.
        mBinding.groupHeader.isVisible = needRequestUniversity()

        // The click does anything only when both studentInfo and adjustInfo are non-null.
        // Otherwise the tap is ignored. The selection screen opens in browse mode.
        mBinding.reUniversity.setOnClickListener {
            indexViewModel.studentInfo?.let { studentInfo ->
                indexViewModel.adjustInfo?.let { adjustInfo ->
                    SelectUniversityActivity.start(
                        activity, studentInfo.stuId,
                        adjustInfo.id, AdjustUniversityFragment.MODEL_BROWSE
                    )
                }
            }
        }
    }

    /**
     * The lower bound is exclusive and the upper bound inclusive. A status equal to
     * process_recommendSchoolYet returns false and stays in the recommend-school branch, while one
     * equal to process_CustomCourseYet returns true.
     */
    private fun needRequestUniversity(): Boolean {
        return AdjustInfo.process_recommendSchoolYet < status
                && status <= AdjustInfo.process_CustomCourseYet
    }

    /**
     * Builds the not-submitted layout with larger 18sp text. The highlighted teacher phrase sits
     * inside the description itself rather than in tvConnectService.
     */
    private fun elseShow() {
        mBinding.tvStatusDesc.textSize = 18f
        mBinding.imgStatus.setImageResource(R.drawable.adjust_bg_weitiaoji)
        //如需报名调剂课程，\n请联系您的教务老师咨询\n报名事宜。
        mBinding.tvStatusDesc.text = SpannableStringUtils.getBuilder("如需报名调剂课程，\n请联系您的")
            .append("教务老师")
            .setForegroundColor(resources.getColor(com.pelvavex.ui.R.color.yellow))
            .append("咨询\n报名事宜。")
            .create()

        mBinding.tvTip.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the link's space in the layout, so the surrounding
        // views do not shift.
        mBinding.tvConnectService.visibility = View.INVISIBLE

        // The span carries only a colour and has no click target of its own, so the whole
        // description is made tappable to reach the teacher.
        mBinding.tvStatusDesc.setOnClickListener {
            connectTeacher()
        }
    }

    /**
     * super.loadData runs first, so any base-class loading happens before the university fetch is
     * decided.
     */
    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)

        // Outside the university stage nothing is requested here, and this method does not finish
        // the refresh view.
        if(needRequestUniversity()){
            // The !! throws NullPointerException if studentInfo is still null when loading starts,
            // for example before the index view model has its student.
            mViewModel.getUniversityList(
                indexViewModel.studentInfo!!.stuId,
                mutableListOf
            (GetUniversityListRequest.CONFIRM_STATUS))
                .requestBaseJson1(lifeOwner())
                .subscribe(object : StatusSingleObserver<BaseJson<List<RecommendUniversity>>>(
                    ListLoadStatusImp(indexViewModel.loading, indexViewModel.dataStatusDes)) {

                    // Data presence is judged by the response's success flag alone, so a
                    // successful reply with an empty list still counts as having data.
                    override fun isHaveData(t: BaseJson<List<RecommendUniversity>>): Boolean {
                        return t.isSuccess
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                        // Stops the host's refresh animation and marks the refresh as failed,
                        // after the base observer has handled the error status.
                        getRefreshView.getRefreshView().finishRefresh(false)
                    }

                    override fun onSuccess(t: BaseJson<List<RecommendUniversity>>) {
                        super.onSuccess(t)

                        // Marks the refresh as successful once the base observer has processed the
                        // response.
                        getRefreshView.getRefreshView().finishRefresh(true)
                    }
                }
                )
        }
    }


}
