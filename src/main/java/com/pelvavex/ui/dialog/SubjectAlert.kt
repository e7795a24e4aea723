/*
 * A subject picker dialog shown at the bottom of the screen. It wraps each SubjectBean with the
 * dialog's level and a selected flag, and shows the wrapped items in a RecyclerView through a
 * SingleTypeAdapter. Tapping a row passes that row's bean to listener and closes the dialog; the
 * close icon only closes it. onCreate must run before anything else, because it creates the
 * binding, attaches the adapter and fills the list.
 */
package com.pelvavex.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.utils.UiUtils
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.model.data.SubjectItemWrapper
import com.pelvavex.base.view.base.Presenter
import com.pelvavex.ui.R
import com.pelvavex.ui.databinding.AlertSubjectBinding

/**
 * 科目选择框
 */

class SubjectAlert(
    private val activity: Activity,
    private val subjectList: ArrayList<SubjectBean> = ArrayList(),
    private val level: Int = 1,
    private val selectName:String = "",
    private val firstLevelName:String = "",
    private val listener: (SubjectBean) -> Unit
    ) :AlertDialog(activity, R.style.AlertStyle),Presenter,ItemClickPresenter<SubjectItemWrapper>{

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AlertSubjectBinding

    /**
     * The backing list passed to the adapter by reference; its rows are added in onCreate after
     * the adapter is attached.
     */
    private val mSubjectList = ObservableArrayList<SubjectItemWrapper>()

    /**
     * Built on first access in onCreate, and registers this dialog as item presenter so row taps
     * reach onItemClick.
     */
    private val mAdapter by lazy {
        val adapter = SingleTypeAdapter<SubjectItemWrapper>(activity,R.layout.item_subject,mSubjectList)
        adapter.setItemPresenter(this)
        adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(layoutInflater,R.layout.alert_subject,null,false)
        // Hides the first-level heading when firstLevelName is empty, which is its default.
        mBinding.tvFirstName.visibility = if(firstLevelName.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvFirstName.text = firstLevelName
        setContentView(mBinding.root)
        window?.setGravity(Gravity.BOTTOM) //显示在底部
        window?.setWindowAnimations(R.style.AlertAnim) //添加动画
        // Full width and two thirds of the screen height, multiplied before dividing, so a 1920 px
        // screen gives 3840/3 = 1280 px.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getScreenHeidth(context) * 2/3) //设置dialog宽高
        // Routes click bindings in the layout to onClick.
        mBinding.presenter = this

        mBinding.subjectRv.layoutManager = LinearLayoutManager(activity)
        mBinding.subjectRv.adapter = mAdapter
        // A row is selected when subjectName equals selectName exactly, so several rows are marked
        // if names repeat.
        mSubjectList.addAll(subjectList.map { SubjectItemWrapper(it,level).apply {
            //选中操作
            isSelected = selectName.equals(subjectName)
        } })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.close_iv -> {
                //关闭弹窗
                dismiss()
            }
        }
    }

    /**
     * Reports the wrapped bean rather than the wrapper, then dismisses, so each showing yields at
     * most one selection.
     */
    override fun onItemClick(v: View?, item: SubjectItemWrapper) {
        //点击事件啊
        listener(item.entity)
        //关闭
        dismiss()
    }

}
