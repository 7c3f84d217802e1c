/*
 * Exposes typed references to the views of the fragment_browser layout: navigation and tab
 * buttons, top, bottom, URL and home-page containers, two URL fields with go labels, eight
 * bookmark labels, a progress bar, a tab count label and a WebView. The constructor assigns every
 * field exactly once from views the concrete subclass supplies. The static inflate and bind
 * overloads all reach the ViewDataBinding runtime with R.layout.fragment_browser, and the mapper
 * then builds FragmentBrowserBindingImpl after checking the root tag "layout/fragment_browser_0".
 * Callers read the public fields directly instead of calling findViewById.
 */
package com.selvavo.pikabrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikabrowser.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtnHome;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNewTab;

  @NonNull
  public final ImageButton btnTabs;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clBrowser;

  @NonNull
  public final ConstraintLayout clHomePage;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clUrlBar;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etUrlHome;

  @NonNull
  public final LinearLayout llBranding;

  @NonNull
  public final ProgressBar progress;

  /**
   * tvBookmark1 to tvBookmark8 are separate fields rather than a list, so code that handles all
   * bookmark labels must name each one.
   */
  @NonNull
  public final TextView tvBookmark1;

  @NonNull
  public final TextView tvBookmark2;

  @NonNull
  public final TextView tvBookmark3;

  @NonNull
  public final TextView tvBookmark4;

  @NonNull
  public final TextView tvBookmark5;

  @NonNull
  public final TextView tvBookmark6;

  @NonNull
  public final TextView tvBookmark7;

  @NonNull
  public final TextView tvBookmark8;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvTabCount;

  /**
   * The WebView is created with the layout, so inflating this binding also creates it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Parameters come in the same order as the field declarations; the concrete subclass must pass
   * the views in this order, because several share a type and a swap would still compile.
   */
  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backBtnHome, ImageButton btnBack, ImageButton btnForward, ImageButton btnMenu,
      ImageButton btnNewTab, ImageButton btnTabs, ConstraintLayout clBottomBar,
      ConstraintLayout clBrowser, ConstraintLayout clHomePage, ConstraintLayout clTopBar,
      ConstraintLayout clUrlBar, EditText etUrl, EditText etUrlHome, LinearLayout llBranding,
      ProgressBar progress, TextView tvBookmark1, TextView tvBookmark2, TextView tvBookmark3,
      TextView tvBookmark4, TextView tvBookmark5, TextView tvBookmark6, TextView tvBookmark7,
      TextView tvBookmark8, TextView tvGo, TextView tvGoHome, TextView tvTabCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnHome = backBtnHome;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnMenu = btnMenu;
    this.btnNewTab = btnNewTab;
    this.btnTabs = btnTabs;
    this.clBottomBar = clBottomBar;
    this.clBrowser = clBrowser;
    this.clHomePage = clHomePage;
    this.clTopBar = clTopBar;
    this.clUrlBar = clUrlBar;
    this.etUrl = etUrl;
    this.etUrlHome = etUrlHome;
    this.llBranding = llBranding;
    this.progress = progress;
    this.tvBookmark1 = tvBookmark1;
    this.tvBookmark2 = tvBookmark2;
    this.tvBookmark3 = tvBookmark3;
    this.tvBookmark4 = tvBookmark4;
    this.tvBookmark5 = tvBookmark5;
    this.tvBookmark6 = tvBookmark6;
    this.tvBookmark7 = tvBookmark7;
    this.tvBookmark8 = tvBookmark8;
    this.tvGo = tvGo;
    this.tvGoHome = tvGoHome;
    this.tvTabCount = tvTabCount;
    this.webview = webview;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument casts the runtime's result, so this depends on the mapper building
    // a FragmentBrowserBinding for this layout id.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root and supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of this layout with the expected tag; otherwise the mapper
    // throws before the cast.
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}
