/*
 * Pairs an agreement type key with its display name, with factory methods for the four fixed
 * pairs. PrivacyDialog searches the popup text for each name wrapped in 《》 and passes the type to
 * ProtocolResult.obtain when that link is tapped. A name therefore becomes a link only if it
 * matches the HTML text exactly.
 */
package com.gardevo.privacysupport;

/**
 * 协议信息
 */
public class ProtocolInfo {

    //协议首页，用户需要同意前面弹窗提示的协议
    public static final String TYPE_FIRST = "first";

    //用户协议
    public static final String TYPE_USER = "user";

    //隐私政策
    public static final String TYPE_POLICY = "policy";

    //第三方信息共享清单
    public static final String TYPE_THIRD = "third";

    /**协议类型
     * "first"-->协议首页，用户需要同意前面弹窗提示的协议
     * "user"-->用户协议
     * "policy"-->隐私政策
     * "third"	 -->第三方信息共享清单
     */
    private String type;

    //协议名称
    private String name;

    public ProtocolInfo(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static ProtocolInfo obtainFirst() {
        return new ProtocolInfo(TYPE_FIRST, "协议弹窗首页");
    }

    public static ProtocolInfo obtainUser() {
        return new ProtocolInfo(TYPE_USER, "用户协议");
    }

    public static ProtocolInfo obtainPolicy() {
        return new ProtocolInfo(TYPE_POLICY, "隐私政策");
    }

    public static ProtocolInfo obtainThirdSDK() {
        return new ProtocolInfo(TYPE_THIRD, "第三方信息共享清单");
    }
}
