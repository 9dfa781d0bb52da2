/*
 * Copies four views of the login screen into LoginActivity fields by resource id, and unbind later
 * nulls those fields again. The one-argument constructor searches the activity's whole window,
 * while the two-argument one searches any given view tree. Clearing target in unbind means each
 * binding can be released only once.
 */
package com.valvavia.sly.androidtv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvavia.sly.androidtv.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so binding
    // must follow inflation of the layout.
    target.mQrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'mQrCodeImg'", ImageView.class);
    target.mQrCodeLl = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'mQrCodeLl'", LinearLayout.class);
    target.mQrCodeStatus = Utils.findRequiredViewAsType(source, R.id.qr_code_status, "field 'mQrCodeStatus'", TextView.class);
    target.mQrCodeInfo = Utils.findRequiredViewAsType(source, R.id.qr_code_info, "field 'mQrCodeInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast on a second unbind instead of silently nulling fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeImg = null;
    target.mQrCodeLl = null;
    target.mQrCodeStatus = null;
    target.mQrCodeInfo = null;
  }
}
