/*
 * Connects five layouts to their generated binding classes, so the data-binding runtime can build
 * the right binding for an inflated view. getDataBinder turns a layout resource id into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * constructing the matching Impl class. getLayoutId runs the reverse lookup from tag string to
 * resource id. collectDependencies adds the library's base adapters mapper so that its bindings
 * can be found as well.
 */
package com.selvavo.pikabrowser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikabrowser.databinding.ActivityWhitelistBindingImpl;
import com.selvavo.pikabrowser.databinding.FragmentBookmarksBindingImpl;
import com.selvavo.pikabrowser.databinding.FragmentBrowserBindingImpl;
import com.selvavo.pikabrowser.databinding.FragmentHistoryBindingImpl;
import com.selvavo.pikabrowser.databinding.FragmentTabsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWHITELIST = 1;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 2;

  private static final int LAYOUT_FRAGMENTBROWSER = 3;

  private static final int LAYOUT_FRAGMENTHISTORY = 4;

  private static final int LAYOUT_FRAGMENTTABS = 5;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 5 that the switch below uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whitelist, LAYOUT_ACTIVITYWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
    // and why 0 means the layout is not one of these five.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so the call fails rather than
      // guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWHITELIST: {
          // Each layout accepts only its one "_0" tag string; any other tag raises
          // IllegalArgumentException that reports what was received.
          if ("layout/activity_whitelist_0".equals(tag)) {
            return new ActivityWhitelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whitelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABS: {
          if ("layout/fragment_tabs_0".equals(tag)) {
            return new FragmentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views. Null or empty arrays give null, and because no case
    // here constructs a binding, a known id only has the tag of views[0] checked before null is
    // returned.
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
    // A null tag gives 0, the same value as an unknown tag, so 0 means the tag names no binding
    // layout.
    if (tag == null) {
      return 0;
    }
    // For example "layout/fragment_tabs_0" gives R.layout.fragment_tabs, which reverses the tag
    // check in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns "_all" for 0 and null for every other id, including
    // BR's ids 1 to 27.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added, the data-binding library's base adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class it is initialised only when its map is first read, so the map is not built
   * until convertBrIdToString needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Initialised on first use by getLayoutId; each entry pairs a tag with the same resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_whitelist_0", R.layout.activity_whitelist);
      sKeys.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_tabs_0", R.layout.fragment_tabs);
    }
  }
}
