/*
 * Holds the per-game control and display settings as plain mutable fields with defaults, read and
 * written through getters and setters. Most getters return the stored value as is. The mouse and
 * right-rocker sensitivities are stored as integers and scaled to floats when read, so the setters
 * and the getters use different units.
 */
package com.valvavia.sly.android.sdk.bean;

/**
 * 游戏配置信息
 */
public class GameConfigInfo {

    /**
     * Each field starts with the default shown, so a freshly constructed object already holds a
     * full set of settings before any setter is called.
     */
    private int quality = 1;
    private int mouseModel = 3;
    private int mouseSensity = 10;
    private int virtualKeyboard = 2;
    private int keyTransparency = 25;//按键透明度
    private boolean keyVibrate = true;//按键触感震动
    private boolean keyIcon = true;
    private boolean keyExplain = true;
    private int standbyTime = 1;//游戏待机时间
    private int decodeType = 1;//解码器类型
    private int screenScaleType = 1;
    private int rRockerSensity = 70;//右摇杆灵敏度
    /**
     * Holds no default, so getVkConfig returns null until setVkConfig is called.
     */
    private VirtualKeyConfig vkConfig;

    public GameConfigInfo() {

    }

    public int getDecodeType() {
        return decodeType;
    }

    public int getKeyTransparency() {
        return keyTransparency;
    }

    public int getMouseModel() {
        return mouseModel;
    }

    /**
     * Scales the stored integer by one tenth: the default 10 reads as 1.0f, and 15 would read as
     * 1.5f.
     */
    public float getMouseSensity() {
        return mouseSensity / 10f;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Scales the stored percentage to a fraction: the default 70 reads as 0.7f.
     */
    public float getRRockerSensity() {
        return rRockerSensity / 100f;
    }

    public int getScreenScaleType() {
        return screenScaleType;
    }

    public int getStandbyTime() {
        return standbyTime;
    }

    public int getVirtualKeyboard() {
        return virtualKeyboard;
    }

    public VirtualKeyConfig getVkConfig() {
        return vkConfig;
    }

    public boolean isKeyExplain() {
        return keyExplain;
    }

    public boolean isKeyIcon() {
        return keyIcon;
    }

    public boolean isKeyVibrate() {
        return keyVibrate;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public void setKeyExplain(boolean keyExplain) {
        this.keyExplain = keyExplain;
    }

    public void setKeyIcon(boolean keyIcon) {
        this.keyIcon = keyIcon;
    }

    public void setKeyTransparency(int keyTransparency) {
        this.keyTransparency = keyTransparency;
    }

    public void setKeyVibrate(boolean keyVibrate) {
        this.keyVibrate = keyVibrate;
    }

    public void setMouseModel(int mouseModel) {
        this.mouseModel = mouseModel;
    }

    /**
     * Takes the raw integer, not the scaled float that getMouseSensity returns. Passing 1.5 worth
     * of sensitivity means passing 15.
     */
    public void setMouseSensity(int mouseSensity) {
        this.mouseSensity = mouseSensity;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Takes the raw percentage, so 70 here reads back as 0.7f.
     */
    public void setRRockerSensity(int rRockerSensity) {
        this.rRockerSensity = rRockerSensity;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setStandbyTime(int standbyTime) {
        this.standbyTime = standbyTime;
    }

    public void setVirtualKeyboard(int virtualKeyboard) {
        this.virtualKeyboard = virtualKeyboard;
    }

    public void setVkConfig(VirtualKeyConfig vkConfig) {
        this.vkConfig = vkConfig;
    }
}
