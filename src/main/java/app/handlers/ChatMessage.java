package app.handlers;

public final class ChatMessage {

    /**
     * Name of the user sending the message.
     */
    public final String senderName;

    public final String senderId;

    /**
     * Profile image of the sender, as a string.
     */
    public final String profileImageUrl;

    public ChatMessage(String senderName, String senderId, String profileImageString) {
        om.l_2.f(senderName, "senderName");
        om.l_2.f(profileImageString, "profileImageString");
        this.senderName = senderName;
        this.senderId = senderId;
        this.profileImageUrl = profileImageString;
    }

}
