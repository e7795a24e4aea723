/*
 * Builds styled text in one SpannableStringBuilder. Each append first closes the previous text
 * segment by applying the bold and colour flags set after it, then marks where the new segment
 * starts. Spaces and images are one-character placeholders with a ReplacementSpan that gives their
 * width and draws them. They also end any pending style, so setters called after them have no
 * segment to act on. create applies the last pending style and returns the builder itself.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

/**
 * 富文本拼接：append 一段后用 setXxx 设置这一段的样式，create 得到结果。
 * Images and spaces are segments of their own; appendLine ends the line.
 */
public class ZGLSpanUtils {
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final Context mContext;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /** Start of the last text segment, -1 when the last thing added takes no style. */
    private int mStart = -1;
    private boolean mBold;
    private boolean mHasColor;
    private int mForegroundColor;

    public ZGLSpanUtils(Context context) {
        mContext = context;
    }

    /**
     * Styles must be set after the append they belong to: apply resets the flags here, so a
     * setBold before append is lost. A null text still opens an empty segment, which apply then
     * skips.
     */
    public ZGLSpanUtils append(CharSequence text) {
        apply();
        mStart = mBuilder.length();
        if (text != null) mBuilder.append(text);
        return this;
    }

    public ZGLSpanUtils appendLine() {
        apply();
        mBuilder.append("\n");
        return this;
    }

    /** A space of size px. */
    public ZGLSpanUtils appendSpace(int size) {
        apply();
        int start = mBuilder.length();
        mBuilder.append(" ");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span.
        mBuilder.setSpan(new SpaceSpan(size), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** An image in the line; a null bitmap adds nothing. */
    public ZGLSpanUtils appendImage(Bitmap bitmap, int align) {
        if (bitmap == null) {
            apply();
            return this;
        }
        return appendImage(new BitmapDrawable(mContext.getResources(), bitmap), align);
    }

    public ZGLSpanUtils appendImage(int resId, int align) {
        Drawable drawable = ContextCompat.getDrawable(mContext, resId);
        if (drawable == null) {
            apply();
            return this;
        }
        return appendImage(drawable, align);
    }

    private ZGLSpanUtils appendImage(Drawable drawable, int align) {
        apply();
        // Bounds must be set before the span measures, because its width and height come from
        // them; here they are the drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = mBuilder.length();
        // U+FFFC, the object replacement character, holds the place the span draws over.
        mBuilder.append("\uFFFC");
        mBuilder.setSpan(new ImageSpan(drawable, align), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public ZGLSpanUtils setBold() {
        mBold = true;
        return this;
    }

    public ZGLSpanUtils setForegroundColor(int color) {
        mHasColor = true;
        mForegroundColor = color;
        return this;
    }

    /**
     * Returns the working builder, not a copy, so later appends on this instance also change it.
     */
    public SpannableStringBuilder create() {
        apply();
        return mBuilder;
    }

    /** Styles the last text segment with what was set since it was appended. */
    private void apply() {
        int end = mBuilder.length();
        // end > mStart skips empty segments, so no span ever covers zero characters.
        if (mStart >= 0 && end > mStart) {
            if (mBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), mStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mHasColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), mStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mStart = -1;
        mBold = false;
        mHasColor = false;
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int mWidth;

        SpaceSpan(int width) {
            mWidth = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Leaves fm untouched, so the space does not change the line height, and draw paints
            // nothing.
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }

    /** An image aligned to the text's bottom, baseline, centre or top. */
    private static class ImageSpan extends ReplacementSpan {
        private final Drawable mDrawable;
        private final int mAlign;

        ImageSpan(Drawable drawable, int align) {
            mDrawable = drawable;
            mAlign = align;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int height = mDrawable.getBounds().height();
            // Worked example: text ascent -30 and descent 8 give a text height of 38. A 50 px
            // image leaves extra 12, so ascent becomes -36 and descent 14, and the line is 50
            // tall. An odd extra puts the larger half below: 13 gives 6 above and 7 below. A
            // shorter image keeps the text's own metrics.
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int textHeight = pfm.descent - pfm.ascent;
                if (height > textHeight) {
                    int extra = height - textHeight;
                    fm.ascent = fm.top = pfm.ascent - extra / 2;
                    fm.descent = fm.bottom = pfm.descent + extra - extra / 2;
                } else {
                    fm.ascent = fm.top = pfm.ascent;
                    fm.descent = fm.bottom = pfm.descent;
                }
            }
            return mDrawable.getBounds().width();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int height = mDrawable.getBounds().height();
            float transY;
            // top and bottom are the line's bounds and y is its baseline. ALIGN_BASELINE rests the
            // image's bottom on the baseline; any other value, ALIGN_BOTTOM included, rests it on
            // the line bottom. With ALIGN_CENTER, a 30 px image in a 50 px line moves down 10.
            switch (mAlign) {
                case ALIGN_TOP:
                    transY = top;
                    break;
                case ALIGN_CENTER:
                    transY = top + (bottom - top - height) / 2f;
                    break;
                case ALIGN_BASELINE:
                    transY = y - height;
                    break;
                default:
                    transY = bottom - height;
                    break;
            }
            // restore undoes the translate, so later drawing on the canvas is not shifted.
            canvas.save();
            canvas.translate(x, transY);
            mDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
