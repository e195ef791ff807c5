package com.gardevo.privacysupport;

/**
 * 协议信息请求的回调
 */
public interface ProtocolRequestCallback {

    //请求成功，result为对应类型的协议内容
    void onCallbackProtocolResult(ProtocolResult result);

    //要请求的协议类型，见ProtocolInfo
    String getProtocolType();

    //请求失败
    void onFail(int errorCode, String msg);

    //协议开关为关闭样式
    void onProtocolClose();
}
