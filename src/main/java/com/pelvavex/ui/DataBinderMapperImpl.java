/*
 * Maps layout resources to their binding classes for the data binding library.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local number from 1 to 14.
 * getDataBinder then checks the root view's tag against that layout's expected tag string and
 * builds the matching binding class. getLayoutId goes the other way, from a tag string to the
 * resource id, and convertBrIdToString turns a BR id into a variable name; both read nested tables
 * that are built lazily. collectDependencies supplies the mappers of four other modules next to
 * this one.
 */
package com.pelvavex.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.ui.databinding.ActivityFragmentContanterBindingImpl;
import com.pelvavex.ui.databinding.ActivityWebDetailBindingImpl;
import com.pelvavex.ui.databinding.AlertSubjectBindingImpl;
import com.pelvavex.ui.databinding.ItemSubjectBindingImpl;
import com.pelvavex.ui.databinding.LayoutDataStateBindingImpl;
import com.pelvavex.ui.databinding.LayoutLoadStateBindingImpl;
import com.pelvavex.ui.databinding.LayoutLoadingBindingImpl;
import com.pelvavex.ui.databinding.LayoutLoadingWhiteBindingImpl;
import com.pelvavex.ui.databinding.LayoutProgressPrimaryBindingImpl;
import com.pelvavex.ui.databinding.LayoutProgressWhiteBindingImpl;
import com.pelvavex.ui.databinding.LayoutStateBindingImpl;
import com.pelvavex.ui.databinding.LayoutStateNoBgBindingImpl;
import com.pelvavex.ui.databinding.LayoutStateStubBindingImpl;
import com.pelvavex.ui.databinding.LayoutStateStubNoBgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 to 14 number this module's layouts. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENTCONTANTER = 1;

  private static final int LAYOUT_ACTIVITYWEBDETAIL = 2;

  private static final int LAYOUT_ALERTSUBJECT = 3;

  private static final int LAYOUT_ITEMSUBJECT = 4;

  private static final int LAYOUT_LAYOUTDATASTATE = 5;

  private static final int LAYOUT_LAYOUTLOADSTATE = 6;

  private static final int LAYOUT_LAYOUTLOADING = 7;

  private static final int LAYOUT_LAYOUTLOADINGWHITE = 8;

  private static final int LAYOUT_LAYOUTPROGRESSPRIMARY = 9;

  private static final int LAYOUT_LAYOUTPROGRESSWHITE = 10;

  private static final int LAYOUT_LAYOUTSTATE = 11;

  private static final int LAYOUT_LAYOUTSTATENOBG = 12;

  private static final int LAYOUT_LAYOUTSTATESTUB = 13;

  private static final int LAYOUT_LAYOUTSTATESTUBNOBG = 14;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ constant as value. It is sized for the
   * 14 layouts and filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets exactly one entry. A layout left out here makes getDataBinder return null
    // for it, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_contanter, LAYOUT_ACTIVITYFRAGMENTCONTANTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_detail, LAYOUT_ACTIVITYWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_subject, LAYOUT_ALERTSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_state, LAYOUT_LAYOUTDATASTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_state, LAYOUT_LAYOUTLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_white, LAYOUT_LAYOUTLOADINGWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_primary, LAYOUT_LAYOUTPROGRESSPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_white, LAYOUT_LAYOUTPROGRESSWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state, LAYOUT_LAYOUTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state_no_bg, LAYOUT_LAYOUTSTATENOBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state_stub, LAYOUT_LAYOUTSTATESTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state_stub_no_bg, LAYOUT_LAYOUTSTATESTUBNOBG);
  }

  /**
   * Resolves the layout, then requires the root view's tag to equal "layout/<layout name>_0". For
   * example, R.layout.item_subject gives local id 4, and a tag of "layout/item_subject_0" then
   * yields a new ItemSubjectBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module reads as 0 here, skips the tag checks entirely and falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout of this module, a missing tag is an error rather than a null result, so the
      // switch never compares against null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag string only. Any other tag throws IllegalArgumentException with
      // the received tag in its message, including a tag naming a different layout of this module.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAGMENTCONTANTER: {
          if ("layout/activity_fragment_contanter_0".equals(tag)) {
            return new ActivityFragmentContanterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_contanter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBDETAIL: {
          if ("layout/activity_web_detail_0".equals(tag)) {
            return new ActivityWebDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSUBJECT: {
          if ("layout/alert_subject_0".equals(tag)) {
            return new AlertSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECT: {
          if ("layout/item_subject_0".equals(tag)) {
            return new ItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTATE: {
          if ("layout/layout_data_state_0".equals(tag)) {
            return new LayoutDataStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADSTATE: {
          if ("layout/layout_load_state_0".equals(tag)) {
            return new LayoutLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGWHITE: {
          if ("layout/layout_loading_white_0".equals(tag)) {
            return new LayoutLoadingWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_white is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSPRIMARY: {
          if ("layout/layout_progress_primary_0".equals(tag)) {
            return new LayoutProgressPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSWHITE: {
          if ("layout/layout_progress_white_0".equals(tag)) {
            return new LayoutProgressWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_white is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATE: {
          if ("layout/layout_state_0".equals(tag)) {
            return new LayoutStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATENOBG: {
          if ("layout/layout_state_no_bg_0".equals(tag)) {
            return new LayoutStateNoBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state_no_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATESTUB: {
          if ("layout/layout_state_stub_0".equals(tag)) {
            return new LayoutStateStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATESTUBNOBG: {
          if ("layout/layout_state_stub_no_bg_0".equals(tag)) {
            return new LayoutStateStubNoBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state_stub_no_bg is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // local id from 1 to 14 has a case that either returns or throws.
    return null;
  }

  /**
   * Takes a layout given as several root views. It returns null for every input, except that it
   * throws first when the first view of a layout of this module has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids a NullPointerException
    // or an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resolution as the single-view overload: an unknown layout id gives 0 and leads
    // straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check. For example, "layout/alert_subject_0" returns R.layout.alert_subject,
   * while a null or unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first so that the HashMap lookup is never made with a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when an entry was found, so an unlisted tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup, so the first call builds that table. An id with no entry, such as 12,
   * gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the mappers of the data binding base adapters and
   * three other modules. Layout ids and BR ids are not resolved through these here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.DataBinderMapperImpl());
    result.add(new com.pelvavex.router.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised only on first use, so each table is built the first time
   * a lookup needs it. For example, convertBrIdToString(3) returns "vm".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Keys 0 to 3 are literals equal to BR._all, item, presenter and vm. The remaining keys come
      // from BR, where refresh is 4, so the twelve keys cover 0 to 11 with no gap.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "vm");
      sKeys.put(BR.refresh, "refresh");
      sKeys.put(BR.adjustVm, "adjustVm");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.type, "type");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.statusDesc, "statusDesc");
    }
  }

  /**
   * Keyed by the same tag strings that getDataBinder compares. Adding a layout therefore means
   * keeping this map, INTERNAL_LAYOUT_ID_LOOKUP, the LAYOUT_ constants and the switch in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each tag ends in "_0" and maps back to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP
      // pairs with that layout's local constant.
      sKeys.put("layout/activity_fragment_contanter_0", R.layout.activity_fragment_contanter);
      sKeys.put("layout/activity_web_detail_0", R.layout.activity_web_detail);
      sKeys.put("layout/alert_subject_0", R.layout.alert_subject);
      sKeys.put("layout/item_subject_0", R.layout.item_subject);
      sKeys.put("layout/layout_data_state_0", R.layout.layout_data_state);
      sKeys.put("layout/layout_load_state_0", R.layout.layout_load_state);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_loading_white_0", R.layout.layout_loading_white);
      sKeys.put("layout/layout_progress_primary_0", R.layout.layout_progress_primary);
      sKeys.put("layout/layout_progress_white_0", R.layout.layout_progress_white);
      sKeys.put("layout/layout_state_0", R.layout.layout_state);
      sKeys.put("layout/layout_state_no_bg_0", R.layout.layout_state_no_bg);
      sKeys.put("layout/layout_state_stub_0", R.layout.layout_state_stub);
      sKeys.put("layout/layout_state_stub_no_bg_0", R.layout.layout_state_stub_no_bg);
    }
  }
}
