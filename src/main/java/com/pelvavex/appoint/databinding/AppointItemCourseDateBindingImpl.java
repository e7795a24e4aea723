/*
 * Binds a CourseDateWrapper to one date cell, which has a root layout and three text views. The
 * first two text views show the week day and the date string, and the third takes only a colour
 * and a visibility that follows hasCourse. The setters record each change as a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads the item, picks colours by
 * its selected state and writes them to the views. A click on the root reaches
 * _internalCallbackOnClick, which passes the view and the current item to the presenter.
 */
package com.pelvavex.appoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.appoint.BR;
import com.pelvavex.appoint.R;

/**
 * Implements the click Listener so that mCallback33 can call back into _internalCallbackOnClick
 * with its source id.
 */
public class AppointItemCourseDateBindingImpl extends AppointItemCourseDateBinding implements com.pelvavex.appoint.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so mapBindings finds the four views only through their binding
     * tags. That gives indices 0 to 3: the root at 0 and the text views at 1 to 3.
     */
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback33;

    public AppointItemCourseDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 matches the root plus the three text views that the private constructor
        // casts out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppointItemCourseDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the view, so the view's tag is free
        // afterwards.
        this.dateLL.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view so that a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback33 = new com.pelvavex.appoint.generated.callback.OnClickListener(this, 1);
        // Must run after the views and the callback are assigned. Its bit 0x4 makes the first pass
        // write every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value. Because 0x4
                // lies inside the 0x5 mask as well as its own, this one bit drives both the data
                // writes and the listener setup.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views change when that pass runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave variableSet false, so the caller learns this layout has no
        // such variable.
        if (BR.item == variableId) {
            setItem((com.pelvavex.appoint.model.data.CourseDateWrapper) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.appoint.model.data.CourseDateWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs so that other pending bits survive. 0x1 falls in the 0x5 mask, so a new item
            // rewrites all item-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is outside both masks that executeBindings tests, so a new presenter writes no
            // views. The click handler reads mPresenter at click time, so the new value still
            // takes effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is ever registered, so no field change can call for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the same lock as the setters, so a setter running during
        // this pass sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: the texts become null, the third view becomes
        // INVISIBLE and the unselected colours are used.
        java.lang.String itemWeekDay = null;
        com.pelvavex.appoint.model.data.CourseDateWrapper item = mItem;
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemDateStr = null;
        int itemHasCourseVisibleInvisible = 0;
        int groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointTextBlue = 0;
        int groupPelvavexBaseLibPeopleUtilsGetColorAppointDateCommonComAppointDateHomeSelectDateLLSelectColorAppointColorGreenColorAppointColorLightBlue = 0;
        int groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointTextBlue1 = 0;
        boolean itemIsSelected = false;
        int groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointColorRed = 0;
        boolean itemHasCourse = false;

        // 0x5 is the item bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item hasCourse and selected stay false. For example, the root then
                // gets the light blue background and the texts get their unselected colours.
                if (item != null) {
                    // read item.weekDay
                    itemWeekDay = item.getWeekDay();
                    // read item.hasCourse
                    itemHasCourse = item.getHasCourse();
                    // read item.dateStr
                    itemDateStr = item.getDateStr();
                    // read item.selected
                    itemIsSelected = item.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHasCourse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read item.hasCourse ? View.VISIBLE : View.INVISIBLE
                itemHasCourseVisibleInvisible = ((itemHasCourse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read item.selected ? @color/colorWhite : @color/appoint_text_blue
                groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointTextBlue = ((itemIsSelected) ? (getColorFromResource(mboundView1, R.color.colorWhite)) : (getColorFromResource(mboundView1, R.color.appoint_text_blue)));
                // read item.selected ? @color/appoint_color_green : @color/appoint_color_light_blue
                groupPelvavexBaseLibPeopleUtilsGetColorAppointDateCommonComAppointDateHomeSelectDateLLSelectColorAppointColorGreenColorAppointColorLightBlue = ((itemIsSelected) ? (getColorFromResource(dateLL, R.color.appoint_color_green)) : (getColorFromResource(dateLL, R.color.appoint_color_light_blue)));
                // read item.selected ? @color/colorWhite : @color/appoint_text_blue
                groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointTextBlue1 = ((itemIsSelected) ? (getColorFromResource(mboundView2, R.color.colorWhite)) : (getColorFromResource(mboundView2, R.color.appoint_text_blue)));
                // read item.selected ? @color/colorWhite : @color/appoint_color_red
                groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointColorRed = ((itemIsSelected) ? (getColorFromResource(mboundView3, R.color.colorWhite)) : (getColorFromResource(mboundView3, R.color.appoint_color_red)));
        }
        // Uses the same mask as the read block, so the values just computed are written only when
        // they were computed.
        if ((dirtyFlags & 0x5L) != 0) {

            // The colour int is wrapped into a drawable for setBackground: green when selected,
            // light blue otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dateLL, androidx.databinding.adapters.Converters.convertColorToDrawable(groupPelvavexBaseLibPeopleUtilsGetColorAppointDateCommonComAppointDateHomeSelectDateLLSelectColorAppointColorGreenColorAppointColorLightBlue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemWeekDay);
            this.mboundView1.setTextColor(groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointTextBlue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDateStr);
            this.mboundView2.setTextColor(groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointTextBlue1);
            this.mboundView3.setTextColor(groupPelvavexBaseLibPeopleUtilsGetColorColorWhiteColorAppointColorRed);
            // INVISIBLE rather than GONE keeps the view's space, so a cell without a course keeps
            // the same layout.
            this.mboundView3.setVisibility(itemHasCourseVisibleInvisible);
        }
        // Tested only against the full-refresh bit, so the listener is attached once and not again
        // on each setItem.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dateLL.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.pelvavex.appoint.model.data.CourseDateWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // A click while no presenter is set is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Passes the item held at click time, which may be null if none was set.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 presenter, 0x4 listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
