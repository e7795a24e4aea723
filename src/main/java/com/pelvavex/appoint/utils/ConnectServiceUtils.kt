/*
 * Fills a TextView with a prompt made of fixed text, a middle-aligned icon and a tappable contact
 * phrase that passes clicks to the caller's listener. Three functions build the spans by hand in
 * the same order: append the prompt, append a one-character placeholder under an image span, then
 * append the link text and lay clickable, underline and colour spans over it. connectTeacher1
 * builds a similar result through the chained SpannableStringUtils builder instead. Every variant
 * sets LinkMovementMethod and a transparent highlight, then replaces the view's whole text, so any
 * earlier text is lost.
 */
package com.pelvavex.appoint.utils

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.pelvavex.appoint.R
import com.pelvavex.base.utils.SpannableStringUtils
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan

/**
 * Only companion functions are defined, so callers use them without an instance.
 */
class ConnectServiceUtils {
    companion object {
        /**
         * Shows the prompt asking the user to choose among recommended schools, with the contact
         * link at the end.
         */
        fun connectTeacher(
            tvTestShow: TextView,
            resources: Resources,
            onClickListener: View.OnClickListener
        ) {
            // ClickableSpan only receives taps when the TextView has a movement method like this
            // one. Without it the link would render but do nothing.
            tvTestShow.movementMethod = LinkMovementMethod.getInstance()
            val builder = SpannableStringBuilder()
            // 第一步，将文本都添加到SpannableStringBuilder里面
            builder.append("您的专职学管师已为您推荐了调剂院校，请您选择目标院校（可多选），如有问题请 ")
            // Both positions are taken before the placeholder is appended, so the image span
            // covers exactly the one placeholder character. endPosition += 1 must match the
            // placeholder's length.
            var startPosition = builder.length
            var endPosition = builder.length
            builder.append("1") // 图片占位文字
            endPosition += 1
            // The icon is decoded again on every call and is not cached.
            val ivBitmap = BitmapDrawable(
                resources,
                BitmapFactory.decodeResource(resources, R.drawable.appoint_ic_xinxiy)
            )
            // A new drawable starts with empty bounds, and the image span sizes the icon from
            // those bounds, so without this the icon would take no space.
            ivBitmap.setBounds(0, 0, ivBitmap.intrinsicWidth, ivBitmap.intrinsicHeight)
            builder.setSpan(
                QMUIAlignMiddleImageSpan(ivBitmap ,-100,0f),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The start is taken before the link text is appended, so the clickable range also
            // covers its leading space.
            val startGreenPosition = builder.length
            val endGreenPosition: Int
            builder.append(" 联系您的学管师")
            endGreenPosition = builder.length
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The listener receives the TextView that was tapped, not the span.
                        onClickListener.onClick(widget)
                    }
                },
                startGreenPosition,
                endGreenPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The underline and colour spans cover the same range as the clickable span. Their
            // flags differ only in how later insertions at the range edges would be treated;
            // nothing is appended after this point.
            builder.setSpan(
                NoUnderlineSpan(),
                startGreenPosition,
                endGreenPosition,

                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#F4A600")),
                startGreenPosition,
                endGreenPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A transparent highlight hides the coloured press background that the link would
            // otherwise show when tapped.
            tvTestShow.highlightColor = resources.getColor(android.R.color.transparent)
            // The text is assigned last, so every span is already in place when the view receives
            // it.
            tvTestShow.text = builder
        }


        /**
         * Same build as connectTeacher, but with the prompt for changing schools already chosen.
         * The prompt is 18 characters including its trailing space, so the icon covers [18,19) and
         * the 8-character link text covers [19,27).
         */
        fun connectTeacherSelectUniversityYet(
            tvTestShow: TextView,
            resources: Resources,
            onClickListener: View.OnClickListener
        ) {
            tvTestShow.movementMethod = LinkMovementMethod.getInstance()
            val builder = SpannableStringBuilder()
            // 第一步，将文本都添加到SpannableStringBuilder里面
            builder.append("以下为您选择的目标院校，如需修改请 ")
            var startPosition = builder.length
            var endPosition = builder.length
            builder.append("1") // 图片占位文字
            endPosition += 1
            val ivBitmap = BitmapDrawable(
                resources,
                BitmapFactory.decodeResource(resources, R.drawable.appoint_ic_xinxiy)
            )
            ivBitmap.setBounds(0, 0, ivBitmap.intrinsicWidth, ivBitmap.intrinsicHeight)
            builder.setSpan(
                QMUIAlignMiddleImageSpan(ivBitmap, -100, 0f),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val startGreenPosition = builder.length
            val endGreenPosition: Int
            builder.append(" 联系您的学管师")
            endGreenPosition = builder.length
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener.onClick(widget)
                    }
                },
                startGreenPosition,
                endGreenPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                NoUnderlineSpan(),
                startGreenPosition,
                endGreenPosition,

                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#F4A600")),
                startGreenPosition,
                endGreenPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            tvTestShow.highlightColor = resources.getColor(android.R.color.transparent)
            tvTestShow.text = builder
        }


        /**
         * Builds a similar message through SpannableStringUtils. The icon is handed to setDrawable
         * together with the "drawable" text segment, and the link colour differs from
         * connectTeacher.
         */
        fun connectTeacher1(
            tvTestShow: TextView,
            resources: Resources,
            onClickListener: View.OnClickListener
        ) {

            val ivBitmap = BitmapDrawable(
                resources,
                BitmapFactory.decodeResource(resources, R.drawable.appoint_ic_xinxiy)
            )
            tvTestShow.movementMethod = LinkMovementMethod.getInstance()
            // Nothing in this chain calls setBounds on ivBitmap; any sizing of the icon is left to
            // SpannableStringUtils.
            var builder = SpannableStringUtils.getBuilder("")
                    .append("您的专职学管师已为您推荐了调剂院校，请您选择目标院校（可多选），如有问题请 ")
                    .append("drawable").setDrawable(
                            ivBitmap
                    )
                    .append(" 联系您的学管师")
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // As in the other variants, the tapped view is passed straight to the
                            // caller's listener.
                            onClickListener.onClick(widget)
                        }
                    })
                    .setNoBottomLineSpan()
                    .setForegroundColor(
                            Color.parseColor("#FFAD00")
                    ).create();
            tvTestShow.highlightColor = resources.getColor(android.R.color.transparent)
            tvTestShow.text = builder
        }

        /**
         * The same hand-built layout for the arranged-courses notice. The prompt is 16 characters,
         * so the icon covers [16,17) and the 9-character link text " 请联系您的学管师" covers [17,26).
         */
        fun connectTeacher2(
            tvTestShow: TextView,
            resources: Resources,
            onClickListener: View.OnClickListener
        ) {
            tvTestShow.movementMethod = LinkMovementMethod.getInstance()
            val builder = SpannableStringBuilder()
            // 第一步，将文本都添加到SpannableStringBuilder里面
            builder.append("已为您安排的学习课程，如有疑问 ")
            var startPosition = builder.length
            var endPosition = builder.length
            builder.append("1") // 图片占位文字
            endPosition += 1
            val ivBitmap = BitmapDrawable(
                resources,
                BitmapFactory.decodeResource(resources, R.drawable.appoint_ic_xinxiy)
            )
            ivBitmap.setBounds(0, 0, ivBitmap.intrinsicWidth, ivBitmap.intrinsicHeight)
            builder.setSpan(
                QMUIAlignMiddleImageSpan(ivBitmap, -100, 0f),
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val startGreenPosition = builder.length
            val endGreenPosition: Int
            builder.append(" 请联系您的学管师")
            endGreenPosition = builder.length
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickListener.onClick(widget)
                    }
                },
                startGreenPosition,
                endGreenPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                NoUnderlineSpan(),
                startGreenPosition,
                endGreenPosition,

                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // This variant uses the same link colour as connectTeacher1, not the one used by the
            // first two functions.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFAD00")),
                startGreenPosition,
                endGreenPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            tvTestShow.highlightColor = resources.getColor(android.R.color.transparent)
            // As in every variant, this replaces the view's whole text with the new message.
            tvTestShow.text = builder
        }
    }
}
