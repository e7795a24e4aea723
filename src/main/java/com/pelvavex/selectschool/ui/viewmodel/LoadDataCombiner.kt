/*
 * Zip combiner for loadData's four requests: it packs the four responses into one list in argument
 * order. So index 0 is the university list, 1 the apply-change flag, 2 the fee list and 3 the
 * manager-teacher flag.
 */
package com.pelvavex.selectschool.ui.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.selectschool.model.data.RecommendUniversityResponse
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo
import io.reactivex.functions.Function4

internal object LoadDataCombiner :
    Function4<BaseJson<RecommendUniversityResponse>,
            BaseJson<Boolean>,
            BaseJson<List<SelectSchoolCastInfo>>,
            BaseJson<Boolean>, List<Any>> {

    override fun apply(
        t1: BaseJson<RecommendUniversityResponse>,
        t2: BaseJson<Boolean>,
        t3: BaseJson<List<SelectSchoolCastInfo>>,
        t4: BaseJson<Boolean>
    ): List<Any> {
        return arrayListOf(t1, t2, t3, t4)
    }

}
