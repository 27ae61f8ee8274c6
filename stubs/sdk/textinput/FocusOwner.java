// Stand-in for Material's TextInputLayout internals (the R8-copied textinput.InputFocusListener drives them): plain.
package textinput;

/** What a focus listener of the text field drives. */
public interface FocusOwner {
}
