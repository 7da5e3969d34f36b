package com.belvifen.kqjr.event;

/**
 * Posted through EventBus after the password has been reset, so the open password screens close.
 */
public class ResetPassWordEvent {
}
