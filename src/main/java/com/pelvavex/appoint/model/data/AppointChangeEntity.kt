/*
 * Counts of absences and cancellations plus their change entries; all default empty.
 */
package com.pelvavex.appoint.model.data

data class AppointChangeEntity(val absenceCount:Int = 0,
                               val cancelCount:Int = 0,
                               val list:List<ChangeEntity> = arrayListOf<ChangeEntity>())
