package cn.smssdk;

/** Stand-in for Mob SMSSDK's EventHandler: told the outcome of each request. */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
