// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.appevents;

/** Why an event flush runs; only the argument type of AppEventQueue.e (RunnableTask case 2). No constant is named by the callers. */
public enum FlushReason {
}
