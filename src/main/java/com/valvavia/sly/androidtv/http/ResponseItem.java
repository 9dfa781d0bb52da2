package com.valvavia.sly.androidtv.http;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The reply envelope: the api host's {"errcode":0,"errmsg":"","data":...}, the igame host's
 * {"code":0,"msg":"","data":...} (the names VersionChecker and JsonParseCallback read).
 */
public class ResponseItem<T> implements Serializable {
    /** 错误码 */
    @SerializedName(value = "errcode", alternate = {"code"})
    private int errcode;
    /** 错误描述 */
    @SerializedName(value = "errmsg", alternate = {"msg", "message"})
    private String errmsg;
    /** 数据实体 */
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Same as errcode, under the name the callers read. */
    public int getCode() {
        return errcode;
    }

    /** Same as errmsg, under the name the callers read. */
    public String getMessage() {
        return errmsg;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }
}
