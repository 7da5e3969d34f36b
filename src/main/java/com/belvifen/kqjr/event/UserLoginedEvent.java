package com.belvifen.kqjr.event;

/**
 * Posted through EventBus after a login has been stored.
 */
public class UserLoginedEvent {
}
