package com.belvifen.kqjr.event;

/**
 * Posted through EventBus when the stored user has been logged out.
 */
public class UserExitLoginEvent {
}
