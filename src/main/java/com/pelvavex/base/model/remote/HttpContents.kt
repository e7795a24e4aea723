/*
 * Holds process-wide request metadata in a companion object: header name constants, the app id,
 * and device values (version name, phone model, OS version, network type, IMEI) that setters can
 * override. The version name and IMEI are fetched lazily from DeviceUtils with the BaseApplication
 * instance on first read, so that instance must exist by then. getSign builds a request signature:
 * it gathers GET query or POST form parameters in sorted order, adds the timestamp, appends a
 * fixed key and hashes the string with MD5.
 */
package com.pelvavex.base.model.remote

import android.os.Build
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.getMd5
import com.pelvavex.base.helper.utils.DeviceUtils
import java.util.Locale
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Request

/**
 *  Http请求的Header内容设置
 */
class HttpContents {
    companion object {
        const val HEADER_TOKEN = "Authorization"
        const val HEADER_STUID = "stuId"
        const val HEADER_DEVICE = "Device"
        const val HEADER_APP_VERSION = "AppVersion"
        const val HEADER_PHONE_MODEL = "PhoneModel"
        const val HEADER_OS_VERSION = "OsVersion"
        const val HEADER_DEVICE_IDFA_IMEI= "DeviceIdfaImei"
        const val HEADER_TIMESTAMP = "Timestamp"
        private val appId:String="51"

        const val HEADER_BUSINESSID="businessId" //业务系统编号

        /**
         * An empty string means not loaded yet; getVersionName fills it on demand.
         */
        private var versionName = ""
        /**
         * Model and OS release are read from Build once, when the class initializes; the setters
         * replace them.
         */
        private var phoneType = Build.MODEL
        private var phoneOSVersion = Build.VERSION.RELEASE
        private var netType = ""
        private var imei = ""

        /**
         * 设置版本名称
         * @param versionName 版本名称
         */
        fun setVersionName(versionName: String) {
            this.versionName = versionName
        }

        /**
         * 返回版本名称
         */
        fun getVersionName(): String {
            if (versionName.length == 0) {
                // If DeviceUtils returns an empty string, the lookup runs again on the next call,
                // because emptiness is the cache test.
                versionName = DeviceUtils.getVersionName(BaseApplication.instance())
            }
            return versionName
        }

        /**
         * 返回手机型号
         */
        fun getPhoneType(): String {
            return phoneType
        }

        /**
         * 设置手机型号
         * @param phoneType 手机型号
         */
        fun setPhoneType(phoneType: String) {
            this.phoneType = phoneType
        }

        /**
         * 返回手机OS版本号
         */
        fun getPhoneOSVersion(): String {
            return phoneOSVersion
        }

        /**
         * 设置手机OS版本号
         * @param phoneOSVersion 手机版本号
         */
        fun setPhoneOSVersion(phoneOSVersion: String) {
            this.phoneOSVersion = phoneOSVersion
        }

        /**
         * 返回当前网络类型
         */
        fun getNetType(): String {
            return netType
        }

        /**
         * 设置当前网络类型
         * @param netType 网络类型
         */
        fun setNetType(netType: String) {
            this.netType = netType
        }

        /**
         * 返回当前手机序列号
         */
        fun getImei(): String {
            if (imei.length == 0) {
                imei = DeviceUtils.getIMEI(BaseApplication.instance())
            }
            return imei
        }

        /**
         * 设置当前手机序列号
         * @param imei 手机序列号
         */
        fun setImei(imei: String) {
            this.imei = imei
        }

        /**
         * 返回当前appid
         */
        fun getAppId(): String {
            return appId
        }

        var currentTimes=System.currentTimeMillis()

        fun getSign(request: Request, timeStamp:Long): String {

            // TreeMap orders keys by natural String order, which is case-sensitive: uppercase
            // letters sort before lowercase ones.
            val paramsMap = TreeMap<String, Any?>()
                if("GET".equals(request!!.method())){
                    val httpBuilder = request!!.url().newBuilder().build()
                    // queryParameterNames lists each name once and queryParameter returns its
                    // first value; a name with no value maps to null, which is appended as the
                    // text null.
                    for (key in httpBuilder.queryParameterNames()){
                        paramsMap.put(key,httpBuilder.queryParameter(key))
                    }
                } else if( "POST".equals(request!!.method())){
                    val post=request.body() as FormBody
                    for (key in 0 until post.size() ){
                        paramsMap.put(post.name(key),post.value(key))
                    }
                }

            // Example: GET ?b=2&a=1 with timeStamp 1000 yields Timestamp=1000&a=1&b=2&key=...,
            // since T sorts before a; methods other than GET and POST sign only the Timestamp.
            paramsMap.put(HEADER_TIMESTAMP,timeStamp)
            val sb = StringBuilder()
            for ((key, value) in paramsMap) {
                sb.append(key)
                sb.append("=")
                sb.append(value)
                sb.append("&")
            }
            sb.append("key=YOUR_APP_SECRET")
            // Lowercasing uses Locale.US so the case conversion doesn't depend on the device
            // locale.
            val temp = getMd5(sb.toString()).toLowerCase(Locale.US)
            return temp
        }
    }
}
