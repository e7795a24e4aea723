/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which no registry here serves. Own code, written from
 * what the generated *Binding / *BindingImpl classes and the app call.
 */
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Base of every generated binding: holds the root view, watches the observables the bindings read
 * (one slot per local field id) and runs {@link #executeBindings()} when something is dirty, either
 * at once ({@link #executePendingBindings()}) or from a rebind posted to the main looper.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";
    /** Key of the root view's tag that holds its binding (an id declared in values/databinding_ids.xml). */
    static final int BINDING_KEY = com.pelvavex.postgrad.student.R.id.dataBinding;

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * The library's rebind also waits, when the root view is not attached to a window, until it is
     * attached again; this stub runs the pending bindings whether the root is attached or not.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    /**
     * The library's constructor throws IllegalStateException when the calling thread has no
     * Looper; this stub makes no such check and accepts a binding built on any thread.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) component;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---- inflating and binding ----

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(BINDING_KEY);
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_KEY, this);
    }

    /**
     * Collects the views of a processed layout: the root tagged {@code layout/<name>_<n>} goes to
     * slot n, each view tagged {@code binding_<n>} to slot n, views whose id is in viewsWithIds to
     * the slot given there, and each include listed in includes (under its parent's slot) is bound
     * through its own mapper and its binding put in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames, minInclude);
            if (include >= 0) {
                minInclude = include + 1;
                // The library binds an include whose layout is a merge with several root views
                // from all consecutive children with matching tags, as one View array; this stub
                // binds only this single child.
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The index of the include among names whose layout the child's root tag names, or -1. */
    private static int findInclude(View child, String[] names, int from) {
        if (!(child.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) child.getTag();
        int slash = tag.indexOf('/');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0") || slash < 0) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = from; i < names.length; i++) {
            if (TextUtils.equals(name, names[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---- rebinding ----

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Schedules {@link #executePendingBindings()} on the main looper; an included binding asks its
     * container instead, and with a lifecycle owner that is not started yet the bindings wait for
     * its start.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts a Choreographer frame callback here on API 16 and above; this stub
        // always posts a Handler message to the main looper instead.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            // Unlike the library's class, this stub notifies no OnRebindCallback before or after
            // executeBindings, so nothing can halt a rebind.
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    // ---- observed fields ----

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // LiveData hands its current value to a new observer; executeBindings reads it anyway
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, LIST);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, LIVE_DATA);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean updateRegistration(int localFieldId, Object observable, int kind) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (listener == null) {
                return false;
            }
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.unregister();
        }
        listener = new FieldListener(this, localFieldId, kind);
        mLocalFieldObservers[localFieldId] = listener;
        listener.register(observable, mLifecycleOwner);
        return true;
    }

    // ---- lifecycle ----

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData read by the bindings is observed for this owner, and bindings wait while the owner
     * is not started.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    // ---- helpers the generated code calls ----

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor exists only from API 23; the library's class falls back to
        // Resources.getColor below that level, which this stub does not.
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int drawableId) {
        // Context.getDrawable exists only from API 21; the library's class falls back to
        // Resources.getDrawable below that level, which this stub does not.
        return view.getContext().getDrawable(drawableId);
    }

    /** Where the includes of a layout go: per parent slot, the included layouts' names, slots and ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private static final int PROPERTY = 0;
    private static final int LIST = 1;
    private static final int LIVE_DATA = 2;

    /**
     * Listens to one observed field for a binding, which it holds weakly (a view model outliving
     * the screen must not keep the screen), and drops itself once the binding is gone.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class FieldListener extends ObservableList.OnListChangedCallback<ObservableList>
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final int kind;
        private final Observable.OnPropertyChangedCallback propertyCallback;
        Object target;
        private LifecycleOwner owner;

        FieldListener(ViewDataBinding binding, int localFieldId, int kind) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.kind = kind;
            this.propertyCallback = kind != PROPERTY ? null : new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    changed(sender, propertyId);
                }
            };
        }

        void register(Object observable, LifecycleOwner lifecycleOwner) {
            target = observable;
            owner = lifecycleOwner;
            if (kind == PROPERTY) {
                ((Observable) observable).addOnPropertyChangedCallback(propertyCallback);
            } else if (kind == LIST) {
                ((ObservableList) observable).addOnListChangedCallback(this);
            } else if (owner != null) {
                ((LiveData<?>) observable).observe(owner, this);
            }
        }

        void unregister() {
            Object old = target;
            target = null;
            if (old == null) {
                return;
            }
            if (kind == PROPERTY) {
                ((Observable) old).removeOnPropertyChangedCallback(propertyCallback);
            } else if (kind == LIST) {
                ((ObservableList) old).removeOnListChangedCallback(this);
            } else {
                ((LiveData<?>) old).removeObserver(this);
            }
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (kind != LIVE_DATA) {
                owner = lifecycleOwner;
                return;
            }
            LiveData<?> liveData = (LiveData<?>) target;
            if (liveData != null && owner != null) {
                liveData.removeObserver(this);
            }
            owner = lifecycleOwner;
            if (liveData != null && lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, this);
            }
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
            } else if (target == sender) {
                b.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender, 0);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            changed(sender, 0);
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts (they wait while it is stopped). */
    private static final class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding b = binding.get();
            if (event == Lifecycle.Event.ON_START && b != null) {
                b.executePendingBindings();
            }
        }
    }
}
