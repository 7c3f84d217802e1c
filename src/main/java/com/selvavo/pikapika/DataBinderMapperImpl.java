/*
 * Maps layout resource ids and root-view tags to binding objects for this module's layouts. It
 * also tells the data binding library which other mappers to consult. getDataBinder turns a
 * resource id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's
 * tag. It then hands both to one of two helper switches, which check the tag against the expected
 * string and construct the matching binding. Three layouts have a landscape file, and the tag
 * prefix, not the resource id, picks between their two binding classes. getLayoutId maps a tag
 * back to its resource id, and convertBrIdToString names binding variable ids; both read static
 * tables in nested holder classes that are filled the first time they are touched.
 */
package com.selvavo.pikapika;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.databinding.ActivityLauncherBindingImpl;
import com.selvavo.pikapika.databinding.ActivityOnBoardingBindingImpl;
import com.selvavo.pikapika.databinding.ActivityParentalControlBindingImpl;
import com.selvavo.pikapika.databinding.ActivityProfileSelectorBindingImpl;
import com.selvavo.pikapika.databinding.ActivityRecentsBindingImpl;
import com.selvavo.pikapika.databinding.ActivitySplashScreenBindingImpl;
import com.selvavo.pikapika.databinding.ActivityWiFiBindingImpl;
import com.selvavo.pikapika.databinding.DialogAskAgeBindingImpl;
import com.selvavo.pikapika.databinding.DialogCompleteSetupBindingImpl;
import com.selvavo.pikapika.databinding.DialogCorrectEmailTypoBindingImpl;
import com.selvavo.pikapika.databinding.DialogFragmentAppTimeLimitBindingImpl;
import com.selvavo.pikapika.databinding.DialogFragmentDetailedReportBindingImpl;
import com.selvavo.pikapika.databinding.DialogGrantAppSyncPermissionBindingImpl;
import com.selvavo.pikapika.databinding.DialogHomePermissionBindingImpl;
import com.selvavo.pikapika.databinding.DialogIdreamLoginBindingImpl;
import com.selvavo.pikapika.databinding.DialogIdreamUpdatesBindingImpl;
import com.selvavo.pikapika.databinding.DialogInstructionsBindingImpl;
import com.selvavo.pikapika.databinding.DialogLogoutChildFromOtherDeviceBindingImpl;
import com.selvavo.pikapika.databinding.DialogLogoutNowInvalidSessionBindingImpl;
import com.selvavo.pikapika.databinding.DialogNotificationPermissionBindingImpl;
import com.selvavo.pikapika.databinding.DialogOverlayPermissionBindingImpl;
import com.selvavo.pikapika.databinding.DialogPeepulLoginBindingImpl;
import com.selvavo.pikapika.databinding.DialogRateUsOnPlaystoreBindingImpl;
import com.selvavo.pikapika.databinding.DialogReferrerShareBindingImpl;
import com.selvavo.pikapika.databinding.DialogUpdateNowBindingImpl;
import com.selvavo.pikapika.databinding.DialogUsageAccessPermissionBindingImpl;
import com.selvavo.pikapika.databinding.EmailItemBindingImpl;
import com.selvavo.pikapika.databinding.FragmentAppLockBindingImpl;
import com.selvavo.pikapika.databinding.FragmentAppManagementBindingImpl;
import com.selvavo.pikapika.databinding.FragmentForgotPasswordBindingImpl;
import com.selvavo.pikapika.databinding.FragmentHomePermissionBindingImpl;
import com.selvavo.pikapika.databinding.FragmentKidProfilingBindingImpl;
import com.selvavo.pikapika.databinding.FragmentKidShellBindingImpl;
import com.selvavo.pikapika.databinding.FragmentKidShellBindingLandImpl;
import com.selvavo.pikapika.databinding.FragmentLoginAgainBindingImpl;
import com.selvavo.pikapika.databinding.FragmentLoginBindingImpl;
import com.selvavo.pikapika.databinding.FragmentParentalControlBindingImpl;
import com.selvavo.pikapika.databinding.FragmentPermissionAccessBindingImpl;
import com.selvavo.pikapika.databinding.FragmentProfileSelectionBindingImpl;
import com.selvavo.pikapika.databinding.FragmentReportCardBindingImpl;
import com.selvavo.pikapika.databinding.FragmentSelfUnlockBindingImpl;
import com.selvavo.pikapika.databinding.FragmentSubscriptionManagementBindingImpl;
import com.selvavo.pikapika.databinding.FragmentSubscriptionPlansBindingImpl;
import com.selvavo.pikapika.databinding.ItemUpdateAppBindingImpl;
import com.selvavo.pikapika.databinding.LayoutPikaAppsBindingImpl;
import com.selvavo.pikapika.databinding.LayoutPikaAppsBindingLandImpl;
import com.selvavo.pikapika.databinding.PermissionsDialogBindingImpl;
import com.selvavo.pikapika.databinding.PinWidgetBindingImpl;
import com.selvavo.pikapika.databinding.PopupLayoutBindingImpl;
import com.selvavo.pikapika.databinding.PurchaseStatusItemBindingImpl;
import com.selvavo.pikapika.databinding.RvAppKidItemBindingImpl;
import com.selvavo.pikapika.databinding.RvKidProfileItemBindingImpl;
import com.selvavo.pikapika.databinding.RvKidProfileSelectItemBindingImpl;
import com.selvavo.pikapika.databinding.RvParentAppCategoryHeaderItemBindingImpl;
import com.selvavo.pikapika.databinding.RvParentAppItemBindingImpl;
import com.selvavo.pikapika.databinding.RvPickerItemLayoutBindingImpl;
import com.selvavo.pikapika.databinding.RvPieChartLegendItemBindingImpl;
import com.selvavo.pikapika.databinding.RvRecentsItemBindingImpl;
import com.selvavo.pikapika.databinding.RvReportCardSubjectItemBindingImpl;
import com.selvavo.pikapika.databinding.RvSecurityItemBindingImpl;
import com.selvavo.pikapika.databinding.RvTopAppsItemBindingImpl;
import com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBindingImpl;
import com.selvavo.pikapika.databinding.TimesOrSubscriptionUpBindingLandImpl;
import com.selvavo.pikapika.databinding.WifiDialogBindingImpl;
import com.selvavo.pikapika.databinding.WifiItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every lookup reads static tables that are written once during class
 * initialization, and the JVM finishes that initialization before any method of the class can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 62 with no gaps, in the alphabetical order of the layout file
   * names. Id 0 is deliberately unused, because SparseIntArray.get returns 0 for a missing key.
   * Inserting a layout shifts every later id, so these constants, the lookup table, both helper
   * switches and the block split in getDataBinder have to be kept consistent with each other.
   */
  private static final int LAYOUT_ACTIVITYLAUNCHER = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  private static final int LAYOUT_ACTIVITYPARENTALCONTROL = 3;

  private static final int LAYOUT_ACTIVITYPROFILESELECTOR = 4;

  private static final int LAYOUT_ACTIVITYRECENTS = 5;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 6;

  private static final int LAYOUT_ACTIVITYWIFI = 7;

  /**
   * Dialog layouts occupy ids 8 to 26. That is nineteen consecutive values, following the seven
   * activity layouts.
   */
  private static final int LAYOUT_DIALOGASKAGE = 8;

  private static final int LAYOUT_DIALOGCOMPLETESETUP = 9;

  private static final int LAYOUT_DIALOGCORRECTEMAILTYPO = 10;

  private static final int LAYOUT_DIALOGFRAGMENTAPPTIMELIMIT = 11;

  private static final int LAYOUT_DIALOGFRAGMENTDETAILEDREPORT = 12;

  private static final int LAYOUT_DIALOGGRANTAPPSYNCPERMISSION = 13;

  private static final int LAYOUT_DIALOGHOMEPERMISSION = 14;

  private static final int LAYOUT_DIALOGIDREAMLOGIN = 15;

  private static final int LAYOUT_DIALOGIDREAMUPDATES = 16;

  private static final int LAYOUT_DIALOGINSTRUCTIONS = 17;

  private static final int LAYOUT_DIALOGLOGOUTCHILDFROMOTHERDEVICE = 18;

  private static final int LAYOUT_DIALOGLOGOUTNOWINVALIDSESSION = 19;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 20;

  private static final int LAYOUT_DIALOGOVERLAYPERMISSION = 21;

  private static final int LAYOUT_DIALOGPEEPULLOGIN = 22;

  private static final int LAYOUT_DIALOGRATEUSONPLAYSTORE = 23;

  private static final int LAYOUT_DIALOGREFERRERSHARE = 24;

  private static final int LAYOUT_DIALOGUPDATENOW = 25;

  private static final int LAYOUT_DIALOGUSAGEACCESSPERMISSION = 26;

  private static final int LAYOUT_EMAILITEM = 27;

  /**
   * Fragment layouts occupy ids 28 to 42, after the single email_item entry at 27.
   */
  private static final int LAYOUT_FRAGMENTAPPLOCK = 28;

  private static final int LAYOUT_FRAGMENTAPPMANAGEMENT = 29;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 30;

  private static final int LAYOUT_FRAGMENTHOMEPERMISSION = 31;

  private static final int LAYOUT_FRAGMENTKIDPROFILING = 32;

  /**
   * Shared by the portrait and landscape files of fragment_kid_shell. Both files have one R.layout
   * id, so they need only one internal id; the view tag decides which binding class is built.
   */
  private static final int LAYOUT_FRAGMENTKIDSHELL = 33;

  /**
   * fragment_login sorts before fragment_login_again, so it gets 34 and the longer name gets 35.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 34;

  private static final int LAYOUT_FRAGMENTLOGINAGAIN = 35;

  private static final int LAYOUT_FRAGMENTPARENTALCONTROL = 36;

  private static final int LAYOUT_FRAGMENTPERMISSIONACCESS = 37;

  private static final int LAYOUT_FRAGMENTPROFILESELECTION = 38;

  private static final int LAYOUT_FRAGMENTREPORTCARD = 39;

  private static final int LAYOUT_FRAGMENTSELFUNLOCK = 40;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONMANAGEMENT = 41;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPLANS = 42;

  private static final int LAYOUT_ITEMUPDATEAPP = 43;

  /**
   * Shared by the landscape and portrait files of layout_pika_apps, in the same way as
   * LAYOUT_FRAGMENTKIDSHELL.
   */
  private static final int LAYOUT_LAYOUTPIKAAPPS = 44;

  private static final int LAYOUT_PERMISSIONSDIALOG = 45;

  /**
   * The only layout also handled by the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_PINWIDGET = 46;

  private static final int LAYOUT_POPUPLAYOUT = 47;

  private static final int LAYOUT_PURCHASESTATUSITEM = 48;

  private static final int LAYOUT_RVAPPKIDITEM = 49;

  /**
   * Last id served by internalGetViewDataBinding0: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_RVKIDPROFILEITEM = 50;

  /**
   * First id served by internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_RVKIDPROFILESELECTITEM = 51;

  private static final int LAYOUT_RVPARENTAPPCATEGORYHEADERITEM = 52;

  private static final int LAYOUT_RVPARENTAPPITEM = 53;

  private static final int LAYOUT_RVPICKERITEMLAYOUT = 54;

  private static final int LAYOUT_RVPIECHARTLEGENDITEM = 55;

  private static final int LAYOUT_RVRECENTSITEM = 56;

  private static final int LAYOUT_RVREPORTCARDSUBJECTITEM = 57;

  private static final int LAYOUT_RVSECURITYITEM = 58;

  private static final int LAYOUT_RVTOPAPPSITEM = 59;

  /**
   * Third layout with a landscape file; its two tags are told apart in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_TIMESORSUBSCRIPTIONUP = 60;

  private static final int LAYOUT_WIFIDIALOG = 61;

  /**
   * Highest internal id: (62 - 1) / 50 = 1. Ids up to 100 would still fall in the second helper.
   * Id 101 would give index 2, which needs its own helper and a matching case in getDataBinder,
   * otherwise that layout would return null.
   */
  private static final int LAYOUT_WIFIITEM = 62;

  /**
   * Maps R.layout ids to internal ids. The capacity of 62 equals the number of puts in the static
   * block below, so filling it needs no regrowth. R.layout ids are large and sparse values, and
   * mapping them to dense small ids lets the helpers switch on compact constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each layout resource is registered once, even when it has a landscape file, since both files
    // resolve to the same R.layout id. A layout resource missing here yields 0 in getDataBinder,
    // which returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_parental_control, LAYOUT_ACTIVITYPARENTALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_profile_selector, LAYOUT_ACTIVITYPROFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_recents, LAYOUT_ACTIVITYRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    // The resource name is activity_wi_fi, with an underscore between wi and fi. Its tag therefore
    // keeps that underscore too, unlike the class name ActivityWiFiBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.activity_wi_fi, LAYOUT_ACTIVITYWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_ask_age, LAYOUT_DIALOGASKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_complete_setup, LAYOUT_DIALOGCOMPLETESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_correct_email_typo, LAYOUT_DIALOGCORRECTEMAILTYPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_fragment_app_time_limit, LAYOUT_DIALOGFRAGMENTAPPTIMELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_fragment_detailed_report, LAYOUT_DIALOGFRAGMENTDETAILEDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_grant_app_sync_permission, LAYOUT_DIALOGGRANTAPPSYNCPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_home_permission, LAYOUT_DIALOGHOMEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_idream_login, LAYOUT_DIALOGIDREAMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_idream_updates, LAYOUT_DIALOGIDREAMUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_instructions, LAYOUT_DIALOGINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_logout_child_from_other_device, LAYOUT_DIALOGLOGOUTCHILDFROMOTHERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_logout_now_invalid_session, LAYOUT_DIALOGLOGOUTNOWINVALIDSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_notification_permission, LAYOUT_DIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_overlay_permission, LAYOUT_DIALOGOVERLAYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_peepul_login, LAYOUT_DIALOGPEEPULLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_rate_us_on_playstore, LAYOUT_DIALOGRATEUSONPLAYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_referrer_share, LAYOUT_DIALOGREFERRERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_update_now, LAYOUT_DIALOGUPDATENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.dialog_usage_access_permission, LAYOUT_DIALOGUSAGEACCESSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.email_item, LAYOUT_EMAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_app_lock, LAYOUT_FRAGMENTAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_app_management, LAYOUT_FRAGMENTAPPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_home_permission, LAYOUT_FRAGMENTHOMEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_kid_profiling, LAYOUT_FRAGMENTKIDPROFILING);
    // One entry covers both fragment_kid_shell files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_kid_shell, LAYOUT_FRAGMENTKIDSHELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_login_again, LAYOUT_FRAGMENTLOGINAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_parental_control, LAYOUT_FRAGMENTPARENTALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_permission_access, LAYOUT_FRAGMENTPERMISSIONACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_profile_selection, LAYOUT_FRAGMENTPROFILESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_report_card, LAYOUT_FRAGMENTREPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_self_unlock, LAYOUT_FRAGMENTSELFUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_subscription_management, LAYOUT_FRAGMENTSUBSCRIPTIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.fragment_subscription_plans, LAYOUT_FRAGMENTSUBSCRIPTIONPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.item_update_app, LAYOUT_ITEMUPDATEAPP);
    // One entry covers both layout_pika_apps files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.layout_pika_apps, LAYOUT_LAYOUTPIKAAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.permissions_dialog, LAYOUT_PERMISSIONSDIALOG);
    // pin_widget is registered like every other layout. Its binding differs only in taking an
    // array of root views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.pin_widget, LAYOUT_PINWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.popup_layout, LAYOUT_POPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.purchase_status_item, LAYOUT_PURCHASESTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_app_kid_item, LAYOUT_RVAPPKIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_kid_profile_item, LAYOUT_RVKIDPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_kid_profile_select_item, LAYOUT_RVKIDPROFILESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_parent_app_category_header_item, LAYOUT_RVPARENTAPPCATEGORYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_parent_app_item, LAYOUT_RVPARENTAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_picker_item_layout, LAYOUT_RVPICKERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_pie_chart_legend_item, LAYOUT_RVPIECHARTLEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_recents_item, LAYOUT_RVRECENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_report_card_subject_item, LAYOUT_RVREPORTCARDSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_security_item, LAYOUT_RVSECURITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.rv_top_apps_item, LAYOUT_RVTOPAPPSITEM);
    // One entry covers both times_or_subscription_up files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.times_or_subscription_up, LAYOUT_TIMESORSUBSCRIPTIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.wifi_dialog, LAYOUT_WIFIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selvavo.pikapika.R.layout.wifi_item, LAYOUT_WIFIITEM);
  }

  /**
   * Builds bindings for internal ids 1 to 50. In each case the expected tag literal sits on the
   * left of equals, so a tag that is a different string, or not a String at all, fails the match
   * without throwing. A mismatch leads to IllegalArgumentException naming the layout and echoing
   * the received tag. A match constructs the layout's binding class around the given view and
   * component.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYLAUNCHER: {
        // Example: activity_launcher maps to internal id 1 and lands here. A root tag of exactly
        // "layout/activity_launcher_0" returns an ActivityLauncherBindingImpl.
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        // Reached for any other tag, such as a layout-land form. This layout has only one binding
        // class, so the throw stops control from falling into the next case.
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTALCONTROL: {
        if ("layout/activity_parental_control_0".equals(tag)) {
          return new ActivityParentalControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parental_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILESELECTOR: {
        if ("layout/activity_profile_selector_0".equals(tag)) {
          return new ActivityProfileSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTS: {
        if ("layout/activity_recents_0".equals(tag)) {
          return new ActivityRecentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recents is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      // The literal keeps the underscore of the resource name activity_wi_fi. A tag spelled from
      // the class name would not match and would throw below.
      case  LAYOUT_ACTIVITYWIFI: {
        if ("layout/activity_wi_fi_0".equals(tag)) {
          return new ActivityWiFiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wi_fi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKAGE: {
        if ("layout/dialog_ask_age_0".equals(tag)) {
          return new DialogAskAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPLETESETUP: {
        if ("layout/dialog_complete_setup_0".equals(tag)) {
          return new DialogCompleteSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCORRECTEMAILTYPO: {
        if ("layout/dialog_correct_email_typo_0".equals(tag)) {
          return new DialogCorrectEmailTypoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_correct_email_typo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTAPPTIMELIMIT: {
        if ("layout/dialog_fragment_app_time_limit_0".equals(tag)) {
          return new DialogFragmentAppTimeLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_app_time_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDETAILEDREPORT: {
        if ("layout/dialog_fragment_detailed_report_0".equals(tag)) {
          return new DialogFragmentDetailedReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_detailed_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGRANTAPPSYNCPERMISSION: {
        if ("layout/dialog_grant_app_sync_permission_0".equals(tag)) {
          return new DialogGrantAppSyncPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_grant_app_sync_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEPERMISSION: {
        if ("layout/dialog_home_permission_0".equals(tag)) {
          return new DialogHomePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIDREAMLOGIN: {
        if ("layout/dialog_idream_login_0".equals(tag)) {
          return new DialogIdreamLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_idream_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIDREAMUPDATES: {
        if ("layout/dialog_idream_updates_0".equals(tag)) {
          return new DialogIdreamUpdatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_idream_updates is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSTRUCTIONS: {
        if ("layout/dialog_instructions_0".equals(tag)) {
          return new DialogInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_instructions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTCHILDFROMOTHERDEVICE: {
        if ("layout/dialog_logout_child_from_other_device_0".equals(tag)) {
          return new DialogLogoutChildFromOtherDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_child_from_other_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTNOWINVALIDSESSION: {
        if ("layout/dialog_logout_now_invalid_session_0".equals(tag)) {
          return new DialogLogoutNowInvalidSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_now_invalid_session is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFICATIONPERMISSION: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new DialogNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOVERLAYPERMISSION: {
        if ("layout/dialog_overlay_permission_0".equals(tag)) {
          return new DialogOverlayPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_overlay_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPEEPULLOGIN: {
        if ("layout/dialog_peepul_login_0".equals(tag)) {
          return new DialogPeepulLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_peepul_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUSONPLAYSTORE: {
        if ("layout/dialog_rate_us_on_playstore_0".equals(tag)) {
          return new DialogRateUsOnPlaystoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us_on_playstore is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFERRERSHARE: {
        if ("layout/dialog_referrer_share_0".equals(tag)) {
          return new DialogReferrerShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_referrer_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATENOW: {
        if ("layout/dialog_update_now_0".equals(tag)) {
          return new DialogUpdateNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_now is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSAGEACCESSPERMISSION: {
        if ("layout/dialog_usage_access_permission_0".equals(tag)) {
          return new DialogUsageAccessPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_usage_access_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_EMAILITEM: {
        if ("layout/email_item_0".equals(tag)) {
          return new EmailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLOCK: {
        if ("layout/fragment_app_lock_0".equals(tag)) {
          return new FragmentAppLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPMANAGEMENT: {
        if ("layout/fragment_app_management_0".equals(tag)) {
          return new FragmentAppManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPERMISSION: {
        if ("layout/fragment_home_permission_0".equals(tag)) {
          return new FragmentHomePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKIDPROFILING: {
        if ("layout/fragment_kid_profiling_0".equals(tag)) {
          return new FragmentKidProfilingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kid_profiling is invalid. Received: " + tag);
      }
      // Two tags are accepted for this one internal id. The plain layout tag builds
      // FragmentKidShellBindingImpl; the layout-land tag builds FragmentKidShellBindingLandImpl.
      // The two strings differ, so the order of the checks does not change which binding is built.
      case  LAYOUT_FRAGMENTKIDSHELL: {
        if ("layout/fragment_kid_shell_0".equals(tag)) {
          return new FragmentKidShellBindingImpl(component, view);
        }
        if ("layout-land/fragment_kid_shell_0".equals(tag)) {
          return new FragmentKidShellBindingLandImpl(component, view);
        }
        // Reached only when the tag matches neither the portrait nor the landscape form.
        throw new IllegalArgumentException("The tag for fragment_kid_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINAGAIN: {
        if ("layout/fragment_login_again_0".equals(tag)) {
          return new FragmentLoginAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_again is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTALCONTROL: {
        if ("layout/fragment_parental_control_0".equals(tag)) {
          return new FragmentParentalControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parental_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONACCESS: {
        if ("layout/fragment_permission_access_0".equals(tag)) {
          return new FragmentPermissionAccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_access is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESELECTION: {
        if ("layout/fragment_profile_selection_0".equals(tag)) {
          return new FragmentProfileSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTCARD: {
        if ("layout/fragment_report_card_0".equals(tag)) {
          return new FragmentReportCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFUNLOCK: {
        if ("layout/fragment_self_unlock_0".equals(tag)) {
          return new FragmentSelfUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONMANAGEMENT: {
        if ("layout/fragment_subscription_management_0".equals(tag)) {
          return new FragmentSubscriptionManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONPLANS: {
        if ("layout/fragment_subscription_plans_0".equals(tag)) {
          return new FragmentSubscriptionPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_plans is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATEAPP: {
        if ("layout/item_update_app_0".equals(tag)) {
          return new ItemUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_app is invalid. Received: " + tag);
      }
      // The landscape tag is tested first here, the reverse of fragment_kid_shell. Because the
      // strings are distinct, either order yields the same binding for a given tag.
      case  LAYOUT_LAYOUTPIKAAPPS: {
        if ("layout-land/layout_pika_apps_0".equals(tag)) {
          return new LayoutPikaAppsBindingLandImpl(component, view);
        }
        if ("layout/layout_pika_apps_0".equals(tag)) {
          return new LayoutPikaAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pika_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONSDIALOG: {
        if ("layout/permissions_dialog_0".equals(tag)) {
          return new PermissionsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_dialog is invalid. Received: " + tag);
      }
      // pin_widget arrives here when a single root view is given.
      case  LAYOUT_PINWIDGET: {
        if ("layout/pin_widget_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single view is wrapped
          // in a one-element array. The View[] overload passes its own array through unchanged.
          return new PinWidgetBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for pin_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLAYOUT: {
        if ("layout/popup_layout_0".equals(tag)) {
          return new PopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PURCHASESTATUSITEM: {
        if ("layout/purchase_status_item_0".equals(tag)) {
          return new PurchaseStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVAPPKIDITEM: {
        if ("layout/rv_app_kid_item_0".equals(tag)) {
          return new RvAppKidItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_app_kid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVKIDPROFILEITEM: {
        if ("layout/rv_kid_profile_item_0".equals(tag)) {
          return new RvKidProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_kid_profile_item is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder: it passes only ids 1 to 50 here, and each of those has a
    // case above. Any other id gives null.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 62. It uses the same tag comparison and the same
   * IllegalArgumentException on a mismatch as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: rv_kid_profile_select_item has internal id 51, and (51 - 1) / 50 = 1, which
      // routes it to this helper.
      case  LAYOUT_RVKIDPROFILESELECTITEM: {
        if ("layout/rv_kid_profile_select_item_0".equals(tag)) {
          return new RvKidProfileSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_kid_profile_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPARENTAPPCATEGORYHEADERITEM: {
        if ("layout/rv_parent_app_category_header_item_0".equals(tag)) {
          return new RvParentAppCategoryHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_parent_app_category_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPARENTAPPITEM: {
        if ("layout/rv_parent_app_item_0".equals(tag)) {
          return new RvParentAppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_parent_app_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPICKERITEMLAYOUT: {
        if ("layout/rv_picker_item_layout_0".equals(tag)) {
          return new RvPickerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_picker_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPIECHARTLEGENDITEM: {
        if ("layout/rv_pie_chart_legend_item_0".equals(tag)) {
          return new RvPieChartLegendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_pie_chart_legend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRECENTSITEM: {
        if ("layout/rv_recents_item_0".equals(tag)) {
          return new RvRecentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_recents_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVREPORTCARDSUBJECTITEM: {
        if ("layout/rv_report_card_subject_item_0".equals(tag)) {
          return new RvReportCardSubjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_report_card_subject_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVSECURITYITEM: {
        if ("layout/rv_security_item_0".equals(tag)) {
          return new RvSecurityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_security_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTOPAPPSITEM: {
        if ("layout/rv_top_apps_item_0".equals(tag)) {
          return new RvTopAppsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_top_apps_item is invalid. Received: " + tag);
      }
      // As with layout_pika_apps, the landscape tag is checked first and builds
      // TimesOrSubscriptionUpBindingLandImpl. The plain tag builds
      // TimesOrSubscriptionUpBindingImpl.
      case  LAYOUT_TIMESORSUBSCRIPTIONUP: {
        if ("layout-land/times_or_subscription_up_0".equals(tag)) {
          return new TimesOrSubscriptionUpBindingLandImpl(component, view);
        }
        if ("layout/times_or_subscription_up_0".equals(tag)) {
          return new TimesOrSubscriptionUpBindingImpl(component, view);
        }
        // Reached only when neither of the two accepted tags matches.
        throw new IllegalArgumentException("The tag for times_or_subscription_up is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFIDIALOG: {
        if ("layout/wifi_dialog_0".equals(tag)) {
          return new WifiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFIITEM: {
        if ("layout/wifi_item_0".equals(tag)) {
          return new WifiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_item is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 62 all have a case above, so null comes back only for an id outside that block.
    return null;
  }

  /**
   * Builds the binding for a layout with one root view. Returns null when layoutId is not one of
   * this module's layouts. Throws RuntimeException when the root view has no tag, and
   * IllegalArgumentException (from a helper) when the tag does not fit the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered key, and no internal id is 0. The test
    // below therefore separates this module's layouts from every other resource id, which skips
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view whose layout is
      // unknown is never inspected and cannot trigger the tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1; each helper handles a block of 50 ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: id 1 gives (1 - 1) / 50 = 0 and goes to the first helper. Id 50 gives 49 /
      // 50 = 0, still the first helper. Id 51 gives 50 / 50 = 1 and goes to the second. Id 62
      // gives 61 / 50 = 1, also the second. Any other index falls out of the switch to the null
      // return.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Builds a binding from several root views. Only pin_widget is handled. Every other layout,
   * including registered ones such as activity_launcher, falls out of the switch and returns null,
   * even though its id is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal id step as the single-view overload; 0 means the layout is not in
    // this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views reach the binding constructor
      // without their tags being read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No block split is used here. With a single case, the switch can take the internal id as it
      // is.
      switch(localizedLayoutId) {
        case  LAYOUT_PINWIDGET: {
          if ("layout/pin_widget_0".equals(tag)) {
            // The array is handed to the binding unchanged, the same constructor the single-view
            // path reaches with a one-element array.
            return new PinWidgetBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for pin_widget is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in the helpers: maps a root-view tag to its R.layout id. Both the
   * plain and the layout-land tags of the three layouts with landscape files return the same id. A
   * null tag or a tag not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its class initialization, so its map is built
    // on the first call to this method and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed. A missing tag gives 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id from InnerBrLookup. An id outside 0 to 27
   * gives null, which is SparseArray.get's default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the holder class and its table are initialized on the first
    // call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the base adapters library plus four other application
   * modules. A new list with new mapper instances is built on every call. The capacity of 5
   * matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selvavo.pikabrowser.DataBinderMapperImpl());
    result.add(new com.selvavo.pikaplay.DataBinderMapperImpl());
    result.add(new com.selvavo.pikaread.DataBinderMapperImpl());
    result.add(new com.selvavo.pikatv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names in 28 entries, covering ids 0 to 27 with no gaps; the
   * capacity matches that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Entries are sorted by name in character order. The capitalised names come first, then
      // "_all" (underscore sorts after capitals and before lower case), then the lower-case names.
      // That is why id 0 appears fourth.
      sKeys.put(1, "App");
      sKeys.put(2, "RecentApp");
      sKeys.put(3, "Subject");
      // Id 0 names "_all"; every other variable id starts at 1.
      sKeys.put(0, "_all");
      sKeys.put(4, "accountValid");
      sKeys.put(5, "answerValid");
      sKeys.put(6, "appSync");
      sKeys.put(7, "authenticationViewModel");
      sKeys.put(8, "chartVisible");
      sKeys.put(9, "childName");
      sKeys.put(10, "forgotSecurityQuestion");
      sKeys.put(11, "homeApp");
      sKeys.put(12, "inAppPurchaseBlocked");
      sKeys.put(13, "launcherViewModel");
      sKeys.put(14, "loadingStage");
      sKeys.put(15, "notificationAccess");
      sKeys.put(16, "overlayAccess");
      sKeys.put(17, "pageData");
      sKeys.put(18, "parentEmail");
      sKeys.put(19, "parentPhone");
      sKeys.put(20, "profileValid");
      sKeys.put(21, "recentsEmpty");
      sKeys.put(22, "refCode");
      sKeys.put(23, "securityAnswer");
      sKeys.put(24, "unlimited");
      sKeys.put(25, "usageAccess");
      sKeys.put(26, "user");
      sKeys.put(27, "viewModel");
    }
  }

  /**
   * Maps root-view tags to R.layout ids in 65 entries: one tag for each of the 62 layouts, plus a
   * layout-land tag for each of the three layouts with landscape files. A HashMap created with
   * capacity 65 gets a 128-slot table and a resize threshold of 96 at the default load factor. All
   * 65 entries therefore fit without a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      sKeys.put("layout/activity_launcher_0", com.selvavo.pikapika.R.layout.activity_launcher);
      sKeys.put("layout/activity_on_boarding_0", com.selvavo.pikapika.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_parental_control_0", com.selvavo.pikapika.R.layout.activity_parental_control);
      sKeys.put("layout/activity_profile_selector_0", com.selvavo.pikapika.R.layout.activity_profile_selector);
      sKeys.put("layout/activity_recents_0", com.selvavo.pikapika.R.layout.activity_recents);
      sKeys.put("layout/activity_splash_screen_0", com.selvavo.pikapika.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_wi_fi_0", com.selvavo.pikapika.R.layout.activity_wi_fi);
      sKeys.put("layout/dialog_ask_age_0", com.selvavo.pikapika.R.layout.dialog_ask_age);
      sKeys.put("layout/dialog_complete_setup_0", com.selvavo.pikapika.R.layout.dialog_complete_setup);
      sKeys.put("layout/dialog_correct_email_typo_0", com.selvavo.pikapika.R.layout.dialog_correct_email_typo);
      sKeys.put("layout/dialog_fragment_app_time_limit_0", com.selvavo.pikapika.R.layout.dialog_fragment_app_time_limit);
      sKeys.put("layout/dialog_fragment_detailed_report_0", com.selvavo.pikapika.R.layout.dialog_fragment_detailed_report);
      sKeys.put("layout/dialog_grant_app_sync_permission_0", com.selvavo.pikapika.R.layout.dialog_grant_app_sync_permission);
      sKeys.put("layout/dialog_home_permission_0", com.selvavo.pikapika.R.layout.dialog_home_permission);
      sKeys.put("layout/dialog_idream_login_0", com.selvavo.pikapika.R.layout.dialog_idream_login);
      sKeys.put("layout/dialog_idream_updates_0", com.selvavo.pikapika.R.layout.dialog_idream_updates);
      sKeys.put("layout/dialog_instructions_0", com.selvavo.pikapika.R.layout.dialog_instructions);
      sKeys.put("layout/dialog_logout_child_from_other_device_0", com.selvavo.pikapika.R.layout.dialog_logout_child_from_other_device);
      sKeys.put("layout/dialog_logout_now_invalid_session_0", com.selvavo.pikapika.R.layout.dialog_logout_now_invalid_session);
      sKeys.put("layout/dialog_notification_permission_0", com.selvavo.pikapika.R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_overlay_permission_0", com.selvavo.pikapika.R.layout.dialog_overlay_permission);
      sKeys.put("layout/dialog_peepul_login_0", com.selvavo.pikapika.R.layout.dialog_peepul_login);
      sKeys.put("layout/dialog_rate_us_on_playstore_0", com.selvavo.pikapika.R.layout.dialog_rate_us_on_playstore);
      sKeys.put("layout/dialog_referrer_share_0", com.selvavo.pikapika.R.layout.dialog_referrer_share);
      sKeys.put("layout/dialog_update_now_0", com.selvavo.pikapika.R.layout.dialog_update_now);
      sKeys.put("layout/dialog_usage_access_permission_0", com.selvavo.pikapika.R.layout.dialog_usage_access_permission);
      sKeys.put("layout/email_item_0", com.selvavo.pikapika.R.layout.email_item);
      sKeys.put("layout/fragment_app_lock_0", com.selvavo.pikapika.R.layout.fragment_app_lock);
      sKeys.put("layout/fragment_app_management_0", com.selvavo.pikapika.R.layout.fragment_app_management);
      sKeys.put("layout/fragment_forgot_password_0", com.selvavo.pikapika.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_home_permission_0", com.selvavo.pikapika.R.layout.fragment_home_permission);
      sKeys.put("layout/fragment_kid_profiling_0", com.selvavo.pikapika.R.layout.fragment_kid_profiling);
      // First of two tags for one resource id; the layout-land line below adds the second.
      sKeys.put("layout/fragment_kid_shell_0", com.selvavo.pikapika.R.layout.fragment_kid_shell);
      // Second key for the same value: the landscape tag of fragment_kid_shell also resolves to
      // R.layout.fragment_kid_shell. That lets getLayoutId accept a tag from either file.
      sKeys.put("layout-land/fragment_kid_shell_0", com.selvavo.pikapika.R.layout.fragment_kid_shell);
      sKeys.put("layout/fragment_login_0", com.selvavo.pikapika.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_again_0", com.selvavo.pikapika.R.layout.fragment_login_again);
      sKeys.put("layout/fragment_parental_control_0", com.selvavo.pikapika.R.layout.fragment_parental_control);
      sKeys.put("layout/fragment_permission_access_0", com.selvavo.pikapika.R.layout.fragment_permission_access);
      sKeys.put("layout/fragment_profile_selection_0", com.selvavo.pikapika.R.layout.fragment_profile_selection);
      sKeys.put("layout/fragment_report_card_0", com.selvavo.pikapika.R.layout.fragment_report_card);
      sKeys.put("layout/fragment_self_unlock_0", com.selvavo.pikapika.R.layout.fragment_self_unlock);
      sKeys.put("layout/fragment_subscription_management_0", com.selvavo.pikapika.R.layout.fragment_subscription_management);
      sKeys.put("layout/fragment_subscription_plans_0", com.selvavo.pikapika.R.layout.fragment_subscription_plans);
      sKeys.put("layout/item_update_app_0", com.selvavo.pikapika.R.layout.item_update_app);
      // Landscape tag of layout_pika_apps. It is listed before the plain tag, mirroring the order
      // in which the helper tests them.
      sKeys.put("layout-land/layout_pika_apps_0", com.selvavo.pikapika.R.layout.layout_pika_apps);
      sKeys.put("layout/layout_pika_apps_0", com.selvavo.pikapika.R.layout.layout_pika_apps);
      sKeys.put("layout/permissions_dialog_0", com.selvavo.pikapika.R.layout.permissions_dialog);
      // pin_widget needs only its plain tag here; the number of root views does not affect the
      // tag-to-id mapping.
      sKeys.put("layout/pin_widget_0", com.selvavo.pikapika.R.layout.pin_widget);
      sKeys.put("layout/popup_layout_0", com.selvavo.pikapika.R.layout.popup_layout);
      sKeys.put("layout/purchase_status_item_0", com.selvavo.pikapika.R.layout.purchase_status_item);
      sKeys.put("layout/rv_app_kid_item_0", com.selvavo.pikapika.R.layout.rv_app_kid_item);
      sKeys.put("layout/rv_kid_profile_item_0", com.selvavo.pikapika.R.layout.rv_kid_profile_item);
      sKeys.put("layout/rv_kid_profile_select_item_0", com.selvavo.pikapika.R.layout.rv_kid_profile_select_item);
      sKeys.put("layout/rv_parent_app_category_header_item_0", com.selvavo.pikapika.R.layout.rv_parent_app_category_header_item);
      sKeys.put("layout/rv_parent_app_item_0", com.selvavo.pikapika.R.layout.rv_parent_app_item);
      sKeys.put("layout/rv_picker_item_layout_0", com.selvavo.pikapika.R.layout.rv_picker_item_layout);
      sKeys.put("layout/rv_pie_chart_legend_item_0", com.selvavo.pikapika.R.layout.rv_pie_chart_legend_item);
      sKeys.put("layout/rv_recents_item_0", com.selvavo.pikapika.R.layout.rv_recents_item);
      sKeys.put("layout/rv_report_card_subject_item_0", com.selvavo.pikapika.R.layout.rv_report_card_subject_item);
      sKeys.put("layout/rv_security_item_0", com.selvavo.pikapika.R.layout.rv_security_item);
      sKeys.put("layout/rv_top_apps_item_0", com.selvavo.pikapika.R.layout.rv_top_apps_item);
      // Landscape tag of times_or_subscription_up, sharing its resource id with the plain tag on
      // the next line.
      sKeys.put("layout-land/times_or_subscription_up_0", com.selvavo.pikapika.R.layout.times_or_subscription_up);
      sKeys.put("layout/times_or_subscription_up_0", com.selvavo.pikapika.R.layout.times_or_subscription_up);
      sKeys.put("layout/wifi_dialog_0", com.selvavo.pikapika.R.layout.wifi_dialog);
      // Last entry, bringing the count to 65: the 62 plain tags plus the three layout-land tags.
      sKeys.put("layout/wifi_item_0", com.selvavo.pikapika.R.layout.wifi_item);
    }
  }
}
