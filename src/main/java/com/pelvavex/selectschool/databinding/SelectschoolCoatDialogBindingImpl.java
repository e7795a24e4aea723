/*
 * Fills the coat dialog from a CostHistoryData model. The cost text, the float cost text and the
 * origin's remark go into three unnamed text views. The remark view's visibility follows the
 * model's reasonShow ObservableBoolean. Setting the model marks bit 0x2, a reasonShow change marks
 * 0x1 through onFieldChange, and invalidateAll marks 0x4. executeBindings takes the bits and
 * refreshes only what they cover, re-registering reasonShow on each such pass so that the current
 * model's flag is the one watched.
 */
package com.pelvavex.selectschool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.BR;
import com.pelvavex.selectschool.R;

public class SelectschoolCoatDialogBindingImpl extends SelectschoolCoatDialogBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 9 hold the id'd views handed to the parent. Slots 1 to 3 are expression targets
    // that mapBindings finds without ids, and slot 0 is the root.
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_history, 5);
    sViewsWithIds.put(R.id.line_2, 6);
    sViewsWithIds.put(R.id.tv_cost_label, 7);
    sViewsWithIds.put(R.id.line_1, 8);
    sViewsWithIds.put(R.id.tv_float_cost_label, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public SelectschoolCoatDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, three expression targets and six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SelectschoolCoatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observable slot, used for model.getReasonShow().
    super(bindingComponent, root, 1
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The three text views carry binding expressions, so their tags are cleared after mapping,
    // like the root's.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; with 0x1 and 0x2 it makes up the mask 0x7 used below.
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
    if (BR.model == variableId) {
      setModel((com.pelvavex.selectschool.ui.viewdata.CostHistoryData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x2 so the next pass re-reads every text and re-registers reasonShow. It notifies
   * observers of BR.model before scheduling the rebind.
   */
  public void setModel(@Nullable com.pelvavex.selectschool.ui.viewdata.CostHistoryData Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeModelReasonShow((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notification, which ObservableBoolean sends when set, marks 0x1; returning true
   * makes the base class schedule a rebind, while any other field id is ignored.
   */
  private boolean onChangeModelReasonShow(androidx.databinding.ObservableBoolean ModelReasonShow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelOriginRemark = null;
    java.lang.String modelCostText = null;
    boolean modelReasonShowGet = false;
    java.lang.String modelFloatCostText = null;
    com.pelvavex.selectschool.model.data.SelectSchoolCastInfo modelOrigin = null;
    // Reads the field once, so the whole pass uses one model even if setModel runs meanwhile.
    com.pelvavex.selectschool.ui.viewdata.CostHistoryData model = mModel;
    androidx.databinding.ObservableBoolean modelReasonShow = null;

    if ((dirtyFlags & 0x7L) != 0) {


            // Only a model change or a full rebind re-reads the texts; a bare reasonShow change
            // (flags 0x1) skips this block and leaves the texts as they were.
            if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.costText()
                    modelCostText = model.costText();
                    // read model.getOrigin()
                    modelOrigin = model.getOrigin();
                    // read model.floatCostText()
                    modelFloatCostText = model.floatCostText();
                }
                // A null model or null origin leaves the remark null, and that null is then passed
                // to setText.
                if (modelOrigin != null) {
                    // read model.getOrigin().getRemark()
                    modelOriginRemark = modelOrigin.getRemark();
                }
            }
        if (model != null) {
            // read model.getReasonShow()
            modelReasonShow = model.getReasonShow();
        }
        // Runs on every pass covered by 0x7, so slot 0 always follows the current model's
        // observable; with a null model the old listener is dropped.
        updateRegistration(0, modelReasonShow);


                // Stays false when the model or the observable is null, and that false is what the
                // visibility call receives.
                if (modelReasonShow != null) {
                    // read model.getReasonShow().get()
                    modelReasonShowGet = modelReasonShow.get();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Worked case: flags 0x1 match 0x7 but not 0x6, so only this visibility call runs.
        com.pelvavex.base.helper.extens.BindingsKt.isVisible(this.mboundView3, modelReasonShowGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Each setText takes the value read above, which is null when the model is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCostText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFloatCostText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelOriginRemark);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
