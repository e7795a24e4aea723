/*
 * String, number and time helpers: salted SHA-1 and MD5 hex digests through the shared toHex, a
 * password check built on three regex tests, Gson builders, price formatting and Chinese relative
 * times, which fall back to timeFormat past a day.
 */
package com.pelvavex.base.helper.extens

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * [getSHA]
 *
 * 加密SHA
 */
fun String.getSHA(): String {
    // A fixed suffix is appended before hashing, so the result only matches digests computed with
    // the same suffix; the output is 40 hex characters.
    val input = this + "PelvavexYici_2.0"
    return try {
        val md = MessageDigest.getInstance("SHA-1")
        val byteArray = md.digest(input.toByteArray())
        byteArray.toHex()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }
}

/**
 * [getMd5]
 *
 * 加密MD5
 */
fun getMd5(text: String): String {
    return try {
        val md = MessageDigest.getInstance("MD5")
        val byteArray = md.digest(text.toByteArray())
        byteArray.toHex()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        text//这里如果MD5初始化失败则返回原字符串
    }
}

private fun ByteArray.toHex(): String {
    val result = StringBuilder()
    forEach {
        // Masking with 0xFF drops sign extension, and single digits are zero-padded: byte -1 gives
        // "ff", byte 10 gives "0a".
        val hex = it.toInt() and 0xFF
        val hexStr = Integer.toHexString(hex)
        if (hexStr.length == 1) {
            result.append("0").append(hexStr)
        } else {
            result.append(hexStr)
        }
    }

    return result.toString()
}


/**
 * [String.isPassword]
 *
 * 判断密码格式是否正确扩展
 */
fun String.isPassword(): Boolean {
    // 字符串内不含有“空格”
    if (this.contains(" ")) {
        return false
    }
    //密码不能全是字母、全是数字或全是符号
    return !isAllLetter(this) && !isAllNum(this) && !isAllSymbol(this)
}

fun isAllLetter(str: String): Boolean {
    // Matches only a whole string of 6 to 16 ASCII letters, so isPassword accepts mixed strings
    // without spaces.
    val regex = "^(?=.*[A-Za-z])[A-Za-z]{6,16}$"
    val p = Pattern.compile(regex)
    val m = p.matcher(str)
    return m.find()
}

fun isAllNum(str: String): Boolean {
    val regex = "^(?=.*\\d)[\\d]{6,16}$"
    val p = Pattern.compile(regex)
    val m = p.matcher(str)
    return m.find()
}

fun isAllSymbol(str: String): Boolean {
    val symbols = "{}#%^*+=_/|~<>$￥,.?!:—;\\-()@&"
    // The symbols go into a character class; the escaped hyphen keeps it literal instead of
    // forming a range.
    val regex = "^(?=.*[$symbols])[$symbols]{6,16}$"
    val p = Pattern.compile(regex)
    val m = p.matcher(str)
    return m.find()
}


/**
 * [json]
 *
 * 构建JsonObject
 */
fun json(block : (JsonObject) -> Unit): JsonObject {
    val jsonObject= JsonObject()
    block(jsonObject)
    return jsonObject
}

/**
 * [jsonArray]
 *
 * 构建JsonArray
 */
fun jsonArray(block : (JsonArray) -> Unit): JsonArray {
    val jsonArray= JsonArray()
    block(jsonArray)
    return jsonArray
}


/**
 * [Long.timeFormat]
 *
 * 根据自定义格式转化时间，语法糖
 */
fun Long.timeFormat(format: String):String{
    return SimpleDateFormat(format).format(this)
}



// 价格展示：小数点后为0时去掉小数部分
fun Double.toPrice():String {
    val str = toString()
    if (str.endsWith(".00") || str.endsWith(".0")) {
        return toInt().toString()
    }
    return str
}

fun Double.subZeroAndDot(): String {
    var s = this.toString()
    if (s.indexOf(".") > 0) {
        // Trailing zeros are removed, then a dangling dot: 3.0 becomes "3." then "3", and 100.0
        // keeps its integer zeros as "100".
        s = s.replace("0+?$".toRegex(), "")//去掉多余的0
        s = s.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
    }
    return s
}

//取两位小数，使用的是取余 以分为单位
fun Double.pennyToRmb():String{
    val penny = toLong()
    // Whole hundreds give the yuan, then the tens and units of the remainder give two decimals:
    // 12345.0 gives "123.45", 5.0 gives "0.05".
    return (penny / 100).toString()+ "." + (penny % 100) / 10 + (penny % 100) % 10
}

fun Long.formatTimeString():String{
    val delta = System.currentTimeMillis() - this
    // Future times give a negative delta and show as just now; a delta of 90,000 ms gives "1分钟前",
    // and 30 days or more shows the full date.
    return when (delta) {
        in Long.MIN_VALUE until 1 * 60 * 1000L -> "刚刚"
        in 1 * 60 * 1000L until 60 * 60 * 1000L -> "${delta / (1 * 60 * 1000)}分钟前"
        in 60 * 60 * 1000L until 24 * 60 * 60 * 1000L -> "${delta / (60 * 60 * 1000)}小时前"
        in 24 * 60 * 60 * 1000L until 30 * 24 * 60 * 60 * 1000L -> this.timeFormat("MM-dd")
        else -> this.timeFormat("yyyy-MM-dd")
    }
}
