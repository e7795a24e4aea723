/*
 * Holds environment names, per-environment service and H5 addresses, and the mutable globals that
 * choose among them. ENV_API starts as the test environment and BASE_URL as the test base address.
 * SELECT_SCHOOL_BASE_URL has a getter, so it is rebuilt from whatever BASE_URL holds when it is
 * read. The URL builders check only ENV_API: they pick test hosts for the test and dev names and
 * official hosts for every other value, including PreOfficial, and then add query parameters by
 * string concatenation.
 */
package com.pelvavex.postgrad.student.model.remote

import android.net.Uri

/**
 * Environment names are matched with case-sensitive string equality, so "test" would not equal
 * ENV_TEST.
 */
const val ENV_DEV = "dev"

const val ENV_TEST = "Test"

const val ENV_PRE_OFFICIAL = "PreOfficial"

const val ENV_OFFICIAL = "Official"

/**
 * 正式地址
 */
const val URL_Base_API_OFFICIAL = "http://prod.example/stuservice-gateway/"

/**
 * The service address is the gateway base plus "studentService/", the same pattern as the dev and
 * test pairs below.
 */
const val URL_API_OFFICIAL = "http://prod.example/stuservice-gateway/studentService/"

/**
 * Update manifest paths start with "//" and carry no scheme.
 */
const val UPDATE_OFFICIAL = "//upgrade.example/postgrad/student/android/android-version.json"


/**
 * 预生产地址
 */
const val URL_API_PRE_OFFICAL = "http://test.example/stuservice-test/studentService/"

/**
 * 开发地址
 */
const val URL_Base_API_DEV = "http://test.example/stuservice-dev/"

const val URL_API_DEV = "http://test.example/stuservice-dev/studentService/"

/**
 * 测试地址
 */
const val URL_Base_API_TEST = "http://test.example/stuservice-test/"

const val URL_API_TEST = "http://test.example/stuservice-test/studentService/"

const val UPDATE_TEST = "//upgrade.example/postgrad/student/android/android-version-test.json"


//线上地址
const val UNIVERSITY_OFFICIAL =
    "http://apps.example/market/subsystem/stu-service/h5/#/school_info?majorId="

//测试地址
const val UNIVERSITY_TEST =
    "http://test.example/market/subsystem/stu-service/h5/#/school_info?majorId="

const val JENKINS_SERVER_MODE_KEY = "SERVER_MODE"

/**
 * 结果码
 */
var requestSuccess = 200

/**
 * 当前环境
 */
var ENV_API = ENV_TEST

/**
 * 根接口地址 END_WITH '/'
 */
var BASE_URL = URL_Base_API_TEST

/**
 * 智能选校 :  接口地址 END_WITH '/'
 */
var SELECT_SCHOOL_BASE_URL: String = BASE_URL + "chooseCollegeService/"
    get() = BASE_URL + "chooseCollegeService/"


/**
 * Starts at the official service address even though ENV_API starts as test.
 */
var APP_DOMAIN = URL_API_OFFICIAL

/**
 *  base 域名标识
 */
val DOMAIN_NAME = "base"


/**
 * 获取大学详情信息
 */
fun getUniversityH5Url(majorId: Int, reasonId: Int, type: Int): String {
    // Example: in test with majorId 12, reasonId 3 and type 1, the result is UNIVERSITY_TEST
    // followed by "12&reasonId=3&type=1", since the constant already ends with "majorId=".
    return if (ENV_API == ENV_TEST || ENV_API == ENV_DEV) {
        "$UNIVERSITY_TEST$majorId&reasonId=$reasonId&type=$type"
    } else {
        "$UNIVERSITY_OFFICIAL$majorId&reasonId=$reasonId&type=$type"
    }
}

/**
 * 获取大学详情信息
 */
fun getUniversityH5UrlNoReason(majorId: Int, type: Int): String {
    return if (ENV_API == ENV_TEST || ENV_API == ENV_DEV) {
        "$UNIVERSITY_TEST$majorId&type=$type"
    } else {
        "$UNIVERSITY_OFFICIAL$majorId&type=$type"
    }
}

/**
 * 获取调查问卷H5地址
 */
fun getQuestionnaireH5Url(
    questionnaireId: Int?,
    chooseId: Int,
    token: String,
    phone: String,
    name: String
): String {
    // Only name and phone are Uri-encoded. The ids and the token go in raw, and a null
    // questionnaireId becomes the text "null".
    return if (ENV_API == ENV_TEST || ENV_API == ENV_DEV) {
        "http://test.example/market/subsystem/stu-service/h5/#/questionnaire" +
                "?id=${questionnaireId}&chooseId=${chooseId}&item=" + "1" + "&token=" + token+"&name="+Uri.encode(name)+"&phone="+Uri.encode(phone)
    } else {
        "https://apps.example/market/subsystem/stu-service/h5/#/questionnaire" +
                "?id=${questionnaireId}&chooseId=${chooseId}&item=" + "1" + "&token=" + token+"&name="+Uri.encode(name)+"&phone="+Uri.encode(phone)
    }
}

/**
 * 获取对比url
 */
fun getBrowseCompareH5Url(chooseId: Int?, token: String): String {
    return if (ENV_API == ENV_TEST || ENV_API == ENV_DEV) {
        "http://test.example/market/subsystem/stu-service/h5/#/contrast_detail" +
                "?item=" + "1"+"&chooseId=" + chooseId+"&token=" + token
    } else {
        "http://apps.example/market/subsystem/stu-service/h5/#/contrast_detail" +
                "?item=" + "1"+"&chooseId=" + chooseId+"&token=" + token
    }
}
/**
 * 获取对比历史url
 */
fun getBrowseHostoryCompareH5Url(reportId: Int?, token: String): String {
    // Same page as getBrowseCompareH5Url, but keyed by reportId instead of chooseId.
    return if (ENV_API == ENV_TEST || ENV_API == ENV_DEV) {
        "http://test.example/market/subsystem/stu-service/h5/#/contrast_detail" +
                "?item=" + "1"+"&reportId=" + reportId+"&token=" + token
    } else {
        "http://apps.example/market/subsystem/stu-service/h5/#/contrast_detail" +
                "?item=" + "1"+"&reportId=" + reportId+"&token=" + token
    }
}
