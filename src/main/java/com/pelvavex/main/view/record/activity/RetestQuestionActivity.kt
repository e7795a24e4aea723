/*
 * Edits a retest question text and returns it to the caller. The text passed in under
 * "retest_questions" goes into the view model's subjectContent, which the layout binds through vm.
 * Edits are capped at mMaxNum characters. Tapping the title bar's right button returns the current
 * subjectContent under the same key with result code 400 and finishes. The other title bar buttons
 * do nothing.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.databinding.RetestQuestionActivityBinding
import com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel
import com.pelvavex.ui.CommonTitleBar

import org.koin.android.viewmodel.ext.android.viewModel

class RetestQuestionActivity : BaseActivity<RetestQuestionActivityBinding>() {

    private var num = 0

    /**
     * Cap on the whole text length, checked after every edit.
     */
    private var mMaxNum = 500

    private val mViewModel: RetestQuestionViewModel by viewModel()


    override fun getLayoutId(): Int {
        return R.layout.retest_question_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel

        val extras = intent.extras
        // With no extras the field is set to null; with extras but no such key it gets the empty
        // string.
        mViewModel.subjectContent.set(extras?.getString("retest_questions", ""))
        mBinding.retestQuestionEt.addTextChangedListener(object : TextWatcher {
            // Holds the text seen in onTextChanged so afterTextChanged can measure it.
            private var wordNum: CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wordNum = s
            }

            override fun afterTextChanged(s: Editable?) {
                val currentNum = num
                val textLength = s?.length
                selectionStart = mBinding.retestQuestionEt.selectionStart
                selectionEnd = mBinding.retestQuestionEt.selectionEnd
                val integer = wordNum!!.length
                if (integer > mMaxNum) {
                    // Removes the character before the cursor through the selection end. For
                    // example, typing one character into a 500-character text makes 501, and the
                    // character before the cursor, normally the one just typed, is dropped. The
                    // deletion fires this watcher again.
                    s?.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionEnd
                    mViewModel.subjectContent.set(s.toString())
                    mBinding.retestQuestionEt.setSelection(tempSelection)
                    toast("最多输入500字")
                }
            }
        })

        mBinding.titleLayout.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }

            override fun onClickRightCtv() {

                var content = mViewModel.subjectContent.get()

                val intent = Intent()

                intent.putExtra("retest_questions",content)

                // The caller reads the edited text back under the key it sent, with result code
                // 400.
                setResult(400,intent)

                finish()
            }
        })


    }

    override fun loadData(isRefresh: Boolean) {

    }
}
