/*
 * Robolectric tests check the live module's helpers against fixed expected outputs. The
 * key-exchange test makes an RSA key pair and has ZGLUtils.encrypt produce Base64 ciphertext,
 * which it decrypts block by block. It then plays the server's AES side through serverAes to check
 * ZGLUtils.unencrypt. The other tests feed ZGLMqttContentDataBean lists or raw strings to the
 * grouping, message-building, span and emoji helpers, and assert on the resulting groups, text and
 * span positions. The only shared state is the application context.
 */
package com.pelvavex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.imkit.view.emotion.EmojiSpanBuilder;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLSpanUtils;
import com.pelvavex.live.util.ZGLUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Rules of the live room's own helpers: key exchange, chat grouping, spans and faces. */
@RunWith(RobolectricTestRunner.class)
public class LiveUtilsTest {
    /**
     * The application context is passed to the message processor, the span builder and the emoji
     * builder.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** What the room server does: AES under the 16-character key, Base64. */
    private static String serverAes(String plain, String key) throws Exception {
        // ECB mode with PKCS5 padding takes no IV, so only the key and the text decide the
        // ciphertext that unencrypt has to read back.
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are used as they are, so a 16-character ASCII key gives a 16-byte
        // AES-128 key.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    @Test
    public void playbackKeyExchangeRoundTrip() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair pair = g.generateKeyPair();
        String publicKey = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT) + "-----END PUBLIC KEY-----";
        // These 16 characters become the AES key that the server side uses further down.
        String random = "0123456789abcdef";
        // a plain text longer than one RSA block is sent in blocks
        String sent = "pelvavex|||" + random + new String(new char[120]).replace('\0', 'x');

        // The plain text is 11 + 16 + 120 = 147 bytes, which is more than the 117 bytes a single
        // PKCS#1 block can carry under a 1024-bit key.
        String encryKey = ZGLUtils.encrypt(sent, publicKey);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] all = Base64.decode(encryKey, Base64.NO_WRAP);
        StringBuilder got = new StringBuilder();
        // Each 1024-bit RSA block is 128 bytes, so the decoded ciphertext is cut into 128-byte
        // chunks that are decrypted one at a time and joined.
        for (int i = 0; i < all.length; i += 128) {
            got.append(new String(rsa.doFinal(Arrays.copyOfRange(all, i, i + 128)), StandardCharsets.UTF_8));
        }
        assertEquals(sent, got.toString());

        // The server reads the 16 characters after the "pelvavex|||" prefix as its AES key, which
        // here gives back random.
        String serverRandom = got.substring("pelvavex|||".length(), "pelvavex|||".length() + 16);
        assertEquals("vod-key-42", ZGLUtils.unencrypt(serverAes("vod-key-42", serverRandom), random));
        // Decrypting with the wrong key returns null rather than throwing.
        assertNull(ZGLUtils.unencrypt(serverAes("vod-key-42", serverRandom), "fedcba9876543210"));
        // A public key that cannot be parsed also makes encrypt return null.
        assertNull(ZGLUtils.encrypt(sent, "not a key"));

        // The literals ".~", ",." and ",()." add 8 characters and the year adds 4, so reaching 16
        // needs a month and a day of two characters each.
        String dayKey = String.format("%s.~%s,.%s,().", ZGLUtils.curYear(), ZGLUtils.curMonth(), ZGLUtils.curDay());
        assertEquals(16, dayKey.length());
        assertEquals("#EXTM3U\n#EXTINF:10,\na.ts", ZGLUtils.unencrypt(serverAes("#EXTM3U\n#EXTINF:10,\na.ts", dayKey), dayKey));
    }

    @Test
    public void chatContentIsGroupedAroundImages() {
        List<ZGLMqttContentDataBean> content = Arrays.asList(
                new ZGLMqttContentDataBean("hi", "text"), new ZGLMqttContentDataBean("face_1.png", "face"),
                new ZGLMqttContentDataBean("a.png", "image"), new ZGLMqttContentDataBean("b.png", "image"),
                new ZGLMqttContentDataBean("bye", "text"));
        // A text and a face stay together in the first group, each image gets its own group, and
        // the trailing text forms the fourth group.
        List<List<ZGLMqttContentDataBean>> groups = ZGLUtils.convertChatBean2MultiContentDataList(content);
        assertEquals(4, groups.size());
        assertEquals(2, groups.get(0).size());
        assertEquals("b.png", groups.get(2).get(0).data);
        assertEquals("bye", groups.get(3).get(0).data);
        // A null list gives null, not an empty list.
        assertNull(ZGLUtils.convertChatBean2MultiContentDataList(null));
        // 1990 is divided by 100, giving 19.90, and the trailing zero is dropped.
        assertEquals("19.9", ZGLUtils.getPriceFormat(1990));
        // The first 3 and last 4 digits are kept and the middle four are masked.
        assertEquals("138****5678", ZGLUtils.processNickname("13812345678"));
        assertEquals(20211231235959L, ZGLUtils.getTimeLong("2021-12-31 23:59:59"));
        // 3,665,000 ms is 3665 s, which is 1 h 1 min 5 s.
        assertEquals("01:01:05", ZGLUtils.formatFromMills(3665_000));
    }

    @Test
    public void mentionIsColouredAndStylesStayOnTheirSegment() {
        SpannableStringBuilder text = ZGLMqttMsgProcessor.getInstance(context)
                .content(Arrays.asList(new ZGLMqttContentDataBean("你好", "text"), new ZGLMqttContentDataBean("张三,10086", "@")))
                .mqttType(ZGLEnumMqttType.QA).build();
        // The mention is shown as "@" plus the part before the comma, with spaces around it; the
        // part after the comma does not appear.
        assertEquals("你好 @张三 ", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The mention's colour span is the last one, and it runs from index 2 (the space before
        // "@") to the end.
        ForegroundColorSpan mention = spans[spans.length - 1];
        assertEquals(0xFFFF895F, mention.getForegroundColor());
        assertEquals(2, text.getSpanStart(mention));
        assertEquals(text.length(), text.getSpanEnd(mention));

        // setForegroundColor styles only the segment appended just before it, so "a" gets one span
        // ending at 1 and "b" stays plain.
        SpannableStringBuilder plain = new ZGLSpanUtils(context).append("a").setForegroundColor(0xFF000001).append("b").create();
        ForegroundColorSpan[] one = plain.getSpans(0, plain.length(), ForegroundColorSpan.class);
        assertEquals(1, one.length);
        assertEquals(1, plain.getSpanEnd(one[0]));
    }

    @Test
    public void knownFacesBecomeImages() {
        // face_2 and face_24 are replaced by images, while face_999 stays as text, so there are
        // two spans: the first starts after "好" and the second ends at the end of the text.
        CharSequence text = EmojiSpanBuilder.buildEmotionSpannable(context, "好face_2.png棒face_999.pngface_24.png");
        ImageSpan[] faces = ((android.text.Spanned) text).getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, faces.length);
        assertEquals(1, ((android.text.Spanned) text).getSpanStart(faces[0]));
        assertTrue(((android.text.Spanned) text).getSpanEnd(faces[1]) == text.length());
    }
}
