/*
 * Connects this module's Android layout resources to their binding classes for the data binding
 * runtime. getDataBinder turns a resource id into a local constant from 1 to 26 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup. convertBrIdToString gives names for BR ids, and
 * collectDependencies lists the mappers of other modules. Each layout needs an entry in both
 * tables and a switch case, or one of the lookups misses it.
 */
package com.pelvavex.adjust;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.adjust.databinding.AdjustApplyStatusBindingImpl;
import com.pelvavex.adjust.databinding.AdjustCourseActivityBindingImpl;
import com.pelvavex.adjust.databinding.AdjustCourseHomeFragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustFailLayoutBindingImpl;
import com.pelvavex.adjust.databinding.AdjustIndexActivityBindingImpl;
import com.pelvavex.adjust.databinding.AdjustItemAdjustUniversityBindingImpl;
import com.pelvavex.adjust.databinding.AdjustItemSpaceBindingImpl;
import com.pelvavex.adjust.databinding.AdjustItemSubjectBindingImpl;
import com.pelvavex.adjust.databinding.AdjustItemTitleBindingImpl;
import com.pelvavex.adjust.databinding.AdjustPerfectActivityBindingImpl;
import com.pelvavex.adjust.databinding.AdjustPerfectInfoFragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProcessAllocationTeacherBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProcessConfirmUniversiatyBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProgree1FragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProgree2FragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProgree3FragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProgree4FragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustProgressActivityBindingImpl;
import com.pelvavex.adjust.databinding.AdjustRecommendDetailFragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustRecommendListActivityBindingImpl;
import com.pelvavex.adjust.databinding.AdjustRecommendListBindingImpl;
import com.pelvavex.adjust.databinding.AdjustSuccessLayoutBindingImpl;
import com.pelvavex.adjust.databinding.AdjustTestTextBindingImpl;
import com.pelvavex.adjust.databinding.AdjustUniversityFragmentBindingImpl;
import com.pelvavex.adjust.databinding.AdjustVProgressNormalBindingImpl;
import com.pelvavex.adjust.databinding.AdjustVerticalProgressActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers a lookup only for this module's layouts and BR ids; a null or 0 result
 * means the request is outside this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not in this module.
   */
  private static final int LAYOUT_ADJUSTAPPLYSTATUS = 1;

  private static final int LAYOUT_ADJUSTCOURSEACTIVITY = 2;

  private static final int LAYOUT_ADJUSTCOURSEHOMEFRAGMENT = 3;

  private static final int LAYOUT_ADJUSTFAILLAYOUT = 4;

  private static final int LAYOUT_ADJUSTINDEXACTIVITY = 5;

  private static final int LAYOUT_ADJUSTITEMADJUSTUNIVERSITY = 6;

  private static final int LAYOUT_ADJUSTITEMSPACE = 7;

  private static final int LAYOUT_ADJUSTITEMSUBJECT = 8;

  private static final int LAYOUT_ADJUSTITEMTITLE = 9;

  private static final int LAYOUT_ADJUSTPERFECTACTIVITY = 10;

  private static final int LAYOUT_ADJUSTPERFECTINFOFRAGMENT = 11;

  private static final int LAYOUT_ADJUSTPROCESSALLOCATIONTEACHER = 12;

  private static final int LAYOUT_ADJUSTPROCESSCONFIRMUNIVERSIATY = 13;

  private static final int LAYOUT_ADJUSTPROGREE1FRAGMENT = 14;

  private static final int LAYOUT_ADJUSTPROGREE2FRAGMENT = 15;

  private static final int LAYOUT_ADJUSTPROGREE3FRAGMENT = 16;

  private static final int LAYOUT_ADJUSTPROGREE4FRAGMENT = 17;

  private static final int LAYOUT_ADJUSTPROGRESSACTIVITY = 18;

  private static final int LAYOUT_ADJUSTRECOMMENDDETAILFRAGMENT = 19;

  private static final int LAYOUT_ADJUSTRECOMMENDLIST = 20;

  private static final int LAYOUT_ADJUSTRECOMMENDLISTACTIVITY = 21;

  private static final int LAYOUT_ADJUSTSUCCESSLAYOUT = 22;

  private static final int LAYOUT_ADJUSTTESTTEXT = 23;

  private static final int LAYOUT_ADJUSTUNIVERSITYFRAGMENT = 24;

  private static final int LAYOUT_ADJUSTVPROGRESSNORMAL = 25;

  /**
   * The highest local id, 26, equals the number of layouts, which sets the sizes of both lookup
   * tables.
   */
  private static final int LAYOUT_ADJUSTVERTICALPROGRESSACTIVITY = 26;

  /**
   * Sized for the 26 layouts so the static block fills it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Keys are R.layout resource ids and values are the dense local constants the switch in
    // getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_apply_status, LAYOUT_ADJUSTAPPLYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_course_activity, LAYOUT_ADJUSTCOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_course_home_fragment, LAYOUT_ADJUSTCOURSEHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_fail_layout, LAYOUT_ADJUSTFAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_index_activity, LAYOUT_ADJUSTINDEXACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_item_adjust_university, LAYOUT_ADJUSTITEMADJUSTUNIVERSITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_item_space, LAYOUT_ADJUSTITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_item_subject, LAYOUT_ADJUSTITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_item_title, LAYOUT_ADJUSTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_perfect_activity, LAYOUT_ADJUSTPERFECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_perfect_info_fragment, LAYOUT_ADJUSTPERFECTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_process_allocation_teacher, LAYOUT_ADJUSTPROCESSALLOCATIONTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_process_confirm_universiaty, LAYOUT_ADJUSTPROCESSCONFIRMUNIVERSIATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_progree1_fragment, LAYOUT_ADJUSTPROGREE1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_progree2_fragment, LAYOUT_ADJUSTPROGREE2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_progree3_fragment, LAYOUT_ADJUSTPROGREE3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_progree4_fragment, LAYOUT_ADJUSTPROGREE4FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_progress_activity, LAYOUT_ADJUSTPROGRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_recommend_detail_fragment, LAYOUT_ADJUSTRECOMMENDDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_recommend_list, LAYOUT_ADJUSTRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_recommend_list_activity, LAYOUT_ADJUSTRECOMMENDLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_success_layout, LAYOUT_ADJUSTSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_test_text, LAYOUT_ADJUSTTESTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_university_fragment, LAYOUT_ADJUSTUNIVERSITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_v_progress_normal, LAYOUT_ADJUSTVPROGRESSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_vertical_progress_activity, LAYOUT_ADJUSTVERTICALPROGRESSACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. The resource id picks the case, and the root's
   * tag must then name that same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any resource id not put in the static block, and that 0 skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other modules'
      // layouts are never checked.
      final Object tag = view.getTag();
      // A missing tag on one of this module's layouts is a hard error, not a miss, so the caller
      // gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.adjust_item_title maps to 9, so case LAYOUT_ADJUSTITEMTITLE runs and
      // a root tag of "layout/adjust_item_title_0" yields an AdjustItemTitleBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ADJUSTAPPLYSTATUS: {
          // Only the "_0" form of the tag is accepted. Any other string, even another layout's
          // valid tag, ends in the IllegalArgumentException below, which includes the tag
          // received.
          if ("layout/adjust_apply_status_0".equals(tag)) {
            return new AdjustApplyStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_apply_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTCOURSEACTIVITY: {
          if ("layout/adjust_course_activity_0".equals(tag)) {
            return new AdjustCourseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_course_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTCOURSEHOMEFRAGMENT: {
          if ("layout/adjust_course_home_fragment_0".equals(tag)) {
            return new AdjustCourseHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_course_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTFAILLAYOUT: {
          if ("layout/adjust_fail_layout_0".equals(tag)) {
            return new AdjustFailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_fail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTINDEXACTIVITY: {
          if ("layout/adjust_index_activity_0".equals(tag)) {
            return new AdjustIndexActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_index_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTITEMADJUSTUNIVERSITY: {
          if ("layout/adjust_item_adjust_university_0".equals(tag)) {
            return new AdjustItemAdjustUniversityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_item_adjust_university is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTITEMSPACE: {
          if ("layout/adjust_item_space_0".equals(tag)) {
            return new AdjustItemSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_item_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTITEMSUBJECT: {
          if ("layout/adjust_item_subject_0".equals(tag)) {
            return new AdjustItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTITEMTITLE: {
          if ("layout/adjust_item_title_0".equals(tag)) {
            return new AdjustItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPERFECTACTIVITY: {
          if ("layout/adjust_perfect_activity_0".equals(tag)) {
            return new AdjustPerfectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_perfect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPERFECTINFOFRAGMENT: {
          if ("layout/adjust_perfect_info_fragment_0".equals(tag)) {
            return new AdjustPerfectInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_perfect_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROCESSALLOCATIONTEACHER: {
          if ("layout/adjust_process_allocation_teacher_0".equals(tag)) {
            return new AdjustProcessAllocationTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_process_allocation_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROCESSCONFIRMUNIVERSIATY: {
          if ("layout/adjust_process_confirm_universiaty_0".equals(tag)) {
            return new AdjustProcessConfirmUniversiatyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_process_confirm_universiaty is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROGREE1FRAGMENT: {
          if ("layout/adjust_progree1_fragment_0".equals(tag)) {
            return new AdjustProgree1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_progree1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROGREE2FRAGMENT: {
          if ("layout/adjust_progree2_fragment_0".equals(tag)) {
            return new AdjustProgree2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_progree2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROGREE3FRAGMENT: {
          if ("layout/adjust_progree3_fragment_0".equals(tag)) {
            return new AdjustProgree3FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_progree3_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROGREE4FRAGMENT: {
          if ("layout/adjust_progree4_fragment_0".equals(tag)) {
            return new AdjustProgree4FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_progree4_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTPROGRESSACTIVITY: {
          if ("layout/adjust_progress_activity_0".equals(tag)) {
            return new AdjustProgressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_progress_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTRECOMMENDDETAILFRAGMENT: {
          if ("layout/adjust_recommend_detail_fragment_0".equals(tag)) {
            return new AdjustRecommendDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_recommend_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTRECOMMENDLIST: {
          if ("layout/adjust_recommend_list_0".equals(tag)) {
            return new AdjustRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTRECOMMENDLISTACTIVITY: {
          if ("layout/adjust_recommend_list_activity_0".equals(tag)) {
            return new AdjustRecommendListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_recommend_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTSUCCESSLAYOUT: {
          if ("layout/adjust_success_layout_0".equals(tag)) {
            return new AdjustSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTTESTTEXT: {
          if ("layout/adjust_test_text_0".equals(tag)) {
            return new AdjustTestTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_test_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTUNIVERSITYFRAGMENT: {
          if ("layout/adjust_university_fragment_0".equals(tag)) {
            return new AdjustUniversityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_university_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTVPROGRESSNORMAL: {
          if ("layout/adjust_v_progress_normal_0".equals(tag)) {
            return new AdjustVProgressNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_v_progress_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTVERTICALPROGRESSACTIVITY: {
          if ("layout/adjust_vertical_progress_activity_0".equals(tag)) {
            return new AdjustVerticalProgressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_vertical_progress_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. The shown body builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag there throws for a known layout, while a
      // non-null tag still falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned in every path that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse of getDataBinder's check: turns a root tag string back into its R.layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers can treat 0 as "not found"
    // in both cases.
    if (tag == null) {
      return 0;
    }
    // The Integer is kept boxed so a missing key shows up as null instead of failing on unboxing.
    // For example, "layout/adjust_fail_layout_0" gives R.layout.adjust_fail_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any id outside 0 to 11 gives null. For
    // example, 5 gives "adjustVm", matching BR.adjustVm.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper for each module or library whose layouts
   * or BR ids this module relies on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The mapper for the base data binding adapters library comes first, before the library and
    // module mappers.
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
   * Held in a nested class, so the table is filled only when convertBrIdToString first touches
   * sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12, for the ids 0 to 11 of BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Each pair mirrors a BR field, so a BR id that is renumbered must also change here or
      // convertBrIdToString returns the wrong name.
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
      // Index 11 is the highest BR id, so the keys run densely from 0 to 11.
      sKeys.put(11, "statusDesc");
    }
  }

  /**
   * Also a nested holder, filled on the first getLayoutId call that gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, so a plain HashMap is used here, not a SparseArray, which only accepts
     * int keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // These keys are the same strings getDataBinder compares tags against, so a string must
      // change in both places together.
      sKeys.put("layout/adjust_apply_status_0", R.layout.adjust_apply_status);
      sKeys.put("layout/adjust_course_activity_0", R.layout.adjust_course_activity);
      sKeys.put("layout/adjust_course_home_fragment_0", R.layout.adjust_course_home_fragment);
      sKeys.put("layout/adjust_fail_layout_0", R.layout.adjust_fail_layout);
      sKeys.put("layout/adjust_index_activity_0", R.layout.adjust_index_activity);
      sKeys.put("layout/adjust_item_adjust_university_0", R.layout.adjust_item_adjust_university);
      sKeys.put("layout/adjust_item_space_0", R.layout.adjust_item_space);
      sKeys.put("layout/adjust_item_subject_0", R.layout.adjust_item_subject);
      sKeys.put("layout/adjust_item_title_0", R.layout.adjust_item_title);
      sKeys.put("layout/adjust_perfect_activity_0", R.layout.adjust_perfect_activity);
      sKeys.put("layout/adjust_perfect_info_fragment_0", R.layout.adjust_perfect_info_fragment);
      sKeys.put("layout/adjust_process_allocation_teacher_0", R.layout.adjust_process_allocation_teacher);
      sKeys.put("layout/adjust_process_confirm_universiaty_0", R.layout.adjust_process_confirm_universiaty);
      sKeys.put("layout/adjust_progree1_fragment_0", R.layout.adjust_progree1_fragment);
      sKeys.put("layout/adjust_progree2_fragment_0", R.layout.adjust_progree2_fragment);
      sKeys.put("layout/adjust_progree3_fragment_0", R.layout.adjust_progree3_fragment);
      sKeys.put("layout/adjust_progree4_fragment_0", R.layout.adjust_progree4_fragment);
      sKeys.put("layout/adjust_progress_activity_0", R.layout.adjust_progress_activity);
      sKeys.put("layout/adjust_recommend_detail_fragment_0", R.layout.adjust_recommend_detail_fragment);
      sKeys.put("layout/adjust_recommend_list_0", R.layout.adjust_recommend_list);
      sKeys.put("layout/adjust_recommend_list_activity_0", R.layout.adjust_recommend_list_activity);
      sKeys.put("layout/adjust_success_layout_0", R.layout.adjust_success_layout);
      sKeys.put("layout/adjust_test_text_0", R.layout.adjust_test_text);
      sKeys.put("layout/adjust_university_fragment_0", R.layout.adjust_university_fragment);
      sKeys.put("layout/adjust_v_progress_normal_0", R.layout.adjust_v_progress_normal);
      sKeys.put("layout/adjust_vertical_progress_activity_0", R.layout.adjust_vertical_progress_activity);
    }
  }
}
