package callbacks

import adpools.AdListenerBase

/** Listener of a preload whose outcome nobody waits for (kind 1: the splash preload); the base class logs failures. */
class PreloadAdListener(val kind: Int) : AdListenerBase()
