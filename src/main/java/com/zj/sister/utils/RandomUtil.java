/*
 * Draws inclusive random integers from one shared Random.
 */
package com.zj.sister.utils;

import java.util.Random;

/**
 * 随机数工具
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * min 到 max 之间的随机整数（含两端）
     */
    public static int getNum(int min, int max) {
        // nextInt(max - min + 1) gives 0 to max-min, so (3, 5) yields 3, 4 or 5. max must not be
        // below min.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
