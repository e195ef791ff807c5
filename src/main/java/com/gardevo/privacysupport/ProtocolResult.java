/*
 * Builds the title, HTML body and linked-agreement list for one agreement type. obtain dispatches
 * on the type string to a private factory. Three factories read their HTML from assets through
 * readAssetsFile, and the third-party list carries its HTML inline. Only the first-page result
 * gets a protocol list, which PrivacyDialog needs for its links; the others leave it null.
 */
package com.gardevo.privacysupport;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 协议内容
 */
public class ProtocolResult {

    private boolean opened;
    //html文本
    private String content;
    /**
     * Holds the agreements linked from this result's text; it is null except for the first-page
     * result.
     */
    private List<ProtocolInfo> protocolList;
    //当前协议名称
    private String name;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ProtocolInfo> getProtocolList() {
        return protocolList;
    }

    public void setProtocolList(List<ProtocolInfo> protocolList) {
        this.protocolList = protocolList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 协议选择
     */
    public static ProtocolResult obtain(Context context, String protocolType) {
        ProtocolResult protocolResult = null;
        // A null type makes the String switch throw NullPointerException. An unrecognized type
        // falls to default and returns null, which Privacy.showProtocol reports with a toast.
        switch (protocolType) {
            case ProtocolInfo.TYPE_FIRST:
                protocolResult = obtainFirst(context);
                break;
            case ProtocolInfo.TYPE_USER:
                protocolResult = obtainUser(context);
                break;
            case ProtocolInfo.TYPE_POLICY:
                protocolResult = obtainPolicy(context);
                break;
            case ProtocolInfo.TYPE_THIRD:
                protocolResult = obtainThirdSDK(context);
                break;
            default:
                break;
        }
        return protocolResult;
    }

    /**
     * 协议首页
     */
    private static ProtocolResult obtainFirst(Context context) {
        //设置协议所包含的类型
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("协议弹窗");
        //协议文字，放在assets/declaration_popup.html
        protocolResult.setContent(readAssetsFile(context, "declaration_popup.html"));

        List<ProtocolInfo> protocolList = new ArrayList<>();
        // The order only sets the order in which links are attached; each name is matched on its
        // own in the text.
        protocolList.add(ProtocolInfo.obtainUser());
        protocolList.add(ProtocolInfo.obtainPolicy());
        protocolList.add(ProtocolInfo.obtainThirdSDK());
        protocolResult.setProtocolList(protocolList);
        return protocolResult;
    }

    /**
     * 获得用户协议
     */
    private static ProtocolResult obtainUser(Context context) {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("用户协议");
        //协议文字，放在assets/app.user.service.protocol.html
        protocolResult.setContent(readAssetsFile(context, "app.user.service.protocol.html"));
        return protocolResult;
    }

    private static String readAssetsFile(Context context, String fileName){
        String result = "";
        try {
            //读取Assets中保存的协议html文件数据，返回String类型，用于显示
            InputStream inputStream = context.getAssets().open(fileName);
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            result = new Scanner(inputStream).useDelimiter("\\A").next();
            inputStream.close();
        } catch (Exception e) {
            // A missing asset, or an empty one where next() throws NoSuchElementException, leaves
            // the result as the empty string.
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获得隐私政策
     */
    private static ProtocolResult obtainPolicy(Context context) {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("隐私政策");
        //协议文字，放在assets/privacy_policy.html
        protocolResult.setContent(readAssetsFile(context,"privacy_policy.html"));
        return protocolResult;
    }

    /**
     * 获得第三方协议
     */
    private static ProtocolResult obtainThirdSDK(Context context) {
        ProtocolResult protocolResult = new ProtocolResult();
        protocolResult.setOpened(true);
        protocolResult.setName("第三方信息共享清单");
        //协议文字直接写在代码中
        protocolResult.setContent("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<h2 style=\"text-align: center;\">第三方信息共享清单</h2>\n" +
                "<p>\n" +
                "    请您充分阅读并理解《第三方SDK信息》巴拉巴拉。</p>\n" +
                "<p>巴拉巴拉巴拉巴拉:</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉:</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "<h4>巴拉巴拉巴拉巴拉：</h4>\n" +
                "<p>巴拉巴拉巴拉巴拉巴拉巴拉</p>\n" +
                "</html>");
        return protocolResult;
    }



}
