/*
 * Checks that JSON bodies read through ZGLParseUtils.parseObjectByGson fill the bean fields and
 * helper methods that the room relies on. It also checks that DuplicateManager keeps a bounded
 * window of message ids. The room-info case parses twice: first into a generic JsonObject to pull
 * out the nested turn object, then that object's text into ZGLTurnBean. Input that is not JSON is
 * expected to give null rather than throw.
 */
package com.pelvavex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLMqttTransMainBean;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.im.util.DuplicateManager;
import com.pelvavex.live.util.ZGLParseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Room info and MQTT bodies read with ZGLParseUtils the way the live room reads them. */
@RunWith(RobolectricTestRunner.class)
public class LiveMessageParseTest {

    @Test
    public void roomInfoTurnGivesTheMainRoomOfTheRelayChat() {
        String roomInfo = "{\"room_num\":\"1002\",\"room_name\":\"数学\",\"online_num\":8,\"turn\":{\"is_main\":0,"
                + "\"turn_push_data\":{\"turn_push\":1,\"hall_forbidden_words\":1,\"hall_banner_time\":5,\"room_num\":\"1001\"},"
                + "\"turn_push_rel\":[{\"is_turn_push\":0},{\"is_turn_push\":1}]}}";
        // The outer parse only isolates "turn". The room_num inside turn_push_data ("1001") is a
        // different value from the outer room_num ("1002"), and the assertion on room_numX expects
        // the inner one.
        ZGLTurnBean turn = ZGLParseUtils.parseObjectByGson(
                ZGLParseUtils.parseObjectByGson(roomInfo, JsonObject.class).get("turn").toString(), ZGLTurnBean.class);
        assertEquals(0, turn.is_main);
        assertEquals("1001", turn.turn_push_data.room_numX);
        assertEquals(5, turn.turn_push_data.hall_banner_time);
        // Reads the last element of turn_push_rel. With two entries that is index 1, whose
        // is_turn_push is 1, not the 0 at index 0.
        assertEquals(1, turn.turn_push_rel.get(turn.turn_push_rel.size() - 1).is_turn_push);
    }

    @Test
    public void mqttBodiesGiveTheStatesTheRoomActsOn() {
        ZGLMqttAnnounceBean announce = ZGLParseUtils.parseObjectByGson("{\"id\":\"7\",\"create_time\":\"2024-05-01 10:00:00\","
                + "\"nickname\":\"王老师\",\"content\":[{\"type\":\"text\",\"data\":\"看黑板\"},{\"type\":\"image\",\"data\":\"http://a/b.png\"}]}",
                ZGLMqttAnnounceBean.class);
        assertEquals("看黑板", announce.content.get(0).data);
        assertTrue(announce.content.get(1).isImage());

        assertTrue(ZGLParseUtils.parseObjectByGson("{\"state\":1,\"uuid\":\"s1\",\"nickname\":\"李\"}", ZGLMqttCallInfoBean.class).isStatusOn());
        assertFalse(ZGLParseUtils.parseObjectByGson("{\"state\":0}", ZGLMqttCallInfoBean.class).isStatusOn());
        // A turn_push of 2 must make isPushStopped true and isPush false, so both helpers are
        // checked on the same bean.
        ZGLMqttTransMainBean stopped = ZGLParseUtils.parseObjectByGson("{\"main_room_num\":\"1001\",\"turn_push\":2}", ZGLMqttTransMainBean.class);
        assertTrue(stopped.isPushStopped());
        assertFalse(stopped.isPush());
        // The JSON key "private" is expected to land in the field privateX.
        ZGLLiveQABean.AnswerBean answer = ZGLParseUtils.parseObjectByGson("{\"private\":1,\"teacher\":\"王\"}", ZGLLiveQABean.AnswerBean.class);
        assertEquals(1, answer.privateX);
        // a body that is not JSON gives null, which the room checks before use
        assertNull(ZGLParseUtils.parseObjectByGson("{state:", ZGLMqttCallInfoBean.class));
    }

    @Test
    public void duplicateManagerRemembersOnlyTheLast200Ids() {
        // DuplicateManager is a process-wide singleton, so destroy() clears ids left by earlier
        // tests here and again at the end.
        DuplicateManager manager = DuplicateManager.getInstance();
        manager.destroy();
        // The loop adds 201 ids, m0 to m200. With a window of 200, only the oldest, m0, is
        // dropped, while m1 and m200 remain.
        for (int i = 0; i <= 200; i++) {
            manager.add("m" + i);
        }
        assertFalse(manager.contains("m0"));
        assertTrue(manager.contains("m1"));
        assertTrue(manager.contains("m200"));
        manager.destroy();
    }
}
