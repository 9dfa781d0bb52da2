/*
 * Holds one analytics record as plain fields, each with a getter and setter. Because track fills a
 * record with Gson from an event's properties, the field names also serve as the JSON keys.
 * ValvaviaDataAPI.report fills the event, time, app, OS, screen, device and id fields, then wraps
 * the record in an AppCommonBean for RequestClient. Any field report does not set stays null or 0
 * unless a caller sets it or track's JSON names it.
 */
package com.valvavia.analytics.android.sdk.mode;

/**
 * One report record: the event, its properties (a JSON string) and the app, device and user fields
 * that every record carries. Fields left null are left out of the JSON.
 */
public class AppBaseBeanV2 {
    /**
     * report overwrites this with the name it was given, even when track's JSON carried its own
     * "event" key.
     */
    private String event;
    /**
     * JSON text rather than an object: customizeReport stores properties.toString(), or "{}" for
     * null properties. So {"page":"home"} is stored as the string {"page":"home"}.
     */
    private String event_properties;
    /**
     * Milliseconds since the epoch, taken when report builds the record, not when it is sent; a
     * record that waits in the queue keeps its first time.
     */
    private long event_time;
    private String sdk_version;
    private String product_id;
    /**
     * The package's versionName; it stays null when the package lookup fails and report only logs
     * the error.
     */
    private String app_version;
    private String app_package;
    /**
     * The number given to setDeviceOS, 0 until it is set; this is separate from os, which report
     * always sets to "Android".
     */
    private int os_type;
    /**
     * Width and height in pixels from the display metrics at report time, so rotating the device
     * swaps the two values.
     */
    private int screen_width;
    private int screen_height;
    private String os;
    private String os_version;
    private String os_root;
    /**
     * 1 when isEmulator matches a known fingerprint, model or hardware marker, otherwise 0.
     */
    private int is_simulator;
    private String browser;
    private String browser_version;
    private String brand;
    private String model;
    /**
     * report never sets user_agent, ip, country, province, city, longitude, latitude, channel_id,
     * qtd, network_type, carrier, sessionid, cookie, idfa, dev_uuid, product_id, os_root or the
     * browser fields. They get values only through their setters or from same-named keys in the
     * JSON that track parses.
     */
    private String user_agent;
    private String ip;
    private String country;
    private String province;
    private String city;
    private String longitude;
    private String latitude;
    private String channel_id;
    /**
     * Copied from setPID; null until it is called.
     */
    private String pid;
    private String qtd;
    private String network_type;
    private String carrier;
    /**
     * An int, so unlike the String fields it has no null to leave out; it is 0 unless set.
     */
    private int is_first_day;
    /**
     * Set by login and cleared by logout, so records built before login or after logout carry no
     * user.
     */
    private String uid;
    private String sessionid;
    private String cookie;
    private String idfa;
    /**
     * An empty string, not null, when the phone permission or the device id is missing, so the
     * field still appears.
     */
    private String imei;
    /**
     * The ANDROID_ID, or the uuid when that is empty.
     */
    private String oaid;
    /**
     * A random UUID made on the first init and kept in shared preferences, so it stays the same
     * across launches.
     */
    private String uuid;
    private String dev_uuid;
    /**
     * Copied from setDev_ID; null until it is called.
     */
    private String dev_id;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent_properties() {
        return event_properties;
    }

    public void setEvent_properties(String event_properties) {
        this.event_properties = event_properties;
    }

    public long getEvent_time() {
        return event_time;
    }

    public void setEvent_time(long event_time) {
        this.event_time = event_time;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public int getOs_type() {
        return os_type;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getOs_root() {
        return os_root;
    }

    public void setOs_root(String os_root) {
        this.os_root = os_root;
    }

    public int getIs_simulator() {
        return is_simulator;
    }

    public void setIs_simulator(int is_simulator) {
        this.is_simulator = is_simulator;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String getBrowser_version() {
        return browser_version;
    }

    public void setBrowser_version(String browser_version) {
        this.browser_version = browser_version;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getQtd() {
        return qtd;
    }

    public void setQtd(String qtd) {
        this.qtd = qtd;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public int getIs_first_day() {
        return is_first_day;
    }

    public void setIs_first_day(int is_first_day) {
        this.is_first_day = is_first_day;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDev_uuid() {
        return dev_uuid;
    }

    public void setDev_uuid(String dev_uuid) {
        this.dev_uuid = dev_uuid;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
