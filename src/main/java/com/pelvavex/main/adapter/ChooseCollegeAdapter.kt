/*
 * Binds each ChooseCollegeBean into item_choose_college through BaseAdapter, filling collegeTv
 * with the name and a parenthesised code prefix when a code exists.
 */
package com.pelvavex.main.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelvavex.base.base.BaseAdapter
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ItemChooseCollegeBinding
import com.pelvavex.main.model.data.ChooseCollegeBean

class ChooseCollegeAdapter :
    BaseAdapter<ChooseCollegeBean, ItemChooseCollegeBinding>(R.layout.item_choose_college) {
    override fun otherConvert(holder: BaseDataBindingHolder<ItemChooseCollegeBinding>, item: ChooseCollegeBean) {
        // With code "10" and name "Arts" the text reads "(10)Arts"; a null code shows the bare
        // name.
        if (item.code != null) {
            holder.dataBinding?.collegeTv?.text = "(" + item.code + ")" + item.name
        } else {
            holder.dataBinding?.collegeTv?.text = item.name
        }
    }

}
