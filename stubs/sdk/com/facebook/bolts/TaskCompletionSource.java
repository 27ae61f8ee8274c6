// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook.bolts;

/** Completion source of a bolts Task; only the argument type of Task.Companion.e (RunnableTask case 8). */
public class TaskCompletionSource {
}
