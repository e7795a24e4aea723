/*
 * Shows a two-level picker for the target major and returns the picked entry to the caller.
 * loadData fetches the list through the view model, fills majorList and firstMajorList side by
 * side, and refreshes the left list. Tapping a first-level row copies that entry's children into
 * secondMajorList for the right list and stores its id in firstId. Tapping a second-level row puts
 * the child's name, firstId and the child's id into a result Intent with code 600 and closes the
 * screen.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.adapter.FirstLevelSubjectAdapter
import com.pelvavex.main.adapter.SecondLevelSubjectAdapter
import com.pelvavex.main.databinding.SelectOrientationMajorActivityBinding
import com.pelvavex.main.model.data.OrientationMajorBean
import com.pelvavex.main.view.record.viewmodel.SelectOrientationMajorViewModel
import org.koin.android.viewmodel.ext.android.viewModel

//选择报考专业
class SelectOrientationMajorActivity : BaseActivity<SelectOrientationMajorActivityBinding>() {

    private val mViewModel by viewModel<SelectOrientationMajorViewModel>()

    private val first_level_rv get() = mBinding.firstLevelRv
    private val second_level_rv get() = mBinding.secondLevelRv

    /**
     * Labels shown by the first-level adapter. Position i here must describe majorList[i], because
     * click positions index majorList directly.
     */
    private val firstMajorList = mutableListOf<String>()
    private val majorList = mutableListOf<OrientationMajorBean>()
    private lateinit var firstLevelSubjectAdapter: FirstLevelSubjectAdapter

    private val secondMajorList = mutableListOf<OrientationMajorBean>()
    private lateinit var secondLevelSubjectAdapter: SecondLevelSubjectAdapter
    /**
     * Id of the last tapped first-level entry. It stays 0 until a first-level row is tapped.
     */
    private var firstId: Int = 0

    override fun getLayoutId() = R.layout.select_orientation_major_activity

    override fun initView() {
        mBinding.vm = mViewModel

        //初始化 一级方向Rv
        val fistLevelLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        first_level_rv.layoutManager = fistLevelLayoutManager
        firstLevelSubjectAdapter = FirstLevelSubjectAdapter(R.layout.item_first_major, firstMajorList)
        first_level_rv.adapter = firstLevelSubjectAdapter
        first_level_rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        //初始化 二级方向Rv
        val secondLevelLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        second_level_rv.layoutManager = secondLevelLayoutManager
        secondLevelSubjectAdapter = SecondLevelSubjectAdapter(R.layout.item_second_major, secondMajorList)
        second_level_rv.adapter = secondLevelSubjectAdapter
        second_level_rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        /*
        一级专业Rv点击
         */
        firstLevelSubjectAdapter.setOnItemClickListener { _, _, position ->
            firstLevelSubjectAdapter.selection = position
            // Cleared before adding, so children from an earlier selection never remain. An entry
            // with null children leaves the right list empty.
            secondMajorList.clear()

            firstId = majorList[position].id

            majorList[position].children?.let { secondMajorList.addAll(it) }

            secondLevelSubjectAdapter.notifyDataSetChanged()

        }

        /*
        二级专业Rv点击
         */
        secondLevelSubjectAdapter.setOnItemClickListener { _, _, position ->
            secondLevelSubjectAdapter.selection = position
            // Click positions come from the adapter, which draws from secondMajorList, so both
            // read the same item.
            val secondId = secondMajorList[position].id
            val majorName = secondMajorList[position].name

            val intent = Intent()
            intent.putExtra("orientation_major", majorName)
            intent.putExtra("FIRST_ID", firstId)
            intent.putExtra("SECOND_ID", secondId)
            // The caller receives 600 as resultCode, with the extras orientation_major, FIRST_ID
            // and SECOND_ID.
            setResult(600, intent)
            finish()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        getDirectionSubject()
    }

    private fun getDirectionSubject() {
        mViewModel.getDirectionSubject("")
            .requestBaseJson(this)
            .subscribe(
                {
                    // A response that is not successful, or that has null data, leaves both lists
                    // and the screen unchanged.
                    if (it.isSuccess) {
                        it.data?.let { orientationMajor ->
                            majorList.clear()
                            // Both lists skip entries with a null name, which keeps them
                            // index-aligned. For [X(null name), B, C], majorList is [B, C] and
                            // firstMajorList is ["B", "C"], so tapping row 1 selects C.
                            majorList.addAll(orientationMajor.filter { item -> item.name != null })

                            firstMajorList.clear()
                            orientationMajor.forEach { item ->
                                item.name?.let { name ->
                                    firstMajorList.add(name)
                                }
                            }
                            // Only the first-level list is refreshed here. The second-level list
                            // keeps its current children until the next first-level tap.
                            firstLevelSubjectAdapter.notifyDataSetChanged()
                        }
                    }
                },
                {
                    // errors are ignored
                }
            )
    }
}
