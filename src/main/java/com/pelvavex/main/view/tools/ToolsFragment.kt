/*
 * Tools screen that lists app entries and mini program entries as rows in two containers and
 * launches the entry that is tapped. initView registers a WeChat API handle with APP_ID. loadData
 * fills appList and xiaoChengXuList, then inflates one ItemToolsLayoutBinding row per entry and
 * stores the entry in the row's tag for the click listener. App rows try the installed package
 * first and fall back to a view Intent. Mini program rows send a launch request through the
 * registered handle.
 */
package com.pelvavex.main.view.tools

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelvavex.base.helper.utils.DeviceUtils
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ItemToolsLayoutBinding
import com.pelvavex.main.databinding.ToolsFragmentBinding
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *@desc: 工具
 */
class ToolsFragment : BaseFragment<ToolsFragmentBinding>() {

    /**
     * Assigned in regToWx and dereferenced with !! in startXiaoChengXu, so it must be set before
     * any mini program row is tapped.
     */
    private var api: IWXAPI? = null

    val appList: MutableList<APPInfo> = ArrayList()
    val xiaoChengXuList: MutableList<XiaoChengXuInfo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.tools_fragment
    }

    override fun initView() {
        regToWx()
    }

    override fun loadData(isRefresh: Boolean) {
        // Each app entry pairs a package name to launch with a fallback ACTION_VIEW intent that
        // opens a web page.
        appList.add(
            APPInfo(
                "易词",
                "让背单词更容易",
                R.drawable.icon_yici,
                "com.pelvavex.easyword",
                Intent().apply {
                    data = Uri.parse("https://tools.example/relativeH5/");
                    action = Intent.ACTION_VIEW
                })
        )

        // The id given here becomes the request userName; the null path means no page path is set
        // on launch.
        xiaoChengXuList.add(
            XiaoChengXuInfo(
                "考研调剂",
                "估分、排名、调剂",
                R.drawable.icon_adjust,
                "YOUR_ADJUST_MINI_PROGRAM_ID",
                null
            )
        )
        xiaoChengXuList.add(
            XiaoChengXuInfo(
                "情报白皮书",
                "专业课程、考研情报、考点纪要",
                R.drawable.icon_baipishu,
                "YOUR_WHITE_PAPER_MINI_PROGRAM_ID",
                null
            )
        )
        // An entry is skipped, with no row added, while the fragment has no activity, because
        // inflating and loading drawables need a host.
        appList.forEach { appInfo ->
            if (activity == null) return@forEach
            val viewBinding = ItemToolsLayoutBinding.inflate(layoutInflater, mBinding.lineApp, false)
            viewBinding.tvName.text = appInfo.title
            viewBinding.tvDesc.text = appInfo.desc
            viewBinding.imgHeader.setImageDrawable(resources.getDrawable(appInfo.icon))
            // The tag carries the entry, so the listener reads it back from the clicked view
            // rather than from the loop variable.
            viewBinding.root.tag = appInfo
            mBinding.lineApp.addView(viewBinding.root)
            viewBinding.root.setOnClickListener {
                val tempInfo = it.tag as APPInfo
                val result = DeviceUtils.startAppByPackage(activity, tempInfo.packageName)
                // startAppByPackage returning false, for example when the package is not
                // installed, sends the user to the stored web intent instead.
                if (!result) {
                    startActivity(tempInfo.intent)
                }
            }
        }

        xiaoChengXuList.forEach {xiaoChengXuInfo ->
            if (activity == null) return@forEach
            val viewBinding = ItemToolsLayoutBinding.inflate(layoutInflater, mBinding.lineWeixin, false)
            viewBinding.tvName.text = xiaoChengXuInfo.title
            viewBinding.tvDesc.text = xiaoChengXuInfo.desc
            viewBinding.imgHeader.setImageDrawable(resources.getDrawable(xiaoChengXuInfo.icon))
            viewBinding.root.tag = xiaoChengXuInfo
            mBinding.lineWeixin.addView(viewBinding.root)
            viewBinding.root.setOnClickListener {
                startXiaoChengXu(it.tag as XiaoChengXuInfo)
            }
        }

    }

    private fun startXiaoChengXu(xiaoChengXuInfo: XiaoChengXuInfo) {
        val req = WXLaunchMiniProgram.Req().apply {
            userName = xiaoChengXuInfo.id
            // path is assigned only when present, so an entry with a null path leaves the
            // request's own default.
            if (xiaoChengXuInfo.path != null) {
                path = xiaoChengXuInfo.path
            }
            // release version of the mini program
            miniprogramType = 0
        }
        api!!.sendReq(req);
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {

        }
    }

    /**
     * Plain holders: icon is a drawable resource id, id is sent as the mini program userName, and
     * path may be null.
     */
    class APPInfo(var title: String, var desc: String, var icon: Int, var packageName: String, var intent: Intent)
    class XiaoChengXuInfo(var title: String, var desc: String, var icon: Int, var id: String, var path: String?)

    private fun regToWx() { //注册微信
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api?.registerApp(APP_ID);
    }

    companion object {
        val APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
