/*
 * Binds one subject row to a SubjectScoreDate item: the subject name fills tvSelectLabel, the
 * score fills totalScoreET, and typing in totalScoreET writes back into item.score. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites just the views whose inputs
 * changed. A click on reSelectSubject goes through mCallback17 to _internalCallbackOnClick, which
 * reads the presenter and item at click time, so either can be swapped without rewriting any view.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.BR;

/**
 * The binding is itself the target of its click callback objects, so a click on the row is routed
 * back into this instance.
 */
public class AdjustItemSubjectBindingImpl extends AdjustItemSubjectBinding implements com.pelvavex.adjust.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views are located by
     * id; all four views are found through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, held at index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and attached to reSelectSubject only on a full-invalidate
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Writes the edited text back into item.score
    private androidx.databinding.InverseBindingListener totalScoreETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.score.get()
            //         is item.score.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalScoreET);
            // localize variables for thread safety
            // item
            com.pelvavex.adjust.view.viewdata.SubjectScoreDate item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.score
            androidx.databinding.ObservableField<java.lang.String> itemScore = null;
            // If mItem or its score field is null when the user types, the text is dropped and
            // nothing is stored.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemScore = item.getScore();

                // The same flag is reused for the score field's null check.
                itemJavaLangObjectNull = (itemScore) != (null);
                if (itemJavaLangObjectNull) {
                    // ObservableField.set notifies with BR._all, which onChangeItemScore turns
                    // into dirty bit 0x1, so the next pass pushes the same text back into the
                    // EditText.
                    itemScore.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public AdjustItemSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the views' binding tags, and slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdjustItemSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slot 0 for item.score and slot 1 for
        // item.subjectName, matching onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.reSelectSubject.setTag(null);
        this.totalScoreET.setTag(null);
        this.tvSelectLabel.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback17 = new com.pelvavex.adjust.generated.callback.OnClickListener(this, 1);
        // Starts the binding with only the 0x10 bit set, which the first executeBindings treats as
        // covering every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x10 alone is enough: every mask tested in
                // executeBindings includes it, so all text is rewritten and the listeners are
                // reattached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than item and presenter leave the binding untouched and return false, so the
        // caller can tell that the variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.pelvavex.adjust.view.viewdata.SubjectScoreDate) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.adjust.view.viewdata.SubjectScoreDate Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new item re-reads and re-registers
            // both its score field and its subject-name field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no mask that executeBindings tests, so a new presenter schedules a
            // pass that rewrites nothing. Clicks still use it because the callback reads
            // mPresenter when it fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration ids: 0 is the score field and 1 the
        // subject-name field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSubjectName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemScore(androidx.databinding.ObservableField<java.lang.String> ItemScore, int fieldId) {
        // Only a whole-object notification (BR._all) counts. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubjectName(androidx.databinding.ObservableField<java.lang.String> ItemSubjectName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.adjust.view.viewdata.SubjectScoreDate item = mItem;
        java.lang.String javaLangStringItemScoreGet = null;
        java.lang.String javaLangStringItemSubjectNameGet = null;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> itemScore = null;
        androidx.databinding.ObservableField<java.lang.String> itemSubjectName = null;

        // 0x17 covers every input except the presenter. If none of those bits is set, no
        // observable is read or re-registered.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (item != null) {
                            // read item.score
                            itemScore = item.getScore();
                        }
                        // This runs even when itemScore is null, which drops the listener on the
                        // previous item's score field so that field stops marking this row dirty.
                        updateRegistration(0, itemScore);

                        if (itemScore != null) {
                            // read item.score.get()
                            javaLangStringItemScoreGet = itemScore.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (item != null) {
                            // read item.subjectName
                            itemSubjectName = item.getSubjectName();
                        }
                        // Slot 1 is re-pointed the same way, at the current item's subject-name
                        // field or at nothing.
                        updateRegistration(1, itemSubjectName);

                        if (itemSubjectName != null) {
                            // read item.subjectName.get()
                            javaLangStringItemSubjectNameGet = itemSubjectName.get();
                        }
                }
        }
        // Listeners are set only on a full invalidate, because mCallback17 and the inverse
        // listener never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.reSelectSubject.setOnClickListener(mCallback17);
            // The before, on and after hooks are null. The only effect is to call
            // totalScoreETandroidTextAttrChanged whenever the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalScoreET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalScoreETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null score clears the field. The adapter skips the write when the text is
            // unchanged, so a user's own edit echoing back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalScoreET, javaLangStringItemScoreGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectLabel, javaLangStringItemSubjectNameGet);
        }
    }
    /**
     * Passes the clicked view and the item captured at click time to the presenter, and ignores
     * the click when no presenter is set. sourceId is not checked because only one click callback
     * exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.adjust.view.viewdata.SubjectScoreDate item = mItem;
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.score
        flag 1 (0x2L): item.subjectName
        flag 2 (0x4L): item
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
