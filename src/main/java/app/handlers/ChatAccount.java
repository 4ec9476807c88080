/*
 * Holds a fixed pair of username and label strings, set once at construction.
 */
package app.handlers;

public final class ChatAccount {
    public final String username;
    public final String label;

    public ChatAccount(String username, String label) {
        this.username = username;
        this.label = label;
    }
}
