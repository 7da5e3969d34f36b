package com.belvifen.kqjr.event;

/**
 * Posted through EventBus when the login request fails in transport, so the stored user can be logged out.
 */
public class NeedExitUserEvent {
}
