// Stand-in for PubScale's offer-wall reward (PubScale SDK One offer wall): the stand-in wall grants
// no rewards, and the app reads nothing from one.
package com.pubscale.sdkone.offerwall.models;

public class Reward {
}
