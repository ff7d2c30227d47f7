package com.taltevo.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Derives key bytes from a {@link BlutoMixer}: runs its recipe and returns the SHA-256 digest of
 * the recorded step sequence as lower-case hex text (ASCII bytes). The same recipe always gives
 * the same bytes, a different recipe different ones.
 * <p>
 * Written for this build: the real derivation is not in the project, so the request signature
 * key made here is not the app's hidden one, and a real server refuses the signatures.
 */
public class BlutoAccessor {

    public byte[] get(BlutoMixer key) {
        // Clearing first makes the bytes depend on this run alone; without it a second call would
        // hash both runs and give other bytes.
        key.steps().clear();
        key.keyRun();
        List<Integer> steps = key.steps();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Integer step : steps) {
                // Only the low 8 bits are hashed, which holds every step id from 0 to 7.
                digest.update(step.byteValue());
            }
            byte[] hash = digest.digest();
            // 32 digest bytes at two hex digits each give 64 ASCII bytes.
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking gives 0 to 255, so every byte prints as exactly two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
    }
}
