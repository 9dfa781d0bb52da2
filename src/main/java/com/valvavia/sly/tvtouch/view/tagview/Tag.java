/*
 * Holds the data for one tag as a plain serializable bean: an id and title, drawable resource ids
 * for the background and the left and right sides, and a checked flag. Every field has a getter
 * and a setter with no checks. The no-argument constructor leaves the ints at 0, the title null
 * and the tag unchecked.
 */
package com.valvavia.sly.tvtouch.view.tagview;

import java.io.Serializable;

public class Tag implements Serializable{
	/**
	 * Declared explicitly, so serialized tags can still be read back after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = 2684657309332033242L;
	/**
	 * 背景
	 */
	private int backgroundResId;
	/**标题*/
	private String title;
	/**ID*/
	private int id;
	
	/**右侧图片*/
	private int rightDrawableResId;
	
	/**左侧图片*/
	private int leftDrawableResId;
	
	private boolean isChecked;
	
	public Tag(){
		
	}
	
	/**
	 * Sets only id and title; the drawables stay 0 and the tag unchecked.
	 */
	public Tag(int id,String title){
		this.id = id;
		this.title = title;
	}
	/**
	 * 获取背景
	 */
	public int getBackgroundResId() {
		return backgroundResId;
	}
	
	/**
	 * 获取ID
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * 获取左侧图片
	 */
	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}
	/**
	 * 获取右侧图片
	 */
	public int getRightDrawableResId() {
		return rightDrawableResId;
	}
	
	/**
	 * 显示的字符串
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 是否选中
	 */
	public boolean isChecked() {
		return isChecked;
	}
	
	/**
	 * 设置背景
	 */
	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}
	
	/**
	 * 是否选中
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	/**
	 * 设置ID
	 */
	public void setId(int id) {
		this.id = id;
	}
	
	/**设置左侧图片*/
	public void setLeftDrawableResId(int resId){
		this.leftDrawableResId = resId;
	}
	
	/**设置右侧图片*/
	public void setRightDrawableResId(int resId){
		this.rightDrawableResId = resId;
	}
	
	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
