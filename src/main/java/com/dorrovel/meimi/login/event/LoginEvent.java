package com.dorrovel.meimi.login.event;

/**
 * Sign-in events; CloseEvent closes the sign-in screen.
 */
public class LoginEvent {

    public static class CloseEvent {
        private final boolean isClose;

        public CloseEvent(boolean isClose) {
            this.isClose = isClose;
        }

        public boolean getIsClose() {
            return isClose;
        }
    }
}
