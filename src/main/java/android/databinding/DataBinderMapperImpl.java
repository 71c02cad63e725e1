/*
 * Maps between layout resource ids, the string tags held by inflated root views, and numeric
 * binding-property ids, so the data-binding runtime can build the right generated binding class
 * for a view. getDataBinder selects a case by layout id, checks the root view's tag against the
 * single tag that layout expects, and only then constructs the matching binding. getLayoutId
 * performs the reverse mapping from tag text back to a layout id. convertBrIdToString turns a
 * property id into its name by indexing the static key table in InnerBrLookup. The mapper keeps no
 * instance fields, so its three lookups do not depend on one another or on call order.
 */
package android.databinding;

import android.view.View;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.CategoryListActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.CategoryListAdpterBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.CategoryListFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.FavoritesListActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.MoreAppsListActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.MoreAppsListAdapterBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.MoreAppsListFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.SearchResultListActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsListActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsListAdpterBinding;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsListFragmentBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a binding for a single-root layout. Each case runs the same three steps: read the tag,
   * reject a null tag, then accept only one exact string. The thirteen layouts handled here must
   * stay in step with the thirteen tags that getLayoutId recognises.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The R.layout values compile as case labels only because they are compile-time constants in
    // this module. No two cases can share a value, and the order of the cases has no effect.
    switch(layoutId) {
      case R.layout.favorites_list_activity: {
        final Object tag = view.getTag();
        // A missing tag stops the call with a RuntimeException instead of returning null, so a
        // caller never receives a binding built on an unchecked view.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // The comparison goes through equals on the tag object, so a tag that is not a String, or
        // a string from another layout, fails here and falls to the throw below.
        if ("layout/favorites_list_activity_0".equals(tag)) {
          return new FavoritesListActivityBinding(bindingComponent, view);
        }
        // The message includes the received tag, so a root view inflated from the wrong layout
        // file can be identified.
        throw new IllegalArgumentException("The tag for favorites_list_activity is invalid. Received: " + tag);
      }
      case R.layout.category_list_activity: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/category_list_activity_0".equals(tag)) {
          return new CategoryListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_list_activity is invalid. Received: " + tag);
      }
      case R.layout.more_apps_list_fragment: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/more_apps_list_fragment_0".equals(tag)) {
          return new MoreAppsListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_apps_list_fragment is invalid. Received: " + tag);
      }
      case R.layout.category_list_fragment: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/category_list_fragment_0".equals(tag)) {
          return new CategoryListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_list_fragment is invalid. Received: " + tag);
      }
      case R.layout.wps_list_fragment: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/wps_list_fragment_0".equals(tag)) {
          return new WpsListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wps_list_fragment is invalid. Received: " + tag);
      }
      case R.layout.wps_activity: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        // Worked case: for R.layout.wps_activity, only the exact text "layout/wps_activity_0"
        // passes. A view tagged "layout/wps_fragment_0" reaches the IllegalArgumentException on
        // the next lines.
        if ("layout/wps_activity_0".equals(tag)) {
          return new WpsActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wps_activity is invalid. Received: " + tag);
      }
      case R.layout.wps_list_adpter: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/wps_list_adpter_0".equals(tag)) {
          return new WpsListAdpterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wps_list_adpter is invalid. Received: " + tag);
      }
      case R.layout.search_result_list_activity: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/search_result_list_activity_0".equals(tag)) {
          return new SearchResultListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_result_list_activity is invalid. Received: " + tag);
      }
      case R.layout.more_apps_list_adapter: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/more_apps_list_adapter_0".equals(tag)) {
          return new MoreAppsListAdapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_apps_list_adapter is invalid. Received: " + tag);
      }
      case R.layout.wps_fragment: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/wps_fragment_0".equals(tag)) {
          return new WpsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wps_fragment is invalid. Received: " + tag);
      }
      case R.layout.more_apps_list_activity: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/more_apps_list_activity_0".equals(tag)) {
          return new MoreAppsListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_apps_list_activity is invalid. Received: " + tag);
      }
      case R.layout.wps_list_activity: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/wps_list_activity_0".equals(tag)) {
          return new WpsListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wps_list_activity is invalid. Received: " + tag);
      }
      case R.layout.category_list_adpter: {
        final Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/category_list_adpter_0".equals(tag)) {
          return new CategoryListAdpterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_list_adpter is invalid. Received: " + tag);
      }
    }
    // A layout id outside the thirteen cases returns null rather than throwing, so callers must
    // check for null.
    return null;
  }

  /**
   * The multi-root overload returns null for every layout id. None of the layouts in this mapper
   * gets a binding through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/wps_activity_0" returns
   * R.layout.wps_activity, the same id whose case accepts that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard is needed because switching on a null String throws NullPointerException. A null
    // tag instead gets the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches with equals, so only exact tag text hits a case. Text that differs
    // in case or has extra spaces ends at return 0.
    switch(tag) {
      case "layout/wps_list_fragment_0": {
        return R.layout.wps_list_fragment;
      }
      case "layout/wps_activity_0": {
        return R.layout.wps_activity;
      }
      case "layout/category_list_adpter_0": {
        return R.layout.category_list_adpter;
      }
      case "layout/category_list_fragment_0": {
        return R.layout.category_list_fragment;
      }
      case "layout/more_apps_list_adapter_0": {
        return R.layout.more_apps_list_adapter;
      }
      case "layout/favorites_list_activity_0": {
        return R.layout.favorites_list_activity;
      }
      case "layout/wps_fragment_0": {
        return R.layout.wps_fragment;
      }
      case "layout/more_apps_list_activity_0": {
        return R.layout.more_apps_list_activity;
      }
      case "layout/wps_list_adpter_0": {
        return R.layout.wps_list_adpter;
      }
      case "layout/more_apps_list_fragment_0": {
        return R.layout.more_apps_list_fragment;
      }
      case "layout/wps_list_activity_0": {
        return R.layout.wps_list_activity;
      }
      case "layout/category_list_activity_0": {
        return R.layout.category_list_activity;
      }
      case "layout/search_result_list_activity_0": {
        return R.layout.search_result_list_activity;
      }
    }
    // 0 means no known layout. Valid Android resource ids are nonzero, so callers can test for 0
    // safely.
    return 0;
  }

  /**
   * Property ids are plain indexes into sKeys, so this lookup is a single array access after a
   * range check.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The table holds seven names. Ids 0 to 6 resolve, while -1 or 7 return null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Example: id 3 returns "moreApp", and id 6 returns "wps".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The key table sits in a nested static class, so Java initialises it only when sKeys is first
   * read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its property id, with "_all" at 0 and the other names in alphabetical
     * order after it. Inserting or reordering an entry changes the name returned for every id
     * after it.
     */
    static String[] sKeys = {
      "_all",
      "callback",
      "category",
      "moreApp",
      "moreAppCallback",
      "position",
      "wps"};
  }
}
