/*
 * Declares the Android activity class, inheriting all of its behavior from Capacitor's
 * BridgeActivity.
 */
package com.ixlavan.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
