// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// one message kept in this device's memory. It holds one element (text, custom, image or merger here).
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    private final String msgID = UUID.randomUUID().toString();
    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMMergerElem mergerElem;
    private V2TIMImageElem imageElem;

    // set when the message is sent
    String sender;
    String receiver;
    long timestamp;
    /**
     * Readable only inside this package; the SDK exposes read state through isRead and isPeerRead.
     */
    boolean readByReceiver;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    static V2TIMMessage custom(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data);
        return message;
    }

    static V2TIMMessage image(String path) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(path);
        return message;
    }

    static V2TIMMessage merger(V2TIMMergerElem elem) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_MERGER);
        message.mergerElem = elem;
        return message;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        // Always null, as are the video and face elements below, where the SDK returns the element
        // when the message is of that type.
        return null;
    }

    public V2TIMVideoElem getVideoElem() {
        return null;
    }

    public V2TIMFaceElem getFaceElem() {
        return null;
    }

    public String getSender() {
        return sender;
    }

    /** No profiles are kept by this stand-in, so there is no sender nickname. */
    public String getNickName() {
        return null;
    }

    /** The other party of this one-to-one message, seen from the logged-in user. */
    public String getUserID() {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self != null && self.equals(sender)) {
            return receiver;
        }
        return sender;
    }

    public boolean isSelf() {
        String self = V2TIMManager.getInstance().getLoginUser();
        return self != null && self.equals(sender);
    }

    /** Seconds since the epoch when the message was sent, 0 before. */
    public long getTimestamp() {
        return timestamp;
    }
}
