/*
 * Binds a questionnaire-record row. tvTitle shows a fixed prefix joined with the item's index,
 * mboundView2 is hidden once the item has an answer, and clicks on the questionnaireCL container
 * go to the presenter along with the item. setItem sets bit 0x1, setPresenter 0x2 and
 * invalidateAll 0x4. executeBindings takes and clears these bits under the lock, redraws the title
 * and answer marker for mask 0x5, and attaches the listener for 0x4. A presenter change updates no
 * view, because the click callback reads mPresenter when the click happens.
 */
package com.pelvavex.selectschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.selectschool.BR;

public class SelectschoolItemQuestionnaireRecordBindingImpl extends SelectschoolItemQuestionnaireRecordBinding implements com.pelvavex.selectschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public SelectschoolItemQuestionnaireRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 is tvTitle and 2 is mboundView2; there are no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectschoolItemQuestionnaireRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.questionnaireCL.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.pelvavex.selectschool.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x5 and 0x4, so the first pass sets every view and the
                // listener.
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
        // Ids other than item and presenter return false, telling the caller the variable was not
        // taken.
        if (BR.item == variableId) {
            setItem((com.pelvavex.selectschool.model.data.QuestionnaireItemWrapper) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.selectschool.model.data.QuestionnaireItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5, so a new item redraws the title and marker but does not
            // set the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches no mask, so the scheduled pass changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemHasAnswerViewGONEViewVISIBLE = 0;
        java.lang.String itemHasAnswerQuestionsItemIndex = null;
        boolean itemHasAnswer = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.selectschool.model.data.QuestionnaireItemWrapper item = mItem;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, hasAnswer stays false and the index stays null.
                if (item != null) {
                    // read item.hasAnswer
                    itemHasAnswer = item.getHasAnswer();
                    // read item.index
                    itemHasAnswerQuestionsItemIndex = item.getIndex();
                }
            // Records the chosen branch as 0x10 or 0x8 in the local copy only; mDirtyFlags is not
            // changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHasAnswer) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemHasAnswer ? View.GONE : View.VISIBLE
                itemHasAnswerViewGONEViewVISIBLE = ((itemHasAnswer) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read ("问卷") + (itemHasAnswerQuestionsItemIndex)
                itemHasAnswerQuestionsItemIndex = ("问卷") + (itemHasAnswerQuestionsItemIndex);
        }
        // For example, hasAnswer true makes mboundView2 GONE, while false or a null item makes it
        // VISIBLE. An index of 3 shows the prefix followed by 3, and a null index becomes the text
        // null through Java string concatenation.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(itemHasAnswerViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemHasAnswerQuestionsItemIndex);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation; it is final and reads the
            // current fields itself.
            this.questionnaireCL.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.selectschool.model.data.QuestionnaireItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is dropped. The item is passed even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): !item.hasAnswer
        flag 4 (0x10L): item.hasAnswer
    flag mapping end*/
}
