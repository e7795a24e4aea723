/*
 * Drives LoadMoreHelper.createGeneral2 with a scripted data action: each loadData pops the next
 * queued answer and reports it as a page or an error. The test records the requested page numbers,
 * the adapter's change notifications and the SmartRefreshLayout flags. The view model status shows
 * the chosen state: 1 for content, -2 for an empty first page, -1 for a failed one.
 */
package com.pelvavex.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.viewmodel.PagedViewModel
import com.pelvavex.ui.loadhelper.DefaultList
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.LoadMoreHelper
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Paging through LoadMoreHelper.createGeneral2: pages, the end, empty and failed loads. */
@RunWith(RobolectricTestRunner::class)
class LoadMoreHelperTest {
    /**
     * Exposes SmartRefreshLayout's protected no-more-data and load-more-enabled flags for
     * assertions.
     */
    class Refresh(context: Context) : SmartRefreshLayout(context) {
        val noMoreData get() = mFooterNoMoreData
        val loadMoreOn get() = mEnableLoadMore
    }

    /**
     * Reports no items; its registered observer only counts onChanged calls.
     */
    class CountingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 0
    }

    private val vm = PagedViewModel()
    private val answers = ArrayDeque<Any>()
    private val pages = mutableListOf<Int>()
    private var notified = 0
    private val items = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val refresh = Refresh(activity)
    private val helper = LoadMoreHelper.createGeneral2<String, DefaultList<String>, String>(
        activity, CountingAdapter().apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { notified++ }
            })
        }, mutableListOf<String>(), items, ListLoadStatusImp(vm.loading, vm.dataStatusDes), refresh, null,
        ILoadDataAction { page, size, response ->
            pages.add(page)
            // removeFirst throws on an empty queue, so each load needs exactly one queued answer;
            // a Throwable goes to onError, anything else is cast to a string page.
            when (val answer = answers.removeFirst()) {
                is Throwable -> response.onError(answer)
                else -> @Suppress("UNCHECKED_CAST") response.onDataResponse(DefaultList(answer as List<String>))
            }
        })

    private fun load(refresh: Boolean, answer: Any) {
        answers.add(answer)
        helper.loadData(refresh)
        // Advances the main looper one second so the helper's posted and delayed work runs before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * page(30, 4) gives item30 through item33.
     */
    private fun page(from: Int, n: Int) = (from until from + n).map { "item$it" }

    @Test
    fun pagesUntilTheLastOne() {
        // A full first page of 15 shows content and fires one notification.
        load(true, page(0, 15))
        assertEquals(1, vm.loading.value)
        assertEquals(15, items.size)
        assertEquals(1, notified)

        load(false, page(15, 15))
        assertEquals(30, items.size)
        assertFalse(refresh.noMoreData)

        // Four items fall short of the 15 of a full page, so the footer switches to no more data.
        load(false, page(30, 4))
        assertEquals(listOf(1, 2, 3), pages)
        assertEquals(34, items.size)
        assertEquals("item33", items.last())
        assertTrue(refresh.noMoreData)
        assertEquals(3, notified)

        // a failed next page keeps the list and asks for the same page again
        load(false, IllegalStateException("断网"))
        // The status stays at content instead of switching to the error page.
        assertEquals(1, vm.loading.value)
        load(false, page(34, 1))
        assertEquals(listOf(1, 2, 3, 4, 4), pages)
    }

    @Test
    fun aFailedRefreshOverAFullPageLeavesLoadMoreOpen() {
        load(true, page(0, 15))
        // The failed refresh keeps the 15 items and leaves load more enabled, so after two
        // requests for page 1 the next load asks for page 2.
        load(true, IllegalStateException("断网"))
        assertTrue(refresh.loadMoreOn)
        assertEquals(15, items.size)
        load(false, page(15, 15))
        assertEquals(listOf(1, 1, 2), pages)
        assertEquals(30, items.size)
    }

    @Test
    fun emptyAndFailedFirstPageShowTheirStates() {
        // An empty first page gives status -2.
        load(true, emptyList<String>())
        assertEquals(-2, vm.loading.value)

        val error = IllegalStateException("网络开小差了")
        load(true, error)
        assertEquals(-1, vm.loading.value)
        // The error description holds the very throwable passed to onError.
        assertSame(error, vm.dataStatusDes.error.get())

        load(true, page(0, 2))
        assertEquals(1, vm.loading.value)
        assertEquals(listOf("item0", "item1"), items)
        // Two items are short of a full page, so no-more-data is set at once.
        assertTrue(refresh.noMoreData)
    }
}
