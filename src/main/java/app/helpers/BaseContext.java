/*
 * A ContextWrapper whose constructor hands it a null base context.
 */
package app.helpers;

import android.content.ContextWrapper;

public final class BaseContext extends ContextWrapper {

    protected BaseContext() {
        super(null);
    }

}
