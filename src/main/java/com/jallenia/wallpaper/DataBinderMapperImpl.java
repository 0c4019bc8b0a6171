/*
 * Maps layout ids and view tags to binding objects for the 86 layouts this module lists, through
 * the DataBinderMapper methods that a data binding runtime calls. A caller usually turns a root
 * view's tag string into an R.layout id with getLayoutId, then passes that id and the view to
 * getDataBinder. getDataBinder translates the id into a dense local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the tag a second time and builds the matching *BindingImpl.
 * Four static tables are the shared state and must stay in step: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and the tag map in InnerLayoutIdLookup. Unknown ids
 * and tags give null or 0, and collectDependencies hands back four further mapper instances.
 */
package com.jallenia.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bnnwallpaper.energy.R;
import com.jallenia.wallpaper.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityClassifyWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityCommonRefreshListBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityCommonTabViewPageBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEditUserInfo2BindingImpl;
import com.jallenia.wallpaper.databinding.ActivityEncouragmentBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGroupImagePreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityGuessLikeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHeadImageBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHomeMoreWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityHotRecommendBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanNewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoanResultBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityLoginBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMainSearchBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMineContainerBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityMyTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySearchBindingImpl;
import com.jallenia.wallpaper.databinding.ActivitySmsLoginBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTextWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityThemeWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTranslateBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityTwoPicPreviewBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityUserEditTypeBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityWallpaperTutorialBindingImpl;
import com.jallenia.wallpaper.databinding.ActivityWxBindingImpl;
import com.jallenia.wallpaper.databinding.DialogEquityBindingImpl;
import com.jallenia.wallpaper.databinding.DialogLoginBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentBottomBarBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentClassifyLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCommonRefreshListBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentCopyTxtListBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentDesktopWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperClassifyTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentGuessLickBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadAndEmojiBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHeadlineBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentInterestWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMainBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentMomentsImgBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingVpBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentRingWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentSettingsUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentStaticWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentTabHomeBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentTabItemWallpagerBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentTabRankBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentTabWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserEncouragementBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBindingImpl;
import com.jallenia.wallpaper.databinding.IncludeTitleBarBindingImpl;
import com.jallenia.wallpaper.databinding.ItemClassifyDesktopBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCommonTabViewpageLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemGroupLiveWallpaperBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotGroupLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemMomentsLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemStaticWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.ItemTrendWallpaperLayoutBindingImpl;
import com.jallenia.wallpaper.databinding.LayoutHomeOriginalityBindingImpl;
import com.jallenia.wallpaper.databinding.LayoutTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, because every table is static, so any number of instances share the
 * same lookups and behave the same. Each method reads only those tables and its own arguments, and
 * writes to none of them after class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 86 with no gaps and no zero. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not a layout of this module". A constant set to 0
   * would therefore make its binding unreachable. A new layout should take the next free value,
   * 87.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The values carry no meaning beyond identity inside this class: they are not R.layout ids, and
   * nothing outside this file is shown reading them. They rise in the alphabetical order of the
   * layout names. Two constants with the same value would stop the switch in getDataBinder from
   * compiling, because Java rejects duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER = 2;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFYWALLPAPER = 4;

  private static final int LAYOUT_ACTIVITYCOMMONREFRESHLIST = 5;

  private static final int LAYOUT_ACTIVITYCOMMONTABVIEWPAGE = 6;

  /**
   * The digit stays part of the name, so the matching tag string is
   * "layout/activity_edit_user_info2_0", both in the switch and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITUSERINFO2 = 7;

  private static final int LAYOUT_ACTIVITYENCOURAGMENT = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYGROUPIMAGEPREVIEW = 10;

  private static final int LAYOUT_ACTIVITYGUESSLIKE = 11;

  private static final int LAYOUT_ACTIVITYHEADIMAGEBROWSE = 12;

  private static final int LAYOUT_ACTIVITYHOMEMOREWALLPAPER = 13;

  private static final int LAYOUT_ACTIVITYHOTRECOMMEND = 14;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYLOANNEW = 16;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 20;

  private static final int LAYOUT_ACTIVITYMINECONTAINER = 21;

  private static final int LAYOUT_ACTIVITYMYTYPE = 22;

  private static final int LAYOUT_ACTIVITYPOWERSPLASH = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 25;

  private static final int LAYOUT_ACTIVITYTEXTWALLPAPER = 26;

  private static final int LAYOUT_ACTIVITYTHEMEWALLPAPER = 27;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 28;

  private static final int LAYOUT_ACTIVITYTWOPICPREVIEW = 29;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 30;

  private static final int LAYOUT_ACTIVITYUSEREDITTYPE = 31;

  private static final int LAYOUT_ACTIVITYVIDEOBROWSE = 32;

  private static final int LAYOUT_ACTIVITYWALLPAPERTUTORIAL = 33;

  private static final int LAYOUT_ACTIVITYWX = 34;

  /**
   * Dialog layouts, numbers 35 and 36, take the same path as activity layouts. getDataBinder never
   * looks at the name prefix, which only shapes the constant name and the tag string.
   */
  private static final int LAYOUT_DIALOGEQUITY = 35;

  private static final int LAYOUT_DIALOGLOGIN = 36;

  /**
   * Fragment layouts take numbers 37 to 70. The same rules hold for them: an R.layout key in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 37;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 38;

  private static final int LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER = 39;

  private static final int LAYOUT_FRAGMENTCOMMONREFRESHLIST = 40;

  private static final int LAYOUT_FRAGMENTCOMMONTABVIEWPAGE = 41;

  private static final int LAYOUT_FRAGMENTCOPYTXT = 42;

  private static final int LAYOUT_FRAGMENTCOPYTXTLIST = 43;

  private static final int LAYOUT_FRAGMENTDESKTOPWALLPAPER = 44;

  private static final int LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB = 45;

  private static final int LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB = 46;

  private static final int LAYOUT_FRAGMENTGUESSLICK = 47;

  private static final int LAYOUT_FRAGMENTHEADANDEMOJI = 48;

  private static final int LAYOUT_FRAGMENTHEADBROWSE = 49;

  private static final int LAYOUT_FRAGMENTHEADLINE = 50;

  private static final int LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER = 51;

  private static final int LAYOUT_FRAGMENTINTERESTWALLPAPER = 52;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 53;

  private static final int LAYOUT_FRAGMENTMAIN = 54;

  private static final int LAYOUT_FRAGMENTMOMENTSIMG = 55;

  private static final int LAYOUT_FRAGMENTRINGVP = 56;

  private static final int LAYOUT_FRAGMENTRINGWALLPAPER = 57;

  private static final int LAYOUT_FRAGMENTSETTINGS = 58;

  private static final int LAYOUT_FRAGMENTSETTINGSUSER = 59;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPER = 60;

  private static final int LAYOUT_FRAGMENTTABHOME = 61;

  private static final int LAYOUT_FRAGMENTTABITEMWALLPAGER = 62;

  private static final int LAYOUT_FRAGMENTTABRANK = 63;

  private static final int LAYOUT_FRAGMENTTABWALLPAPER = 64;

  private static final int LAYOUT_FRAGMENTUSER = 65;

  private static final int LAYOUT_FRAGMENTUSERENCOURAGEMENT = 66;

  private static final int LAYOUT_FRAGMENTUSERTYPEEDIT = 67;

  private static final int LAYOUT_FRAGMENTVIDEOBROWSE = 68;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 69;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 70;

  /**
   * The include layout gets a number of its own like any other layout, so a view inflated from it
   * is bound by the same tag check in getDataBinder.
   */
  private static final int LAYOUT_INCLUDETITLEBAR = 71;

  /**
   * Item layouts take numbers 72 to 84. Each view built from one of them goes through a separate
   * getDataBinder call, and each call creates a new binding object.
   */
  private static final int LAYOUT_ITEMCLASSIFYDESKTOP = 72;

  private static final int LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT = 73;

  private static final int LAYOUT_ITEMCOPYTXTLAYOUT = 74;

  private static final int LAYOUT_ITEMCOPYTXTTYPELAYOUT = 75;

  private static final int LAYOUT_ITEMFREEHOMEVPLAYOUT = 76;

  private static final int LAYOUT_ITEMGROUPLIVEWALLPAPER = 77;

  private static final int LAYOUT_ITEMHOTGROUPLAYOUT = 78;

  private static final int LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT = 79;

  private static final int LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT = 80;

  private static final int LAYOUT_ITEMMOMENTSLAYOUT = 81;

  private static final int LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT = 82;

  private static final int LAYOUT_ITEMSTATICWALLPAPERLAYOUT = 83;

  private static final int LAYOUT_ITEMTRENDWALLPAPERLAYOUT = 84;

  /**
   * The last two constants cover the layouts whose names start with "layout_". Their tags
   * therefore read "layout/layout_..._0", with the word repeated.
   */
  private static final int LAYOUT_LAYOUTHOMEORIGINALITY = 85;

  /**
   * The highest value, 86, is also the number of layouts. That same number is the initial capacity
   * of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys, so a new layout raises all
   * three together.
   */
  private static final int LAYOUT_LAYOUTTOP = 86;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so 86 keys need at most 7 probes (2^7 = 128 ≥
   * 86). The capacity of 86 fits every put in the static block without the arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Runs once, when the class is initialized, before any method can read the table. put keeps
    // the keys sorted whatever order the calls come in, and a repeated key would overwrite the
    // earlier value. Example: after this line, get(R.layout.activity_about_us) returns 1, and
    // getDataBinder takes case LAYOUT_ACTIVITYABOUTUS.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_toolbar_view_pager, LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_wallpaper, LAYOUT_ACTIVITYCLASSIFYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_refresh_list, LAYOUT_ACTIVITYCOMMONREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab_view_page, LAYOUT_ACTIVITYCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info2, LAYOUT_ACTIVITYEDITUSERINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encouragment, LAYOUT_ACTIVITYENCOURAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_image_preview, LAYOUT_ACTIVITYGROUPIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess_like, LAYOUT_ACTIVITYGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_image_browse, LAYOUT_ACTIVITYHEADIMAGEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_more_wallpaper, LAYOUT_ACTIVITYHOMEMOREWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_recommend, LAYOUT_ACTIVITYHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_new, LAYOUT_ACTIVITYLOANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_container, LAYOUT_ACTIVITYMINECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_type, LAYOUT_ACTIVITYMYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_splash, LAYOUT_ACTIVITYPOWERSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_wallpaper, LAYOUT_ACTIVITYTEXTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_wallpaper, LAYOUT_ACTIVITYTHEMEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_two_pic_preview, LAYOUT_ACTIVITYTWOPICPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit_type, LAYOUT_ACTIVITYUSEREDITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_browse, LAYOUT_ACTIVITYVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_tutorial, LAYOUT_ACTIVITYWALLPAPERTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_equity, LAYOUT_DIALOGEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_live_wallpaper, LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_refresh_list, LAYOUT_FRAGMENTCOMMONREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_tab_viewpage, LAYOUT_FRAGMENTCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_txt, LAYOUT_FRAGMENTCOPYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_txt_list, LAYOUT_FRAGMENTCOPYTXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_desktop_wallpaper, LAYOUT_FRAGMENTDESKTOPWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freewallpaper_classify_tab, LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_freewallpaper_discover_tab, LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guess_lick, LAYOUT_FRAGMENTGUESSLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_and_emoji, LAYOUT_FRAGMENTHEADANDEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_browse, LAYOUT_FRAGMENTHEADBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headline, LAYOUT_FRAGMENTHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_recommend_static_wallpaper, LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interest_wallpaper, LAYOUT_FRAGMENTINTERESTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_wallpaper, LAYOUT_FRAGMENTLIVEWALLPAPER);
    // fragment_main and activity_main are different R.layout keys mapped to 54 and 19. Each
    // reaches its own case and its own tag string, even though the names share a word.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moments_img, LAYOUT_FRAGMENTMOMENTSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_vp, LAYOUT_FRAGMENTRINGVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_wallpaper, LAYOUT_FRAGMENTRINGWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_user, LAYOUT_FRAGMENTSETTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_wallpaper, LAYOUT_FRAGMENTSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_item_wallpager, LAYOUT_FRAGMENTTABITEMWALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_rank, LAYOUT_FRAGMENTTABRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_wallpaper, LAYOUT_FRAGMENTTABWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_encouragement, LAYOUT_FRAGMENTUSERENCOURAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type_edit, LAYOUT_FRAGMENTUSERTYPEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_browse, LAYOUT_FRAGMENTVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_desktop, LAYOUT_ITEMCLASSIFYDESKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_tab_viewpage_layout, LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copy_txt_layout, LAYOUT_ITEMCOPYTXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copy_txt_type_layout, LAYOUT_ITEMCOPYTXTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_home_vp_layout, LAYOUT_ITEMFREEHOMEVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_live_wallpaper, LAYOUT_ITEMGROUPLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_group_layout, LAYOUT_ITEMHOTGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_recommend_static_wallpaper_layout, LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_wallpaper_type_layout, LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments_layout, LAYOUT_ITEMMOMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_live_wallpaper_layout, LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_static_wallpaper_layout, LAYOUT_ITEMSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_wallpaper_layout, LAYOUT_ITEMTRENDWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_originality, LAYOUT_LAYOUTHOMEORIGINALITY);
    // This must be the 86th put, one for each constant. A constant that has no put here can never
    // be reached in getDataBinder, because the lookup for its layout returns 0 and the method
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top, LAYOUT_LAYOUTTOP);
  }

  /**
   * Returns a new binding for a layout of this module, or null for any layoutId not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when a known layout's view has a null tag, or a tag that
   * differs from the one expected for that layout. Example: layoutId R.layout.fragment_user with
   * tag "layout/fragment_user_0" becomes 65 (LAYOUT_FRAGMENTUSER), and the method returns a
   * FragmentUserBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the R.layout id into the local number. An id missing from the table, such as one for a
    // layout listed only elsewhere, comes back as SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every constant is positive, so this guard and a non-zero test behave the same here. Because
    // the guard comes first, a view whose layout is unknown is returned null without its tag being
    // read, even if that tag is null.
    if(localizedLayoutId > 0) {
      // view must be non-null at this point, since calling getTag on null throws
      // NullPointerException. That only happens for known layouts, because of the guard above.
      final Object tag = view.getTag();
      // A null tag fails here for every known layout, before the switch, with a RuntimeException
      // instead of the per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so control never falls through to the next case. A
      // positive id without a case would leave the switch and reach the final return null.
      switch(localizedLayoutId) {
        // Every case has the same shape. The literal is on the left of equals, so a tag that is
        // not a String (an Integer, say) compares false and ends in the IllegalArgumentException,
        // not a ClassCastException. The message joins the tag's toString. Example: tag
        // "layout/activity_about_us_1" throws "The tag for activity_about_us is invalid. Received:
        // layout/activity_about_us_1".
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // component and view are passed straight to the constructor. This method keeps no
            // reference to the result, so two calls with the same view build two separate
            // bindings.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER: {
          if ("layout/activity_base_toolbar_view_pager_0".equals(tag)) {
            return new ActivityBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYWALLPAPER: {
          if ("layout/activity_classify_wallpaper_0".equals(tag)) {
            return new ActivityClassifyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONREFRESHLIST: {
          if ("layout/activity_common_refresh_list_0".equals(tag)) {
            return new ActivityCommonRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTABVIEWPAGE: {
          if ("layout/activity_common_tab_view_page_0".equals(tag)) {
            return new ActivityCommonTabViewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_tab_view_page is invalid. Received: " + tag);
        }
        // The comparison is exact, so "layout/activity_edit_user_info_0", without the 2, fails
        // here even though it is a prefix of the expected tag.
        case  LAYOUT_ACTIVITYEDITUSERINFO2: {
          if ("layout/activity_edit_user_info2_0".equals(tag)) {
            return new ActivityEditUserInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCOURAGMENT: {
          if ("layout/activity_encouragment_0".equals(tag)) {
            return new ActivityEncouragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encouragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPIMAGEPREVIEW: {
          if ("layout/activity_group_image_preview_0".equals(tag)) {
            return new ActivityGroupImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESSLIKE: {
          if ("layout/activity_guess_like_0".equals(tag)) {
            return new ActivityGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADIMAGEBROWSE: {
          if ("layout/activity_head_image_browse_0".equals(tag)) {
            return new ActivityHeadImageBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_image_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMOREWALLPAPER: {
          if ("layout/activity_home_more_wallpaper_0".equals(tag)) {
            return new ActivityHomeMoreWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_more_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTRECOMMEND: {
          if ("layout/activity_hot_recommend_0".equals(tag)) {
            return new ActivityHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
          if ("layout/activity_image_view_preview_0".equals(tag)) {
            return new ActivityImageViewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANNEW: {
          if ("layout/activity_loan_new_0".equals(tag)) {
            return new ActivityLoanNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANRESULT: {
          if ("layout/activity_loan_result_0".equals(tag)) {
            return new ActivityLoanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The match is on the whole string, not a prefix. The tag "layout/activity_main_search_0"
        // would be rejected here, and reaches its own case only when layoutId is
        // R.layout.activity_main_search (local 20).
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSEARCH: {
          if ("layout/activity_main_search_0".equals(tag)) {
            return new ActivityMainSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECONTAINER: {
          if ("layout/activity_mine_container_0".equals(tag)) {
            return new ActivityMineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTYPE: {
          if ("layout/activity_my_type_0".equals(tag)) {
            return new ActivityMyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSPLASH: {
          if ("layout/activity_power_splash_0".equals(tag)) {
            return new ActivityPowerSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTWALLPAPER: {
          if ("layout/activity_text_wallpaper_0".equals(tag)) {
            return new ActivityTextWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEWALLPAPER: {
          if ("layout/activity_theme_wallpaper_0".equals(tag)) {
            return new ActivityThemeWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATE: {
          if ("layout/activity_translate_0".equals(tag)) {
            return new ActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWOPICPREVIEW: {
          if ("layout/activity_two_pic_preview_0".equals(tag)) {
            return new ActivityTwoPicPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_pic_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERT: {
          if ("layout/activity_unit_convert_0".equals(tag)) {
            return new ActivityUnitConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDITTYPE: {
          if ("layout/activity_user_edit_type_0".equals(tag)) {
            return new ActivityUserEditTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOBROWSE: {
          if ("layout/activity_video_browse_0".equals(tag)) {
            return new ActivityVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERTUTORIAL: {
          if ("layout/activity_wallpaper_tutorial_0".equals(tag)) {
            return new ActivityWallpaperTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // Dialog views are checked the same way as activity views. The string
        // "layout/dialog_equity_0" must match its entry in InnerLayoutIdLookup exactly, or
        // getLayoutId and this check will disagree.
        case  LAYOUT_DIALOGEQUITY: {
          if ("layout/dialog_equity_0".equals(tag)) {
            return new DialogEquityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_equity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
          if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
            return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMBAR: {
          if ("layout/fragment_bottom_bar_0".equals(tag)) {
            return new FragmentBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER: {
          if ("layout/fragment_classify_live_wallpaper_0".equals(tag)) {
            return new FragmentClassifyLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREFRESHLIST: {
          if ("layout/fragment_common_refresh_list_0".equals(tag)) {
            return new FragmentCommonRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONTABVIEWPAGE: {
          if ("layout/fragment_common_tab_viewpage_0".equals(tag)) {
            return new FragmentCommonTabViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_tab_viewpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYTXT: {
          if ("layout/fragment_copy_txt_0".equals(tag)) {
            return new FragmentCopyTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYTXTLIST: {
          if ("layout/fragment_copy_txt_list_0".equals(tag)) {
            return new FragmentCopyTxtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESKTOPWALLPAPER: {
          if ("layout/fragment_desktop_wallpaper_0".equals(tag)) {
            return new FragmentDesktopWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_desktop_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB: {
          if ("layout/fragment_freewallpaper_classify_tab_0".equals(tag)) {
            return new FragmentFreewallpaperClassifyTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_classify_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB: {
          if ("layout/fragment_freewallpaper_discover_tab_0".equals(tag)) {
            return new FragmentFreewallpaperDiscoverTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_discover_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESSLICK: {
          if ("layout/fragment_guess_lick_0".equals(tag)) {
            return new FragmentGuessLickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guess_lick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADANDEMOJI: {
          if ("layout/fragment_head_and_emoji_0".equals(tag)) {
            return new FragmentHeadAndEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_and_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADBROWSE: {
          if ("layout/fragment_head_browse_0".equals(tag)) {
            return new FragmentHeadBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLINE: {
          if ("layout/fragment_headline_0".equals(tag)) {
            return new FragmentHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER: {
          if ("layout/fragment_hot_recommend_static_wallpaper_0".equals(tag)) {
            return new FragmentHotRecommendStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_recommend_static_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTWALLPAPER: {
          if ("layout/fragment_interest_wallpaper_0".equals(tag)) {
            return new FragmentInterestWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPER: {
          if ("layout/fragment_live_wallpaper_0".equals(tag)) {
            return new FragmentLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
        }
        // Given layoutId R.layout.fragment_main, only "layout/fragment_main_0" is accepted. The
        // tag of activity_main, "layout/activity_main_0", throws here, because the layout id, not
        // the tag, picks the case.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTSIMG: {
          if ("layout/fragment_moments_img_0".equals(tag)) {
            return new FragmentMomentsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moments_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGVP: {
          if ("layout/fragment_ring_vp_0".equals(tag)) {
            return new FragmentRingVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGWALLPAPER: {
          if ("layout/fragment_ring_wallpaper_0".equals(tag)) {
            return new FragmentRingWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSUSER: {
          if ("layout/fragment_settings_user_0".equals(tag)) {
            return new FragmentSettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPER: {
          if ("layout/fragment_static_wallpaper_0".equals(tag)) {
            return new FragmentStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABITEMWALLPAGER: {
          if ("layout/fragment_tab_item_wallpager_0".equals(tag)) {
            return new FragmentTabItemWallpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_item_wallpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABRANK: {
          if ("layout/fragment_tab_rank_0".equals(tag)) {
            return new FragmentTabRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWALLPAPER: {
          if ("layout/fragment_tab_wallpaper_0".equals(tag)) {
            return new FragmentTabWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERENCOURAGEMENT: {
          if ("layout/fragment_user_encouragement_0".equals(tag)) {
            return new FragmentUserEncouragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_encouragement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTYPEEDIT: {
          if ("layout/fragment_user_type_edit_0".equals(tag)) {
            return new FragmentUserTypeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOBROWSE: {
          if ("layout/fragment_video_browse_0".equals(tag)) {
            return new FragmentVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPER: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new FragmentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
          if ("layout/fragment_wallpaper_video_0".equals(tag)) {
            return new FragmentWallpaperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
        }
        // The include layout is matched by the layout id passed in, so a caller must pass
        // R.layout.include_title_bar itself together with the included view, whose tag must be
        // "layout/include_title_bar_0".
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYDESKTOP: {
          if ("layout/item_classify_desktop_0".equals(tag)) {
            return new ItemClassifyDesktopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_desktop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT: {
          if ("layout/item_common_tab_viewpage_layout_0".equals(tag)) {
            return new ItemCommonTabViewpageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_tab_viewpage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYTXTLAYOUT: {
          if ("layout/item_copy_txt_layout_0".equals(tag)) {
            return new ItemCopyTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYTXTTYPELAYOUT: {
          if ("layout/item_copy_txt_type_layout_0".equals(tag)) {
            return new ItemCopyTxtTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREEHOMEVPLAYOUT: {
          if ("layout/item_free_home_vp_layout_0".equals(tag)) {
            return new ItemFreeHomeVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPLIVEWALLPAPER: {
          if ("layout/item_group_live_wallpaper_0".equals(tag)) {
            return new ItemGroupLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGROUPLAYOUT: {
          if ("layout/item_hot_group_layout_0".equals(tag)) {
            return new ItemHotGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT: {
          if ("layout/item_hot_recommend_static_wallpaper_layout_0".equals(tag)) {
            return new ItemHotRecommendStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_recommend_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT: {
          if ("layout/item_live_wallpaper_type_layout_0".equals(tag)) {
            return new ItemLiveWallpaperTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpaper_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSLAYOUT: {
          if ("layout/item_moments_layout_0".equals(tag)) {
            return new ItemMomentsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT: {
          if ("layout/item_static_live_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticLiveWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_live_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICWALLPAPERLAYOUT: {
          if ("layout/item_static_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDWALLPAPERLAYOUT: {
          if ("layout/item_trend_wallpaper_layout_0".equals(tag)) {
            return new ItemTrendWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trend_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEORIGINALITY: {
          if ("layout/layout_home_originality_0".equals(tag)) {
            return new LayoutHomeOriginalityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_originality is invalid. Received: " + tag);
        }
        // The last case, number 86. A new layout needs a case of this form with its constant, the
        // exact tag literal and its binding class, added alongside the put above and the entry in
        // InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTTOP: {
          if ("layout/layout_top_0".equals(tag)) {
            return new LayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP (local value 0), or when a
    // positive local value has no case. Callers must be ready for null, which means this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null before
   * any lookup, and only the tag of views[0] is read; the other elements are not touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check has to come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a layoutId that is not in the table gives 0,
    // so the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must be non-null here, or getTag throws NullPointerException. A null tag then
      // throws the RuntimeException below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached whenever no exception was thrown, so this method gives null for every layout id this
    // class lists as well as for unknown ones.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: returns the R.layout id for a known tag string, and
   * 0 for a null or unknown tag. A non-zero result passed to getDataBinder together with the same
   * tagged view yields a binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would give null here too, so the early return only skips the
    // lookup. If this is the first call, it also skips initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, which fills its
    // 86 entries. Later calls only look them up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent tag unboxes to nothing and returns 0, the same "no layout" value that
    // getDataBinder takes from SparseIntArray. Example: "layout/activity_main_0" returns
    // R.layout.activity_main, while "layout/activity_main" without the suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local id to its name using InnerBrLookup, whose only entry is 0 → "_all". Any other id,
   * negative ones included, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup. The result is returned as found, with no
    // fallback for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, and each element is a new mapper instance, so callers never
   * share objects through this method. The entries keep the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // First entry: the androidx.databinding base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The other three entries are mapper classes of the same name in other packages. Each is added
    // in the same way, with a no-argument constructor.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the name table. As a static nested class it is initialized on the first access to
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, so convertBrIdToString returns "_all" for 0 and null for every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialized on first use by getLayoutId. The string keys
   * must be exactly the literals that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 86 up to 128 buckets. With the default load factor
     * of 0.75 the resize threshold is 96, so the 86 puts below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // The keys use the "layout/<name>_0" pattern of the switch literals. The values use the
      // fully qualified com.bnnwallpaper.energy.R, the same class as the imported R, so they equal
      // the keys of INTERNAL_LAYOUT_ID_LOOKUP. Example: this entry sends
      // "layout/activity_about_us_0" to R.layout.activity_about_us, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_about_us_0", com.bnnwallpaper.energy.R.layout.activity_about_us);
      sKeys.put("layout/activity_base_toolbar_view_pager_0", com.bnnwallpaper.energy.R.layout.activity_base_toolbar_view_pager);
      sKeys.put("layout/activity_classify_0", com.bnnwallpaper.energy.R.layout.activity_classify);
      sKeys.put("layout/activity_classify_wallpaper_0", com.bnnwallpaper.energy.R.layout.activity_classify_wallpaper);
      sKeys.put("layout/activity_common_refresh_list_0", com.bnnwallpaper.energy.R.layout.activity_common_refresh_list);
      sKeys.put("layout/activity_common_tab_view_page_0", com.bnnwallpaper.energy.R.layout.activity_common_tab_view_page);
      sKeys.put("layout/activity_edit_user_info2_0", com.bnnwallpaper.energy.R.layout.activity_edit_user_info2);
      sKeys.put("layout/activity_encouragment_0", com.bnnwallpaper.energy.R.layout.activity_encouragment);
      sKeys.put("layout/activity_feedback_0", com.bnnwallpaper.energy.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_image_preview_0", com.bnnwallpaper.energy.R.layout.activity_group_image_preview);
      sKeys.put("layout/activity_guess_like_0", com.bnnwallpaper.energy.R.layout.activity_guess_like);
      sKeys.put("layout/activity_head_image_browse_0", com.bnnwallpaper.energy.R.layout.activity_head_image_browse);
      sKeys.put("layout/activity_home_more_wallpaper_0", com.bnnwallpaper.energy.R.layout.activity_home_more_wallpaper);
      sKeys.put("layout/activity_hot_recommend_0", com.bnnwallpaper.energy.R.layout.activity_hot_recommend);
      sKeys.put("layout/activity_image_view_preview_0", com.bnnwallpaper.energy.R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_loan_new_0", com.bnnwallpaper.energy.R.layout.activity_loan_new);
      sKeys.put("layout/activity_loan_result_0", com.bnnwallpaper.energy.R.layout.activity_loan_result);
      sKeys.put("layout/activity_login_0", com.bnnwallpaper.energy.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.bnnwallpaper.energy.R.layout.activity_main);
      sKeys.put("layout/activity_main_search_0", com.bnnwallpaper.energy.R.layout.activity_main_search);
      sKeys.put("layout/activity_mine_container_0", com.bnnwallpaper.energy.R.layout.activity_mine_container);
      sKeys.put("layout/activity_my_type_0", com.bnnwallpaper.energy.R.layout.activity_my_type);
      sKeys.put("layout/activity_power_splash_0", com.bnnwallpaper.energy.R.layout.activity_power_splash);
      sKeys.put("layout/activity_search_0", com.bnnwallpaper.energy.R.layout.activity_search);
      sKeys.put("layout/activity_sms_login_0", com.bnnwallpaper.energy.R.layout.activity_sms_login);
      sKeys.put("layout/activity_text_wallpaper_0", com.bnnwallpaper.energy.R.layout.activity_text_wallpaper);
      sKeys.put("layout/activity_theme_wallpaper_0", com.bnnwallpaper.energy.R.layout.activity_theme_wallpaper);
      sKeys.put("layout/activity_translate_0", com.bnnwallpaper.energy.R.layout.activity_translate);
      sKeys.put("layout/activity_two_pic_preview_0", com.bnnwallpaper.energy.R.layout.activity_two_pic_preview);
      sKeys.put("layout/activity_unit_convert_0", com.bnnwallpaper.energy.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_user_edit_type_0", com.bnnwallpaper.energy.R.layout.activity_user_edit_type);
      sKeys.put("layout/activity_video_browse_0", com.bnnwallpaper.energy.R.layout.activity_video_browse);
      sKeys.put("layout/activity_wallpaper_tutorial_0", com.bnnwallpaper.energy.R.layout.activity_wallpaper_tutorial);
      // A tag spelled differently here from the literal in the switch would break the round trip:
      // getLayoutId would return 0 for the real tag, or getDataBinder would throw for the tag
      // stored here.
      sKeys.put("layout/activity_wx_0", com.bnnwallpaper.energy.R.layout.activity_wx);
      sKeys.put("layout/dialog_equity_0", com.bnnwallpaper.energy.R.layout.dialog_equity);
      sKeys.put("layout/dialog_login_0", com.bnnwallpaper.energy.R.layout.dialog_login);
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", com.bnnwallpaper.energy.R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_bottom_bar_0", com.bnnwallpaper.energy.R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_classify_live_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_classify_live_wallpaper);
      sKeys.put("layout/fragment_common_refresh_list_0", com.bnnwallpaper.energy.R.layout.fragment_common_refresh_list);
      sKeys.put("layout/fragment_common_tab_viewpage_0", com.bnnwallpaper.energy.R.layout.fragment_common_tab_viewpage);
      sKeys.put("layout/fragment_copy_txt_0", com.bnnwallpaper.energy.R.layout.fragment_copy_txt);
      sKeys.put("layout/fragment_copy_txt_list_0", com.bnnwallpaper.energy.R.layout.fragment_copy_txt_list);
      sKeys.put("layout/fragment_desktop_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_desktop_wallpaper);
      sKeys.put("layout/fragment_freewallpaper_classify_tab_0", com.bnnwallpaper.energy.R.layout.fragment_freewallpaper_classify_tab);
      sKeys.put("layout/fragment_freewallpaper_discover_tab_0", com.bnnwallpaper.energy.R.layout.fragment_freewallpaper_discover_tab);
      sKeys.put("layout/fragment_guess_lick_0", com.bnnwallpaper.energy.R.layout.fragment_guess_lick);
      sKeys.put("layout/fragment_head_and_emoji_0", com.bnnwallpaper.energy.R.layout.fragment_head_and_emoji);
      sKeys.put("layout/fragment_head_browse_0", com.bnnwallpaper.energy.R.layout.fragment_head_browse);
      sKeys.put("layout/fragment_headline_0", com.bnnwallpaper.energy.R.layout.fragment_headline);
      sKeys.put("layout/fragment_hot_recommend_static_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_hot_recommend_static_wallpaper);
      sKeys.put("layout/fragment_interest_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_interest_wallpaper);
      sKeys.put("layout/fragment_live_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_live_wallpaper);
      sKeys.put("layout/fragment_main_0", com.bnnwallpaper.energy.R.layout.fragment_main);
      sKeys.put("layout/fragment_moments_img_0", com.bnnwallpaper.energy.R.layout.fragment_moments_img);
      sKeys.put("layout/fragment_ring_vp_0", com.bnnwallpaper.energy.R.layout.fragment_ring_vp);
      sKeys.put("layout/fragment_ring_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_ring_wallpaper);
      sKeys.put("layout/fragment_settings_0", com.bnnwallpaper.energy.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_user_0", com.bnnwallpaper.energy.R.layout.fragment_settings_user);
      sKeys.put("layout/fragment_static_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_static_wallpaper);
      sKeys.put("layout/fragment_tab_home_0", com.bnnwallpaper.energy.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_item_wallpager_0", com.bnnwallpaper.energy.R.layout.fragment_tab_item_wallpager);
      sKeys.put("layout/fragment_tab_rank_0", com.bnnwallpaper.energy.R.layout.fragment_tab_rank);
      sKeys.put("layout/fragment_tab_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_tab_wallpaper);
      sKeys.put("layout/fragment_user_0", com.bnnwallpaper.energy.R.layout.fragment_user);
      sKeys.put("layout/fragment_user_encouragement_0", com.bnnwallpaper.energy.R.layout.fragment_user_encouragement);
      sKeys.put("layout/fragment_user_type_edit_0", com.bnnwallpaper.energy.R.layout.fragment_user_type_edit);
      sKeys.put("layout/fragment_video_browse_0", com.bnnwallpaper.energy.R.layout.fragment_video_browse);
      sKeys.put("layout/fragment_wallpaper_0", com.bnnwallpaper.energy.R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_wallpaper_video_0", com.bnnwallpaper.energy.R.layout.fragment_wallpaper_video);
      // The include layout has a tag entry like the others, so getLayoutId also resolves views
      // tagged "layout/include_title_bar_0".
      sKeys.put("layout/include_title_bar_0", com.bnnwallpaper.energy.R.layout.include_title_bar);
      sKeys.put("layout/item_classify_desktop_0", com.bnnwallpaper.energy.R.layout.item_classify_desktop);
      sKeys.put("layout/item_common_tab_viewpage_layout_0", com.bnnwallpaper.energy.R.layout.item_common_tab_viewpage_layout);
      sKeys.put("layout/item_copy_txt_layout_0", com.bnnwallpaper.energy.R.layout.item_copy_txt_layout);
      sKeys.put("layout/item_copy_txt_type_layout_0", com.bnnwallpaper.energy.R.layout.item_copy_txt_type_layout);
      sKeys.put("layout/item_free_home_vp_layout_0", com.bnnwallpaper.energy.R.layout.item_free_home_vp_layout);
      sKeys.put("layout/item_group_live_wallpaper_0", com.bnnwallpaper.energy.R.layout.item_group_live_wallpaper);
      sKeys.put("layout/item_hot_group_layout_0", com.bnnwallpaper.energy.R.layout.item_hot_group_layout);
      sKeys.put("layout/item_hot_recommend_static_wallpaper_layout_0", com.bnnwallpaper.energy.R.layout.item_hot_recommend_static_wallpaper_layout);
      sKeys.put("layout/item_live_wallpaper_type_layout_0", com.bnnwallpaper.energy.R.layout.item_live_wallpaper_type_layout);
      sKeys.put("layout/item_moments_layout_0", com.bnnwallpaper.energy.R.layout.item_moments_layout);
      sKeys.put("layout/item_static_live_wallpaper_layout_0", com.bnnwallpaper.energy.R.layout.item_static_live_wallpaper_layout);
      sKeys.put("layout/item_static_wallpaper_layout_0", com.bnnwallpaper.energy.R.layout.item_static_wallpaper_layout);
      sKeys.put("layout/item_trend_wallpaper_layout_0", com.bnnwallpaper.energy.R.layout.item_trend_wallpaper_layout);
      sKeys.put("layout/layout_home_originality_0", com.bnnwallpaper.energy.R.layout.layout_home_originality);
      // The 86th and last entry, one per LAYOUT_ constant. A tag missing here makes getLayoutId
      // return 0 for it, even though getDataBinder would still accept that view when given the
      // layout id directly.
      sKeys.put("layout/layout_top_0", com.bnnwallpaper.energy.R.layout.layout_top);
    }
  }
}
