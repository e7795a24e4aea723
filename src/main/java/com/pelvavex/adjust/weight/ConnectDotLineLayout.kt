/*
 * Draws thin grey connector lines between descendant views tagged "dot", linking them in the order
 * they are found. Each layout pass rebuilds two parallel lists: the collected dot views and their
 * centre points, measured relative to this layout's position in the window. Drawing then walks
 * neighbouring pairs of those lists, so the lists must come from a layout pass before any lines
 * appear.
 */
package com.pelvavex.adjust.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.qmuiteam.qmui.kotlin.dip

class ConnectDotLineLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * 绘制线宽
     */
    private val lineWidth: Float = dip(1).toFloat()
    /**
     * 线和圆之间的间隔
     */
    private val lineSpace: Int = dip(3)
    /**
     * 对应的图片高度
     */
    private var imageHeight = 0
    /**
     * 需要绘制的图片，按顺序加入
     */
    private val needDrawViews = arrayListOf<View>()
    /**
     *父控件在window的位置
     */
    private val parentInWindow = IntArray(2);
    /**
     * 两个圆点间连线的连接的圆点中心位置，按需绘制
     */
    private val needDrawLocation = arrayListOf<IntArray>()
    private val paint: Paint = Paint()

    /**
     * Running minimum of dot centre x values, restarted at Int.MAX_VALUE in each layout pass so
     * the first dot sets it.
     */
    var minX = 0

    init {
        paint.color = Color.parseColor("#CCCCCC")
        paint.strokeWidth = lineWidth
        minX = Int.MAX_VALUE
    }

    fun findAllView() {
        val childCount = childCount
        for (i in 0..childCount) {
            getChildAt(i)?.also {

            }
        }
    }


    /**
     * Turns the view's window position into coordinates local to this layout by subtracting the
     * parent's window position. The result can then be drawn directly on this layout's canvas.
     */
    fun getViewRect(parent: IntArray, view: View): IntArray {
        val childLocation = IntArray(2)//childLocation ：this View在window的位置 ( x , y )
        view.getLocationInWindow(childLocation);
        val dx = childLocation[0] - parent[0]
        val dy = childLocation[1] - parent[1]
        // minX is reset at the start of each layout pass, so every point gets the smallest centre
        // x seen so far in that pass. For example, centres at 40 then 60 both give x = 40.
        minX = Math.min(minX, dx + view.width / 2)
        return intArrayOf(minX, dy + view.height / 2)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        needDrawViews.clear()
        needDrawLocation.clear()
        minX = Int.MAX_VALUE
        findViewAndCollection(this, needDrawViews)
        // Only set when at least one dot exists; with no dots the previous value is kept.
        if (needDrawViews.size > 0) {
            imageHeight = needDrawViews[0].height
        }
        getLocationInWindow(parentInWindow)
        // Entry i of needDrawLocation always belongs to needDrawViews[i], which dispatchDraw
        // relies on.
        for (i in 0..needDrawViews.size - 1) {
            needDrawLocation.add(getViewRect(parentInWindow, needDrawViews[i]))
        }

    }

    override fun dispatchDraw(canvas: Canvas?) {
        try {
            canvas?.also {
                // With zero or one dot the range is empty, so no line is drawn.
                for (i in 0..needDrawLocation.size - 2) {
                    val first = needDrawLocation[i]
                    val next = needDrawLocation[i + 1]
                    val firstView = needDrawViews[i]
                    val nextView = needDrawViews[i + 1]
                    drawLine(it, first, next, firstView, nextView)
                }
            }
            // Lines are drawn before the children, so the dot views paint over any overlap.
            super.dispatchDraw(canvas)
        } catch (e: Exception) {
        }
    }

    private fun drawLine(canvas: Canvas, first: IntArray, next: IntArray, firstView: View, nextView: View) {
        // Each segment runs from lineSpace below the first dot's bottom edge to lineSpace above
        // the next dot's top edge. For example, at density 1 a dot centred at y 50 with height 20
        // starts its line at 50 + 10 + 3 = 63.
        canvas.drawLine(first[0].toFloat(), first[1].toFloat() + firstView.measuredHeight / 2 + lineSpace, next[0].toFloat(), next[1].toFloat() - nextView.measuredHeight / 2 - lineSpace, paint)

    }

    /**
     * 递归收集 tag 为 "dot" 的子控件
     */
    fun findViewAndCollection(v: View?, list: MutableList<View>) {
        if (v !is ViewGroup) {
            return
        }
        val childCount = v.childCount
        for (i in 0..childCount - 1) {
            val childAt = v.getChildAt(i)
            // A tagged view is not searched further, so dots nested inside another dot are
            // skipped. Untagged groups are searched depth first, and that order sets which dots
            // get linked.
            if ("dot" == childAt.tag) {
                list.add(childAt)
            } else {
                if (childAt is ViewGroup) {
                    findViewAndCollection(childAt, list)
                }
            }
        }
    }

}
