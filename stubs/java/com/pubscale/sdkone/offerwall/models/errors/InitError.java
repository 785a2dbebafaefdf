// Stand-in for PubScale's offer-wall init error (PubScale SDK One offer wall): the stand-in's init
// does not fail, and the app reads nothing from one.
package com.pubscale.sdkone.offerwall.models.errors;

public class InitError {
}
