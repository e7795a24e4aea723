/*
 * Fragment listing history detail rows for one createTime, which create stores in the arguments.
 * initView binds the view model and this fragment as presenter, then attaches a lazily built
 * MultiTypeAdapter over the view model's vmList. loadData fetches the rows, replaces vmList's
 * contents and sets a status code. The adapter picks a layout from each item's runtime type, and a
 * click on a UniversityData row's root opens a WebDetailActivity.
 */
package com.pelvavex.adjust.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustRecommendDetailFragmentBinding
import com.pelvavex.adjust.view.viewdata.UniversityData
import com.pelvavex.adjust.view.viewmodel.RecommendDetailViewModel
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.postgrad.student.model.remote.getUniversityH5UrlNoReason
import com.pelvavex.ui.activity.WebDetailActivity
import com.pelvavex.ui.base.NewBaseFragment

import org.koin.android.viewmodel.ext.android.viewModel

@Suppress("UNCHECKED_CAST")
class AdjustRecommedHostoryDetailUniversityFragment: NewBaseFragment<AdjustRecommendDetailFragmentBinding>(),
    ItemClickPresenter<Any>,LoadingInterface {

    private lateinit var mLayoutManager: LinearLayoutManager
    private val mViewModel:RecommendDetailViewModel by viewModel()
    /**
     * Read lazily on first use under the key "createTime", the same key create writes, with an
     * empty string as the default.
     */
    private val createTime: String by lazy { autoWired("createTime", "") }

    override fun getLayoutId(): Int {
        return R.layout.adjust_recommend_detail_fragment
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.presenter = this

        mLayoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.apply {

            layoutManager= mLayoutManager
            isFocusable = false

            // This first access builds the adapter around mViewModel.vmList, so the clear and
            // addAll in loadData change what the adapter holds.
            adapter = mAdapter

        }


    }


    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        // The adjust id falls back to 0 when AdjustInfoInstance has no info and is sent as a
        // string; type is always 1.
        mViewModel.loadData(createTime, (AdjustInfoInstance.getAdjustInfo()?.id ?: 0).toString(),type = 1  )
            .requestBaseJson1<List<Any>>(this)
            .subscribe ({
                mViewModel.stopLoad()
                // Clearing before addAll replaces the rows rather than appending, so a refresh
                // does not duplicate them.
                mViewModel.vmList.clear()
                mViewModel.vmList.addAll(it)
                // An empty result sets status -2; any non-empty result sets 1.
                mViewModel.setStatus(if(mViewModel.vmList.isEmpty()) -2 else 1)
            },{
                toast("${it.message}")
                // On error the message is toasted, status becomes -1, and vmList keeps its
                // previous rows.
                mViewModel.setStatus(-1)
            })
    }

    private val mAdapter by lazy {

        MultiTypeAdapter(
            mContext,
            mViewModel.vmList,
            object : MultiTypeAdapter.MultiViewTyper {
                override fun getViewType(item: Any): Int {

                    // UniversityData maps to 0, String to 1 and Int to 2; any other type also
                    // falls to 0 and gets the university layout.
                    return if (item is UniversityData) {
                        0
                    } else if (item is String) {
                        1
                    } else if (item is Int) {
                        2
                    }
                    else 0


                }


            }

        ).apply {
            setItemPresenter(this@AdjustRecommedHostoryDetailUniversityFragment)
            // These keys must match the codes returned by getViewType above.
            addViewTypeToLayoutMap(0, R.layout.adjust_item_adjust_university)
            addViewTypeToLayoutMap(1, R.layout.adjust_item_title)
            addViewTypeToLayoutMap(2, R.layout.adjust_item_space)

        }
    }



    @SuppressLint("AutoDispose")
    override fun onItemClick(v: View?, item: Any) {
        when (item) {
            //选择专业
            is UniversityData -> {
                // Only rootRL clicks act; other views in a university row do nothing here.
                when (v?.id) {
                    //查看学校详情
                    R.id.rootRL -> {

                            // Opens the web page built from the row's majorId and passes the
                            // college name along with it.
                            WebDetailActivity.start(
                                context,
                                getUniversityH5UrlNoReason(item.originData.majorId,1),
                                item.originData.college
                            )
                    }


                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
        }
    }


    /**
     * A refresh reruns the full load, which replaces the list.
     */
    override fun onRefresh() {
        loadData(true)
    }

    companion object{

        fun create(createTime:String):AdjustRecommedHostoryDetailUniversityFragment{

            val f  =  AdjustRecommedHostoryDetailUniversityFragment()

            val args = Bundle()
            // The key must match the one createTime reads, or the fragment falls back to an empty
            // string.
            args.putString("createTime",createTime)
            f.arguments = args


            return f
        }
    }
}
