/*
 * Encodes a string's bytes as Base64 text with a caller-supplied 64-character alphabet, and
 * decodes such text back to bytes with the same alphabet. Encoding takes three input bytes at a
 * time and splits them into four 6-bit indexes, writing '=' for positions past the end of the
 * input. Decoding fills the shared static decodingTable as a reverse lookup, maps each input
 * character to its index, then rebuilds up to three bytes from each group of four. base64Decode is
 * synchronized, so concurrent calls rebuild the shared table one at a time.
 */
package com.dorrario.base64_codec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * @Description 自定义码表BASE64转码类
 *
 */
public class Base64Utils {
    /**
     * Reverse lookup from character code to alphabet index; characters not in the alphabet, such
     * as '=', stay -1.
     */
    private static final byte[] decodingTable = new byte[128];
    private static final int RANGE = 255;


    /**
     * Base64编码方法
     *
     * @param src, alphabet
     * @return String
     */
    public static String base64Encode(String src, String alphabet) {
        byte[] b = src.getBytes();
        char[] chars = alphabet.toCharArray();
        StringBuilder sb = new StringBuilder();
        // Example: "M" (0x4D) gives indexes 19, 16, 64, 64, so the output is chars[19], chars[16],
        // '=', '='.
        for (int i = 0; i <= b.length - 1; i = i + 3) {
            byte[] barray = new byte[4];
            byte temp = 0; //暂存子字节
            for (int k = 0; k <= 2; k++) {
                if (i + k <= b.length - 1) {
                    //注意，这的b[i + k]与0XFF相与把byte类型字节转为int并且保存其补码格式
                    barray[k] = (byte) (((b[i + k] & RANGE) >>> 2 + k * 2) | temp);
                    // Shifting left by 6-2k and then right by 2 keeps the 2k+2 leftover low bits
                    // at the top of the next 6-bit index.
                    temp = (byte) (((b[i + k] & RANGE) << (2 - k) * 2 + 2) & RANGE);
                    temp = (byte) ((temp & RANGE) >>> 2);
                } else {
                    barray[k] = temp;
                    // 64 is one past the largest valid index, so the padding test below turns
                    // every later slot into '='.
                    temp = 64; //加入6个二进制of’100 0000’，这主要是调试方便，主要方便识别，因为我们数值映射表最大索引数为63，最小索引数应该是0
                }
            }
            barray[3] = temp; //添加末尾的Byte 值
            for (int k = 0; k <= 3; k++) {
                if (barray[k] <= 63)
                    sb.append(chars[barray[k]]);
                else
                    sb.append('='); //当原字节数不足三个时用=号补全
            }
        }
        return sb.toString();
    }

    /**
     * Base64解码方法
     *
     * @param src, alphabet
     * @return byte[]
     */
    public static synchronized byte[] base64Decode(String src, String alphabet) {
        // 创建内存缓冲区
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        char[] chars = alphabet.toCharArray();
        byte[] b = src.getBytes();
        byte[] barray = new byte[b.length];
        // 建立decodingTable数组，这是建立一个映射值，其值和base64数组的索引对应
        Arrays.fill(decodingTable, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            decodingTable[chars[i]] = (byte) i;
        }
        for (int i = 0; i <= b.length - 1; i++) {
            // Each input byte indexes the 128-entry table, so input is expected to be ASCII text.
            barray[i] = decodingTable[b[i]];
        }
        for (int i = 0; i <= b.length - 1; i = i + 4) {
            byte[] oarray = new byte[3];
            int oarrayByteCount = 0;
            //由相邻两个Base64值移位拼出一个字节，移位后要去掉高位无用值
            for (int j = 0; j <= 2; j++) {
                // A byte is built only when the next index is valid, so '=' (-1) stops output. For
                // "TQ==" the indexes are 19, 16, -1, -1: (19<<2)|(16>>>4) = 77 is written and the
                // other two bytes are skipped.
                if ((i + j + 1 <= b.length - 1) && (barray[i + j + 1] >= 0)) {
                    //移到相应的位置
                    oarray[j] = (byte) (((barray[i + j] & RANGE) << 2 + j * 2) & RANGE);
                    oarray[j] = (byte) (oarray[j] | ((barray[i + j + 1] & RANGE) >>> (2 - (j + 1)) * 2 + 2));
                    oarrayByteCount++;
                }
            }

            for (int j = 0; j <= oarrayByteCount - 1; j++) {
                bos.write(oarray[j]);
            }
        }
        return bos.toByteArray();
    }
}
