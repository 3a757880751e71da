/*
 * Connects this app's layout resources to their data-binding classes for the Android data binding
 * framework. A static SparseIntArray turns each R.layout id into a local constant from 1 to 19.
 * getDataBinder switches on that constant, checks the root view's tag against the layout's
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string to a layout id, through the separate map in InnerLayoutIdLookup. To add a
 * layout, update four places together: a new constant, a put in both lookup tables, and a case in
 * the switch.
 */
package com.pellelio.xoftheday;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellelio.idiomsandphrases.R;

import databinding.ActivityMainBinding;
import databinding.ActivityQuizBinding;
import databinding.ActivityReviewBinding;
import databinding.DialogAdBinding;
import databinding.FragmentCustomEntityBinding;
import databinding.FragmentEntityBinding;
import databinding.FragmentFavBinding;
import databinding.FragmentPostQuizBinding;
import databinding.FragmentQuizBinding;
import databinding.FragmentQuizReviewBinding;
import databinding.FragmentQuizReviewDetailBinding;
import databinding.FragmentRandomBinding;
import databinding.FragmentRunQuizBinding;
import databinding.InputFieldsBinding;
import databinding.ListItemEntityBinding;
import databinding.ListItemQuizBinding;
import databinding.ListItemQuizReviewDetailBinding;
import databinding.QuizPreferenceBinding;
import databinding.ReportDialogBinding;

import java.util.ArrayList;
import java.util.List;

import util.Messages;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not a layout of this module" through its "> 0" check, so a constant
   * of 0 would make that layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYQUIZ = 2;

  private static final int LAYOUT_ACTIVITYREVIEW = 3;

  private static final int LAYOUT_DIALOGAD = 4;

  private static final int LAYOUT_FRAGMENTCUSTOMENTITY = 5;

  private static final int LAYOUT_FRAGMENTENTITY = 6;

  private static final int LAYOUT_FRAGMENTFAV = 7;

  private static final int LAYOUT_FRAGMENTPOSTQUIZ = 8;

  private static final int LAYOUT_FRAGMENTQUIZ = 9;

  private static final int LAYOUT_FRAGMENTQUIZREVIEW = 10;

  private static final int LAYOUT_FRAGMENTQUIZREVIEWDETAIL = 11;

  private static final int LAYOUT_FRAGMENTRANDOM = 12;

  private static final int LAYOUT_FRAGMENTRUNQUIZ = 13;

  private static final int LAYOUT_INPUTFIELDS = 14;

  private static final int LAYOUT_LISTITEMENTITY = 15;

  private static final int LAYOUT_LISTITEMQUIZ = 16;

  private static final int LAYOUT_LISTITEMQUIZREVIEWDETAIL = 17;

  private static final int LAYOUT_QUIZPREFERENCE = 18;

  private static final int LAYOUT_REPORTDIALOG = 19;

  /**
   * The initial capacity of 19 equals the number of layouts put below. Keys are R.layout resource
   * ids and values are the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // The static initializer fills the table when the class loads, before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_entity, LAYOUT_FRAGMENTCUSTOMENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entity, LAYOUT_FRAGMENTENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fav, LAYOUT_FRAGMENTFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_quiz, LAYOUT_FRAGMENTPOSTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_review, LAYOUT_FRAGMENTQUIZREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_review_detail, LAYOUT_FRAGMENTQUIZREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_random, LAYOUT_FRAGMENTRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_quiz, LAYOUT_FRAGMENTRUNQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_fields, LAYOUT_INPUTFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_entity, LAYOUT_LISTITEMENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz, LAYOUT_LISTITEMQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_review_detail, LAYOUT_LISTITEMQUIZREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_preference, LAYOUT_QUIZPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dialog, LAYOUT_REPORTDIALOG);
  }

  /**
   * The framework also consults these dependent mappers. Exactly one is returned, the data binding
   * library's base adapters mapper, so a list of capacity 1 is enough.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.fragment_fav looks up to 7, and
   * a view tagged "layout/fragment_fav_0" yields a new FragmentFavBinding. A layout id missing
   * from the table gives 0 and falls through to return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag throws before the switch, whichever
      // layout was asked for.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The equals call is made on the string literal, so any tag that is not exactly this
          // String fails the check. That includes a tag of another type, and it leads to the
          // IllegalArgumentException below rather than a wrong binding class.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQUIZ: {
          if ("layout/activity_quiz_0".equals(tag)) {
            return new ActivityQuizBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for activity_quiz is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREVIEW: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for activity_review is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for dialog_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCUSTOMENTITY: {
          if ("layout/fragment_custom_entity_0".equals(tag)) {
            return new FragmentCustomEntityBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_custom_entity is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTENTITY: {
          if ("layout/fragment_entity_0".equals(tag)) {
            return new FragmentEntityBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_entity is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFAV: {
          if ("layout/fragment_fav_0".equals(tag)) {
            return new FragmentFavBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_fav is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOSTQUIZ: {
          if ("layout/fragment_post_quiz_0".equals(tag)) {
            return new FragmentPostQuizBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_post_quiz is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUIZ: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new FragmentQuizBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_quiz is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUIZREVIEW: {
          if ("layout/fragment_quiz_review_0".equals(tag)) {
            return new FragmentQuizReviewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_quiz_review is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTQUIZREVIEWDETAIL: {
          if ("layout/fragment_quiz_review_detail_0".equals(tag)) {
            return new FragmentQuizReviewDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_quiz_review_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRANDOM: {
          if ("layout/fragment_random_0".equals(tag)) {
            return new FragmentRandomBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_random is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRUNQUIZ: {
          if ("layout/fragment_run_quiz_0".equals(tag)) {
            return new FragmentRunQuizBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_run_quiz is invalid. Received: ", tag));
        }
        case  LAYOUT_INPUTFIELDS: {
          if ("layout/input_fields_0".equals(tag)) {
            return new InputFieldsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for input_fields is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMENTITY: {
          if ("layout/list_item_entity_0".equals(tag)) {
            return new ListItemEntityBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for list_item_entity is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMQUIZ: {
          if ("layout/list_item_quiz_0".equals(tag)) {
            return new ListItemQuizBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for list_item_quiz is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMQUIZREVIEWDETAIL: {
          if ("layout/list_item_quiz_review_detail_0".equals(tag)) {
            return new ListItemQuizReviewDetailBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for list_item_quiz_review_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_QUIZPREFERENCE: {
          if ("layout/quiz_preference_0".equals(tag)) {
            return new QuizPreferenceBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for quiz_preference is invalid. Received: ", tag));
        }
        case  LAYOUT_REPORTDIALOG: {
          if ("layout/report_dialog_0".equals(tag)) {
            return new ReportDialogBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for report_dialog is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Each known id either
    // returns a binding or throws inside its case.
    return null;
  }

  /**
   * The multi-root variant never constructs a binding. It returns null for a null or empty array
   * and for every layout id. For a known layout it first requires views[0] to carry a non-null
   * tag, and otherwise throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * The layout id of a root tag "layout/<name>_0", or 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same result as an unknown tag, so callers can treat 0 as
    // "no layout" in both cases.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here triggers loading of the nested holder class. Under Java
    // class-initialization rules, its 19-entry map is built on the first getLayoutId call rather
    // than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * These layouts declare no observable variables, so only the "all properties" id 0 has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * The reverse table, from root tag string to R.layout id. Its keys must match the strings
   * getDataBinder compares against. A tag spelled differently in one of the two places lets
   * getLayoutId find a layout that getDataBinder then rejects, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with an initial capacity of 19, one entry per layout, filled once in the static
     * block below.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_quiz_0", R.layout.activity_quiz);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/fragment_custom_entity_0", R.layout.fragment_custom_entity);
      sKeys.put("layout/fragment_entity_0", R.layout.fragment_entity);
      sKeys.put("layout/fragment_fav_0", R.layout.fragment_fav);
      sKeys.put("layout/fragment_post_quiz_0", R.layout.fragment_post_quiz);
      sKeys.put("layout/fragment_quiz_0", R.layout.fragment_quiz);
      sKeys.put("layout/fragment_quiz_review_0", R.layout.fragment_quiz_review);
      sKeys.put("layout/fragment_quiz_review_detail_0", R.layout.fragment_quiz_review_detail);
      sKeys.put("layout/fragment_random_0", R.layout.fragment_random);
      sKeys.put("layout/fragment_run_quiz_0", R.layout.fragment_run_quiz);
      sKeys.put("layout/input_fields_0", R.layout.input_fields);
      sKeys.put("layout/list_item_entity_0", R.layout.list_item_entity);
      sKeys.put("layout/list_item_quiz_0", R.layout.list_item_quiz);
      sKeys.put("layout/list_item_quiz_review_detail_0", R.layout.list_item_quiz_review_detail);
      sKeys.put("layout/quiz_preference_0", R.layout.quiz_preference);
      sKeys.put("layout/report_dialog_0", R.layout.report_dialog);
    }
  }
}
