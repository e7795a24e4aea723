/*
 * Data Binding adapters that map custom XML attributes onto view setup: Glide image loading with
 * placeholder, error, scale and circle options, text built from errors, padded strings or dates,
 * visibility and selection toggles, and status objects forwarded to DatabingWrapLoadSwitch. Every
 * method is static through @JvmStatic so generated binding code can call it, and the adapters keep
 * no shared state, so each attribute change is handled on its own.
 */
package com.pelvavex.ui.databing

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelvavex.base.helper.extens.formatDate
import com.pelvavex.base.helper.network.DataStatusDes
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.ui.view.DatabingWrapLoadSwitch

object BindingAdapterUtil {
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeHolder", "error", "scaleType", "isCircle"], requireAll = false)
    fun loadImage(
        imageView: ImageView, imageUrl: String?,
        holderDrawable: Drawable?,
        errorDrawable: Drawable?,
        scaleType: String? = "centerCrop", isCircle: Boolean = false
    ) {
        // A null URL becomes an empty string so the emptiness check below can pick the error
        // drawable as the placeholder.
        var imgLoadUrl = when (imageUrl) {
            null -> ""
            else -> imageUrl
        }
        val loadTemp = Glide.with(imageView).load(imgLoadUrl).error(errorDrawable)

        // With no URL the placeholder is the error drawable, so the view shows the error image
        // from the start instead of a loading image.
        if (imgLoadUrl.isEmpty()) {
            loadTemp.placeholder(errorDrawable)
        } else {
            loadTemp.placeholder(holderDrawable)
        }
        // Data Binding passes null for an unset scaleType, which falls to centerCrop like any
        // unknown value; "fitXY" loads at the original size and caches every variant on disk.
        when (scaleType) {
            "centerInside" -> loadTemp.centerInside()
            "fitXY" -> loadTemp.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            else -> loadTemp.centerCrop()
        }

        // The circle crop is added after the scale choice, so both apply when isCircle is true.
        if (isCircle) {
            loadTemp.apply(RequestOptions.bitmapTransform(CircleCrop()))
        }

        loadTemp.into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["errorText"])
    fun setDataStatusDesc(view: TextView, value: Any?) {
        // A null value leaves the current text untouched; a Throwable shows its message, anything
        // else its toString.
        value?.apply {
            if (this is Throwable) {
                view.text = this.message
            } else {
                view.text = this.toString()
            }
        }
    }

    //drawableId
    @JvmStatic
    @BindingAdapter(value = ["drawableId"])
    fun setBackgroundResourseId(view: View, value: Int) {
        // A resource id of 0 removes the background.
        view.setBackgroundResource(value)
    }

    //bold
    @JvmStatic
    @BindingAdapter(value = ["bold"])
    fun bold(tv: TextView, isBold: Boolean) {
        // Fake bold thickens the glyphs through the paint for the whole text without changing the
        // typeface.
        tv.paint.isFakeBoldText = isBold
    }

    //select
    @JvmStatic
    @BindingAdapter(value = ["select"])
    fun setSelect(view: View, select: Boolean?) {
        // A null value leaves the selected state as it was.
        select?.apply {
            view.isSelected = this
        }
    }

    //textContent
    @JvmStatic
    @BindingAdapter(value = ["textContent", "textSpace"], requireAll = true)
    fun setTextSpace(textView: TextView, textContent: String?, textSpace: Int) {
        val content = when (textContent) {
            null -> ""
            else -> textContent
        }
        // Indentation is made from textSpace copies of one wide character painted transparent, so
        // they take up width but stay invisible; for textSpace 2 and "abc" the text is five
        // characters and the first two are hidden.
        if (textSpace > 0) {
            val span = SpannableStringBuilder()
            repeat(textSpace) {
                span.append("正")
            }
            span.append(content)
            // The span covers indices 0 up to textSpace, which are exactly the padding characters.
            span.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, textSpace, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = span
        } else {
            // Only this branch trims the content; padded text keeps its own whitespace.
            textView.text = content.trim()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["date", "dateKey", "dateFormat"], requireAll = false)
    fun date(tv: TextView, date: Long?, dataKey: String?, dateFormat: String?) {
        // A null or zero date clears the text; otherwise dateKey, or an empty string, is prefixed
        // to the date formatted with dateFormat, which defaults to "yyyy-MM-dd".
        if (date != null && date != 0L)
            tv.text = "${dataKey?.run { this } ?: ""}${formatDate(date, dateFormat ?: "yyyy-MM-dd")}"
        else
            tv.text = ""
    }

    @JvmStatic
    @BindingAdapter(value = ["reversalVisible"], requireAll = true)
    fun reversalVisible(view: View, visible: Int) {
        // Zero hides the view with GONE, and any other number shows it.
        view.visibility = if (visible == 0) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["statusDesc"], requireAll = true)
    fun setDataStatusDesc(view: DatabingWrapLoadSwitch, value: DataStatusDes?) {
        // A null status leaves the switch showing its current state.
        if (value == null) {
            return
        }
        view.setDataStatusDesc(value)
    }

    @JvmStatic
    @BindingAdapter(value = ["refresh"], requireAll = true)
    fun setLoadingInterface(view: DatabingWrapLoadSwitch, value: LoadingInterface?) {
        // A null callback keeps whatever loading callback the switch already has.
        if (value == null) {
            return
        }
        view.setLoadingInterface(value)
    }

    @JvmStatic
    @BindingAdapter(value = ["layoutStatus"], requireAll = false)
    fun setLoadingInterface(view: DatabingWrapLoadSwitch, value: Int) {
        // The integer is handed to the switch unchanged.
        view.setLoadStatus(value)
    }

    @JvmStatic
    @BindingAdapter(value = ["isVisible"], requireAll = false)
    fun isVisible(view: View, visible: Boolean) {
        // False uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["isVisible"])
    fun re(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
