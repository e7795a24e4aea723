/*
 * A ViewPager of emoji grids wired to an EditText. buildEmotionViews splits the face names into
 * pages of 20 and sizes every cell from the given panel width and height. It fills each page with
 * faces, blank spacers and a delete key in the last cell. Tapping a face inserts its name, shown
 * as an image, at the cursor; the delete key removes a whole face name or one character before the
 * cursor. An optional page indicator follows page changes.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 表情面板：按面板大小分页排列表情（每页 3 行 7 列，最后一格是删除），点表情插入输入框光标处，
 * 点删除删去光标前一个表情或字符；分页指示跟随翻页。
 */
public class EmotionPagerView extends ViewPager {
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;

    public EmotionPagerView(@NonNull Context context) {
        super(context);
    }

    public EmotionPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void buildEmotionViews(final PageIndicatorView indicator, final EditText editText, List<String> emotions, int width, int height) {
        // 21 cells per page minus the delete key leaves 20 faces, so 24 faces make pages of 20 and
        // 4.
        final int perPage = COLUMNS * ROWS - 1;
        // Cell sizes are whole pixels, at least 1: a 720x300 panel gives 102x100 cells, since
        // 720/7 rounds down.
        final int cellWidth = Math.max(1, width / COLUMNS);
        final int cellHeight = Math.max(1, height / ROWS);
        final List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < emotions.size(); i += perPage) {
            // Each page is a subList view on the caller's list rather than a copy.
            pages.add(emotions.subList(i, Math.min(emotions.size(), i + perPage)));
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty face list gives zero pages, and the pager shows nothing.
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridLayout grid = new GridLayout(getContext());
                grid.setColumnCount(COLUMNS);
                for (final String face : pages.get(position)) {
                    ImageView image = new ImageView(getContext());
                    image.setImageResource(Emotions.getDrawableResByName(face));
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The padding on each side is a fifth of the cell height, for example 20 px in
                    // a 100 px cell.
                    int pad = cellHeight / 5;
                    image.setPadding(pad, pad, pad, pad);
                    image.setOnClickListener(v -> insertFace(editText, face));
                    grid.addView(image, cell(cellWidth, cellHeight));
                }
                // Blank views fill out a short last page so the delete key still lands in the
                // bottom-right cell, index 20.
                for (int i = pages.get(position).size(); i < perPage; i++) {
                    grid.addView(new View(getContext()), cell(cellWidth, cellHeight));
                }
                TextView delete = new TextView(getContext());
                delete.setText("⌫");
                delete.setTextSize(20);
                delete.setGravity(Gravity.CENTER);
                delete.setContentDescription("删除");
                delete.setOnClickListener(v -> deleteBeforeCursor(editText));
                grid.addView(delete, cell(cellWidth, cellHeight));
                // PagerAdapter needs the page added to the container here; the returned grid is
                // the key that isViewFromObject compares.
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Clearing the listeners first keeps a rebuild from leaving the old indicator listener
        // attached.
        clearOnPageChangeListeners();
        if (indicator != null) {
            indicator.setCount(pages.size());
            indicator.setSelection(0);
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setSelection(position);
                }
            });
        }
    }

    private static GridLayout.LayoutParams cell(int width, int height) {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = width;
        lp.height = height;
        return lp;
    }

    /** Inserts the face name at the cursor, shown as its image. */
    static void insertFace(EditText editText, String face) {
        if (editText == null) return;
        Editable editable = editText.getText();
        // A missing selection reads -1, so it is clamped to 0. end is kept at or after start, so
        // any selected text is replaced.
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        editable.replace(start, end, EmojiSpanBuilder.buildEmotionSpannable(editText.getContext(), face));
        // The cursor moves past the inserted name: at 4, with face_3.png (10 chars), it goes to
        // 14.
        editText.setSelection(start + face.length());
    }

    /** Deletes the face or character before the cursor. */
    static void deleteBeforeCursor(EditText editText) {
        if (editText == null) return;
        Editable editable = editText.getText();
        int cursor = editText.getSelectionStart();
        // Nothing is deleted at the start of the text or when there is no cursor.
        if (cursor <= 0) return;
        String before = editable.subSequence(0, cursor).toString();
        Matcher matcher = EmojiSpanBuilder.FACE_PATTERN.matcher(before);
        // By default one character is deleted; if a face name ends exactly at the cursor, the
        // range widens to that whole name. With "hiface_3.png" and the cursor at 12, start becomes
        // 2 and all ten characters go.
        int start = cursor - 1;
        while (matcher.find()) {
            if (matcher.end() == cursor) start = matcher.start();
        }
        editable.delete(start, cursor);
    }
}
