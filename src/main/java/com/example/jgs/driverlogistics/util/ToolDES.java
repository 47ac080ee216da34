/*
 * Encrypts bytes with DES and turns bytes into upper-case hex; the transformation "DES" leaves
 * mode and padding to the provider's defaults.
 */
package com.example.jgs.driverlogistics.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES with the key's bytes (the SMS request's signkey), written out as hex.
 */
public class ToolDES {

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        // DESKeySpec uses the first eight key bytes and throws InvalidKeyException when fewer are
        // given.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher.doFinal(data);
    }

    public static String byteToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes as two digits: byte -1 prints as FF.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
