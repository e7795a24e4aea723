/*
 * Shows plain strings on item_learn_center, typed with ItemChooseCollegeBinding, leaving all
 * binding to BaseAdapter.
 */
package com.pelvavex.main.adapter

import com.pelvavex.base.base.BaseAdapter
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ItemChooseCollegeBinding

class LearnCenterAdapter :
    BaseAdapter<String, ItemChooseCollegeBinding>(R.layout.item_learn_center) {

}
