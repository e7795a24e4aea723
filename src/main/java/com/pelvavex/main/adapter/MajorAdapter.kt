/*
 * Binds each MajorBean into item_learned_major through BaseAdapter, filling collegeTv with the
 * major name and a parenthesised code prefix when one exists.
 */
package com.pelvavex.main.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelvavex.base.base.BaseAdapter
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ItemLearnedMajorBinding
import com.pelvavex.main.model.data.MajorBean

class MajorAdapter :
    BaseAdapter<MajorBean, ItemLearnedMajorBinding>(R.layout.item_learned_major) {
    override fun otherConvert(holder: BaseDataBindingHolder<ItemLearnedMajorBinding>, item: MajorBean) {
        // Code "A1" with name "Law" shows "(A1)Law"; a null code shows only the name.
        if (item.code != null) {
            holder.dataBinding?.collegeTv?.text = "(" + item.code + ")" + item.name
        } else {
            holder.dataBinding?.collegeTv?.text = item.name
        }
    }
}
