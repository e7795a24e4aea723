/*
 * Callback interface that receives the position of the item chosen in a single-choice dialog.
 */
package com.pelvavex.main.dialog

/**
 * 单选弹出框点击事件监听
 */

interface OnDialogItemClick{
    fun onItem(position: Int)
}
