package com.belvifen.kqjr.event;

/**
 * Posted through EventBus to make the main screen show its home tab.
 */
public class SelectHomeEvent {
}
