/*
 * Binds a dialog layout's icon and message views to two variables, an int type and a String
 * message. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * views whose bits are set. A type of 0 shows the dialog_success drawable and any other value
 * shows dialog_error. The constructor ends with invalidateAll, so the first pass fills both views.
 */
package com.pelvavex.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.base.BR;
import com.pelvavex.base.R;

public class DialogSimpleBindingImpl extends DialogSimpleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array of the layout's views, which the private
        // constructor casts in order: root, image, text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTv.setTag(null);
        setRootTag(root);
        // invalidateAll leaves only bit 0x4 set, and that bit is in both masks 0x5 and 0x6, so the
        // first pass refreshes the icon and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so earlier bits are dropped; 0x4 alone is
                // enough to cover every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.type == variableId) {
            // The cast unboxes to int, so this id needs a non-null Integer; a String or null would
            // fail here.
            setType((int) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 falls only inside mask 0x5, so a type change refreshes the icon but not the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x6, so a message change refreshes only the text
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a local field count of 0,
        // so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the same lock the setters use means a setter running
        // during this pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        java.lang.String message = mMessage;
        boolean typeIsSuccess = false;
        android.graphics.drawable.Drawable iconIvAndroidDrawableDialogSuccessMessageIconIvAndroidDrawableDialogError = null;

        // Example: after setType(1) alone, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero,
        // typeIsSuccess is false and the error drawable is loaded. Because 0x1 & 0x6 is 0, the
        // text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // read type == 0
                typeIsSuccess = (type) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(typeIsSuccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (typeIsSuccess) {
                    iconIvAndroidDrawableDialogSuccessMessageIconIvAndroidDrawableDialogError = getDrawableFromResource(iconIv, R.drawable.dialog_success);
                } else {
                    iconIvAndroidDrawableDialogSuccessMessageIconIvAndroidDrawableDialogError = getDrawableFromResource(iconIv, R.drawable.dialog_error);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconIv, iconIvAndroidDrawableDialogSuccessMessageIconIvAndroidDrawableDialogError);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.messageTv, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): message
        flag 2 (0x4L): null
        flag 3 (0x8L): type == 0 is false, R.drawable.dialog_error
        flag 4 (0x10L): type == 0 is true, R.drawable.dialog_success
    flag mapping end*/
}
