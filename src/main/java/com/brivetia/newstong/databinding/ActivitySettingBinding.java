/*
 * Wraps the view tree inflated from R.layout.activity_setting in one object whose 46 public final
 * fields point at its named child views, so callers reach them without repeated lookups. Control
 * runs inflate → bind → private constructor: inflate builds the tree, bind looks up every required
 * child by resource ID and stops at the first one that is absent, and the constructor only stores
 * what bind found. Because construction goes only through bind, every field of a returned instance
 * is non-null, and getRoot hands back the top-level LinearLayout.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.zcw.togglebutton.ToggleButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private; callers read it through getRoot, which is typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once by the constructor; bind passes only
   * references it has checked against null, so none of them is null on an instance obtained
   * through bind or inflate.
   */
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutGenreKeyword;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final LinearLayout linearLayoutLoginTitle;

  @NonNull
  public final LinearLayout linearLayoutManageSubscribe;

  @NonNull
  public final LinearLayout linearLayoutNew;

  @NonNull
  public final LinearLayout linearLayoutNewsCafe;

  @NonNull
  public final LinearLayout linearLayoutNotice;

  @NonNull
  public final LinearLayout linearLayoutOneId;

  @NonNull
  public final LinearLayout linearLayoutOutOneId;

  @NonNull
  public final LinearLayout linearLayoutPassWord;

  @NonNull
  public final LinearLayout linearLayoutProfile;

  @NonNull
  public final LinearLayout linearLayoutService;

  @NonNull
  public final LinearLayout linearLayoutSettingBasic;

  @NonNull
  public final LinearLayout linearLayoutSettingMenu;

  @NonNull
  public final LinearLayout linearLayoutWallet;

  /**
   * Field names match their IDs with underscores dropped and the next letter capitalized, e.g.
   * ll_setting_private gives llSettingPrivate and linearLayout_new gives linearLayoutNew.
   */
  @NonNull
  public final LinearLayout llSettingPrivate;

  /**
   * Of the nine ToggleButton fields, this is the only one whose ID is not in toggleButton_ form;
   * it is looked up under R.id.tb_setting_private.
   */
  @NonNull
  public final ToggleButton tbSettingPrivate;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewLogin;

  @NonNull
  public final TextView textViewLoginSub;

  @NonNull
  public final TextView textViewLoginTitle;

  @NonNull
  public final TextView textViewOneId;

  @NonNull
  public final TextView textViewOneIdSub;

  @NonNull
  public final TextView textViewOutOneId;

  @NonNull
  public final TextView textViewPassWord;

  @NonNull
  public final TextView textViewPassWordSub;

  @NonNull
  public final TextView textViewProfile;

  @NonNull
  public final TextView textViewProfileSub;

  @NonNull
  public final ToggleButton toggleButtonBreakingNews;

  @NonNull
  public final ToggleButton toggleButtonButchigi;

  @NonNull
  public final ToggleButton toggleButtonConsumers;

  @NonNull
  public final ToggleButton toggleButtonKeyword;

  @NonNull
  public final ToggleButton toggleButtonMyPageGood;

  @NonNull
  public final ToggleButton toggleButtonNewsBook;

  @NonNull
  public final ToggleButton toggleButtonNewsCafe;

  @NonNull
  public final ToggleButton toggleButtonNewsLetter;

  /**
   * A TextView bound to R.id.tvNoticeCnt; the ID has no underscores, so the field keeps the same
   * name.
   */
  @NonNull
  public final TextView tvNoticeCnt;

  @NonNull
  public final View viewLoginTitle;

  @NonNull
  public final View viewOneId;

  @NonNull
  public final View viewOneIdOut;

  @NonNull
  public final View viewOutOneId2;

  @NonNull
  public final View viewOutOneId3;

  @NonNull
  public final View viewPassWord;

  @NonNull
  public final View viewProfile;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * constructor performs no lookups or checks of its own.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout linearLayoutGenreKeyword, @NonNull LinearLayout linearLayoutLogin,
      @NonNull LinearLayout linearLayoutLoginTitle, @NonNull LinearLayout linearLayoutManageSubscribe,
      @NonNull LinearLayout linearLayoutNew, @NonNull LinearLayout linearLayoutNewsCafe,
      @NonNull LinearLayout linearLayoutNotice, @NonNull LinearLayout linearLayoutOneId,
      @NonNull LinearLayout linearLayoutOutOneId, @NonNull LinearLayout linearLayoutPassWord,
      @NonNull LinearLayout linearLayoutProfile, @NonNull LinearLayout linearLayoutService,
      @NonNull LinearLayout linearLayoutSettingBasic, @NonNull LinearLayout linearLayoutSettingMenu,
      @NonNull LinearLayout linearLayoutWallet, @NonNull LinearLayout llSettingPrivate,
      @NonNull ToggleButton tbSettingPrivate, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textViewLogin,
      @NonNull TextView textViewLoginSub, @NonNull TextView textViewLoginTitle,
      @NonNull TextView textViewOneId, @NonNull TextView textViewOneIdSub,
      @NonNull TextView textViewOutOneId, @NonNull TextView textViewPassWord,
      @NonNull TextView textViewPassWordSub, @NonNull TextView textViewProfile,
      @NonNull TextView textViewProfileSub, @NonNull ToggleButton toggleButtonBreakingNews,
      @NonNull ToggleButton toggleButtonButchigi, @NonNull ToggleButton toggleButtonConsumers,
      @NonNull ToggleButton toggleButtonKeyword, @NonNull ToggleButton toggleButtonMyPageGood,
      @NonNull ToggleButton toggleButtonNewsBook, @NonNull ToggleButton toggleButtonNewsCafe,
      @NonNull ToggleButton toggleButtonNewsLetter, @NonNull TextView tvNoticeCnt,
      @NonNull View viewLoginTitle, @NonNull View viewOneId, @NonNull View viewOneIdOut,
      @NonNull View viewOutOneId2, @NonNull View viewOutOneId3, @NonNull View viewPassWord,
      @NonNull View viewProfile) {
    // Plain assignments in parameter order; adding a child means adding a field, a parameter, an
    // assignment here, and a lookup plus constructor argument in bind, all kept in the same order.
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.linearLayoutGenreKeyword = linearLayoutGenreKeyword;
    this.linearLayoutLogin = linearLayoutLogin;
    this.linearLayoutLoginTitle = linearLayoutLoginTitle;
    this.linearLayoutManageSubscribe = linearLayoutManageSubscribe;
    this.linearLayoutNew = linearLayoutNew;
    this.linearLayoutNewsCafe = linearLayoutNewsCafe;
    this.linearLayoutNotice = linearLayoutNotice;
    this.linearLayoutOneId = linearLayoutOneId;
    this.linearLayoutOutOneId = linearLayoutOutOneId;
    this.linearLayoutPassWord = linearLayoutPassWord;
    this.linearLayoutProfile = linearLayoutProfile;
    this.linearLayoutService = linearLayoutService;
    this.linearLayoutSettingBasic = linearLayoutSettingBasic;
    this.linearLayoutSettingMenu = linearLayoutSettingMenu;
    this.linearLayoutWallet = linearLayoutWallet;
    this.llSettingPrivate = llSettingPrivate;
    this.tbSettingPrivate = tbSettingPrivate;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewLogin = textViewLogin;
    this.textViewLoginSub = textViewLoginSub;
    this.textViewLoginTitle = textViewLoginTitle;
    this.textViewOneId = textViewOneId;
    this.textViewOneIdSub = textViewOneIdSub;
    this.textViewOutOneId = textViewOutOneId;
    this.textViewPassWord = textViewPassWord;
    this.textViewPassWordSub = textViewPassWordSub;
    this.textViewProfile = textViewProfile;
    this.textViewProfileSub = textViewProfileSub;
    this.toggleButtonBreakingNews = toggleButtonBreakingNews;
    this.toggleButtonButchigi = toggleButtonButchigi;
    this.toggleButtonConsumers = toggleButtonConsumers;
    this.toggleButtonKeyword = toggleButtonKeyword;
    this.toggleButtonMyPageGood = toggleButtonMyPageGood;
    this.toggleButtonNewsBook = toggleButtonNewsBook;
    this.toggleButtonNewsCafe = toggleButtonNewsCafe;
    this.toggleButtonNewsLetter = toggleButtonNewsLetter;
    this.tvNoticeCnt = tvNoticeCnt;
    this.viewLoginTitle = viewLoginTitle;
    this.viewOneId = viewOneId;
    this.viewOneIdOut = viewOneIdOut;
    this.viewOutOneId2 = viewOutOneId2;
    this.viewOutOneId3 = viewOutOneId3;
    this.viewPassWord = viewPassWord;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: passing the parent still
    // lets LayoutInflater build LayoutParams for the root, while attaching here would make inflate
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException; the
    // add happens before bind, so the parent already holds the view even if bind then throws for a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as every required ID is present below
   * rootView; ViewBindings.findChildViewById searches rootView's descendants, and each match must
   * also be castable to its field's declared type.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this block and skips the return at its end, so the code after the
    // block runs only when a lookup came back null; id is written before each lookup so it names
    // that lookup when the break fires.
    missingId: {
      // Lookups run in field order; if several IDs are missing, only the first in this sequence is
      // reported, e.g. with both imageView_Back and textView2 absent the message names
      // imageView_Back.
      id = R.id.imageView_Back;
      // findChildViewById is generic and returns the type of the variable it is assigned to, so a
      // view that exists under this ID but is not an ImageView fails with ClassCastException at
      // this assignment instead of taking the null branch.
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Genre_Keyword;
      LinearLayout linearLayoutGenreKeyword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGenreKeyword == null) {
        break missingId;
      }

      id = R.id.linearLayout_Login;
      LinearLayout linearLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogin == null) {
        break missingId;
      }

      id = R.id.linearLayout_Login_Title;
      LinearLayout linearLayoutLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLoginTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout_Manage_Subscribe;
      LinearLayout linearLayoutManageSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutManageSubscribe == null) {
        break missingId;
      }

      // The ID is spelled linearLayout_new with a lower-case n, and linearLayout_wallet likewise
      // further down; R.id constants are case-sensitive, so the layout must use exactly these
      // spellings.
      id = R.id.linearLayout_new;
      LinearLayout linearLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNew == null) {
        break missingId;
      }

      id = R.id.linearLayout_NewsCafe;
      LinearLayout linearLayoutNewsCafe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewsCafe == null) {
        break missingId;
      }

      id = R.id.linearLayout_Notice;
      LinearLayout linearLayoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotice == null) {
        break missingId;
      }

      id = R.id.linearLayout_OneId;
      LinearLayout linearLayoutOneId = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOneId == null) {
        break missingId;
      }

      id = R.id.linearLayout_OutOneId;
      LinearLayout linearLayoutOutOneId = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOutOneId == null) {
        break missingId;
      }

      id = R.id.linearLayout_PassWord;
      LinearLayout linearLayoutPassWord = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPassWord == null) {
        break missingId;
      }

      id = R.id.linearLayout_Profile;
      LinearLayout linearLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout_Service;
      LinearLayout linearLayoutService = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutService == null) {
        break missingId;
      }

      id = R.id.linearLayout_Setting_Basic;
      LinearLayout linearLayoutSettingBasic = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSettingBasic == null) {
        break missingId;
      }

      id = R.id.linearLayout_Setting_Menu;
      LinearLayout linearLayoutSettingMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSettingMenu == null) {
        break missingId;
      }

      id = R.id.linearLayout_wallet;
      LinearLayout linearLayoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWallet == null) {
        break missingId;
      }

      id = R.id.ll_setting_private;
      LinearLayout llSettingPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPrivate == null) {
        break missingId;
      }

      // This ToggleButton lookup sits among the LinearLayout lookups rather than with the
      // toggleButton_ group; moving it would only change which ID is reported first when several
      // are missing.
      id = R.id.tb_setting_private;
      ToggleButton tbSettingPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tbSettingPrivate == null) {
        break missingId;
      }

      // textView2 and textView3 are required like every other child; removing either from the
      // layout makes bind throw rather than leave a field null.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView_Login;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      id = R.id.textView_LoginSub;
      TextView textViewLoginSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginSub == null) {
        break missingId;
      }

      id = R.id.textView_Login_Title;
      TextView textViewLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginTitle == null) {
        break missingId;
      }

      id = R.id.textView_OneId;
      TextView textViewOneId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneId == null) {
        break missingId;
      }

      id = R.id.textView_OneIdSub;
      TextView textViewOneIdSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneIdSub == null) {
        break missingId;
      }

      id = R.id.textView_OutOneId;
      TextView textViewOutOneId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOneId == null) {
        break missingId;
      }

      id = R.id.textView_PassWord;
      TextView textViewPassWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassWord == null) {
        break missingId;
      }

      id = R.id.textView_PassWordSub;
      TextView textViewPassWordSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassWordSub == null) {
        break missingId;
      }

      id = R.id.textView_Profile;
      TextView textViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfile == null) {
        break missingId;
      }

      id = R.id.textView_ProfileSub;
      TextView textViewProfileSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileSub == null) {
        break missingId;
      }

      // Each of the eight toggleButton_ lookups that follow assigns to ToggleButton, the same
      // class used for tb_setting_private, so a different widget under these IDs fails the cast.
      id = R.id.toggleButton_BreakingNews;
      ToggleButton toggleButtonBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonBreakingNews == null) {
        break missingId;
      }

      id = R.id.toggleButton_Butchigi;
      ToggleButton toggleButtonButchigi = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonButchigi == null) {
        break missingId;
      }

      id = R.id.toggleButton_Consumers;
      ToggleButton toggleButtonConsumers = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonConsumers == null) {
        break missingId;
      }

      id = R.id.toggleButton_Keyword;
      ToggleButton toggleButtonKeyword = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonKeyword == null) {
        break missingId;
      }

      id = R.id.toggleButton_MyPageGood;
      ToggleButton toggleButtonMyPageGood = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonMyPageGood == null) {
        break missingId;
      }

      id = R.id.toggleButton_NewsBook;
      ToggleButton toggleButtonNewsBook = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonNewsBook == null) {
        break missingId;
      }

      id = R.id.toggleButton_NewsCafe;
      ToggleButton toggleButtonNewsCafe = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonNewsCafe == null) {
        break missingId;
      }

      id = R.id.toggleButton_NewsLetter;
      ToggleButton toggleButtonNewsLetter = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonNewsLetter == null) {
        break missingId;
      }

      id = R.id.tvNoticeCnt;
      TextView tvNoticeCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCnt == null) {
        break missingId;
      }

      // The last seven lookups assign to plain View, so for them only presence is checked, not
      // widget class.
      id = R.id.view_Login_Title;
      View viewLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginTitle == null) {
        break missingId;
      }

      id = R.id.view_OneId;
      View viewOneId = ViewBindings.findChildViewById(rootView, id);
      if (viewOneId == null) {
        break missingId;
      }

      id = R.id.view_OneId_Out;
      View viewOneIdOut = ViewBindings.findChildViewById(rootView, id);
      if (viewOneIdOut == null) {
        break missingId;
      }

      id = R.id.view_OutOneId2;
      View viewOutOneId2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOneId2 == null) {
        break missingId;
      }

      id = R.id.view_OutOneId3;
      View viewOutOneId3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOneId3 == null) {
        break missingId;
      }

      id = R.id.view_PassWord;
      View viewPassWord = ViewBindings.findChildViewById(rootView, id);
      if (viewPassWord == null) {
        break missingId;
      }

      id = R.id.view_Profile;
      View viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // Reached only after all 46 checks pass; rootView is cast to LinearLayout here, after the
      // lookups, so a root of another class fails with ClassCastException only once every child
      // has been found.
      return new ActivitySettingBinding((LinearLayout) rootView, imageViewBack,
          linearLayoutGenreKeyword, linearLayoutLogin, linearLayoutLoginTitle,
          linearLayoutManageSubscribe, linearLayoutNew, linearLayoutNewsCafe, linearLayoutNotice,
          linearLayoutOneId, linearLayoutOutOneId, linearLayoutPassWord, linearLayoutProfile,
          linearLayoutService, linearLayoutSettingBasic, linearLayoutSettingMenu, linearLayoutWallet,
          llSettingPrivate, tbSettingPrivate, textView2, textView3, textViewLogin, textViewLoginSub,
          textViewLoginTitle, textViewOneId, textViewOneIdSub, textViewOutOneId, textViewPassWord,
          textViewPassWordSub, textViewProfile, textViewProfileSub, toggleButtonBreakingNews,
          toggleButtonButchigi, toggleButtonConsumers, toggleButtonKeyword, toggleButtonMyPageGood,
          toggleButtonNewsBook, toggleButtonNewsCafe, toggleButtonNewsLetter, tvNoticeCnt,
          viewLoginTitle, viewOneId, viewOneIdOut, viewOutOneId2, viewOutOneId3, viewPassWord,
          viewProfile);
    }
    // id still holds the constant from the failed lookup. getResourceName turns it into
    // package:type/name form, so a missing back arrow is reported as
    // com.brivetia.newstong:id/imageView_Back.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and of both inflate overloads are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
