/*
 * Tests three pieces that need no running room: the handout file adapter, the file detail activity
 * and the link-aware chat text view. The adapter case adds a duplicate and then hides files
 * through update. The detail case builds the activity once with a file extra and once without. The
 * link case clicks the span that setText creates, under a listener that consumes the click and one
 * that declines it.
 */
package com.pelvavex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelvavex.live.adapter.ZGLLiveFileAdapter;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.biz.file.ui.ZGLFileDetailActivity;
import com.pelvavex.live.imkit.view.ZGLLinkTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** Handout files (list rules and detail screen) and chat links. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {

    /**
     * Builds a file with the given id and visibility and two page images; the detail screen is
     * expected to show one row per image.
     */
    private static ZGLLiveFileBean file(String id, int isPublic) {
        ZGLLiveFileBean bean = new ZGLLiveFileBean();
        bean.id = id;
        bean.name = "讲义" + id;
        bean.is_public = isPublic;
        bean.img = new ArrayList<>(Arrays.asList("http://127.0.0.1/1.png", "http://127.0.0.1/2.png"));
        return bean;
    }

    @Test
    public void fileListKeepsOneRowPerFileAndEmptiesWhenTheLastIsHidden() {
        ZGLLiveFileAdapter adapter = new ZGLLiveFileAdapter(RuntimeEnvironment.getApplication());
        adapter.addLast(file("1", 1));
        // A second add with the same id keeps a single row, so three adds give two rows.
        adapter.addLast(file("1", 1));
        adapter.addLast(file("2", 1));
        assertEquals(2, adapter.getItemCount());
        final boolean[] empty = {false};
        // Updating a file to is_public 0 removes its row. The callback runs only when that leaves
        // the list empty, so it fires on the second update and not the first.
        adapter.update(file("1", 0), () -> empty[0] = true);
        assertFalse(empty[0]);
        adapter.update(file("2", 0), () -> empty[0] = true);
        assertTrue(empty[0]);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void fileDetailShowsTheTitleAndEveryPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZGLFileDetailActivity.class);
        intent.putExtra("intent_bean", file("7", 1));
        ActivityController<ZGLFileDetailActivity> controller = Robolectric.buildActivity(ZGLFileDetailActivity.class, intent);
        // The AppCompat theme is set before setup so the activity can be created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Activity activity = controller.setup().get();
        ListView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(activity.isFinishing());

        // Built without the intent_bean extra, the activity is expected to finish itself during
        // setup.
        ActivityController<ZGLFileDetailActivity> missing = Robolectric.buildActivity(ZGLFileDetailActivity.class);
        missing.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        assertTrue(missing.setup().get().isFinishing());
    }

    @Test
    public void chatLinksGoToTheListenerElseToTheBrowser() {
        ZGLLinkTextView view = new ZGLLinkTextView(RuntimeEnvironment.getApplication());
        view.setText("看 www.example.com/a?b=1 吧");
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The link span starts at index 2, after the first character and the space, and covers
        // only the address.
        assertEquals(2, ((Spanned) view.getText()).getSpanStart(links[0]));

        final String[] got = {null};
        view.setLinkClickListener(link -> {
            got[0] = link;
            return true;
        });
        // A listener that returns true consumes the click, so no activity is started.
        links[0].onClick(view);
        assertEquals("www.example.com/a?b=1", got[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        view.setLinkClickListener(link -> false);
        links[0].onClick(view);
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://www.example.com/a?b=1", browse.getDataString());
    }
}
