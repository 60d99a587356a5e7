/*
 * Turns a hex string back into the bytes it encrypts, using AES in CBC mode with PKCS5 padding and
 * the key and IV held in the two fields.
 */
package com.jalmelia.cutelady;

import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MCrypt {
	private final String iv = "9c4e1a7f3b60d285";
	private final String secretKey = "k7Jr2fDe0Lr5Yp9x";

	public byte[] decrypt(String code) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(), "AES"),
				new IvParameterSpec(iv.getBytes()));
		return cipher.doFinal(HexFormat.of().parseHex(code));
	}
}
