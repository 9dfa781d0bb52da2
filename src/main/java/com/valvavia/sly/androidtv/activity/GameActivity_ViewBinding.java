/*
 * Looks up seven views by resource ID in the activity's window, or in a given root view, and
 * stores each in the matching field of GameActivity, while unbind later sets those fields back to
 * null. The binder keeps its own reference to the activity, so unbind can succeed only once.
 */
package com.valvavia.sly.androidtv.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.valvavia.sly.android.sdk.view.SlyVideoView;
import com.valvavia.sly.androidtv.R;

public final class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set before this
   * runs.
   */
  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type.
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.progress_sb, "field 'mProgressSb'", SeekBar.class);
    target.mLoadGameFl = Utils.findRequiredViewAsType(source, R.id.load_game_fl, "field 'mLoadGameFl'", FrameLayout.class);
    target.mGameImage = Utils.findRequiredViewAsType(source, R.id.game_image, "field 'mGameImage'", ImageView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'mGameName'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mExitGameSl = Utils.findRequiredViewAsType(source, R.id.exit_game_sl, "field 'mExitGameSl'", ShadowLayout.class);
    target.mSlyVideoView = Utils.findRequiredViewAsType(source, R.id.sly_video_view, "field 'mSlyVideoView'", SlyVideoView.class);
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressSb = null;
    target.mLoadGameFl = null;
    target.mGameImage = null;
    target.mGameName = null;
    target.mProgressTv = null;
    target.mExitGameSl = null;
    target.mSlyVideoView = null;
  }
}
