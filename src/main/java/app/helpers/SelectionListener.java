/*
 * A callback that receives a chosen option as a string, such as "1", "4" or "12".
 */
package app.helpers;

public interface SelectionListener {

    void onSelected(String value);

}
