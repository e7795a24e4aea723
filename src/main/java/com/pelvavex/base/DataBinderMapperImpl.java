/*
 * Resolves this module's five binding layouts for the data-binding runtime. A layout resource id
 * is first turned into a small local id (1 to 5) through INTERNAL_LAYOUT_ID_LOOKUP, and the root
 * view's tag then has to match that layout's expected tag before the matching binding class is
 * built. getLayoutId runs the other way, from a tag to a resource id, and convertBrIdToString
 * turns a variable id into its name through the two nested tables. collectDependencies hands the
 * runtime three further mappers to search.
 */
package com.pelvavex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.databinding.AlertBottomPickerBindingImpl;
import com.pelvavex.base.databinding.AlertDatePickerBindingImpl;
import com.pelvavex.base.databinding.AlertSimpleBindingImpl;
import com.pelvavex.base.databinding.DialogSimpleBindingImpl;
import com.pelvavex.base.databinding.EmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the base module's binding layouts (by resource id, and by the tag on their root view) to
 * their binding classes; collectDependencies lists the mappers of the modules base uses.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ALERTBOTTOMPICKER = 1;

  private static final int LAYOUT_ALERTDATEPICKER = 2;

  private static final int LAYOUT_ALERTSIMPLE = 3;

  private static final int LAYOUT_DIALOGSIMPLE = 4;

  private static final int LAYOUT_EMPTY = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_bottom_picker, LAYOUT_ALERTBOTTOMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_date_picker, LAYOUT_ALERTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_simple, LAYOUT_ALERTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty, LAYOUT_EMPTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.empty maps to 5, the tag must then equal "layout/empty_0", and an
    // EmptyBindingImpl is returned; a layout id from another module maps to 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so it throws instead of returning
      // null and leaving the runtime to try other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTBOTTOMPICKER: {
          if ("layout/alert_bottom_picker_0".equals(tag)) {
            return new AlertBottomPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_bottom_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDATEPICKER: {
          if ("layout/alert_date_picker_0".equals(tag)) {
            return new AlertDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSIMPLE: {
          if ("layout/alert_simple_0".equals(tag)) {
            return new AlertSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLE: {
          if ("layout/dialog_simple_0".equals(tag)) {
            return new DialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTY: {
          if ("layout/empty_0".equals(tag)) {
            return new EmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the data-binding runtime that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup; for a known layout, the first view must
    // carry a tag or this throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag that is not in InnerLayoutIdLookup, gives 0, which the runtime reads as
    // no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table; ids 0 to 11 match the
    // constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are searched as well, so bindings from the libraries and modules that base
    // uses resolve through this one entry point.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvavex.router.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes, so each table is filled by a static initializer only on first use of
   * that lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "vm");
      sKeys.put(4, "refresh");
      sKeys.put(5, "adjustVm");
      sKeys.put(6, "message");
      sKeys.put(7, "type");
      sKeys.put(8, "title");
      sKeys.put(9, "model");
      sKeys.put(10, "view");
      sKeys.put(11, "statusDesc");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/alert_bottom_picker_0", R.layout.alert_bottom_picker);
      sKeys.put("layout/alert_date_picker_0", R.layout.alert_date_picker);
      sKeys.put("layout/alert_simple_0", R.layout.alert_simple);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/empty_0", R.layout.empty);
    }
  }
}
