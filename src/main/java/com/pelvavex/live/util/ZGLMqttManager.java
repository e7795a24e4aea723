/*
 * Owns one MQTT client per room. connect() builds the client, subscribes to the room, chat and
 * private-message topics, and stores the client only once that succeeds. Every incoming message
 * goes through dispatch, which turns it into an EventBus event. publish() and the call managers
 * send over the same client, and subPublicChat adds a relayed room's chat topic. connect and
 * disconnect are synchronized and each connect starts with a disconnect, so at most one client is
 * held at a time.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttPmBean;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 直播间长连接（MQTT）：房间主题 room/{room_num} 的消息 {"code":N,"data":...} 转成 EventBus(N, data)，
 * 聊天主题 chat/{room_num} 的消息转成聊天行（EventBus 16，ext 为主题），私聊主题 pm/{room_num}/{uuid}
 * 的消息计入未读后发 EventBus 120（data 为 ZGLMqttPmBean）；推拉流事件发到 stream/{room_num}。
 */
public class ZGLMqttManager {
    private static final String TAG = ZGLMqttManager.class.getSimpleName();
    /**
     * Lazy singleton; the context passed to getInstance is not used.
     */
    private static volatile ZGLMqttManager sInstance;

    /**
     * Non-null only between a connect that both connected and subscribed and the next disconnect.
     */
    private MqttClient mClient;
    private String mRoomNum;
    private String mUuid;
    private String mTeacherId;
    /**
     * Set by subPublicChat and cleared by unsubPublicChat, which disconnect also calls. So the
     * relayed chat must be subscribed again after each connect.
     */
    private String mTopicPublicChat;

    private ZGLMqttManager() {
    }

    public static ZGLMqttManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ZGLMqttManager.class) {
                if (sInstance == null) sInstance = new ZGLMqttManager();
            }
        }
        return sInstance;
    }

    public String getTopicRoom() {
        return "room/" + mRoomNum;
    }

    public String getTopicChat() {
        return "chat/" + mRoomNum;
    }

    /** 老师发给本人的私聊 */
    public String getTopicPm() {
        return "pm/" + mRoomNum + "/" + mUuid;
    }

    /**
     * 连接 serverUrl（tcp://host:port，来自 get_config），订阅本房间的房间与聊天主题。
     */
    public synchronized void connect(String serverUrl, String roomNum, String uuid) {
        // Closes any previous client and drops the relayed chat topic before the fields for the
        // new room are set.
        disconnect();
        mRoomNum = roomNum;
        mUuid = uuid;
        try {
            // kept in mClient once subscribed, so that isConnected() means the room's topics are heard
            // a client id of its own: the broker drops the older of two connections with one id
            MqttClient client = new MqttClient(serverUrl, "zgl_" + uuid + "_" + UUID.randomUUID(), new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // The first connection returns here because the subscribe after client.connect
                    // already covers it; only automatic reconnects subscribe again.
                    if (!reconnect) return;
                    // 干净会话重连后重新订阅
                    try {
                        client.subscribe(new String[]{getTopicRoom(), getTopicChat(), getTopicPm()}, new int[]{1, 1, 1});
                        // The field is read once into a local, because another thread can clear it
                        // between the null check and the subscribe.
                        String publicChat = mTopicPublicChat;
                        if (publicChat != null) client.subscribe(publicChat, 1);
                    } catch (MqttException e) {
                        ZGLLogUtils.eas(TAG, "resubscribe: " + e);
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    ZGLLogUtils.eas(TAG, "connectionLost: " + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Runs on the MQTT client's callback thread, so EventBus subscribers are
                    // reached from that thread unless they ask for another.
                    dispatch(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session means the broker forgets subscriptions on each drop, which is why
            // connectComplete subscribes again after an automatic reconnect.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            // Seconds to wait for the broker before connect throws.
            options.setConnectionTimeout(10);
            try {
                client.connect(options);
                client.subscribe(new String[]{getTopicRoom(), getTopicChat(), getTopicPm()}, new int[]{1, 1, 1});
            } catch (MqttException e) {
                // On a failed connect or subscribe, the half-built client is shut and the error is
                // rethrown, so mClient stays null and isOn() reports false.
                try {
                    if (client.isConnected()) client.disconnectForcibly();
                    client.close();
                } catch (MqttException ignored) {
                }
                throw e;
            }
            mClient = client;
        } catch (MqttException e) {
            // Failures are only logged and the caller is not told; it can check isOn() or
            // isConnected() afterwards.
            ZGLLogUtils.eas(TAG, "connect: " + e);
        }
    }

    public boolean isConnected() {
        // Unlike isOn, this is false while the client is waiting to reconnect automatically.
        return mClient != null && mClient.isConnected();
    }

    /** 长连接已建立（connect 之后、disconnect 之前） */
    public boolean isOn() {
        return mClient != null;
    }

    /**
     * 聊天主题 → 16（聊天行）；其他主题 → code 与 data 的 JSON 文本。
     */
    void dispatch(String topic, String payload) {
        ZGLLogUtils.e(TAG, "messageArrived " + topic + " : " + payload);
        // The relayed main-room topic also starts with "chat/". Passing the topic as the event's
        // ext lets subscribers tell the two chats apart.
        if (topic.startsWith("chat/")) {
            ZGLMqttChatBean chatBean = ZGLParseUtils.parseObjectByGson(payload, ZGLMqttChatBean.class);
            if (chatBean == null) return;
            ZGLMqttChatMulTypeBean typeBean = new ZGLMqttChatMulTypeBean(ZGLMqttChatTypeAdapter.TYPE_CHAT_LIVE, chatBean);
            EventBusUtil.sendEvent(new EventBusCenter<>(16, typeBean, topic));
            return;
        }
        if (topic.startsWith("pm/")) {
            ZGLMqttPmBean pmBean = ZGLParseUtils.parseObjectByGson(payload, ZGLMqttPmBean.class);
            if (pmBean == null) return;
            // 未打开与该老师的私聊面板时计入未读
            if (!ZGLConstants.PM_VIEW_VISIBLE || !TextUtils.equals(ZGLConstants.PM_VIEW_ID, pmBean.msg_from)) ZGLConstants.PM_UNREAD_COUNT++;
            EventBusUtil.sendEvent(new EventBusCenter<>(120, pmBean));
            return;
        }
        JsonObject object;
        try {
            object = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            ZGLLogUtils.eas(TAG, "bad message: " + payload);
            return;
        }
        // Room messages without a code are dropped without an event.
        if (!object.has("code")) return;
        JsonElement data = object.get("data");
        // data becomes a string: {"code":5,"data":"x"} gives "x", {"code":5,"data":{"a":1}} gives
        // "{\"a\":1}", and a missing or null data gives "".
        String json = data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        EventBusUtil.sendEvent(new EventBusCenter<>(object.get("code").getAsInt(), json));
    }

    public void publish(String topic, String payload) {
        // A message sent while disconnected or reconnecting is dropped, not queued. Sent messages
        // use QoS 1 and are not retained.
        if (!isConnected()) return;
        try {
            mClient.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            ZGLLogUtils.eas(TAG, "publish: " + e);
        }
    }

    /** 转播中主房间的聊天主题，未转播时为 null */
    public String getTopicPublicChat() {
        return mTopicPublicChat;
    }

    /** 转播：订阅主房间的聊天 */
    public void subPublicChat(String mainRoomNum) {
        // The previous relayed topic is dropped first, so at most one main-room chat is followed.
        // If subscribing throws, the topic stays recorded, so reconnects and unsubPublicChat still
        // act on it.
        unsubPublicChat();
        if (!isConnected() || TextUtils.isEmpty(mainRoomNum)) return;
        mTopicPublicChat = "chat/" + mainRoomNum;
        try {
            mClient.subscribe(mTopicPublicChat, 1);
        } catch (MqttException e) {
            ZGLLogUtils.eas(TAG, "subPublicChat: " + e);
        }
    }

    public void unsubPublicChat() {
        if (mTopicPublicChat == null) return;
        try {
            if (isConnected()) mClient.unsubscribe(mTopicPublicChat);
        } catch (MqttException e) {
            ZGLLogUtils.eas(TAG, "unsubPublicChat: " + e);
        }
        // Cleared even when the unsubscribe failed or was skipped while offline. The clean session
        // drops the subscription on the next reconnect anyway.
        mTopicPublicChat = null;
    }

    public void setTeacherId(String teacherId) {
        mTeacherId = teacherId;
    }

    /**
     * 拉流质量上报：0 开始，1 停止，2 卡顿（秒）。
     */
    public void postStreamEvent(int code, String oriUrl, String uuid, int blockSeconds) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("url", oriUrl);
        object.addProperty("uuid", uuid);
        object.addProperty("user", mUuid);
        object.addProperty("teacher", mTeacherId);
        object.addProperty("block", blockSeconds);
        publish("stream/" + mRoomNum, object.toString());
    }

    /**
     * Synchronized with connect, so a disconnect cannot close a client that a running connect is
     * about to store.
     */
    public synchronized void disconnect() {
        unsubPublicChat();
        if (mClient != null) {
            try {
                if (mClient.isConnected()) mClient.disconnect();
                mClient.close();
            } catch (MqttException e) {
                ZGLLogUtils.eas(TAG, "disconnect: " + e);
            }
            mClient = null;
        }
    }
}
