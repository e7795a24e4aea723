/*
 * Builds the data for an adjustment progress screen by fetching a student's teacher list and the
 * adjustment's process nodes from the repository and zipping the two replies. The zip callback
 * writes into the shared teacherInfoList and adjustProgressListInfo fields, so they hold fresh
 * data only after the returned Single succeeds. loadData1 also trims the node list by comparing
 * currProcess with the confirm node. loadData leaves the nodes as returned. Neither method
 * subscribes; the caller must.
 */
package com.pelvavex.adjust.view.viewmodel

import com.pelvavex.adjust.model.data.AdjustProgressListInfo
import com.pelvavex.adjust.model.data.ApplyAndAdjustInfo
import com.pelvavex.adjust.model.data.ProgressData
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.async
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.ui.model.data.TeacherInfo
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ProgressDetailViewModel(val repo: AdjustRepo):BaseViewModel() {
  var teacherInfoList=mutableListOf<TeacherInfo>()
  var adjustProgressListInfo:AdjustProgressListInfo?=null

  /**
   * Returns the first node whose orderNum is 2, or null when no node matches or the list is empty.
   */
  fun getAllocation(processList: List<ProgressData>): ProgressData?{
    return processList.firstOrNull { it.orderNum == 2 }
  }

  /**
   * Returns the first node with orderNum 6, which loadData1 compares against currProcess.
   */
  fun getConfirm(processList: List<ProgressData>): ProgressData?{
    return processList.firstOrNull { it.orderNum == 6 }
  }
  fun loadData1(studentId: Int,adjustId: Int): Single<List<Any>> {
    repo.getAdjustStudentTeacherList(adjustId,studentId)
    //调剂学生管教列表
    val adjustStudentTeacherList = getAdjustStudentTeacherList(adjustId,studentId)
    //调剂进度节点
    val adjustProgress = repo
      .getAdjustProcess(adjustId)
      .apiTranslation().map {
        // A reply without data passes through unchanged, so the zip can still complete.
        if(it.data==null){
          return@map it
        }
        val  allocation: ProgressData? = getAllocation(it.data!!.processList)
        val  confirm: ProgressData? = getConfirm(it.data!!.processList)
        // Trimming happens only when both nodes exist. If currProcess is 4 and confirm is 6, node
        // 6 is removed. If currProcess is 6 or more, confirm is renamed and node 3 is removed.
        if (allocation!=null&&confirm!=null){
          //如果当前进度小于确认调剂结果，则不显示最后一节点
          if (it.data!!.currProcess < confirm.orderNum){
            it.data?.processList=it.data!!.processList.filter { it.orderNum!=confirm!!.orderNum }
          }else if(it.data!!.currProcess >= confirm!!.orderNum){
            // The renamed object stays in the filtered list, so the new title shows on that node.
            confirm!!.name="分配学管师"
            it.data?.processList=it.data!!.processList.filter { it.orderNum!=3}
          }
        }
        it
      }
    // The zip emits only after both Singles succeed. If either fails, the result fails and the
    // fields keep their earlier values.
    val zipSingle = Single.zip(adjustStudentTeacherList, adjustProgress.async(), BiFunction<BaseJson<List<TeacherInfo>>, BaseJson<AdjustProgressListInfo>, List<Any>> { t1: BaseJson<List<TeacherInfo>>, t2: BaseJson<AdjustProgressListInfo>
      ->
      teacherInfoList.clear()
      // Clearing first means a repeated load replaces the teachers rather than appending. Null
      // data leaves the list empty.
      t1.data?.let { teacherInfoList.addAll(it) }
      adjustProgressListInfo = t2.data
      // The result holds the two raw replies, teacher reply first, so callers read them by
      // position.
      return@BiFunction arrayListOf(t1,t2)
    })
    return zipSingle
  }
  /**
   * Same zip as loadData1, but the progress nodes keep the order and contents the repository gave.
   */
  fun loadData(studentId: Int, adjustId: Int): Single<List<Any>> {
    repo.getAdjustStudentTeacherList(adjustId,studentId)
    //调剂学生管教列表
    val adjustStudentTeacherList = getAdjustStudentTeacherList(adjustId,studentId)
    //调剂进度节点
    val adjustProgress = repo
      .getAdjustProcess(adjustId)
      .apiTranslation()

    val zipSingle = Single.zip(adjustStudentTeacherList, adjustProgress.async(), BiFunction<BaseJson<List<TeacherInfo>>, BaseJson<AdjustProgressListInfo>, List<Any>> { t1: BaseJson<List<TeacherInfo>>, t2: BaseJson<AdjustProgressListInfo>
      ->
      teacherInfoList.clear()
      t1.data?.let { teacherInfoList.addAll(it) }
      adjustProgressListInfo = t2.data
      return@BiFunction arrayListOf(t1,t2)
    })
    return zipSingle
  }
  //已申请和调剂学生详情
  private fun getApplyAdjustStudentInfo(studentId: Int): Single<BaseJson<ApplyAndAdjustInfo>> {
    return Single.just(BaseJson<ApplyAndAdjustInfo>().apply {
    })
  }

  private fun getAdjustStudentTeacherList(adjustId: Int,stuId:Int): Single<BaseJson<List<TeacherInfo>>> {
    return repo.getAdjustStudentTeacherList(adjustId,stuId)
      .apiTranslation()
  }
}
