/*
 * Holds the result of an update check: the latest and minimum version strings, download address,
 * release notes, package size, and the force and needUpdate flags.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

/**
 * Only force and needUpdate are var, so they can be changed after construction; needUpdate is
 * false unless given.
 */
data class CheckUpdateEntity(

        /**
         * 最新版本：0.0.0
         */
        val lastVersion: String,

        /**
         * 最小更新版本：0.0.0
         */
        val minVersion : String,

        /**
         * 下载地址
         */
        val downloadUrl : String,

        /**
         * 更新内容
         */
        val releaseNotes: String,

        /**
         * 安装包大小
         */
        val packageSize : String,

        /**
         *
         * 0: 没有强制更新
         *
         * 1: 强制更新
         */
        var force : Boolean,

        /**
         * 0: 没有新的安装包
         *
         * 1: 有新安装包
         */
        var needUpdate: Boolean = false
) : Serializable
