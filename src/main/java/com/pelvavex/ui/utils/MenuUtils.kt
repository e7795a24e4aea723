/*
 * Shows a popup list menu next to a view. Callers add MenuInfo entries with addMenus, optionally
 * set whilteText and config, then call showMenuPop, which builds a new QMUI list popup from the
 * current menus on each call. Tapping a row runs that entry's onclick and then dismisses the popup
 * kept in mNormalPopup.
 */
package com.pelvavex.ui.utils

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pelvavex.ui.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 *    点击按钮后弹出菜单
 *    var config = {
 *
 *         menus.addAll(....)
 *         it.background(
 *                 ContextCompat.getDrawable(
 *                         this,
 *                         R.drawable.main_menu_bg
 *                 )
 *         ).padding2dp(0, 2, 0, 2)
 *     }
 *
 *     val menuUtils = MenuUtils(this,config)
 *     menuUtils.whilteText = true
 *
 *     menuUtils.addMenus( MenuInfo("扫一扫") { startActivity<QrScanActivity>() },
 *             MenuInfo("添加预约") { ToastUtils.showToast("添加预约") }
 *     )
 *
 *      topIgBtn.onClick {
 *         menuUtils.showMenuPop(topIgBtn)
 *     }
 *
 *
 */
class MenuUtils(
        val act: Activity,
        var config : ((QMUIPopup) ->  Unit)? = null
){

    /**
     * Last popup shown; the item listener dismisses it, and each showMenuPop call replaces it.
     */
    var mNormalPopup: QMUIPopup? = null

    /**
     * Must be set before showMenuPop, since it only picks the row layout there.
     */
    var whilteText : Boolean = false

    var menus = mutableListOf<MenuInfo>()

    /**
     * 显示弹窗
     */
    fun showMenuPop(v:View){

        // Rows follow menus order, so adapter position i matches menus[i].
        val list = menus.map { it.name }
        val adapter = ArrayAdapter(
                act,if (whilteText) R.layout.simple_list_item_white else R.layout.simple_list_item,list
        )
        val listener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            menus[i].onclick.invoke()
            mNormalPopup?.dismiss()
        }

        // Popup is 130dp wide and up to 300dp tall, prefers sitting above the anchor, and keeps
        // 20dp from the side edges; config runs after these defaults, so its settings override
        // them.
        mNormalPopup = QMUIPopups.listPopup(act,
                QMUIDisplayHelper.dp2px(act, 130),
                QMUIDisplayHelper.dp2px(act, 300),
                adapter,
                listener)
                .arrow(false)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .edgeProtection(QMUIDisplayHelper.dp2px(act, 20), 0, QMUIDisplayHelper.dp2px(act, 20), 0)
                .shadow(true)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(act, 5))
                .skinManager(QMUISkinManager.defaultInstance(act))
                .onDismiss {  }.also {config?.invoke(it)}.show(v)
    }

    fun addMenus(vararg menus:MenuInfo){
        menus.forEach {
            this.menus.add(it)
        }
    }

    /**
     * 菜单项信息
     */
    class MenuInfo(var name:String,var onclick: (() -> Unit))
}
