/*
 * Maps the st_item_view_game_play_record layout, a ConstraintLayout root, to twelve final fields:
 * a free icon, a description text, four DrawableText description variants, four value texts, and
 * two LinearLayout value groups. Callers get an instance from inflate, which inflates the layout
 * and delegates to bind, or by calling bind on an existing root. bind runs the twelve lookups in
 * declaration order and either returns a fully populated holder or throws for the first missing
 * view, so a returned instance never has a null field. The value fields skip the number 02, and
 * the field names follow the ids exactly as they stand.
 */
package com.valvavia.sly.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvavia.sly.androidtv.R;
import com.valvavia.sly.androidtv.widget.DrawableText;

public final class StItemViewGamePlayRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final DrawableText recordDescFree;

  @NonNull
  public final DrawableText recordDescPay;

  @NonNull
  public final DrawableText recordDescSpecial;

  @NonNull
  public final DrawableText recordDescYoodo;

  @NonNull
  public final TextView value01;

  @NonNull
  public final TextView value03;

  @NonNull
  public final TextView value04;

  @NonNull
  public final TextView value05;

  @NonNull
  public final LinearLayout valueGame;

  @NonNull
  public final LinearLayout valueGameTime;

  public StItemViewGamePlayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freeIcon, @NonNull TextView recordDesc,
      @NonNull DrawableText recordDescFree, @NonNull DrawableText recordDescPay,
      @NonNull DrawableText recordDescSpecial, @NonNull DrawableText recordDescYoodo,
      @NonNull TextView value01, @NonNull TextView value03, @NonNull TextView value04,
      @NonNull TextView value05, @NonNull LinearLayout valueGame,
      @NonNull LinearLayout valueGameTime) {
    this.rootView = rootView;
    this.freeIcon = freeIcon;
    this.recordDesc = recordDesc;
    this.recordDescFree = recordDescFree;
    this.recordDescPay = recordDescPay;
    this.recordDescSpecial = recordDescSpecial;
    this.recordDescYoodo = recordDescYoodo;
    this.value01 = value01;
    this.value03 = value03;
    this.value04 = value04;
    this.value05 = value05;
    this.valueGame = valueGame;
    this.valueGameTime = valueGameTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StItemViewGamePlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StItemViewGamePlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater applies parent's layout params but returns the layout's own
    // root; attaching is done afterwards if requested.
    View root = inflater.inflate(R.layout.st_item_view_game_play_record, parent, false);
    // attachToParent true requires a non-null parent, because the nullable parent is used here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StItemViewGamePlayRecordBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run one after another, each first storing its id in id. For example, if
    // item_value_03 is absent, lookups 1 to 7 succeed, the eighth breaks with id equal to
    // R.id.item_value_03, and the last four never run. The error then names item_value_03 even if
    // later views are also missing.
    missingId: {
      id = R.id.item_free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.item_game_record_dec;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.item_game_record_dec_free;
      // Because the lookup is generic, the DrawableText cast is applied at this assignment. A view
      // with this id of another class throws ClassCastException, which is not the missing-view
      // exception. The same holds for the other three DrawableText fields and for the two
      // LinearLayout groups.
      DrawableText recordDescFree = ViewBindings.findChildViewById(rootView, id);
      if (recordDescFree == null) {
        break missingId;
      }

      id = R.id.item_game_record_dec_pay;
      DrawableText recordDescPay = ViewBindings.findChildViewById(rootView, id);
      if (recordDescPay == null) {
        break missingId;
      }

      id = R.id.item_game_record_dec_special;
      DrawableText recordDescSpecial = ViewBindings.findChildViewById(rootView, id);
      if (recordDescSpecial == null) {
        break missingId;
      }

      id = R.id.item_game_record_dec_yoodo;
      DrawableText recordDescYoodo = ViewBindings.findChildViewById(rootView, id);
      if (recordDescYoodo == null) {
        break missingId;
      }

      id = R.id.item_value_01;
      TextView value01 = ViewBindings.findChildViewById(rootView, id);
      if (value01 == null) {
        break missingId;
      }

      id = R.id.item_value_03;
      TextView value03 = ViewBindings.findChildViewById(rootView, id);
      if (value03 == null) {
        break missingId;
      }

      id = R.id.item_value_04;
      TextView value04 = ViewBindings.findChildViewById(rootView, id);
      if (value04 == null) {
        break missingId;
      }

      id = R.id.item_value_05;
      TextView value05 = ViewBindings.findChildViewById(rootView, id);
      if (value05 == null) {
        break missingId;
      }

      id = R.id.item_value_game;
      LinearLayout valueGame = ViewBindings.findChildViewById(rootView, id);
      if (valueGame == null) {
        break missingId;
      }

      id = R.id.item_value_game_time;
      LinearLayout valueGameTime = ViewBindings.findChildViewById(rootView, id);
      if (valueGameTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since the cast here is the only check on the root's
      // type, and the arguments must stay in the constructor's parameter order.
      return new StItemViewGamePlayRecordBinding((ConstraintLayout) rootView, freeIcon, recordDesc,
          recordDescFree, recordDescPay, recordDescSpecial, recordDescYoodo, value01, value03, value04,
          value05, valueGame, valueGameTime);
    }
    // Maps the id left by the failed lookup to its resource name so the exception points at the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
