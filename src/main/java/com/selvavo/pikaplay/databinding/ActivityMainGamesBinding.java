/*
 * Gives typed access to the views of the activity_main_games layout, with one final field for each
 * view that has an id, so activity code can reach them without findViewById. The class is
 * abstract: a concrete subclass finds each view and passes them all to the protected constructor,
 * which only stores them. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it explicitly. None of these methods sets values or listeners on the views.
 */
package com.selvavo.pikaplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvavo.pikaplay.R;

public abstract class ActivityMainGamesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allGamesBtn;

  @NonNull
  public final TextView allGamesBtnTxt;

  @NonNull
  public final LottieAnimationView animatedPanda;

  @NonNull
  public final ImageButton backButton;

  /**
   * Guideline fields refer to ConstraintLayout guidelines, which position other views but draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline backgroundGuideline;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnVoiceSearch;

  @NonNull
  public final LinearLayout contentHolderLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout favoriteGamesBtn;

  @NonNull
  public final TextView favoriteGamesBtnTxt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout logoParent;

  @NonNull
  public final Guideline logoRecyclerSeparator;

  @NonNull
  public final ImageView mainScreenBackground;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final Guideline noInternetGuideline;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final Button noInternetOfflineGamesButton;

  @NonNull
  public final Button noInternetRetryButton;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final Guideline noRecentDataGuideline;

  @NonNull
  public final TextView noSearchDataText;

  @NonNull
  public final LinearLayout offlineGamesBtn;

  @NonNull
  public final TextView offlineGamesBtnTxt;

  @NonNull
  public final LinearLayout recentGamesBtn;

  @NonNull
  public final TextView recentGamesBtnTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvPikaGames;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view arguments come in alphabetical order of field name. Many share a type, so
   * swapping two TextView arguments, for example, would still compile but bind the wrong views.
   */
  protected ActivityMainGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allGamesBtn, TextView allGamesBtnTxt, LottieAnimationView animatedPanda,
      ImageButton backButton, Guideline backgroundGuideline, ImageButton btnSearch,
      ImageButton btnVoiceSearch, LinearLayout contentHolderLayout, EditText etSearch,
      LinearLayout favoriteGamesBtn, TextView favoriteGamesBtnTxt, LinearLayout linearLayout,
      FrameLayout loadingLayout, LinearLayout logoParent, Guideline logoRecyclerSeparator,
      ImageView mainScreenBackground, ConstraintLayout noDataLayout, TextView noDataText,
      Guideline noInternetGuideline, ImageView noInternetImage, ConstraintLayout noInternetLayout,
      Button noInternetOfflineGamesButton, Button noInternetRetryButton, TextView noInternetText,
      Guideline noRecentDataGuideline, TextView noSearchDataText, LinearLayout offlineGamesBtn,
      TextView offlineGamesBtnTxt, LinearLayout recentGamesBtn, TextView recentGamesBtnTxt,
      RecyclerView recyclerView, LinearLayout searchLayout, TextView tvPikaGames) {
    // Sets up the base binding with room for _localFieldCount field observers. The view fields are
    // assigned after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.allGamesBtn = allGamesBtn;
    this.allGamesBtnTxt = allGamesBtnTxt;
    this.animatedPanda = animatedPanda;
    this.backButton = backButton;
    this.backgroundGuideline = backgroundGuideline;
    this.btnSearch = btnSearch;
    this.btnVoiceSearch = btnVoiceSearch;
    this.contentHolderLayout = contentHolderLayout;
    this.etSearch = etSearch;
    this.favoriteGamesBtn = favoriteGamesBtn;
    this.favoriteGamesBtnTxt = favoriteGamesBtnTxt;
    this.linearLayout = linearLayout;
    this.loadingLayout = loadingLayout;
    this.logoParent = logoParent;
    this.logoRecyclerSeparator = logoRecyclerSeparator;
    this.mainScreenBackground = mainScreenBackground;
    this.noDataLayout = noDataLayout;
    this.noDataText = noDataText;
    this.noInternetGuideline = noInternetGuideline;
    this.noInternetImage = noInternetImage;
    this.noInternetLayout = noInternetLayout;
    this.noInternetOfflineGamesButton = noInternetOfflineGamesButton;
    this.noInternetRetryButton = noInternetRetryButton;
    this.noInternetText = noInternetText;
    this.noRecentDataGuideline = noRecentDataGuideline;
    this.noSearchDataText = noSearchDataText;
    this.offlineGamesBtn = offlineGamesBtn;
    this.offlineGamesBtnTxt = offlineGamesBtnTxt;
    this.recentGamesBtn = recentGamesBtn;
    this.recentGamesBtnTxt = recentGamesBtnTxt;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.tvPikaGames = tvPikaGames;
  }

  @NonNull
  public static ActivityMainGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With root null, the top view's layout
    // parameters are not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main_games and returns its binding, and the cast
    // narrows that binding to this class.
    return (ActivityMainGamesBinding)ViewDataBinding.<ActivityMainGamesBinding>inflateInternal(inflater, R.layout.activity_main_games, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the returned tree detached.
    return (ActivityMainGamesBinding)ViewDataBinding.<ActivityMainGamesBinding>inflateInternal(inflater, R.layout.activity_main_games, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; no new views are created.
   */
  public static ActivityMainGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates, with the layout id, to the base class, which creates the binding for the given
    // view.
    return (ActivityMainGamesBinding)bind(component, view, R.layout.activity_main_games);
  }
}
