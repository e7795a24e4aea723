/*
 * Concrete binding for the recommend-detail layout that keeps an included state layout in step
 * with the view model. A dirty mask records what changed: 0x1 is the observed loading LiveData,
 * 0x2 the view model, 0x8 the refresh callback and 0x10 a full invalidation. Setters and the
 * LiveData callback set these bits and request a rebind, and executeBindings consumes them. On
 * each pass the loading value decides whether the included layout is shown. The refresh callback
 * and view model are then forwarded into the included binding before it runs its own pending
 * bindings.
 */
package com.pelvavex.adjust.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.adjust.BR;
import com.pelvavex.adjust.view.viewmodel.RecommendDetailViewModel;
import com.pelvavex.base.helper.network.LoadingInterface;
import com.pelvavex.base.view.base.Presenter;
import com.pelvavex.ui.R;
import com.pelvavex.ui.databinding.LayoutStateBinding;

public class AdjustRecommendDetailFragmentBindingImpl extends AdjustRecommendDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (binding index 0) contains one include, layout_state, whose binding occupies slot 1
    // of the three-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_state"},
        new int[] {1},
        new int[] {com.pelvavex.ui.R.layout.layout_state});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView has no expression but is captured by id into slot 2 so the base class can
    // expose it.
    sViewsWithIds.put(com.pelvavex.adjust.R.id.recyclerView, 2);
  }
  // views
  @NonNull
  private final LayoutStateBinding mboundView1;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdjustRecommendDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a three-entry array with the root, the
    // included binding and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdjustRecommendDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field slot is reserved, matching the single LiveData registration (id 0) made in
    // executeBindings.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[2]
        );
    this.infoRootLayout.setTag(null);
    this.mboundView1 = (LayoutStateBinding) bindings[1];
    // Registering the included binding as contained makes the library treat it as a child of this
    // one.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // Starts with the full-invalidation bit set, so the first pass binds every value even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x10 alone is enough because every mask tested in
        // executeBindings (0x13, 0x18, 0x12) includes it.
        mDirtyFlags = 0x10L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if either this binding or the included one still has unconsumed
        // dirty bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches a generic variable id to the typed setter; an unknown id returns false so a
    // caller can tell that this layout does not declare that variable.
    if (BR.vm == variableId) {
      setVm((RecommendDetailViewModel) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((Presenter) variable);
    }
    else if (BR.refresh == variableId) {
      setRefresh((LoadingInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable RecommendDetailViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    // Example: after setVm only 0x2 is set. executeBindings re-reads vm.loading (0x2 & 0x13) and
    // forwards vm to the include (0x2 & 0x12), but skips forwarding refresh (0x2 & 0x18 is 0).
    super.requestRebind();
  }
  public void setPresenter(@Nullable Presenter presenter) {
    // The presenter is only stored: no dirty bit is set and executeBindings does not read it.
    this.mPresenter = presenter;
  }
  public void setRefresh(@Nullable LoadingInterface refresh) {
    this.mRefresh = refresh;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.refresh);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData observed by the included binding follows the same lifecycle as
    // this one.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmLoading((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLoading(MutableLiveData<Integer> VmLoading, int fieldId) {
    // Only a whole-object notification (BR._all) marks bit 0x1, which is the id that LiveData
    // changes arrive with.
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
      // Snapshots and clears the mask under the lock, so a change arriving while views are being
      // updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecommendDetailViewModel vm = mVm;
    Integer vmLoadingGetValue = null;
    LoadingInterface refresh = mRefresh;
    int loadingVisibility = 0;
    boolean vmLoadingIsOne = false;

    if ((dirtyFlags & 0x13L) != 0) {


        if ((dirtyFlags & 0x13L) != 0) {
            // read vm.loading
            MutableLiveData<Integer> vmLoading = null;
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // Re-points slot 0 at the current view model's LiveData on each pass; passing null
            // when vm is null drops the old observation.
            updateLiveDataRegistration(0, vmLoading);


            if (vmLoading != null) {
                // read vm.loading.getValue()
                vmLoadingGetValue = vmLoading.getValue();
            }


            // read vm.loading.getValue() == 1
            vmLoadingIsOne = ViewDataBinding.safeUnbox(vmLoadingGetValue) == 1;
            // Bits 0x40 and 0x20 are set only in this local copy and record which branch of the
            // visibility choice applies.
            if((dirtyFlags & 0x13L) != 0) {
                if(vmLoadingIsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
    }

    if ((dirtyFlags & 0x13L) != 0) {

            // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
            loadingVisibility = ((vmLoadingIsOne) ? (View.GONE) : (View.VISIBLE));

        // Example: a loading value of 1 gives GONE, while 0, 2 or null (unboxed by safeUnbox to 0)
        // gives VISIBLE, so a missing vm leaves the state layout shown.
        this.mboundView1.getRoot().setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.mboundView1.setRefresh(refresh);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.mboundView1.setVm(vm);
    }
    // Runs the included binding's pending work now, after its inputs were set above, so it updates
    // within the same pass.
    executeBindingsOn(mboundView1);
  }
}
