/*
 * Hashes strings with MD5 into 32-character lowercase hex, and builds random strings from
 * lowercase letters and digits. The two hash methods differ in input encoding and in what they
 * return for empty, null or failed input.
 */
package com.cn.obbedex.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class MD5 {

    /**
     * Lookup table indexed by a 4-bit nibble value, 0 to 15.
     */
    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    public static String getMD5(String val) {
        MessageDigest md5 = null;
        // getBytes uses the platform default charset, and a null val throws here, before the try.
        byte[] m = val.getBytes();
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(m);
            byte[] bs = md5.digest();
            int j = bs.length;
            char[] buffer = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                // Each byte gives two characters, high nibble first. The byte is sign-extended to
                // int, so the mask after the shift is what keeps four bits. For example, 0xAB
                // (-85) becomes 0xFFFFFFAB; shifting by 4 gives 0x0FFFFFFA, and masking gives 10,
                // 'a'. The low nibble gives 'b'.
                byte byte0 = bs[i];
                //无符号右移4位
                buffer[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buffer[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buffer);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when no MD5 provider is available.
        return null;
    }


    public static String  Md5(String str){
        String md5=str;
        // Null and empty input come back unchanged, and so does the input if hashing throws,
        // because md5 is replaced only on success; the bytes are always UTF-8.
        if(md5!=null&&!md5.equals("")){
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(md5.getBytes("UTF8"));
                byte[] s = digest.digest();
                // md5 32bit
                StringBuffer saveStr = new StringBuffer();
                for (int i = 0; i < s.length; i++) {
                    // & 0xFF turns the byte into 0..255, and /16 and %16 split it into nibbles:
                    // 0xAB is 171, giving 10 and 11, so "ab".
                    saveStr.append(hexDigits[(s[i] & 0xFF) / 16]).append(hexDigits[(s[i] & 0xFF) % 16]);
                }
                md5 = saveStr.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  md5;
    }

    public static String getRandomString(int length){

        String str="abcdefghijklmnopqrstuvwxyz0123456789";//用于组成字符串的字符
        Random random=new Random();
        StringBuffer buf=new StringBuffer();
        for(int i=0;i<length;i++){
            // nextInt(36) yields 0..35, one index for each character of str; a length of zero or
            // less returns an empty string.
            int num=random.nextInt(36);
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }
}
