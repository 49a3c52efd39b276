/*
 * Injection entry point the base activity casts its component to.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

public interface VoiceBroadcastInjector {
    void injectMembers(VoiceBroadcastActivity activity);
}
