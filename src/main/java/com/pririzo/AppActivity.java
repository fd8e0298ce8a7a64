/*
 * Concrete activity that fills every abstract hook of BaseActivity with an empty body. Init,
 * login, banner, ad and tracking calls do nothing, both ad availability checks return false, and
 * the channel is a fixed name.
 */
package com.pririzo;

import java.util.HashMap;

public class AppActivity extends BaseActivity {
    @Override
    protected void Init() {
        //广告及统计SDK初始化
    }

    @Override
    public void Login() {
        //登录SDK
    }

    @Override
    public void ShowBanner(boolean isTop, String tag) {
        //显示Banner
    }

    @Override
    public void HideBanner() {
        //隐藏Banner
    }

    @Override
    public void ShowInterstitialAdForTag(String tag) {
        //显示插屏广告
    }

    @Override
    public boolean IsInterstitialAdAvailableForTag(String tag) {
        //返回插屏广告是否可显示
        return false;
    }

    @Override
    public void ShowIncentivizedAdForTag(String tag) {
        //显示激励视频
    }

    @Override
    public boolean IsIncentivizedAdAvailableForTag(String tag) {
        //返回激励视频是否可显示
        return false;
    }

    /**
     * Fixed string that reaches the game through UBridge.GetChannel.
     */
    @Override
    public String GetChannel() {
        //返回渠道名称
        return "android_pure";
    }

    @Override
    public void Track(String eventId) {
        //统计SDK记录事件
    }

    @Override
    public void Track(String eventId, String label) {
        //统计SDK记录事件
    }

    @Override
    public void Track(String eventId, HashMap<String, String> attributes) {
        //统计SDK记录事件
    }
}
