/*
 * Maps this module's seventeen layouts to their binding classes for the data-binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local number from 1 to 17. A
 * switch on that number then checks the root view's tag and constructs the matching BindingImpl.
 * getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString turns
 * variable ids into names. The two static tables and the switch must list the same layouts with
 * the same tag strings, or a layout found by one path is rejected by the other.
 */
package com.pelvavex.selectschool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.selectschool.databinding.SelectschoolActivitySubmitQuestionnaireBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolCoatDialogBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolComparereportListActivityBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolComparereportListBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolCostHostoryBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolIndexActivityBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolItemCostBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolItemCostHostoryBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolItemQuestionnaireRecordBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolItemSchoolBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolItemSpaceBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolItemTitleBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolPerfectInfoFragmentBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolQuestionnaireRecordActivityBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolSelectQuestionnaireBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolStatusBindingImpl;
import com.pelvavex.selectschool.databinding.SelectschoolUniversityFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not in this module. A new layout takes the next free number, 18.
   */
  private static final int LAYOUT_SELECTSCHOOLACTIVITYSUBMITQUESTIONNAIRE = 1;

  private static final int LAYOUT_SELECTSCHOOLCOATDIALOG = 2;

  private static final int LAYOUT_SELECTSCHOOLCOMPAREREPORTLIST = 3;

  private static final int LAYOUT_SELECTSCHOOLCOMPAREREPORTLISTACTIVITY = 4;

  private static final int LAYOUT_SELECTSCHOOLCOSTHOSTORY = 5;

  private static final int LAYOUT_SELECTSCHOOLINDEXACTIVITY = 6;

  private static final int LAYOUT_SELECTSCHOOLITEMCOST = 7;

  private static final int LAYOUT_SELECTSCHOOLITEMCOSTHOSTORY = 8;

  private static final int LAYOUT_SELECTSCHOOLITEMQUESTIONNAIRERECORD = 9;

  private static final int LAYOUT_SELECTSCHOOLITEMSCHOOL = 10;

  private static final int LAYOUT_SELECTSCHOOLITEMSPACE = 11;

  private static final int LAYOUT_SELECTSCHOOLITEMTITLE = 12;

  private static final int LAYOUT_SELECTSCHOOLPERFECTINFOFRAGMENT = 13;

  private static final int LAYOUT_SELECTSCHOOLQUESTIONNAIRERECORDACTIVITY = 14;

  private static final int LAYOUT_SELECTSCHOOLSELECTQUESTIONNAIRE = 15;

  private static final int LAYOUT_SELECTSCHOOLSTATUS = 16;

  private static final int LAYOUT_SELECTSCHOOLUNIVERSITYFRAGMENT = 17;

  /**
   * Keyed by R.layout resource id, with the local number as the value. The static block below
   * fills it once, when the class is initialized, and it is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Every layout that needs a binding must appear here, in the switch, and in
    // InnerLayoutIdLookup. A layout added only here matches no case, so getDataBinder returns null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_activity_submit_questionnaire, LAYOUT_SELECTSCHOOLACTIVITYSUBMITQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_coat_dialog, LAYOUT_SELECTSCHOOLCOATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_comparereport_list, LAYOUT_SELECTSCHOOLCOMPAREREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_comparereport_list_activity, LAYOUT_SELECTSCHOOLCOMPAREREPORTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_cost_hostory, LAYOUT_SELECTSCHOOLCOSTHOSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_index_activity, LAYOUT_SELECTSCHOOLINDEXACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_item_cost, LAYOUT_SELECTSCHOOLITEMCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_item_cost_hostory, LAYOUT_SELECTSCHOOLITEMCOSTHOSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_item_questionnaire_record, LAYOUT_SELECTSCHOOLITEMQUESTIONNAIRERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_item_school, LAYOUT_SELECTSCHOOLITEMSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_item_space, LAYOUT_SELECTSCHOOLITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_item_title, LAYOUT_SELECTSCHOOLITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_perfect_info_fragment, LAYOUT_SELECTSCHOOLPERFECTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_questionnaire_record_activity, LAYOUT_SELECTSCHOOLQUESTIONNAIRERECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_select_questionnaire, LAYOUT_SELECTSCHOOLSELECTQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_status, LAYOUT_SELECTSCHOOLSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectschool_university_fragment, LAYOUT_SELECTSCHOOLUNIVERSITYFRAGMENT);
  }

  /**
   * Takes the root view of an inflated layout and its resource id. It returns a new binding for
   * this module's layouts and null for any other id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource id of selectschool_item_school yields 10. An id from another module
    // yields 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. A missing tag is treated as a broken layout
      // and throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default case, so a positive number without a matching case would fall
      // through to return null.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag, of the form "layout/<name>_0". equals is called on
        // the literal, so a tag that is not a String simply fails to match and reaches the throw.
        case  LAYOUT_SELECTSCHOOLACTIVITYSUBMITQUESTIONNAIRE: {
          if("layout/selectschool_activity_submit_questionnaire_0".equals(tag)) {
            // A new binding object is built on every call, and nothing is cached per view.
            return new SelectschoolActivitySubmitQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_activity_submit_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLCOATDIALOG: {
          if("layout/selectschool_coat_dialog_0".equals(tag)) {
            return new SelectschoolCoatDialogBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from one layout but passed
          // with another layout's id shows which tag it actually carried.
          throw new IllegalArgumentException("The tag for selectschool_coat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLCOMPAREREPORTLIST: {
          if("layout/selectschool_comparereport_list_0".equals(tag)) {
            return new SelectschoolComparereportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_comparereport_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLCOMPAREREPORTLISTACTIVITY: {
          if("layout/selectschool_comparereport_list_activity_0".equals(tag)) {
            return new SelectschoolComparereportListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_comparereport_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLCOSTHOSTORY: {
          if("layout/selectschool_cost_hostory_0".equals(tag)) {
            return new SelectschoolCostHostoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_cost_hostory is invalid. Received: " + tag);
        }
        // Example: a view tagged "layout/selectschool_index_activity_0" and passed with
        // selectschool_index_activity's id gives number 6 and a new
        // SelectschoolIndexActivityBindingImpl. The same view passed with selectschool_status's id
        // reaches case 16 and throws, because the tag does not match.
        case  LAYOUT_SELECTSCHOOLINDEXACTIVITY: {
          if("layout/selectschool_index_activity_0".equals(tag)) {
            return new SelectschoolIndexActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_index_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLITEMCOST: {
          if("layout/selectschool_item_cost_0".equals(tag)) {
            return new SelectschoolItemCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_item_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLITEMCOSTHOSTORY: {
          if("layout/selectschool_item_cost_hostory_0".equals(tag)) {
            return new SelectschoolItemCostHostoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_item_cost_hostory is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLITEMQUESTIONNAIRERECORD: {
          if("layout/selectschool_item_questionnaire_record_0".equals(tag)) {
            return new SelectschoolItemQuestionnaireRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_item_questionnaire_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLITEMSCHOOL: {
          if("layout/selectschool_item_school_0".equals(tag)) {
            return new SelectschoolItemSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_item_school is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLITEMSPACE: {
          if("layout/selectschool_item_space_0".equals(tag)) {
            return new SelectschoolItemSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_item_space is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLITEMTITLE: {
          if("layout/selectschool_item_title_0".equals(tag)) {
            return new SelectschoolItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLPERFECTINFOFRAGMENT: {
          if("layout/selectschool_perfect_info_fragment_0".equals(tag)) {
            return new SelectschoolPerfectInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_perfect_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLQUESTIONNAIRERECORDACTIVITY: {
          if("layout/selectschool_questionnaire_record_activity_0".equals(tag)) {
            return new SelectschoolQuestionnaireRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_questionnaire_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLSELECTQUESTIONNAIRE: {
          if("layout/selectschool_select_questionnaire_0".equals(tag)) {
            return new SelectschoolSelectQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_select_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLSTATUS: {
          if("layout/selectschool_status_0".equals(tag)) {
            return new SelectschoolStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_status is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSCHOOLUNIVERSITYFRAGMENT: {
          // The tag literal here must equal the key stored for this layout in InnerLayoutIdLookup,
          // as in every other case.
          if("layout/selectschool_university_fragment_0".equals(tag)) {
            return new SelectschoolUniversityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectschool_university_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id outside this module, including 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below, so a null or empty array returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked. No case builds a binding from
    // several root views, so this method returns null whether the layout is known or not.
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
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Runs the switch in reverse: "layout/selectschool_status_0" gives
    // R.layout.selectschool_status. Any tag not in the table, such as one from another module,
    // gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed only when it is non-null, so a missed lookup cannot throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 11 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Example: 3 gives "vm" and 11 gives "statusDesc".
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds five new mapper instances on every call, matching the list's initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.DataBinderMapperImpl());
    result.add(new com.pelvavex.router.DataBinderMapperImpl());
    result.add(new com.pelvavex.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes this nested class on first access to sKeys, so the name table is filled when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * This table holds names for variable ids 0 to 11, as BR numbers them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Ids and names must agree with the BR constants. For example, 9 maps to "model" even though
      // BR declares model third.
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

  /**
   * Holds the tag-to-resource direction of the layout mapping. Like InnerBrLookup, it is filled on
   * first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is the tag that getDataBinder also tests, ending in _0. The value is the resource
      // id, not the local number.
      sKeys.put("layout/selectschool_activity_submit_questionnaire_0", R.layout.selectschool_activity_submit_questionnaire);
      sKeys.put("layout/selectschool_coat_dialog_0", R.layout.selectschool_coat_dialog);
      sKeys.put("layout/selectschool_comparereport_list_0", R.layout.selectschool_comparereport_list);
      sKeys.put("layout/selectschool_comparereport_list_activity_0", R.layout.selectschool_comparereport_list_activity);
      sKeys.put("layout/selectschool_cost_hostory_0", R.layout.selectschool_cost_hostory);
      sKeys.put("layout/selectschool_index_activity_0", R.layout.selectschool_index_activity);
      sKeys.put("layout/selectschool_item_cost_0", R.layout.selectschool_item_cost);
      sKeys.put("layout/selectschool_item_cost_hostory_0", R.layout.selectschool_item_cost_hostory);
      sKeys.put("layout/selectschool_item_questionnaire_record_0", R.layout.selectschool_item_questionnaire_record);
      sKeys.put("layout/selectschool_item_school_0", R.layout.selectschool_item_school);
      sKeys.put("layout/selectschool_item_space_0", R.layout.selectschool_item_space);
      sKeys.put("layout/selectschool_item_title_0", R.layout.selectschool_item_title);
      sKeys.put("layout/selectschool_perfect_info_fragment_0", R.layout.selectschool_perfect_info_fragment);
      sKeys.put("layout/selectschool_questionnaire_record_activity_0", R.layout.selectschool_questionnaire_record_activity);
      sKeys.put("layout/selectschool_select_questionnaire_0", R.layout.selectschool_select_questionnaire);
      sKeys.put("layout/selectschool_status_0", R.layout.selectschool_status);
      // Seventeen entries in all, matching the seventeen local layout numbers and the map's
      // initial capacity.
      sKeys.put("layout/selectschool_university_fragment_0", R.layout.selectschool_university_fragment);
    }
  }
}
