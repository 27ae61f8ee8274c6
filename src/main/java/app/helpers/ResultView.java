package app.helpers;

import android.widget.LinearLayout;

public interface ResultView {

    void setText(String text);
    void clear();
    void refresh();
    void attachTo(LinearLayout layout);
}
