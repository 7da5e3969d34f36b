package com.belvifen.kqjr.bean;

/**
 * Result of a request whose payload the app does not read; only the envelope matters.
 */
public class Login {
}
