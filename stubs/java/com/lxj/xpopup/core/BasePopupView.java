// Stand-in for the XPopup library (com.lxj.xpopup), which Maven Central does not serve: a popup
// that is added over the activity's content view, inflates its impl layout, animates in, takes
// the focus and the keys (Back dismisses unless the builder or onBackPressed says not to), keeps
// D-pad focus inside itself, dismisses itself and reports each step to its subclass and to its
// XPopupCallback. It is destroyed with its activity, or on dismiss when the builder asks.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * Unlike XPopup, which by default shows each popup in a dialog window of its own and places it in
 * the activity's view tree only in view mode, this stub always adds the popup as a full-size child
 * of android.R.id.content. It is therefore drawn inside the activity's window, beneath any window
 * opened above that activity, and it gets key events only while focus sits within it.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleEventObserver {
    private static final long ANIMATION_DURATION = 300;

    private enum Status { Showing, Show, Dismissing, Dismiss }

    /** Set by XPopup.Builder.asCustom. */
    public PopupInfo popupInfo = new PopupInfo();
    private Status status = Status.Dismiss;
    private boolean created;
    private final LayoutParams contentParams;
    private final FrameLayout container;
    private View implView;
    private View focusBeforeShow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable afterShow = this::doAfterShow;
    private final Runnable afterDismiss = this::doAfterDismiss;

    public BasePopupView(Context context) {
        this(context, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected BasePopupView(Context context, LayoutParams contentParams) {
        super(context);
        this.contentParams = contentParams;
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthSpec));
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public boolean isShow() {
        return status != Status.Dismiss;
    }

    public BasePopupView show() {
        if (status == Status.Showing || status == Status.Show) return this;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return this;
        handler.removeCallbacks(afterDismiss);
        if (getParent() == null) {
            focusBeforeShow = activity.getCurrentFocus();
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        status = Status.Showing;
        if (!created) {
            created = true;
            addView(container, contentParams);
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
                container.addView(implView);
            }
            onCreate();
            if (callback() != null) callback().onCreated(this);
        }
        beforeShow();
        if (callback() != null) callback().beforeShow(this);
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        animateContent(true);
        handler.postDelayed(afterShow, duration());
        return this;
    }

    public void dismiss() {
        if (status == Status.Dismissing || status == Status.Dismiss) return;
        handler.removeCallbacks(afterShow);
        status = Status.Dismissing;
        if (callback() != null) callback().beforeDismiss(this);
        beforeDismiss();
        animateContent(false);
        handler.postDelayed(afterDismiss, duration());
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void doAfterShow() {
        if (status != Status.Showing) return;
        status = Status.Show;
        focusAndProcessBackPress();
        onShow();
        if (callback() != null) callback().onShow(this);
    }

    protected void onShow() {
    }

    /** Takes the focus, so that the keys come here; an EditText gets it with the soft input if asked. */
    protected void focusAndProcessBackPress() {
        if (!popupInfo.isRequestFocus) return;
        setFocusable(true);
        setFocusableInTouchMode(true);
        EditText editText = Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) ? firstEditText(this) : null;
        if (editText != null) {
            KeyboardUtils.showSoftInput(editText);
        } else if (!hasFocus()) {
            requestFocus();
        }
    }

    /** Return true to keep the popup open on Back. */
    protected boolean onBackPressed() {
        return false;
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && status != Status.Dismiss) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed()
                    && Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
        return next != null ? next : focused;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
            Rect rect = new Rect();
            container.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) return;
        source.getLifecycle().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
        if (status != Status.Dismiss) doAfterDismiss();
        if (created) destroy();
    }

    private void doAfterDismiss() {
        status = Status.Dismiss;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (focusBeforeShow != null && focusBeforeShow.isAttachedToWindow()) focusBeforeShow.requestFocus();
        focusBeforeShow = null;
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
        if (popupInfo.isDestroyOnDismiss && created) destroy();
    }

    private void destroy() {
        onDestroy();
        removeAllViews();
        container.removeAllViews();
        implView = null;
        created = false;
    }

    private XPopupCallback callback() {
        return popupInfo.xPopupCallback;
    }

    private long duration() {
        return popupInfo.popupAnimation == PopupAnimation.NoAnimation ? 0 : ANIMATION_DURATION;
    }

    /** Scale and fade from the centre by default; bottom popups slide up, ScrollAlphaFromRight slides in from the right. */
    private void animateContent(boolean show) {
        PopupAnimation animation = popupInfo.popupAnimation;
        float x = 0, y = 0, scale = 1;
        if (animation == PopupAnimation.ScrollAlphaFromRight) {
            x = getResources().getDisplayMetrics().widthPixels / 2f;
        } else if (animation == null && this instanceof BottomPopupView) {
            y = getResources().getDisplayMetrics().heightPixels;
        } else if (animation != PopupAnimation.NoAnimation) {
            scale = 0.85f;
        }
        if (show) {
            container.setTranslationX(x);
            container.setTranslationY(y);
            container.setScaleX(scale);
            container.setScaleY(scale);
            setAlpha(0f);
        }
        container.animate().translationX(show ? 0 : x).translationY(show ? 0 : y)
                .scaleX(show ? 1 : scale).scaleY(show ? 1 : scale).setDuration(duration()).start();
        animate().alpha(show ? 1f : 0f).setDuration(duration()).start();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
