/*
 * Drives the ui module's dialogs and popup menu inside a themed Robolectric activity. It covers
 * the subject picker and the shared DialogUtils loading dialog, which stays open while more shows
 * than dismisses are pending. It also covers the dialog DialogSingleObserver shows while a Single
 * is pending, and the MenuUtils popup list. Shown dialogs are read through
 * ShadowDialog.getLatestDialog, and idle flushes posted main-looper work before cancels and clicks
 * are checked.
 */
package com.pelvavex.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.dialog.LoadDialogFactoryImp
import com.pelvavex.ui.dialog.SubjectAlert
import com.pelvavex.ui.utils.MenuUtils
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * The AppCompat theme is set on the instance before setup, so it is in place when the activity
     * creates its views.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads msgTv from the most recent dialog, whichever dialog that is.
     */
    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.msgTv).text.toString()

    @Test
    fun subjectPickerMarksTheCurrentSubjectAndReturnsThePickedOne() {
        var picked: SubjectBean? = null
        val subjects = arrayListOf(SubjectBean(1, "政治"), SubjectBean(2, "英语"), SubjectBean(3, "数学"))
        // The row named "英语" is drawn in colorRed and the others in appoint_gray; the lambda
        // receives the clicked bean.
        val alert = SubjectAlert(activity, subjects, 1, "英语", "专业课") { picked = it }
        alert.show()
        idle()
        val list = alert.findViewById<RecyclerView>(R.id.subject_rv)!!
        // The RecyclerView gets no size here, so it is measured and laid out by hand to make it
        // create its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("政治", "英语", "数学"), rows.map { it.text.toString() })
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), rows[1].currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.appoint_gray), rows[2].currentTextColor)

        // Clicking the third row passes subjects[2] to the callback and dismisses the alert.
        rows[2].performClick()
        assertEquals(subjects[2], picked)
        assertFalse(alert.isShowing)
    }

    @Test
    fun globalLoadingDialogStaysUntilTheLastRequestEnds() {
        DialogUtils.showLoadingDialog(activity, content = "提交中")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("提交中", message())
        // A second show while one is up reuses the same dialog, so the first dismiss leaves it
        // showing and only the second closes it.
        DialogUtils.showLoadingDialog(activity)
        DialogUtils.dismissLoadingDialog()
        assertTrue(dialog.isShowing)
        DialogUtils.dismissLoadingDialog()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun requestDialogShowsWhilePendingAndCancellingDisposesTheRequest() {
        val manager = LoadDialogFactoryImp(activity)
        val done = SingleSubject.create<String>()
        // Subscribing shows the dialog with the given text, and success hides it.
        done.subscribe(object : DialogSingleObserver<String>(manager, "加载课程") {})
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("加载课程", message())
        done.onSuccess("ok")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val cancelled = SingleSubject.create<String>()
        cancelled.subscribe(object : DialogSingleObserver<String>(manager) {})
        // Cancelling the dialog disposes the subscription, checked after idle, so the subject is
        // left with no observers.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertFalse(cancelled.hasObservers())
    }

    @Test
    fun aNewRequestAfterACancelledDialogIsNotCancelledWithIt() {
        // After a cancel disposes the first request, a new show must open a dialog that does not
        // dispose the second disposable.
        val first = Disposables.empty()
        DialogUtils.showLoadingDialog(activity, first, activity)
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertTrue(first.isDisposed)

        val second = Disposables.empty()
        DialogUtils.showLoadingDialog(activity, second, activity)
        idle()
        assertFalse(second.isDisposed)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun popupMenuRunsThePickedEntry() {
        val anchor = View(activity)
        // The anchor is attached to the window so the popup can be shown against it.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 100) })
        idle()
        var picked = ""
        val menu = MenuUtils(activity)
        menu.addMenus(MenuUtils.MenuInfo("联系学管师") { picked = "teacher" }, MenuUtils.MenuInfo("推荐记录") { picked = "records" })
        menu.showMenuPop(anchor)
        idle()
        val popup = shadowOf(activity.application).latestPopupWindow
        val list = findList(popup.contentView)
        assertEquals(2, list.adapter.count)
        // Position 1 runs the second MenuInfo's action and closes the popup.
        list.performItemClick(null, 1, 1)
        assertEquals("records", picked)
        assertFalse(popup.isShowing)
    }

    /**
     * Searches depth-first for the first ListView; runCatching turns the cast failure on a leaf
     * view into null, and firstNotNullOf throws if no child holds one.
     */
    private fun findList(view: View): ListView = view as? ListView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { findList(view.getChildAt(it)) }.getOrNull() }
}
