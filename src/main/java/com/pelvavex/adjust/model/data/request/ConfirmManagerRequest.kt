/*
 * Body for AdjustApi.confirmManager, carrying the student and optional business and manager ids.
 */
package com.pelvavex.adjust.model.data.request

import com.pelvavex.base.model.data.BaseRequest

class ConfirmManagerRequest(
        var businessId: Int? ,
        var managerId: String?= null ,
        var stuId:Int,
        var stuName: String?= null
) :BaseRequest(){
}
