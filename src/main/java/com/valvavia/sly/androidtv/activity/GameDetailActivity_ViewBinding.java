/*
 * Binds ten views of the game detail screen, found by resource ID under a root view, into fields
 * of GameDetailActivity, and clears them again in unbind. The constructor must run after the
 * layout is in place. Unbind may be called only once: a second call throws because the stored
 * target is already null.
 */
package com.valvavia.sly.androidtv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvavia.sly.androidtv.R;

public final class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // All ten lookups are required: the first missing or mistyped view aborts construction with an
    // exception, leaving any fields already assigned in place.
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'mGameName'", TextView.class);
    target.mGameNameEn = Utils.findRequiredViewAsType(source, R.id.game_name_en, "field 'mGameNameEn'", TextView.class);
    target.mTagRv = Utils.findRequiredViewAsType(source, R.id.tag_rv, "field 'mTagRv'", RecyclerView.class);
    target.mSourceTypeTv = Utils.findRequiredViewAsType(source, R.id.source_type_tv, "field 'mSourceTypeTv'", TextView.class);
    target.mPlatformImg = Utils.findRequiredViewAsType(source, R.id.platform_img, "field 'mPlatformImg'", ImageView.class);
    target.mPlatformTv = Utils.findRequiredViewAsType(source, R.id.platform_tv, "field 'mPlatformTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mStartGameLl = Utils.findRequiredViewAsType(source, R.id.start_game_ll, "field 'mStartGameLl'", LinearLayout.class);
    target.mVkLl = Utils.findRequiredViewAsType(source, R.id.vk_ll, "field 'mVkLl'", LinearLayout.class);
    target.mVerticalGridView = Utils.findRequiredViewAsType(source, R.id.vertical_grid_view, "field 'mVerticalGridView'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference before the fields means a repeated call hits the check
    // above instead of nulling the fields twice.
    this.target = null;

    target.mGameName = null;
    target.mGameNameEn = null;
    target.mTagRv = null;
    target.mSourceTypeTv = null;
    target.mPlatformImg = null;
    target.mPlatformTv = null;
    target.mInfoTv = null;
    target.mStartGameLl = null;
    target.mVkLl = null;
    target.mVerticalGridView = null;
  }
}
