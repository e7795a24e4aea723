/*
 * Turns a layout resource id and its inflated root view into the binding class for that layout,
 * for the thirteen layouts of this module. A resource id is first translated through a lookup
 * table into a small local number, and the root view's tag is then checked against the tag string
 * that layout must carry. The class also maps tag strings back to resource ids and property ids
 * back to their names. It lists the mappers of the modules this one depends on. A null result from
 * either getDataBinder overload means the layout is not one this class can bind.
 */
package com.pelvavex.course1v1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.course1v1.databinding.Course1v1ApplyStatusBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1HomeActivityBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1HomeFragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1PerfectActivityBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1PerfectInfoFragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1Progree1FragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1Progree2FragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1Progree3FragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1ProgreeFinishFragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1ProgreeRefundFragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1StatusActivityBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1SubscribeFragmentBindingImpl;
import com.pelvavex.course1v1.databinding.Course1v1SubscribeTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 13 and are the switch cases in getDataBinder. They must
   * stay above 0, because the lookup table answers 0 for an unknown resource id.
   */
  private static final int LAYOUT_COURSE1V1APPLYSTATUS = 1;
  
  private static final int LAYOUT_COURSE1V1HOMEACTIVITY = 2;
  
  private static final int LAYOUT_COURSE1V1HOMEFRAGMENT = 3;
  
  private static final int LAYOUT_COURSE1V1PERFECTACTIVITY = 4;
  
  private static final int LAYOUT_COURSE1V1PERFECTINFOFRAGMENT = 5;
  
  private static final int LAYOUT_COURSE1V1PROGREE1FRAGMENT = 6;
  
  private static final int LAYOUT_COURSE1V1PROGREE2FRAGMENT = 7;
  
  private static final int LAYOUT_COURSE1V1PROGREE3FRAGMENT = 8;
  
  private static final int LAYOUT_COURSE1V1PROGREEFINISHFRAGMENT = 9;
  
  private static final int LAYOUT_COURSE1V1PROGREEREFUNDFRAGMENT = 10;
  
  private static final int LAYOUT_COURSE1V1STATUSACTIVITY = 11;
  
  private static final int LAYOUT_COURSE1V1SUBSCRIBEFRAGMENT = 12;
  
  private static final int LAYOUT_COURSE1V1SUBSCRIBETEST = 13;
  
  /**
   * Maps each R.layout id of this module to its local number. The static block fills it once when
   * the class loads, and afterwards it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_apply_status, LAYOUT_COURSE1V1APPLYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_home_activity, LAYOUT_COURSE1V1HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_home_fragment, LAYOUT_COURSE1V1HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_perfect_activity, LAYOUT_COURSE1V1PERFECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_perfect_info_fragment, LAYOUT_COURSE1V1PERFECTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_progree1_fragment, LAYOUT_COURSE1V1PROGREE1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_progree2_fragment, LAYOUT_COURSE1V1PROGREE2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_progree3_fragment, LAYOUT_COURSE1V1PROGREE3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_progree_finish_fragment, LAYOUT_COURSE1V1PROGREEFINISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_progree_refund_fragment, LAYOUT_COURSE1V1PROGREEREFUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_status_activity, LAYOUT_COURSE1V1STATUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_subscribe_fragment, LAYOUT_COURSE1V1SUBSCRIBEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course1v1_subscribe_test, LAYOUT_COURSE1V1SUBSCRIBETEST);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout outside the table
    // fails the test below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root has no tag fails with a
      // RuntimeException instead of returning null.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // For example, R.layout.course1v1_home_fragment looks up to 3; case 3 accepts only the tag
      // "layout/course1v1_home_fragment_0" and builds a Course1v1HomeFragmentBindingImpl from the
      // component and view.
      switch (localizedLayoutId) {
        case 1:
          if ("layout/course1v1_apply_status_0".equals(tag))
            return new Course1v1ApplyStatusBindingImpl(component, view); 
          // Every case throws on a tag that is present but different, so a view inflated from
          // another layout is never bound with the wrong class.
          throw new IllegalArgumentException("The tag for course1v1_apply_status is invalid. Received: " + tag);
        case 2:
          if ("layout/course1v1_home_activity_0".equals(tag))
            return new Course1v1HomeActivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_home_activity is invalid. Received: " + tag);
        case 3:
          if ("layout/course1v1_home_fragment_0".equals(tag))
            return new Course1v1HomeFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_home_fragment is invalid. Received: " + tag);
        case 4:
          if ("layout/course1v1_perfect_activity_0".equals(tag))
            return new Course1v1PerfectActivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_perfect_activity is invalid. Received: " + tag);
        case 5:
          if ("layout/course1v1_perfect_info_fragment_0".equals(tag))
            return new Course1v1PerfectInfoFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_perfect_info_fragment is invalid. Received: " + tag);
        case 6:
          if ("layout/course1v1_progree1_fragment_0".equals(tag))
            return new Course1v1Progree1FragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_progree1_fragment is invalid. Received: " + tag);
        case 7:
          if ("layout/course1v1_progree2_fragment_0".equals(tag))
            return new Course1v1Progree2FragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_progree2_fragment is invalid. Received: " + tag);
        case 8:
          if ("layout/course1v1_progree3_fragment_0".equals(tag))
            return new Course1v1Progree3FragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_progree3_fragment is invalid. Received: " + tag);
        case 9:
          if ("layout/course1v1_progree_finish_fragment_0".equals(tag))
            return new Course1v1ProgreeFinishFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_progree_finish_fragment is invalid. Received: " + tag);
        case 10:
          if ("layout/course1v1_progree_refund_fragment_0".equals(tag))
            return new Course1v1ProgreeRefundFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_progree_refund_fragment is invalid. Received: " + tag);
        case 11:
          if ("layout/course1v1_status_activity_0".equals(tag))
            return new Course1v1StatusActivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_status_activity is invalid. Received: " + tag);
        case 12:
          if ("layout/course1v1_subscribe_fragment_0".equals(tag))
            return new Course1v1SubscribeFragmentBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_subscribe_fragment is invalid. Received: " + tag);
        case 13:
          if ("layout/course1v1_subscribe_test_0".equals(tag))
            return new Course1v1SubscribeTestBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for course1v1_subscribe_test is invalid. Received: " + tag);
        // The table holds only the values 1 to 13, and each has a case, so this branch is reached
        // only if the table gains a number without a matching case.
        default:
          break;
      } 
    } 
    // Reached when the layout id is not in the table.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before the table is consulted, so views[0] below always
    // exists.
    if (views == null || views.length == 0)
      return null; 
    // For a known layout this overload only requires that the first view has a tag. It builds no
    // binding, so it returns null in every case.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      View view = views[0];
      if (view.getTag() == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value that stands for no layout.
    if (tag == null)
      return 0; 
    // For example, "layout/course1v1_status_activity_0" gives R.layout.course1v1_status_activity.
    // A tag without the trailing _0 is absent from the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown property id gives null
    // rather than a name.
    return InnerBrLookup.sKeys.get(localId);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below. Each call returns a new list
    // holding new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvavex.appoint.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.DataBinderMapperImpl());
    result.add(new com.pelvavex.router.DataBinderMapperImpl());
    result.add(new com.pelvavex.ui.DataBinderMapperImpl());
    result.add(new com.pelvavex.user.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * As a nested class, it is initialised, and its map filled, only on first use, which is the
   * first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);
    
    static {
      // Ids 0 to 4 are written as literals here, while the later ones are read from BR. The
      // literals must equal BR._all, item, presenter, vm and refresh, or the names returned for
      // those ids will be wrong.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "vm");
      sKeys.put(4, "refresh");
      sKeys.put(BR.adjustVm, "adjustVm");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.type, "type");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.statusDesc, "statusDesc");
    }
  }
  
  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each tag string maps to the R.layout id of
     * its layout. It is filled on first use by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);
    
    static {
      // Each key must be spelled exactly as the string compared in the matching switch case, so
      // that getLayoutId and getDataBinder agree on which tag belongs to which layout.
      sKeys.put("layout/course1v1_apply_status_0", Integer.valueOf(R.layout.course1v1_apply_status));
      sKeys.put("layout/course1v1_home_activity_0", Integer.valueOf(R.layout.course1v1_home_activity));
      sKeys.put("layout/course1v1_home_fragment_0", Integer.valueOf(R.layout.course1v1_home_fragment));
      sKeys.put("layout/course1v1_perfect_activity_0", Integer.valueOf(R.layout.course1v1_perfect_activity));
      sKeys.put("layout/course1v1_perfect_info_fragment_0", Integer.valueOf(R.layout.course1v1_perfect_info_fragment));
      sKeys.put("layout/course1v1_progree1_fragment_0", Integer.valueOf(R.layout.course1v1_progree1_fragment));
      sKeys.put("layout/course1v1_progree2_fragment_0", Integer.valueOf(R.layout.course1v1_progree2_fragment));
      sKeys.put("layout/course1v1_progree3_fragment_0", Integer.valueOf(R.layout.course1v1_progree3_fragment));
      sKeys.put("layout/course1v1_progree_finish_fragment_0", Integer.valueOf(R.layout.course1v1_progree_finish_fragment));
      sKeys.put("layout/course1v1_progree_refund_fragment_0", Integer.valueOf(R.layout.course1v1_progree_refund_fragment));
      sKeys.put("layout/course1v1_status_activity_0", Integer.valueOf(R.layout.course1v1_status_activity));
      sKeys.put("layout/course1v1_subscribe_fragment_0", Integer.valueOf(R.layout.course1v1_subscribe_fragment));
      sKeys.put("layout/course1v1_subscribe_test_0", Integer.valueOf(R.layout.course1v1_subscribe_test));
    }
  }
}
