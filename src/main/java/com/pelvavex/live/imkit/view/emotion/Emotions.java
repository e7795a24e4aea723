package com.pelvavex.live.imkit.view.emotion;

import com.pelvavex.live.imkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情：名字 "face_N.png"（N 从 1 起）对应图片 R.mipmap.face_N。
 * The same names travel in chat content of type "face".
 */
public class Emotions {
    private static final int[] FACES = {
            R.mipmap.face_1, R.mipmap.face_2, R.mipmap.face_3, R.mipmap.face_4, R.mipmap.face_5, R.mipmap.face_6,
            R.mipmap.face_7, R.mipmap.face_8, R.mipmap.face_9, R.mipmap.face_10, R.mipmap.face_11, R.mipmap.face_12,
            R.mipmap.face_13, R.mipmap.face_14, R.mipmap.face_15, R.mipmap.face_16, R.mipmap.face_17, R.mipmap.face_18,
            R.mipmap.face_19, R.mipmap.face_20, R.mipmap.face_21, R.mipmap.face_22, R.mipmap.face_23, R.mipmap.face_24
    };

    /** All face names in order. */
    public static List<String> getEmotions() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= FACES.length; i++) list.add("face_" + i + ".png");
        return list;
    }

    /** The image of a face name ("face_3.png" or "face_3"), -1 when there is none. */
    public static int getDrawableResByName(String name) {
        if (name == null || !name.matches("face_\\d+(\\.png)?")) return -1;
        String number = name.substring(5).replace(".png", "");
        try {
            int index = Integer.parseInt(number);
            return index >= 1 && index <= FACES.length ? FACES[index - 1] : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
