/*
 * User account record; every field has a default, so UserInfoEntity() is the empty fallback that
 * AccountInstance returns.
 */
package com.pelvavex.router.module_user.data

import androidx.annotation.Keep

@Keep
class UserInfoEntity(var adjustId:String="",
                     val name:String="",
                     val phone:String="",
                     val sex:Int?=null,
                     var stuId:String="")
