package com.valvavia.sly.tvtouch.view.tagview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A FlowLayout of one TagView per Tag: the tag's title, its left and right drawables and, when it
 * has one, its background. A click on a tag reports the view and the tag to the listener.
 */
public class TagListView extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    private OnTagClickListener onTagClickListener;

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** Replaces the shown tags with these, in order. */
    public void setTags(List<? extends Tag> tags) {
        removeAllViews();
        for (final Tag tag : tags) {
            final TagView tagView = new TagView(getContext());
            tagView.setText(tag.getTitle());
            tagView.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
            if (tag.getBackgroundResId() != 0) {
                tagView.setBackgroundResource(tag.getBackgroundResId());
            }
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, tag);
                }
            });
            addView(tagView);
        }
    }
}
