/*
 * Immutable value holding a chat message's sender name, sender id and profile image string. The
 * name and image must be non-null, and the id may be null because it is never checked.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {

    /**
     * Name of the user sending the message.
     */
    public final String senderName;

    /**
     * This is the only constructor argument without a null check, so callers must handle a null
     * id.
     */
    public final String senderId;

    /**
     * Profile image of the sender, as a string.
     */
    public final String profileImageUrl;

    public ChatMessage(String senderName, String senderId, String profileImageString) {
        Intrinsics.checkNotNullParameter(senderName, "senderName");
        Intrinsics.checkNotNullParameter(profileImageString, "profileImageString");
        this.senderName = senderName;
        this.senderId = senderId;
        this.profileImageUrl = profileImageString;
    }

}
