/*
 * LogAdapter that sends every level to standard output through println. Each line starts with the
 * level name: v, d, i, w, e or wtf.
 */
package com.pelvavex.base.log

class JavaLogAdapter : LogAdapter {
    fun print(level: String, tag: String?, message: String?, throwable: Throwable?) {
        // Nulls are printed as text. For example, print("e", "Net", "fail", null) gives "e Net
        // message:fail  error:null", and a null tag prints "null".
        val format = tag + "  message:" + message + "  error:" + throwable
        println("$level $format")
    }

    override fun wtf(tag: String?, message: String?, throwable: Throwable?) {
        print("wtf", tag, message, throwable)
    }

    override fun i(tag: String?, message: String?, throwable: Throwable?) {
        print("i", tag, message, throwable)
    }

    override fun w(tag: String?, message: String?, throwable: Throwable?) {
        print("w", tag, message, throwable)
    }

    override fun v(tag: String?, message: String?, throwable: Throwable?) {
        print("v", tag, message, throwable)
    }

    override fun e(tag: String?, message: String?, throwable: Throwable?) {
        print("e", tag, message, throwable)
    }

    override fun d(tag: String?, message: String?, throwable: Throwable?) {
        print("d", tag, message, throwable)
    }
}
