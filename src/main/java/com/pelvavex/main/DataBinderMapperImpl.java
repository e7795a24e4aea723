/*
 * Chooses which binding class to build for each of this module's layouts, and translates between
 * layout ids, root-view tag strings and property names. A layout resource id is first turned into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id
 * and checks the root view's tag before it builds the matching binding. getLayoutId runs the other
 * way, from a tag string to a layout id, and convertBrIdToString turns a property id back into its
 * name. collectDependencies returns the mappers of the other modules so that their layouts can be
 * resolved too.
 */
package com.pelvavex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.main.databinding.ActivityAboutAppBindingImpl;
import com.pelvavex.main.databinding.ActivitySelectEveryBindingImpl;
import com.pelvavex.main.databinding.ApplicationInformationFragmentBindingImpl;
import com.pelvavex.main.databinding.CourseInformationFragmentBindingImpl;
import com.pelvavex.main.databinding.DialogSelectedCourseLayoutBindingImpl;
import com.pelvavex.main.databinding.IndexFragmentBindingImpl;
import com.pelvavex.main.databinding.ItemChooseCollegeBindingImpl;
import com.pelvavex.main.databinding.ItemGraduateCollegeBindingImpl;
import com.pelvavex.main.databinding.ItemLearnCenterBindingImpl;
import com.pelvavex.main.databinding.ItemLearnedMajorBindingImpl;
import com.pelvavex.main.databinding.ItemToolsLayoutBindingImpl;
import com.pelvavex.main.databinding.MainActivityBindingImpl;
import com.pelvavex.main.databinding.MineFragmentBindingImpl;
import com.pelvavex.main.databinding.MsgFragmentBindingImpl;
import com.pelvavex.main.databinding.OrderInformationFragmentBindingImpl;
import com.pelvavex.main.databinding.PersonalInformationFragmentBindingImpl;
import com.pelvavex.main.databinding.RetestQuestionActivityBindingImpl;
import com.pelvavex.main.databinding.SearchCollegesActivityBindingImpl;
import com.pelvavex.main.databinding.SearchMajorActivityBindingImpl;
import com.pelvavex.main.databinding.SearchTeachingPointActivityBindingImpl;
import com.pelvavex.main.databinding.SelectOrientationMajorActivityBindingImpl;
import com.pelvavex.main.databinding.SplashActivityBindingImpl;
import com.pelvavex.main.databinding.StudentRecordActivityBindingImpl;
import com.pelvavex.main.databinding.ToolsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 24 and are used only as switch labels. They must stay positive and
   * distinct because the lookup returns 0 for a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYSELECTEVERY = 2;

  private static final int LAYOUT_APPLICATIONINFORMATIONFRAGMENT = 3;

  private static final int LAYOUT_COURSEINFORMATIONFRAGMENT = 4;

  private static final int LAYOUT_DIALOGSELECTEDCOURSELAYOUT = 5;

  private static final int LAYOUT_INDEXFRAGMENT = 6;

  private static final int LAYOUT_ITEMCHOOSECOLLEGE = 7;

  private static final int LAYOUT_ITEMGRADUATECOLLEGE = 8;

  private static final int LAYOUT_ITEMLEARNCENTER = 9;

  private static final int LAYOUT_ITEMLEARNEDMAJOR = 10;

  private static final int LAYOUT_ITEMTOOLSLAYOUT = 11;

  private static final int LAYOUT_MAINACTIVITY = 12;

  private static final int LAYOUT_MINEFRAGMENT = 13;

  private static final int LAYOUT_MSGFRAGMENT = 14;

  private static final int LAYOUT_ORDERINFORMATIONFRAGMENT = 15;

  private static final int LAYOUT_PERSONALINFORMATIONFRAGMENT = 16;

  private static final int LAYOUT_RETESTQUESTIONACTIVITY = 17;

  private static final int LAYOUT_SEARCHCOLLEGESACTIVITY = 18;

  private static final int LAYOUT_SEARCHMAJORACTIVITY = 19;

  private static final int LAYOUT_SEARCHTEACHINGPOINTACTIVITY = 20;

  private static final int LAYOUT_SELECTORIENTATIONMAJORACTIVITY = 21;

  private static final int LAYOUT_SPLASHACTIVITY = 22;

  private static final int LAYOUT_STUDENTRECORDACTIVITY = 23;

  private static final int LAYOUT_TOOLSFRAGMENT = 24;

  /**
   * The capacity of 24 matches the 24 put calls below. Each entry maps an R.layout id to one of
   * the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // The static initializer fills the table when the class is initialized, so the table is
    // complete before getDataBinder can first read it. A layout added to the switch also needs a
    // put here, or the lookup yields 0 and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_every, LAYOUT_ACTIVITYSELECTEVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.application_information_fragment, LAYOUT_APPLICATIONINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_information_fragment, LAYOUT_COURSEINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selected_course_layout, LAYOUT_DIALOGSELECTEDCOURSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_fragment, LAYOUT_INDEXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_college, LAYOUT_ITEMCHOOSECOLLEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graduate_college, LAYOUT_ITEMGRADUATECOLLEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_center, LAYOUT_ITEMLEARNCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learned_major, LAYOUT_ITEMLEARNEDMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_layout, LAYOUT_ITEMTOOLSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_fragment, LAYOUT_MSGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_information_fragment, LAYOUT_ORDERINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_information_fragment, LAYOUT_PERSONALINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retest_question_activity, LAYOUT_RETESTQUESTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_colleges_activity, LAYOUT_SEARCHCOLLEGESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_major_activity, LAYOUT_SEARCHMAJORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_teaching_point_activity, LAYOUT_SEARCHTEACHINGPOINTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_orientation_major_activity, LAYOUT_SELECTORIENTATIONMAJORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_record_activity, LAYOUT_STUDENTRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, and no LAYOUT_ constant is 0. So 0
    // always means the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's. A foreign
      // layout therefore returns null even if its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through. The switch
      // covers all 24 local ids that the lookup can produce.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // The literal is on the left of equals. The tag has already been checked for null, so a
          // non-String tag simply fails the comparison and leads to the throw below.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // The message includes the tag that was received, so it shows which tag the root
          // actually carried.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEVERY: {
          if ("layout/activity_select_every_0".equals(tag)) {
            return new ActivitySelectEveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_every is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICATIONINFORMATIONFRAGMENT: {
          if ("layout/application_information_fragment_0".equals(tag)) {
            return new ApplicationInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for application_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINFORMATIONFRAGMENT: {
          if ("layout/course_information_fragment_0".equals(tag)) {
            return new CourseInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTEDCOURSELAYOUT: {
          if ("layout/dialog_selected_course_layout_0".equals(tag)) {
            return new DialogSelectedCourseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selected_course_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXFRAGMENT: {
          if ("layout/index_fragment_0".equals(tag)) {
            return new IndexFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECOLLEGE: {
          if ("layout/item_choose_college_0".equals(tag)) {
            return new ItemChooseCollegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_college is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADUATECOLLEGE: {
          if ("layout/item_graduate_college_0".equals(tag)) {
            return new ItemGraduateCollegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_graduate_college is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNCENTER: {
          if ("layout/item_learn_center_0".equals(tag)) {
            return new ItemLearnCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNEDMAJOR: {
          if ("layout/item_learned_major_0".equals(tag)) {
            return new ItemLearnedMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learned_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLSLAYOUT: {
          if ("layout/item_tools_layout_0".equals(tag)) {
            return new ItemToolsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tools_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGFRAGMENT: {
          if ("layout/msg_fragment_0".equals(tag)) {
            return new MsgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINFORMATIONFRAGMENT: {
          if ("layout/order_information_fragment_0".equals(tag)) {
            return new OrderInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINFORMATIONFRAGMENT: {
          if ("layout/personal_information_fragment_0".equals(tag)) {
            return new PersonalInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RETESTQUESTIONACTIVITY: {
          if ("layout/retest_question_activity_0".equals(tag)) {
            return new RetestQuestionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retest_question_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCOLLEGESACTIVITY: {
          if ("layout/search_colleges_activity_0".equals(tag)) {
            return new SearchCollegesActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_colleges_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMAJORACTIVITY: {
          if ("layout/search_major_activity_0".equals(tag)) {
            return new SearchMajorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_major_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTEACHINGPOINTACTIVITY: {
          if ("layout/search_teaching_point_activity_0".equals(tag)) {
            return new SearchTeachingPointActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_teaching_point_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTORIENTATIONMAJORACTIVITY: {
          if ("layout/select_orientation_major_activity_0".equals(tag)) {
            return new SelectOrientationMajorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_orientation_major_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDENTRECORDACTIVITY: {
          if ("layout/student_record_activity_0".equals(tag)) {
            return new StudentRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for student_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if ("layout/tools_fragment_0".equals(tag)) {
            return new ToolsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the local id was 0, which means the layout belongs to another
    // module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same layout-to-local mapping is used here, and again 0 means the layout is not one of
    // this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. An untagged first view of a known layout throws, as
      // in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload builds no binding in any case. Every path that does not throw returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for a missing key. The result is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Each call creates a new mapper instance, so every call to this method returns a fresh list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvavex.adjust.DataBinderMapperImpl());
    result.add(new com.pelvavex.appoint.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.DataBinderMapperImpl());
    result.add(new com.pelvavex.course1v1.DataBinderMapperImpl());
    result.add(new com.pelvavex.message.DataBinderMapperImpl());
    result.add(new com.pelvavex.router.DataBinderMapperImpl());
    result.add(new com.pelvavex.selectschool.DataBinderMapperImpl());
    result.add(new com.pelvavex.ui.DataBinderMapperImpl());
    result.add(new com.pelvavex.user.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a nested holder class, so its table is built only when convertBrIdToString first
   * touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 12 entries that must match the constants in BR, name for name and id for id. If a
     * property is added to BR without an entry here, convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0, "_all", keeps the same position as BR._all.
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
   * This holder is also initialized lazily, on the first getLayoutId call that gets past the null
   * check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must be exactly the tag strings compared in the getDataBinder switch. That way a
     * tag that getLayoutId accepts also passes the equals check there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // The layout ids are written with the full R class name. They are the same R.layout values
      // used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_app_0", com.pelvavex.main.R.layout.activity_about_app);
      sKeys.put("layout/activity_select_every_0", com.pelvavex.main.R.layout.activity_select_every);
      sKeys.put("layout/application_information_fragment_0", com.pelvavex.main.R.layout.application_information_fragment);
      sKeys.put("layout/course_information_fragment_0", com.pelvavex.main.R.layout.course_information_fragment);
      sKeys.put("layout/dialog_selected_course_layout_0", com.pelvavex.main.R.layout.dialog_selected_course_layout);
      sKeys.put("layout/index_fragment_0", com.pelvavex.main.R.layout.index_fragment);
      sKeys.put("layout/item_choose_college_0", com.pelvavex.main.R.layout.item_choose_college);
      sKeys.put("layout/item_graduate_college_0", com.pelvavex.main.R.layout.item_graduate_college);
      sKeys.put("layout/item_learn_center_0", com.pelvavex.main.R.layout.item_learn_center);
      sKeys.put("layout/item_learned_major_0", com.pelvavex.main.R.layout.item_learned_major);
      sKeys.put("layout/item_tools_layout_0", com.pelvavex.main.R.layout.item_tools_layout);
      sKeys.put("layout/main_activity_0", com.pelvavex.main.R.layout.main_activity);
      sKeys.put("layout/mine_fragment_0", com.pelvavex.main.R.layout.mine_fragment);
      sKeys.put("layout/msg_fragment_0", com.pelvavex.main.R.layout.msg_fragment);
      sKeys.put("layout/order_information_fragment_0", com.pelvavex.main.R.layout.order_information_fragment);
      sKeys.put("layout/personal_information_fragment_0", com.pelvavex.main.R.layout.personal_information_fragment);
      sKeys.put("layout/retest_question_activity_0", com.pelvavex.main.R.layout.retest_question_activity);
      sKeys.put("layout/search_colleges_activity_0", com.pelvavex.main.R.layout.search_colleges_activity);
      sKeys.put("layout/search_major_activity_0", com.pelvavex.main.R.layout.search_major_activity);
      sKeys.put("layout/search_teaching_point_activity_0", com.pelvavex.main.R.layout.search_teaching_point_activity);
      sKeys.put("layout/select_orientation_major_activity_0", com.pelvavex.main.R.layout.select_orientation_major_activity);
      sKeys.put("layout/splash_activity_0", com.pelvavex.main.R.layout.splash_activity);
      sKeys.put("layout/student_record_activity_0", com.pelvavex.main.R.layout.student_record_activity);
      // The last of the 24 entries. Its count matches the HashMap capacity and the local-id table,
      // one per layout in the switch.
      sKeys.put("layout/tools_fragment_0", com.pelvavex.main.R.layout.tools_fragment);
    }
  }
}
