/*
 * Body returned by getPlanList: plan entries plus a total lesson count.
 */
package com.pelvavex.appoint.model.data

class TeachPlanEntity(
        val planList: List<PlanEntity> = arrayListOf(),
        val totalLesson:Int = 0)
