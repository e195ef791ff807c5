/*
 * Single callback, invoked once the user agrees to the privacy policy.
 */
package com.gardevo.privacysupport;

/**
 * 用户同意隐私政策后的回调
 */
public interface PrivacyCallback {

    void onAgree();
}
