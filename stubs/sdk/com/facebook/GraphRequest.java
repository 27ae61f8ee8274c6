// Stand-in for the Facebook SDK (an ad/sign-in service, not rebuilt): holds only the members this app's files call.
package com.facebook;

/** Graph API request; only the argument type of AppEventsConversionsAPITransformerWebRequests.a (RunnableTask case 4). */
public class GraphRequest {
}
