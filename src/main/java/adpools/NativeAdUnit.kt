package adpools

/** One native ad unit: isLarge picks the large layout (with media); listener hears the unit's ad events. */
class NativeAdUnit(
    val adUnitId: String,
    val isLarge: Boolean,
    val alias: String,
    val listener: AdListenerBase,
)
