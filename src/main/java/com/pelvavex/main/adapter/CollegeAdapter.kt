/*
 * Adapter for CollegeBean rows on item_graduate_college that adds no binding code beyond what
 * BaseAdapter supplies.
 */
package com.pelvavex.main.adapter

import com.pelvavex.base.base.BaseAdapter
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ItemGraduateCollegeBinding
import com.pelvavex.main.model.data.CollegeBean

class CollegeAdapter : BaseAdapter<CollegeBean, ItemGraduateCollegeBinding>(
    R.layout.item_graduate_college
)
