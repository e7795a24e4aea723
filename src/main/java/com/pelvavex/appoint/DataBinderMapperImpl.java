/*
 * Resolves which binding class to build for a view inflated from one of this module's 24 layouts.
 * A layout resource id is first mapped to a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * the index picks a switch case, and that case checks the view's tag string before constructing
 * the binding; layouts not listed here give null. Two holder classes map the other way, tag string
 * to layout id and BR id to variable name, and collectDependencies names six further mappers from
 * other modules. All tables are filled in static initializers and only read afterwards.
 */
package com.pelvavex.appoint;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.appoint.databinding.AppointAbsenceActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointAllcourseActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointCancelAppointDetailActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointChangelistActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointConfirmFinishActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointConfirmSubscribeInfoActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointCourseActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointCourselistFragmentBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemAppointCourseBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemAppointmentChangelistBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemCourseDateBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemCourseSubscribeYetBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemDateBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemMoreBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemMyCourseBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemNodataBindingImpl;
import com.pelvavex.appoint.databinding.AppointItemTeachPlanBindingImpl;
import com.pelvavex.appoint.databinding.AppointMyCourseActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointSelectFreetimeBindingImpl;
import com.pelvavex.appoint.databinding.AppointSelectItemBindingImpl;
import com.pelvavex.appoint.databinding.AppointSubscribeCourseBindingImpl;
import com.pelvavex.appoint.databinding.AppointTeachPlanActivityBindingImpl;
import com.pelvavex.appoint.databinding.AppointTimetableFragmentBindingImpl;
import com.pelvavex.appoint.databinding.AppointmentDetailActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_APPOINTABSENCEACTIVITY = 1;

  private static final int LAYOUT_APPOINTALLCOURSEACTIVITY = 2;

  private static final int LAYOUT_APPOINTCANCELAPPOINTDETAILACTIVITY = 3;

  private static final int LAYOUT_APPOINTCHANGELISTACTIVITY = 4;

  private static final int LAYOUT_APPOINTCONFIRMFINISHACTIVITY = 5;

  private static final int LAYOUT_APPOINTCONFIRMSUBSCRIBEINFOACTIVITY = 6;

  private static final int LAYOUT_APPOINTCOURSEACTIVITY = 7;

  private static final int LAYOUT_APPOINTCOURSELISTFRAGMENT = 8;

  private static final int LAYOUT_APPOINTITEMAPPOINTCOURSE = 9;

  private static final int LAYOUT_APPOINTITEMAPPOINTMENTCHANGELIST = 10;

  private static final int LAYOUT_APPOINTITEMCOURSEDATE = 11;

  private static final int LAYOUT_APPOINTITEMCOURSESUBSCRIBEYET = 12;

  private static final int LAYOUT_APPOINTITEMDATE = 13;

  private static final int LAYOUT_APPOINTITEMMORE = 14;

  private static final int LAYOUT_APPOINTITEMMYCOURSE = 15;

  private static final int LAYOUT_APPOINTITEMNODATA = 16;

  private static final int LAYOUT_APPOINTITEMTEACHPLAN = 17;

  private static final int LAYOUT_APPOINTMYCOURSEACTIVITY = 18;

  private static final int LAYOUT_APPOINTSELECTFREETIME = 19;

  private static final int LAYOUT_APPOINTSELECTITEM = 20;

  private static final int LAYOUT_APPOINTSUBSCRIBECOURSE = 21;

  private static final int LAYOUT_APPOINTTEACHPLANACTIVITY = 22;

  private static final int LAYOUT_APPOINTTIMETABLEFRAGMENT = 23;

  /**
   * The indices are dense from 1 to 24, one per layout, which is why both lookup tables are sized
   * 24.
   */
  private static final int LAYOUT_APPOINTMENTDETAILACTIVITY = 24;

  /**
   * Maps each R.layout id of this module to its local index; a switch over these small constants
   * is what getDataBinder dispatches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every entry must pair with a case in getDataBinder and a tag string in InnerLayoutIdLookup;
    // adding a layout means touching all three plus a new constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_absence_activity, LAYOUT_APPOINTABSENCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_allcourse_activity, LAYOUT_APPOINTALLCOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_cancel_appoint_detail_activity, LAYOUT_APPOINTCANCELAPPOINTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_changelist_activity, LAYOUT_APPOINTCHANGELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_confirm_finish_activity, LAYOUT_APPOINTCONFIRMFINISHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_confirm_subscribe_info_activity, LAYOUT_APPOINTCONFIRMSUBSCRIBEINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_course_activity, LAYOUT_APPOINTCOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_courselist_fragment, LAYOUT_APPOINTCOURSELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_appoint_course, LAYOUT_APPOINTITEMAPPOINTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_appointment_changelist, LAYOUT_APPOINTITEMAPPOINTMENTCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_course_date, LAYOUT_APPOINTITEMCOURSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_course_subscribe_yet, LAYOUT_APPOINTITEMCOURSESUBSCRIBEYET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_date, LAYOUT_APPOINTITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_more, LAYOUT_APPOINTITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_my_course, LAYOUT_APPOINTITEMMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_nodata, LAYOUT_APPOINTITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_item_teach_plan, LAYOUT_APPOINTITEMTEACHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_my_course_activity, LAYOUT_APPOINTMYCOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_select_freetime, LAYOUT_APPOINTSELECTFREETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_select_item, LAYOUT_APPOINTSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_subscribe_course, LAYOUT_APPOINTSUBSCRIBECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_teach_plan_activity, LAYOUT_APPOINTTEACHPLANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appoint_timetable_fragment, LAYOUT_APPOINTTIMETABLEFRAGMENT);
    // Its tag and index follow the same pattern as the others even though its name starts with
    // appointment_ rather than appoint_.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointment_detail_activity, LAYOUT_APPOINTMENTDETAILACTIVITY);
  }

  /**
   * Binds a single-root layout: returns null when layoutId is not one of this module's layouts,
   * throws when the view carries no tag or the wrong one, and otherwise builds the matching
   * binding around the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.appoint_item_date gives 13, LAYOUT_APPOINTITEMDATE; a layout id from
    // another module gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to be ours, so views of foreign layouts
      // may be untagged without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged view fails hard rather than returning null, so no
        // binding is ever built on an unmarked view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string made of layout/, the layout name and _0; calling
      // equals on the literal means a tag of any non-String type fails the check too.
      switch(localizedLayoutId) {
        case  LAYOUT_APPOINTABSENCEACTIVITY: {
          // Example: a tag of layout/appoint_absence_activity_1, or one naming a different layout,
          // fails here and falls to the exception below.
          if ("layout/appoint_absence_activity_0".equals(tag)) {
            return new AppointAbsenceActivityBindingImpl(component, view);
          }
          // IllegalArgumentException rather than null, so a mismatch between layout id and tag
          // surfaces at the caller; the message quotes the tag actually found.
          throw new IllegalArgumentException("The tag for appoint_absence_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTALLCOURSEACTIVITY: {
          if ("layout/appoint_allcourse_activity_0".equals(tag)) {
            return new AppointAllcourseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_allcourse_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTCANCELAPPOINTDETAILACTIVITY: {
          if ("layout/appoint_cancel_appoint_detail_activity_0".equals(tag)) {
            return new AppointCancelAppointDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_cancel_appoint_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTCHANGELISTACTIVITY: {
          if ("layout/appoint_changelist_activity_0".equals(tag)) {
            return new AppointChangelistActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_changelist_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTCONFIRMFINISHACTIVITY: {
          if ("layout/appoint_confirm_finish_activity_0".equals(tag)) {
            return new AppointConfirmFinishActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_confirm_finish_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTCONFIRMSUBSCRIBEINFOACTIVITY: {
          if ("layout/appoint_confirm_subscribe_info_activity_0".equals(tag)) {
            return new AppointConfirmSubscribeInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_confirm_subscribe_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTCOURSEACTIVITY: {
          if ("layout/appoint_course_activity_0".equals(tag)) {
            return new AppointCourseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_course_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTCOURSELISTFRAGMENT: {
          if ("layout/appoint_courselist_fragment_0".equals(tag)) {
            return new AppointCourselistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_courselist_fragment is invalid. Received: " + tag);
        }
        // Item layouts are dispatched exactly like the screen layouts above; in every case the
        // binding class name is the layout name in camel case with BindingImpl appended.
        case  LAYOUT_APPOINTITEMAPPOINTCOURSE: {
          if ("layout/appoint_item_appoint_course_0".equals(tag)) {
            return new AppointItemAppointCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_appoint_course is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMAPPOINTMENTCHANGELIST: {
          if ("layout/appoint_item_appointment_changelist_0".equals(tag)) {
            return new AppointItemAppointmentChangelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_appointment_changelist is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMCOURSEDATE: {
          if ("layout/appoint_item_course_date_0".equals(tag)) {
            return new AppointItemCourseDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_course_date is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMCOURSESUBSCRIBEYET: {
          if ("layout/appoint_item_course_subscribe_yet_0".equals(tag)) {
            return new AppointItemCourseSubscribeYetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_course_subscribe_yet is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMDATE: {
          if ("layout/appoint_item_date_0".equals(tag)) {
            return new AppointItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMMORE: {
          if ("layout/appoint_item_more_0".equals(tag)) {
            return new AppointItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_more is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMMYCOURSE: {
          if ("layout/appoint_item_my_course_0".equals(tag)) {
            return new AppointItemMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMNODATA: {
          if ("layout/appoint_item_nodata_0".equals(tag)) {
            return new AppointItemNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTITEMTEACHPLAN: {
          if ("layout/appoint_item_teach_plan_0".equals(tag)) {
            return new AppointItemTeachPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_item_teach_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMYCOURSEACTIVITY: {
          if ("layout/appoint_my_course_activity_0".equals(tag)) {
            return new AppointMyCourseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_my_course_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTSELECTFREETIME: {
          if ("layout/appoint_select_freetime_0".equals(tag)) {
            return new AppointSelectFreetimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_select_freetime is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTSELECTITEM: {
          if ("layout/appoint_select_item_0".equals(tag)) {
            return new AppointSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTSUBSCRIBECOURSE: {
          if ("layout/appoint_subscribe_course_0".equals(tag)) {
            return new AppointSubscribeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_subscribe_course is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTTEACHPLANACTIVITY: {
          if ("layout/appoint_teach_plan_activity_0".equals(tag)) {
            return new AppointTeachPlanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_teach_plan_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTTIMETABLEFRAGMENT: {
          if ("layout/appoint_timetable_fragment_0".equals(tag)) {
            return new AppointTimetableFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appoint_timetable_fragment is invalid. Received: " + tag);
        }
        // Last of the 24 cases; a local index with no case would fall out of the switch and return
        // null like a foreign layout.
        case  LAYOUT_APPOINTMENTDETAILACTIVITY: {
          if ("layout/appointment_detail_activity_0".equals(tag)) {
            return new AppointmentDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appointment_detail_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case that
    // matches either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: null or empty views returns null before any lookup, and for a known layout
   * only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding first keeps views[0] below from throwing ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as the single-view method: 0 means the layout is not this module's.
    if(localizedLayoutId > 0) {
      // Only views[0] needs a tag; the rest of the array is not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends in null;
      // the tag check above is the only effect.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: turns a tag string into its layout resource id, with 0 standing for
   * both a null tag and a tag this module does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/appoint_item_more_0 yields R.layout.appoint_item_more;
    // layout/appoint_item_more_1 is absent, so tmpVal is null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, otherwise a missing key would throw
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null for an id not in InnerBrLookup, since
   * SparseArray.get returns null for a missing key; example: 6 gives message.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of six mappers from other modules and libraries, built anew on every
   * call; the capacity of 6 matches the six adds, so the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.DataBinderMapperImpl());
    result.add(new com.pelvavex.router.DataBinderMapperImpl());
    result.add(new com.pelvavex.ui.DataBinderMapperImpl());
    result.add(new com.pelvavex.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled on first access to sKeys, that is the first
   * convertBrIdToString call, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int without boxing; each lookup is a binary search over the sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Ids 0 to 3 are written as literals; they equal BR._all, item, presenter and vm, so a
      // change to those BR values must be repeated here.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "vm");
      // From here keys come from BR directly, so they follow BR if its numbers change; together
      // with the literals, ids run from 0 to 11 with no gaps.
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
   * Holder class loaded on the first getLayoutId call with a non-null tag; it holds the same 24
   * tag strings that getDataBinder checks, each keyed to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys must equal the strings compared in getDataBinder character for character; a typo in
      // one place would let getLayoutId resolve a tag that getDataBinder then rejects.
      sKeys.put("layout/appoint_absence_activity_0", R.layout.appoint_absence_activity);
      sKeys.put("layout/appoint_allcourse_activity_0", R.layout.appoint_allcourse_activity);
      sKeys.put("layout/appoint_cancel_appoint_detail_activity_0", R.layout.appoint_cancel_appoint_detail_activity);
      sKeys.put("layout/appoint_changelist_activity_0", R.layout.appoint_changelist_activity);
      sKeys.put("layout/appoint_confirm_finish_activity_0", R.layout.appoint_confirm_finish_activity);
      sKeys.put("layout/appoint_confirm_subscribe_info_activity_0", R.layout.appoint_confirm_subscribe_info_activity);
      sKeys.put("layout/appoint_course_activity_0", R.layout.appoint_course_activity);
      sKeys.put("layout/appoint_courselist_fragment_0", R.layout.appoint_courselist_fragment);
      sKeys.put("layout/appoint_item_appoint_course_0", R.layout.appoint_item_appoint_course);
      sKeys.put("layout/appoint_item_appointment_changelist_0", R.layout.appoint_item_appointment_changelist);
      sKeys.put("layout/appoint_item_course_date_0", R.layout.appoint_item_course_date);
      sKeys.put("layout/appoint_item_course_subscribe_yet_0", R.layout.appoint_item_course_subscribe_yet);
      sKeys.put("layout/appoint_item_date_0", R.layout.appoint_item_date);
      sKeys.put("layout/appoint_item_more_0", R.layout.appoint_item_more);
      sKeys.put("layout/appoint_item_my_course_0", R.layout.appoint_item_my_course);
      sKeys.put("layout/appoint_item_nodata_0", R.layout.appoint_item_nodata);
      sKeys.put("layout/appoint_item_teach_plan_0", R.layout.appoint_item_teach_plan);
      sKeys.put("layout/appoint_my_course_activity_0", R.layout.appoint_my_course_activity);
      sKeys.put("layout/appoint_select_freetime_0", R.layout.appoint_select_freetime);
      sKeys.put("layout/appoint_select_item_0", R.layout.appoint_select_item);
      sKeys.put("layout/appoint_subscribe_course_0", R.layout.appoint_subscribe_course);
      sKeys.put("layout/appoint_teach_plan_activity_0", R.layout.appoint_teach_plan_activity);
      sKeys.put("layout/appoint_timetable_fragment_0", R.layout.appoint_timetable_fragment);
      // Last of the 24 entries; the HashMap capacity of 24 is only an initial size, so more
      // entries still fit.
      sKeys.put("layout/appointment_detail_activity_0", R.layout.appointment_detail_activity);
    }
  }
}
