/*
 * Maps this module's layout resources to their generated data-binding classes. getDataBinder first
 * turns an R.layout id into a local number from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string expected for that layout and constructs the
 * matching *BindingImpl. InnerLayoutIdLookup goes the other way, from tag string back to R.layout
 * id, for getLayoutId, and InnerBrLookup names binding-resource ids for convertBrIdToString. All
 * lookup tables are filled in static initializers when their class loads, the methods here only
 * read them, and collectDependencies names two library mappers that serve their own layouts.
 */
package com.welvirio.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvirio.wallpaper.databinding.ActivityAboutMeBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityDownlistBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityFeedBackBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityFind1BindingImpl;
import com.welvirio.wallpaper.databinding.ActivityFootprintBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityLocalImagePortBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityLoginDaohang19BindingImpl;
import com.welvirio.wallpaper.databinding.ActivityMainBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityPayBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityPreviewBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityPrivacyBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityRegisterDaohang19BindingImpl;
import com.welvirio.wallpaper.databinding.ActivitySearchBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityShareAppBindingImpl;
import com.welvirio.wallpaper.databinding.ActivitySplLaunchBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityWebBindingImpl;
import com.welvirio.wallpaper.databinding.ActivityWifi2BindingImpl;
import com.welvirio.wallpaper.databinding.FragmentCollectBindingImpl;
import com.welvirio.wallpaper.databinding.FragmentLocalWallpaperBindingImpl;
import com.welvirio.wallpaper.databinding.FragmentMainTabinnerBindingImpl;
import com.welvirio.wallpaper.databinding.FragmentMainydBindingImpl;
import com.welvirio.wallpaper.databinding.FragmentMineNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes five matching edits: an import, a new LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup entry
 * with the same tag string. If any one is left out, getDataBinder returns null or throws for that
 * layout, or getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that to tell a registered layout (value > 0) from one this mapper does
   * not handle. Each value must also be distinct, since all of them serve as case labels of one
   * switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYDOWNLIST = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYFIND1 = 4;

  private static final int LAYOUT_ACTIVITYFOOTPRINT = 5;

  private static final int LAYOUT_ACTIVITYLOCALIMAGEPORT = 6;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPAY = 9;

  private static final int LAYOUT_ACTIVITYPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYPRIVACY = 11;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 14;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 15;

  private static final int LAYOUT_ACTIVITYWEB = 16;

  private static final int LAYOUT_ACTIVITYWIFI2 = 17;

  private static final int LAYOUT_FRAGMENTCOLLECT = 18;

  private static final int LAYOUT_FRAGMENTLOCALWALLPAPER = 19;

  private static final int LAYOUT_FRAGMENTMAINTABINNER = 20;

  private static final int LAYOUT_FRAGMENTMAINYD = 21;

  private static final int LAYOUT_FRAGMENTMINENEW = 22;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ number as value. The initial capacity of
   * 22 equals the number of entries put in the static block below, so the array holds them all
   * without growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // The ids come from the R class of package com.hongmu.bizhidaquan, not from this class's own
    // package, so lookups match whatever ids that class holds. For example, getDataBinder with
    // R.layout.activity_about_me reads 1 here, which is LAYOUT_ACTIVITYABOUTME.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_downlist, LAYOUT_ACTIVITYDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_find_1, LAYOUT_ACTIVITYFIND1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_footprint, LAYOUT_ACTIVITYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_local_image_port, LAYOUT_ACTIVITYLOCALIMAGEPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.activity_wifi2, LAYOUT_ACTIVITYWIFI2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.fragment_local_wallpaper, LAYOUT_FRAGMENTLOCALWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.fragment_main_tabinner, LAYOUT_FRAGMENTMAINTABINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.fragment_mainyd, LAYOUT_FRAGMENTMAINYD);
    // Last of 22 entries, one per LAYOUT_ constant. A layout whose id is missing here makes
    // getDataBinder return null, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hongmu.bizhidaquan.R.layout.fragment_mine_new, LAYOUT_FRAGMENTMINENEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id this mapper never registered, get returns 0, so the tag is never read and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. An untagged root of a known layout throws a
      // RuntimeException instead of being reported as null, the result that means "not this
      // mapper's layout".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The test is String.equals on a literal, so a tag
      // of another type, or one belonging to a different layout, ends in an
      // IllegalArgumentException that quotes the received value. There is no default branch: a
      // local number without a case reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // For example, a root tagged "layout/activity_about_me_0" gets a new
          // ActivityAboutMeBindingImpl. A root tagged "layout/activity_main_0" passed with the
          // activity_about_me id fails this test and throws on the next line.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLIST: {
          if ("layout/activity_downlist_0".equals(tag)) {
            return new ActivityDownlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIND1: {
          // The layout name already ends in a digit, so the full tag ends in "1_0". Every tag in
          // this switch carries the trailing "_0", and no other suffix is accepted.
          if ("layout/activity_find_1_0".equals(tag)) {
            return new ActivityFind1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOTPRINT: {
          if ("layout/activity_footprint_0".equals(tag)) {
            return new ActivityFootprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALIMAGEPORT: {
          if ("layout/activity_local_image_port_0".equals(tag)) {
            return new ActivityLocalImagePortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_image_port is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFI2: {
          if ("layout/activity_wifi2_0".equals(tag)) {
            return new ActivityWifi2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALWALLPAPER: {
          if ("layout/fragment_local_wallpaper_0".equals(tag)) {
            return new FragmentLocalWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTABINNER: {
          if ("layout/fragment_main_tabinner_0".equals(tag)) {
            return new FragmentMainTabinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_tabinner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINYD: {
          if ("layout/fragment_mainyd_0".equals(tag)) {
            return new FragmentMainydBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainyd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINENEW: {
          if ("layout/fragment_mine_new_0".equals(tag)) {
            return new FragmentMineNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the data
    // binding runtime that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The test is <= 0 here and > 0 in the single-view method, and the two agree because
    // registered numbers run from 1 to 22 and a missing key reads as 0.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only views[0] is inspected. The other views in the array are never read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which is checked before unboxing. Unboxing a null would
    // throw NullPointerException, so unknown tags return 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so only id 0 has a name, "_all",
    // and every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names binding-resource ids by number. Id 0 is "_all", the data binding library's id for "every
   * bindable property", and it is the only entry, so the capacity is 1.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Must hold the same 22 tag strings that the switch in getDataBinder accepts. Each is paired
     * with the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the matching local number.
     * HashMap rounds a capacity of 22 up to a 32-slot table with a resize threshold of 24, so the
     * 22 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Round trip: getLayoutId("layout/activity_about_me_0") returns R.layout.activity_about_me.
      // Passing that id to getDataBinder reads local number 1 and reaches the case that expects
      // this same tag.
      sKeys.put("layout/activity_about_me_0", com.hongmu.bizhidaquan.R.layout.activity_about_me);
      sKeys.put("layout/activity_downlist_0", com.hongmu.bizhidaquan.R.layout.activity_downlist);
      sKeys.put("layout/activity_feed_back_0", com.hongmu.bizhidaquan.R.layout.activity_feed_back);
      sKeys.put("layout/activity_find_1_0", com.hongmu.bizhidaquan.R.layout.activity_find_1);
      sKeys.put("layout/activity_footprint_0", com.hongmu.bizhidaquan.R.layout.activity_footprint);
      sKeys.put("layout/activity_local_image_port_0", com.hongmu.bizhidaquan.R.layout.activity_local_image_port);
      sKeys.put("layout/activity_login_daohang19_0", com.hongmu.bizhidaquan.R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", com.hongmu.bizhidaquan.R.layout.activity_main);
      sKeys.put("layout/activity_pay_0", com.hongmu.bizhidaquan.R.layout.activity_pay);
      sKeys.put("layout/activity_preview_0", com.hongmu.bizhidaquan.R.layout.activity_preview);
      sKeys.put("layout/activity_privacy_0", com.hongmu.bizhidaquan.R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", com.hongmu.bizhidaquan.R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_search_0", com.hongmu.bizhidaquan.R.layout.activity_search);
      sKeys.put("layout/activity_share_app_0", com.hongmu.bizhidaquan.R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", com.hongmu.bizhidaquan.R.layout.activity_spl_launch);
      sKeys.put("layout/activity_web_0", com.hongmu.bizhidaquan.R.layout.activity_web);
      sKeys.put("layout/activity_wifi2_0", com.hongmu.bizhidaquan.R.layout.activity_wifi2);
      sKeys.put("layout/fragment_collect_0", com.hongmu.bizhidaquan.R.layout.fragment_collect);
      sKeys.put("layout/fragment_local_wallpaper_0", com.hongmu.bizhidaquan.R.layout.fragment_local_wallpaper);
      sKeys.put("layout/fragment_main_tabinner_0", com.hongmu.bizhidaquan.R.layout.fragment_main_tabinner);
      sKeys.put("layout/fragment_mainyd_0", com.hongmu.bizhidaquan.R.layout.fragment_mainyd);
      sKeys.put("layout/fragment_mine_new_0", com.hongmu.bizhidaquan.R.layout.fragment_mine_new);
    }
  }
}
