/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for nine layouts. A
 * layout id is first turned into a local index from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. That
 * index picks a switch case, and the root view's tag must then match the layout's
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId works in the
 * reverse direction, from tag to layout id, and convertBrIdToString turns binding variable ids
 * into names. The static tables are filled once, when each class loads, and are only read after
 * that.
 */
package com.brivetia.newstong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.databinding.ActivityNews2depthBindingImpl;
import com.brivetia.newstong.databinding.ActivityWithdrawalFromNewstongBindingImpl;
import com.brivetia.newstong.databinding.CellNewsbookPhotoNewsBindingImpl;
import com.brivetia.newstong.databinding.CellNewsbookPopularBindingImpl;
import com.brivetia.newstong.databinding.CellNewsbookSurveyBindingImpl;
import com.brivetia.newstong.databinding.FragmentMainBindingImpl;
import com.brivetia.newstong.databinding.FragmentMainViewpagerBindingImpl;
import com.brivetia.newstong.databinding.FragmentNews2depthBindingImpl;
import com.brivetia.newstong.databinding.FragmentNewsRhythmTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding runtime's DataBinderMapper and names the base-adapters mapper as its
 * single dependency in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a 0 means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYNEWS2DEPTH = 1;

  private static final int LAYOUT_ACTIVITYWITHDRAWALFROMNEWSTONG = 2;

  private static final int LAYOUT_CELLNEWSBOOKPHOTONEWS = 3;

  private static final int LAYOUT_CELLNEWSBOOKPOPULAR = 4;

  private static final int LAYOUT_CELLNEWSBOOKSURVEY = 5;

  private static final int LAYOUT_FRAGMENTMAIN = 6;

  private static final int LAYOUT_FRAGMENTMAINVIEWPAGER = 7;

  private static final int LAYOUT_FRAGMENTNEWS2DEPTH = 8;

  private static final int LAYOUT_FRAGMENTNEWSRHYTHMTAB = 9;

  /**
   * The capacity of 9 matches the nine entries put in the static block; keys are R.layout ids and
   * values are the local indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news2depth, LAYOUT_ACTIVITYNEWS2DEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_from_newstong, LAYOUT_ACTIVITYWITHDRAWALFROMNEWSTONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_newsbook_photo_news, LAYOUT_CELLNEWSBOOKPHOTONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_newsbook_popular, LAYOUT_CELLNEWSBOOKPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_newsbook_survey, LAYOUT_CELLNEWSBOOKSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_viewpager, LAYOUT_FRAGMENTMAINVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news2depth, LAYOUT_FRAGMENTNEWS2DEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_rhythm_tab, LAYOUT_FRAGMENTNEWSRHYTHMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.fragment_main gives 6, while any id not in the table gives 0, and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a handled layout whose root view has no tag
      // throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWS2DEPTH: {
          // Each case accepts only the exact tag string for its own layout; a tag from another
          // layout, or any suffix other than _0, throws IllegalArgumentException that names the
          // received tag.
          if ("layout/activity_news2depth_0".equals(tag)) {
            return new ActivityNews2depthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news2depth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALFROMNEWSTONG: {
          if ("layout/activity_withdrawal_from_newstong_0".equals(tag)) {
            return new ActivityWithdrawalFromNewstongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_from_newstong is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNEWSBOOKPHOTONEWS: {
          if ("layout/cell_newsbook_photo_news_0".equals(tag)) {
            return new CellNewsbookPhotoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_newsbook_photo_news is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNEWSBOOKPOPULAR: {
          if ("layout/cell_newsbook_popular_0".equals(tag)) {
            return new CellNewsbookPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_newsbook_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNEWSBOOKSURVEY: {
          if ("layout/cell_newsbook_survey_0".equals(tag)) {
            return new CellNewsbookSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_newsbook_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINVIEWPAGER: {
          if ("layout/fragment_main_viewpager_0".equals(tag)) {
            return new FragmentMainViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS2DEPTH: {
          if ("layout/fragment_news2depth_0".equals(tag)) {
            return new FragmentNews2depthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news2depth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSRHYTHMTAB: {
          if ("layout/fragment_news_rhythm_tab_0".equals(tag)) {
            return new FragmentNewsRhythmTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_rhythm_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, because every handled index either
    // returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For several root views, a null or empty array gives null; for a handled layout only views[0]
    // is checked for a tag, and every path returns null or throws without building a binding.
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
    // Returns 0 for a null tag or a tag missing from InnerLayoutIdLookup; e.g.
    // "layout/fragment_main_0" gives R.layout.fragment_main, while "layout/unknown_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 and 1, so an unknown id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new one-element list holding a fresh instance of the data-binding
    // base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name: id 0 is "_all" and id 1 is "vm", filled when this
   * nested class first loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Table from tag to layout id, the inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys; each key has the
   * "layout/<resource name>_0" form that getDataBinder compares tags against, so both tables must
   * list the same nine layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_news2depth_0", com.brivetia.newstong.R.layout.activity_news2depth);
      sKeys.put("layout/activity_withdrawal_from_newstong_0", com.brivetia.newstong.R.layout.activity_withdrawal_from_newstong);
      sKeys.put("layout/cell_newsbook_photo_news_0", com.brivetia.newstong.R.layout.cell_newsbook_photo_news);
      sKeys.put("layout/cell_newsbook_popular_0", com.brivetia.newstong.R.layout.cell_newsbook_popular);
      sKeys.put("layout/cell_newsbook_survey_0", com.brivetia.newstong.R.layout.cell_newsbook_survey);
      sKeys.put("layout/fragment_main_0", com.brivetia.newstong.R.layout.fragment_main);
      sKeys.put("layout/fragment_main_viewpager_0", com.brivetia.newstong.R.layout.fragment_main_viewpager);
      sKeys.put("layout/fragment_news2depth_0", com.brivetia.newstong.R.layout.fragment_news2depth);
      sKeys.put("layout/fragment_news_rhythm_tab_0", com.brivetia.newstong.R.layout.fragment_news_rhythm_tab);
    }
  }
}
