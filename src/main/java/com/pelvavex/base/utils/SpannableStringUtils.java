/*
 * Builds one SpannableStringBuilder by appending pieces. append records where the newest piece
 * starts, and each styling call covers from there to the current end. So a style call applies to
 * the piece just appended: it must come after that piece's append and before the next one. create
 * returns the builder itself, so later calls still change the text it returned.
 */
package com.pelvavex.base.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds a styled text piece by piece: each setter styles the piece appended last.
 */
public final class SpannableStringUtils {
    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Start offset of the last appended piece, 0 for the first piece.
         */
        private int start;

        private Builder(CharSequence first) {
            append(first);
        }

        public Builder append(CharSequence piece) {
            // Example: after "ab", appending "cd" sets start to 2 and the text to "abcd", so a
            // following setBold covers offsets 2 to 4.
            start = text.length();
            text.append(piece);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        /**
         * Shows the drawable in place of the last piece, at its own bounds or its intrinsic size.
         */
        public Builder setDrawable(Drawable drawable) {
            // ImageSpan sizes itself from the drawable's bounds, so empty bounds are first
            // replaced by the intrinsic size.
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return span(new ImageSpan(drawable));
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        /** Draws the last piece without an underline (a click span underlines it). */
        public Builder setNoBottomLineSpan() {
            return span(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            });
        }

        private Builder span(Object what) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span, so a style does not
            // spread onto the next piece.
            text.setSpan(what, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
