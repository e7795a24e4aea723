/*
 * Body for the recommended-college list call, where status carries a list of the companion codes
 * below to pick which set of recommended colleges comes back.
 */
package com.pelvavex.adjust.model.data.request

import com.pelvavex.base.model.data.BaseRequest

class GetUniversityListRequest(var managerId:Int? ,var status:List<Int> ,var stuId:Int)
    : BaseRequest(){
    companion object{
        val RECOMMEND_STATUS=0 //获取学校列表,等待确认,已推荐，也是取消推荐学校进入的按钮状态
        val CONFIRM_STATUS=1   //获取学校列表  已确认过得列表和选择后的学校列表
        val RECOMMEND_Deleteing_STATUS=2  //获取学校列表  未确认但已点击删除
        val RECOMMEND_UnSelect_STATUS=3  //取消选择和删除后进入，已推荐好的学校，处于未选动中状态
    }
}
