/*
 * Checks library calls without the bridge. Base64Utils is tested against java.util.Base64 with the
 * letters swapped into a shuffled alphabet, and again decoding on two threads with two alphabets
 * at once. TorraTra.callMyMoneroJNI must answer with an err_msg key and the method's name, and
 * ToolsUtil.mkdirs must create three nested folders.
 */
package com.dorrario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrario.base64_codec.Base64Utils;
import com.torratra.TorraTra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Test
    public void base64RoundTripsWithACustomAlphabet() {
        List<Character> letters = new ArrayList<>();
        for (char c : STANDARD.toCharArray()) {
            letters.add(c);
        }
        // The fixed seed 3 gives the same shuffle on every run, so a failure repeats.
        Collections.shuffle(letters, new Random(3));
        StringBuilder alphabet = new StringBuilder();
        letters.forEach(alphabet::append);
        // Lengths leaving 1, 2 and 0 bytes over three.
        for (String text : new String[]{"OTA update", "Hi", "wallet"}) {
            StringBuilder expected = new StringBuilder();
            for (char c : Base64.getEncoder().encodeToString(text.getBytes()).toCharArray()) {
                // Maps each standard character by its index, so a standard 'B' at index 1 becomes
                // alphabet.charAt(1); '=' is kept as it is, so the custom encoder must pad with
                // '=' too.
                expected.append(c == '=' ? '=' : alphabet.charAt(STANDARD.indexOf(c)));
            }
            String encoded = Base64Utils.base64Encode(text, alphabet.toString());
            assertEquals(expected.toString(), encoded);
            assertArrayEquals(text.getBytes(), Base64Utils.base64Decode(encoded, alphabet.toString()));
        }
    }

    @Test
    public void base64DecodesAtOnceWithTwoAlphabets() throws Exception {
        // Reversing 64 characters moves every one to a new index, so each thread's decodes come
        // out right only if every decode uses the alphabet passed to it, even while the other
        // thread decodes with the other alphabet.
        String reversed = new StringBuilder(STANDARD).reverse().toString();
        byte[] text = "OTA update".getBytes();
        List<Thread> threads = new ArrayList<>();
        // Counted rather than asserted inside the threads, because a failed assert on a thread
        // JUnit does not run would not fail the test.
        AtomicInteger wrong = new AtomicInteger();
        for (String alphabet : new String[]{STANDARD, reversed}) {
            String encoded = Base64Utils.base64Encode("OTA update", alphabet);
            threads.add(new Thread(() -> {
                for (int i = 0; i < 20000; i++) {
                    if (!Arrays.equals(text, Base64Utils.base64Decode(encoded, alphabet))) {
                        wrong.incrementAndGet();
                    }
                }
            }));
        }
        for (Thread thread : threads) {
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, wrong.get());
    }

    @Test
    public void torraTraAnswersThroughItsLibrary() {
        String answer = TorraTra.callMyMoneroJNI("send_funds", "{}");
        assertTrue(answer, answer.contains("\"err_msg\"") && answer.contains("send_funds"));
    }

    @Test
    public void mkdirsMakesNestedFolders() throws Exception {
        // A fresh temporary directory, so none of a, b or c exists beforehand.
        File root = Files.createTempDirectory("tools").toFile();
        File nested = new File(root, "a/b/c");
        ToolsUtil.mkdirs(nested.getPath());
        assertTrue(nested.isDirectory());
    }
}
