package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's error handle (the SDK is an ad service that cannot run here). The
 * app only passes it on, so it has no members.
 */
public interface MaxError {
}
