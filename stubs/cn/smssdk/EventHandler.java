/*
 * Stand-in for MobTech's SMS-code SDK (cn.smssdk): the callback a screen registers for the SDK's events.
 */
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
