package adpools

/** One interstitial ad unit of a pool; alias names it in logs. */
class InterstitialAdUnit(val adUnitId: String, val alias: String)
