package com.pelvavex.live.imkit.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvavex.live.imkit.util.KitConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带链接的聊天文字：文字中的网址（KitConstants.URL_REGEX）可点击，先交给 LinkClickListener，
 * 未被处理时用浏览器打开（无 scheme 的补 http://）。
 */
public class ZGLLinkTextView extends AppCompatTextView {
    /**
     * Compiled once for all instances; each setText call makes its own Matcher.
     */
    private static final Pattern URL_PATTERN = Pattern.compile(KitConstants.URL_REGEX);
    private LinkClickListener mLinkClickListener;

    public interface LinkClickListener {
        /** True when the click was handled. */
        boolean onLinkClick(String link);
    }

    public ZGLLinkTextView(Context context) {
        this(context, null);
    }

    public ZGLLinkTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the default TextView look when no style is given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZGLLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLinkClickListener(LinkClickListener listener) {
        mLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null is passed straight through because SpannableString cannot wrap it.
        if (text == null) {
            super.setText(null, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = URL_PATTERN.matcher(text);
        while (matcher.find()) {
            final String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onLinkClicked(link);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text is always set as SPANNABLE so the spans survive, whatever buffer type the
        // caller asked for.
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void onLinkClicked(String link) {
        if (mLinkClickListener != null && mLinkClickListener.onLinkClick(link)) return;
        String url = link.matches("(?i)^(https?|ftp)://.*") ? link : "http://" + link;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs the new-task flag.
        if (!(getContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no app can open the link, the tap does nothing.
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
