/*
 * Two stateless helpers: one pulls every run of exactly eleven consecutive digits out of free
 * text, and the other maps a carrier display name to its short code.
 */
package com.pelvavex.base.helper.utils

import java.util.regex.Pattern

//提取字符串中的数字
object RegularUtil {
    fun getNumbers(content: String): List<String> {
        // 正则表达式，提取11位连续数字
        val pattern  = "(\\d{11})"
        val p = Pattern.compile(pattern)
        val m = p.matcher(content)

        val list: MutableList<String> = java.util.ArrayList()
        // find() scans left to right without overlapping matches, so a 12-digit run yields only
        // its first 11 digits, while a 22-digit run yields two entries.
        while (m.find()) {
            list.add(m.group(1).toString())
        }
        return list
    }

    fun queryCode(courierCompany: String?): String {
        // A null name, or any name outside the table, leaves this empty string as the result.
        var type=""
        when(courierCompany){
            "顺丰速运"->{type="SF"}
            "圆通速递"->{type="YTO"}
            "百世快递"->{type="HTKY"}
            "天天快递"->{type="HHTT"}
            "邮政快递包裹"->{type="YZPY"}
            "中通快递"->{type="ZTO"}
            "申通快递"->{type="STO"}
            "德邦快递"->{type="DBL"}
            "京东快递"->{type="JD"}
            "优速快递"->{type="UC"}
            "韵达速递"->{type="YD"}
            "EMS"->{type="EMS"}
            "宅急送"->{type="ZJS"}
        }
        return type
    }
}
