/*
 * Lists the two toggle states, on and off.
 */
package app.handlers;

public enum ToggleState {
    ON, OFF
}
