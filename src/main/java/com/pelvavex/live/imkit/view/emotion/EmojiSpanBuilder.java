/*
 * Finds face names such as face_3.png in text and covers each one that maps to an image with a
 * 20dp ImageSpan. The text underneath is unchanged, so it can still be sent or deleted as text.
 */
package com.pelvavex.live.imkit.view.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字中的表情名（face_N.png）显示成表情图片；不认识的名字保持文字。
 */
public class EmojiSpanBuilder {
    /**
     * EmotionPagerView uses this same pattern to find a whole face name just before the cursor
     * when deleting.
     */
    static final Pattern FACE_PATTERN = Pattern.compile("face_\\d+\\.png");

    public static SpannableString buildEmotionSpannable(Context context, String text) {
        // Null gives an empty spannable instead of throwing.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null) return spannable;
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = FACE_PATTERN.matcher(text);
        while (matcher.find()) {
            int resId = Emotions.getDrawableResByName(matcher.group());
            // Names with no image, such as face_99.png when only 24 exist, stay plain text.
            if (resId == -1) continue;
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) continue;
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
